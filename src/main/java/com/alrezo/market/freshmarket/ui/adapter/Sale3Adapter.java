/*
 * Binds each DataListBean into a sale_3_item_layout row that shows the title, the total count and
 * the note, each written as the bean returns it.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class Sale3Adapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public Sale3Adapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvRemark = holder.getView(R.id.tv_remark);

        // SaleBillAdapter shows the same title and total count; this row adds the note from
        // getCheNote.
        tvName.setText(dataListBean.getChvTitle());
        tvNum.setText(dataListBean.getIntAllCount());
        tvRemark.setText(dataListBean.getCheNote());
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_3_item_layout;
    }
}
