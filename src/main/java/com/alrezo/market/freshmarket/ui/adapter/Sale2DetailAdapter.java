/*
 * Binds each GoodsListBean of a product list into a sale_bill_item_layout row showing its title
 * and count. Sale2Adapter uses it for the product rows nested inside each outer row.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class Sale2DetailAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean.GoodsListBean> {
    public Sale2DetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean.GoodsListBean goodsListBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        // Title and count are shown as the bean returns them, with no formatting.
        tvName.setText(goodsListBean.getChvTitle());
        tvNum.setText(goodsListBean.getIntCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_bill_item_layout;
    }
}
