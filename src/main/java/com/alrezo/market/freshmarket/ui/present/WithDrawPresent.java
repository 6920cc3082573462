/*
 * Presenter for the withdraw view that only hands the view to BasePresenter and adds no behaviour
 * of its own.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.WithDrawView;

public class WithDrawPresent extends BasePresenter<WithDrawView> {

    public WithDrawPresent(WithDrawView view) {
        super(view);
    }
}
