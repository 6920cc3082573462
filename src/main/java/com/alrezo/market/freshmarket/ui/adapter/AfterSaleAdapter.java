/*
 * Read-only list of after-sale records. Each row shows the product name, the quantity with an x
 * prefix, the reason, the note and the time straight from the bean. No tap handling is added
 * beyond the base adapter's row click.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

/**
 * Read-only rows of after-sale (replenishment) records.
 */
public class AfterSaleAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public AfterSaleAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvReason = (TextView) holder.getView(R.id.tv_reason);
        TextView tvNote = (TextView) holder.getView(R.id.tv_note);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        tvGoodsName.setText(bean.getChvPName());
        // String concatenation turns the count into text, so a quantity of 3 reads x3.
        tvNum.setText("x" + bean.getIntNum());
        // The reason and note labels are always prefixed, so the label still shows when the value
        // is empty.
        tvReason.setText("原因：" + bean.getChvReason());
        tvNote.setText("备注：" + bean.getChvNote());
        tvTime.setText(bean.getDtmInTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.after_sale_item_layout;
    }
}
