// Stand-in for RongCloud IMKit 2.x (not served): the conversation screen's message adapter; holds no messages.
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class MessageListAdapter {

    public MessageListAdapter(Context context) {
    }
}
