/*
 * Presenter bound to AddBankView that adds nothing beyond what BasePresenter provides through its
 * constructor.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AddBankView;

public class AddBankPresent extends BasePresenter<AddBankView> {
    public AddBankPresent(AddBankView view) {
        super(view);
    }
}
