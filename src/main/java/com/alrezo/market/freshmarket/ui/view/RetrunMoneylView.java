/*
 * Has an empty body and only unites BaseView with a ListView whose element type is
 * BaseResultBean.DataListBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface RetrunMoneylView extends BaseView, ListView<BaseResultBean.DataListBean>{
}
