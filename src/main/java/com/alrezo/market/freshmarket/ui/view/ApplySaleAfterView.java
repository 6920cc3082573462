package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

/**
 * After-sale apply view; reason types, list types, an image URL, and a limit with the goods name
 * each arrive in a separate callback.
 */
public interface ApplySaleAfterView extends BaseView {
    void setReasonType(ArrayList<BaseResultBean.DataListBean> list);

    void setImageUrl(String url);

    void setCount(String limite, String goodsName);

    void setListType(ArrayList<BaseResultBean.DataListBean> list);
}
