/*
 * Extends BaseView with one callback delivering an entire BaseResultBean to the screen.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface Sale3View extends BaseView {
    void setResult(BaseResultBean result);
}
