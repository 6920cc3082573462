/*
 * Binds each DataListBean of a money-return list into a return_money_item row. The row shows a
 * line built from the payer name and order price, the time text, and the amount prefixed with
 * Contants.RMB. Tapping the row's detail view passes that row's bean to the OnDetailClickListener
 * set through setOnDetailClickListener.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;

public class ReturnMoneyAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public ReturnMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, int position, final BaseResultBean.DataListBean dataListBean) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvDetail = holder.getView(R.id.tv_detail);

        // Both money values pass through DecimalUtil.double2 before display. The name line joins
        // the name, a fixed Chinese verb phrase, the formatted order price and a currency word, in
        // that order.
        tvName.setText(dataListBean.getChvName() + "支付了" + DecimalUtil.double2(dataListBean.getMonOrderPrice()) + "元");
        tvTime.setText(dataListBean.getDtmInTime());
        tvMoney.setText(Contants.RMB + DecimalUtil.double2(dataListBean.getMonPrice()));

        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before any listener is set is ignored rather than failing.
                if (listener != null) {
                    listener.onClickDetail(dataListBean);
                }
            }
        });
    }
    /**
     * The listener is read at click time, so one set after binding still receives taps on rows
     * already shown.
     */
    OnDetailClickListener listener;

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public interface OnDetailClickListener {
        void onClickDetail(BaseResultBean.DataListBean dataListBean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.return_money_item;
    }
}
