/*
 * Goods category list view contract made of BaseView and the ListView callbacks for DataListBean
 * items.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface GoodsCateView extends BaseView, ListView<BaseResultBean.DataListBean> {
}
