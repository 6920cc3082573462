// Stand-in for RongCloud IMLib 2.x (not served): the callback types the app implements.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Never reported by the stand-in: it has no server to fail. */
    public enum ErrorCode {
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }
}
