package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

/**
 * Return-money view; it gets reason types as beans and the goods name as a string.
 */
public interface ApplyReturnMoneyView extends BaseView {
    void setReasonType(ArrayList<BaseResultBean.DataListBean> list);

    void setCount(String goodsName);
}
