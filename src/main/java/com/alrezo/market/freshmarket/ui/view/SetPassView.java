/*
 * Adds no methods; everything it requires is inherited from BaseView.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface SetPassView extends BaseView {
}
