// Stand-in for RongCloud IMKit 2.x (not served): the conversation screen's fragment. No messages: an empty view.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragment extends Fragment {

    private MessageListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = onResolveAdapter(inflater.getContext());
        return new FrameLayout(inflater.getContext());
    }

    /** Subclasses may supply their own adapter. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    /** True when the fragment used the back key itself; it never does. */
    public boolean onBackPressed() {
        return false;
    }
}
