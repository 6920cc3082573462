/*
 * Fills each buy-record row from buy_record_item with the nickname, purchase time and count taken
 * from a DataListBean.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class BuyRecordAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public BuyRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        // All three text views are looked up by id on every bind and then overwritten, so a
        // recycled row shows only the current bean's values.
        TextView tvBuyer = (TextView) holder.getView(R.id.tv_buyer);
        TextView tvBuyTime = (TextView) holder.getView(R.id.tv_buy_time);
        TextView tvBuyNum = (TextView) holder.getView(R.id.tv_buy_num);
        tvBuyer.setText(bean.getChvNickName());
        tvBuyTime.setText(bean.getDtmInTime());
        tvBuyNum.setText(bean.getIntCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.buy_record_item;
    }
}
