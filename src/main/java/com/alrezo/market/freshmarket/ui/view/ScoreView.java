/*
 * Extends BaseView with a single callback that receives an ArrayList of
 * BaseResultBean.DataListBean items.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface ScoreView extends BaseView {
    void setNewGoodsList(ArrayList<BaseResultBean.DataListBean> newGoodsList);
}
