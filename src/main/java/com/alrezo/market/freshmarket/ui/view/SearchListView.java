/*
 * Extends BaseView with a list-delivery callback for DataListBean items and a separate
 * refreshComplete signal that carries no data.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface SearchListView extends BaseView {
    void refreshComplete();
    void setList(ArrayList<BaseResultBean.DataListBean> mList);
}
