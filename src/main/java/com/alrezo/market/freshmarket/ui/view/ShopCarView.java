package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

/**
 * Delete, edit and refresh each get their own callback, and setEditResult also passes a position.
 */
public interface ShopCarView extends BaseView {
    void setDeleteResult();
    void refreshComplete();
    void setEditResult(String num,int position);
    void setCarList(ArrayList<BaseResultBean.DataListBean> carList);
    void setNewGoodsList(ArrayList<BaseResultBean.DataListBean> newGoodsList);
}
