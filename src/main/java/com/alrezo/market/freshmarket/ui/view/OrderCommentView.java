package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface OrderCommentView extends BaseView {
    /**
     * The order id and the goods list arrive in one call, with the list typed by the nested
     * GoodsListBean.
     */
    void setResult(String orderId, ArrayList<BaseResultBean.DataListBean.GoodsListBean> goodsList);
    void setImageUrl(String url);
}
