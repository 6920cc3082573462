/*
 * Combines BaseView with a ListView of DataListBean items, and adds a parameterless refresh call
 * plus a callback carrying the nested PayInfo.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface OrderListFView extends BaseView, ListView<BaseResultBean.DataListBean> {

    void refresh();
    void setOrderInfo(BaseResultBean.DataListBean.PayInfo payInfo);
}
