/*
 * Marker type with no members beyond what BaseView already declares.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface SuggestBackView extends BaseView {
}
