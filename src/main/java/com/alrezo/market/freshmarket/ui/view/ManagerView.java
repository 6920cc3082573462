/*
 * Screen contract that adds to BaseView one callback receiving a whole BaseResultBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface ManagerView extends BaseView {
    void setResult(BaseResultBean result);
}
