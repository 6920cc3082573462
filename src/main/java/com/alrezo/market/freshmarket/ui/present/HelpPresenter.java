/*
 * Presenter for the help screen; goDetail opens SuggestBackActivity through BasePresenter's
 * startActivity and passes no extras.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.activity.SuggestBackActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.HelpView;

/**
 *  帮助与反馈
 */

public class HelpPresenter extends BasePresenter<HelpView> {
    public HelpPresenter(HelpView view) {
        super(view);
    }

    public void goDetail() {
        startActivity(SuggestBackActivity.class);
    }
}
