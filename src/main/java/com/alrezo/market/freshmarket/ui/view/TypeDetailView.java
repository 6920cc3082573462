/*
 * Declares nothing itself and combines BaseView with a ListView typed to
 * BaseResultBean.DataListBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface TypeDetailView extends BaseView,ListView<BaseResultBean.DataListBean>{
}
