/*
 * Adds to BaseView a single setResult method that receives a whole BaseResultBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface Sale2View extends BaseView {
    void setResult(BaseResultBean result);
}
