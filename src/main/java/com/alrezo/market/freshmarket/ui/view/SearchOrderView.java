/*
 * Joins BaseView and a ListView of DataListBean items, and adds one callback that carries the
 * nested PayInfo object.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface SearchOrderView extends BaseView,ListView<BaseResultBean.DataListBean>{
    void setOrderInfo(BaseResultBean.DataListBean.PayInfo payInfo);
}
