/*
 * Declares no methods; it joins BaseView with a ListView typed to BaseResultBean.DataListBean
 * items.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface MessageListView extends BaseView, ListView<BaseResultBean.DataListBean> {
}
