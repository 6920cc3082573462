/*
 * Extends BaseView with one setResult callback taking the full BaseResultBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface Sale1View extends BaseView {
    void setResult(BaseResultBean result);
}
