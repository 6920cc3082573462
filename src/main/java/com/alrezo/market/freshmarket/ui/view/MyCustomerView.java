/*
 * Empty body; the type merges BaseView and ListView, with list items typed as
 * BaseResultBean.DataListBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface MyCustomerView extends BaseView,ListView<BaseResultBean.DataListBean>{
}
