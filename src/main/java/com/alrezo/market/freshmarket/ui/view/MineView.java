/*
 * Extends BaseView with a single callback that hands over a full BaseResultBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface MineView extends BaseView {

    void setResult(BaseResultBean result);
}
