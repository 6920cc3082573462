/*
 * Declares no members itself and inherits from BaseView and from a ListView of
 * BaseResultBean.DataListBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface MyStaterView extends BaseView,ListView<BaseResultBean.DataListBean>{
}
