/*
 * Adds to BaseView one setList callback that takes an ArrayList of BaseResultBean.DataListBean
 * entries.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface SearchCityView extends BaseView {
    void setList(ArrayList<BaseResultBean.DataListBean> dataList);
}
