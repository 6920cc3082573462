/*
 * Binds each DataListBean into a sale_2_item_layout row that shows the name, the phone and a
 * nested vertical list of that entry's products. A Sale2DetailAdapter drives the nested list, so
 * each outer row renders its own product rows from getProductList.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class Sale2Adapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public Sale2Adapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        tvName.setText(dataListBean.getChvName());
        tvPhone.setText(dataListBean.getChvPhone());

        // A new layout manager and a new Sale2DetailAdapter are made on every bind, so a recycled
        // row never keeps the previous entry's product rows. The adapter is attached before
        // refresh fills it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        Sale2DetailAdapter adapter = new Sale2DetailAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.refresh(dataListBean.getProductList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_2_item_layout;
    }
}
