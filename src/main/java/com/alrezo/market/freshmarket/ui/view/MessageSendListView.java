/*
 * Adds nothing of its own, only combining BaseView with a ListView over
 * BaseResultBean.DataListBean entries.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface MessageSendListView extends BaseView, ListView<BaseResultBean.DataListBean> {
}
