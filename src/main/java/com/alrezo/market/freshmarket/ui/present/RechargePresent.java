/*
 * Binds RechargeView to the base presenter and adds no behaviour of its own.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.RechargeView;

public class RechargePresent extends BasePresenter<RechargeView> {

    public RechargePresent(RechargeView view) {
        super(view);
    }
}
