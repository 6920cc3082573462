package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

/**
 * Order detail view; setResult carries the order number and sucess an index string.
 */
public interface CusOrderDetailView extends BaseView {

    void setResult(BaseResultBean bean, String orderNum);

    void sucess(String index);
}
