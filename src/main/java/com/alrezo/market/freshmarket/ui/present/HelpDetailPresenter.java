/*
 * Presenter for HelpDetailView that adds nothing beyond what BasePresenter provides.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.HelpDetailView;

public class HelpDetailPresenter extends BasePresenter<HelpDetailView> {
    public HelpDetailPresenter(HelpDetailView view) {
        super(view);
    }
}
