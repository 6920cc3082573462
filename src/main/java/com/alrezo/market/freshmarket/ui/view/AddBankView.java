/*
 * Add-bank view contract with nothing beyond the BaseView methods.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface AddBankView extends BaseView {

}
