/*
 * Displays coupon rows from coupon_item_layout for DataListBean items on top of
 * BaseRecycleAdapter. Binding resolves seven views of the row by id: limit time, coupon category,
 * goods category, use-now label, usable amount, amount and image. A row listener of type
 * OrderListItemClickListener can be stored with setItemClickListener.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class CouponAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public CouponAdapter(Context context) {
        super(context);
    }

    /**
     * Set through setItemClickListener and null until then.
     */
    OrderListItemClickListener listener;
    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        TextView tvLimitTime = (TextView) holder.getView(R.id.tv_limit_time);
        TextView tvCouponCategory = (TextView) holder.getView(R.id.tv_coupon_category);
        TextView tvGoodsCategory = (TextView) holder.getView(R.id.tv_goods_category);
        TextView tvUseNow = (TextView) holder.getView(R.id.tv_use_now);
        TextView tvCanUseMoney = (TextView) holder.getView(R.id.tv_can_use_money);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
    }


    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setItemClickListener(OrderListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_item_layout;
    }



    /**
     * The callback receives the clicked position and the bean shown there; it is a separate type
     * from CusOrderAdapter's interface of the same name.
     */
    public interface OrderListItemClickListener {
        void onItemClick(int position, BaseResultBean.DataListBean dataListBean);
    }
}
