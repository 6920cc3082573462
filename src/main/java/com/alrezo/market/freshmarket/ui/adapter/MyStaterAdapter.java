/*
 * Shows one row per person in the my_stater_item layout: an avatar, a nickname, a phone number, an
 * address, a monthly rank, an order total amount, an order count and a reward amount. bindData
 * fills the views from the DataListBean, putting fixed Chinese label prefixes before the rank, the
 * totals and the reward. A tap on tv_order goes to the OnAddClickListener stored by
 * setOnAddClickListener, along with the position and bean captured at bind time.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.widget.CircularImageView;
import com.alrezo.market.freshmarket.util.GlideUtil;

public class MyStaterAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    /**
     * Called directly from the tv_order click with no null check, so it must be assigned before
     * rows can be tapped.
     */
    OnAddClickListener<BaseResultBean.DataListBean> listener;

    public MyStaterAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final BaseResultBean.DataListBean dataListBean) {
        CircularImageView ivImage = (CircularImageView) holder.getView(R.id.iv_image);
        // The reward value goes into the view with id tv_get_moneny, and the layout must provide
        // that exact id as a TextView.
        TextView tvReward = (TextView) holder.getView(R.id.tv_get_moneny);
        TextView tvPai = (TextView) holder.getView(R.id.tv_pai);
        TextView tvConsumMoney = (TextView) holder.getView(R.id.tv_consum_money);
        TextView tvOrderNum = (TextView) holder.getView(R.id.tv_order_num);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        final TextView tv_order = (TextView) holder.getView(R.id.tv_order);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        // context comes from BaseRecycleAdapter. The avatar is loaded with GlideUtil.showPhoto
        // into the CircularImageView.
        GlideUtil.showPhoto(context, dataListBean.getChvHeadImgUrl(), ivImage);
        tvName.setText(dataListBean.getChvNickName());
        tvPhone.setText(dataListBean.getChvPhone());
        tvAddress.setText(dataListBean.getChvAddress());
        // getIntMonth is shown after the monthly-rank label exactly as returned, with no
        // formatting applied.
        tvPai.setText("月销量排行：" + dataListBean.getIntMonth());
        tvConsumMoney.setText("订单总金额：" + dataListBean.getMonSumOrderMoney());
        tvOrderNum.setText("订单总数：" + dataListBean.getIntSumOrderCount());
        // The reward amount is concatenated raw after its label, like the money and count fields
        // above it.
        tvReward.setText("奖励金：" + dataListBean.getMonReward());

        // Setting a new listener on every bind keeps a recycled row's click tied to the data it
        // currently shows.
        tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over tv_order as the source view, together with the bound position and
                // bean.
                listener.onAddClick(tv_order, position, dataListBean);
            }
        });


    }

    public void setOnAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> listener) {
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_stater_item;
    }
}
