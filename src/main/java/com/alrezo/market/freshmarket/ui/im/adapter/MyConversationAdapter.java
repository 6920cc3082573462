/*
 * Message list adapter that passes its context to the IM library's MessageListAdapter and adds no
 * behaviour of its own.
 */
package com.alrezo.market.freshmarket.ui.im.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyConversationAdapter extends MessageListAdapter {
	
	public MyConversationAdapter(Context context) {
		super(context);
	}
}
