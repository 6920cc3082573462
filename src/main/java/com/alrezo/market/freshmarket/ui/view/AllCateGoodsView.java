/*
 * Goods list view contract that receives the whole list through setList and is told separately
 * through refreshComplete.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface AllCateGoodsView extends BaseView {
    void setList(ArrayList<BaseResultBean.DataListBean> list);


    void refreshComplete();
}
