/*
 * Gift goods view contract that receives the whole list through setList and a separate
 * refreshComplete call.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface AllGiftsGoodsView extends BaseView {
    void setList(ArrayList<BaseResultBean.DataListBean> list);

    void refreshComplete();
}
