/*
 * Holds the goods of an order being commented on. getIntent reads the serialized goods list and
 * the order id from the launching intent and passes both to OrderCommentView.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.OrderCommentView;

import java.util.ArrayList;

public class OrderCommentPresent extends BasePresenter<OrderCommentView> {
    ArrayList<BaseResultBean.DataListBean.GoodsListBean> list;
    String orderId;

    public OrderCommentPresent(OrderCommentView view) {
        super(view);
    }


    public void getIntent(Intent intent) {
        // The "bean" extra is cast unchecked to a goods list; a different serializable type stored
        // there would throw ClassCastException at first use.
        list = (ArrayList<BaseResultBean.DataListBean.GoodsListBean>) intent.getSerializableExtra("bean");
        orderId = intent.getStringExtra("orderId");
        view.get().setResult(orderId, list);
    }

    public void upLoadImage(String path) {

    }


    public void comment(ArrayList<RequestBean.ItemListBean> list){

    }
}
