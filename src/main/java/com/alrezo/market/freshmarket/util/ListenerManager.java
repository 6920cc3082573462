package com.alrezo.market.freshmarket.util;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide message bus: sendBroadCast calls notifyAllActivity on every registered listener, on the
 * caller's thread. Listeners stay registered until unRegisterListener.
 */
public class ListenerManager {

    private static ListenerManager instance;
    private final List<IListener> listeners = new ArrayList<>();

    public static ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public void registerListtener(IListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(IListener listener) {
        listeners.remove(listener);
    }

    public void sendBroadCast(String message) {
        // A copy, so a listener may unregister while the message is delivered.
        for (IListener listener : new ArrayList<>(listeners)) {
            listener.notifyAllActivity(message);
        }
    }
}
