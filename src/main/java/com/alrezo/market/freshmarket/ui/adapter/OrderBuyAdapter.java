/*
 * Binds the goods of an order into rows of order_buyl_item_layout on top of BaseRecycleAdapter.
 * The base class hands bindData a holder, the position and that position's bean. Each row shows
 * the title, the main image, the chosen spec, the sale price to two decimals and the quantity.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

public class OrderBuyAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean.GoodsListBean> {


    public OrderBuyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean.GoodsListBean bean) {
        // Views are fetched from the holder by id and cast. Each id must exist in
        // order_buyl_item_layout with a matching view type.
        TextView tvGoodsLabel = (TextView) holder.getView(R.id.tv_goods_label);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvApplySale = (TextView) holder.getView(R.id.tv_apply_sale);
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.iv_goods_image);

        tvGoodsName.setText(bean.getChvTitle());
        GlideUtil.showSquarePhoto(context, bean.getChvMainImageUrl(), ivGoodsImage);

        // The spec follows the "已选：" label, so "500g" shows as "已选：500g".
        tvGoodsLabel.setText("已选：" + bean.getChvSpec());
        // The price is the Contants currency prefix plus DecimalUtil.double2 of the sale price.
        tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonSalePrice()));

        // The quantity reads as "x" plus the count, so 3 shows as "x3". It is written into the
        // view whose id is tv_apply_sale.
        tvApplySale.setText("x" + bean.getIntNum());

    }

    @Override
    public int getLayoutId() {
        // BaseRecycleAdapter inflates this layout for every row.
        return R.layout.order_buyl_item_layout;
    }
}
