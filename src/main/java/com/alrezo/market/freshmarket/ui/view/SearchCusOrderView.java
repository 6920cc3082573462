/*
 * Declares no methods; its whole contract comes from BaseView and a ListView of
 * BaseResultBean.DataListBean.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;
import com.alrezo.market.freshmarket.ui.base.ListView;

public interface SearchCusOrderView extends BaseView,ListView<BaseResultBean.DataListBean>{
}
