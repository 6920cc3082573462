/*
 * Presenter for GoodsCategoryView that adds nothing beyond what BasePresenter provides.
 */
package com.alrezo.market.freshmarket.ui.present;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.GoodsCategoryView;

public class GoodsCategoryPresent extends BasePresenter<GoodsCategoryView> {
    public GoodsCategoryPresent(GoodsCategoryView view) {
        super(view);
    }
}
