/*
 * Extends BaseView with two callbacks: one receives a single DataListBean, the other an ArrayList
 * of such beans.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface WareDetailView extends BaseView {
    void setResult(BaseResultBean.DataListBean dataListBean);

    void setSuppostList(ArrayList<BaseResultBean.DataListBean> suppostList);
}
