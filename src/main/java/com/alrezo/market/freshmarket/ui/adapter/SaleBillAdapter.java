/*
 * Binds each DataListBean into a sale_bill_item_layout row showing the title and total count. It
 * shares that layout with Sale2DetailAdapter, but it reads the entry-level getIntAllCount rather
 * than a product count.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class SaleBillAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public SaleBillAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        tvName.setText(dataListBean.getChvTitle());
        tvNum.setText(dataListBean.getIntAllCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_bill_item_layout;
    }
}
