/*
 * Declares nothing new; every method comes from the BaseView it extends.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface ResetPassView extends BaseView {
}
