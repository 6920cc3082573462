/*
 * Subclasses the RongIM conversation fragment; its adapter override only calls the parent, so the
 * message list behaves as in the base fragment.
 */
package com.alrezo.market.freshmarket.ui.im.ui;

import android.content.Context;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyConversationFragment extends ConversationFragment {
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return super.onResolveAdapter(context);
    }
}
