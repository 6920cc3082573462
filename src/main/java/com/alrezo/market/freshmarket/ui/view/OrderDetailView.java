/*
 * Extends BaseView with three callbacks: a result together with a message string, the nested
 * PayInfo object, and an argument-less isPay.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface OrderDetailView extends BaseView {

    void setResult(BaseResultBean result,String message);
    void setOrderInfo(BaseResultBean.DataListBean.PayInfo payInfo);
    void isPay();
}
