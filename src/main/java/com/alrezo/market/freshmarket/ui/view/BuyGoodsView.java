/*
 * Checkout view contract. It receives an address bean, the goods list together with the amount to
 * pay, an order number for the payment dialog, and payment info labelled by a tag string.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface BuyGoodsView extends BaseView {
    void setAddress(BaseResultBean.DataListBean bean);

    void setResult(ArrayList<BaseResultBean.DataListBean.GoodsListBean> list, String monPayMoney);

    void showPayDialog(String orderNo);

    void setOrderInfo(BaseResultBean.DataListBean.PayInfo result, String tag);
}
