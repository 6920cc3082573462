/*
 * Binds one goods row per bean: a square image loaded through GlideUtil from the main image URL,
 * the title, the spec with a label, and the sale price formatted by DecimalUtil.double2 after the
 * RMB symbol from Contants. The add text passes itself, the position and the bean to the
 * OnAddClickListener.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

/**
 * Goods rows of one category: image, title, spec and sale price, with an add-to-cart action sent
 * to the add listener.
 */
public class TypeDetailRecyclerAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    /**
     * Set through setAddClickListener and called directly on every add tap, so it must be set
     * before rows are tapped.
     */
    OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener;

    public TypeDetailRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean bean) {
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.iv_goods_image);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvGoodsType = (TextView) holder.getView(R.id.tv_goods_type);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        // Declared final so the anonymous listener can capture it and pass the tapped view on to
        // the add listener.
        final TextView tvAdd = (TextView) holder.getView(R.id.tv_add);

        GlideUtil.showSquarePhoto(context, bean.getChvMainImageUrl(), ivGoodsImage);
        tvGoodsName.setText(bean.getChvTitle());
        tvGoodsType.setText("规格：" + bean.getChvSpec());
        // The price text is the currency symbol followed by whatever double2 returns for
        // getMonSalePrice.
        tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonSalePrice()));

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured is the one from this bind; rebinding the row replaces this
                // handler.
                onAddClickListener.onAddClick(tvAdd, position, bean);
            }
        });
    }

    public void setAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_type_detail;
    }
}
