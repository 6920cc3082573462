/*
 * Address list view contract that joins the ListView callbacks for DataListBean items with a
 * separate refreshList call.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface AddressManagerView extends BaseView, ListView<BaseResultBean.DataListBean> {
    void refreshList();
}
