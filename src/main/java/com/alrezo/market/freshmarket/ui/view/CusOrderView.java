/*
 * Order list view contract that adds a no-argument refresh to the ListView callbacks for
 * DataListBean items.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface CusOrderView extends BaseView, ListView<BaseResultBean.DataListBean> {

    void refresh();
}
