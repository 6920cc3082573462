/*
 * Subclasses the RongIM sub-conversation list fragment and adds no behavior.
 */
package com.alrezo.market.freshmarket.ui.im.ui;

import io.rong.imkit.fragment.SubConversationListFragment;

public class MySubConversationListFragment extends SubConversationListFragment {
}
