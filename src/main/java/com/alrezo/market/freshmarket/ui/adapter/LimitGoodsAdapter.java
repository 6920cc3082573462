/*
 * Supplies the layout_home_litmit_item layout to BaseRecycleAdapter for DataListBean rows. Its
 * bindData writes nothing, so each row shows the layout as inflated.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class LimitGoodsAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public LimitGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_litmit_item;
    }
}
