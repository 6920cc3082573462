/*
 * Binds a recommended goods cell from each bean: the image through GlideUtil, the title with its
 * spec in brackets, and the sale price after the RMB symbol. Only the buy text is wired here. It
 * hands the bean, without a position, to the OnBuyClickListener set through setBuyClickListener.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

/**
 * Grid cell of a recommended goods item: image, title with spec, and sale price, with a buy
 * action that hands the item to the buy listener.
 */
public class WareSupportGoodsAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    /**
     * Every buy tap calls this directly, so it must be set before the grid is shown.
     */
    OnBuyClickListener buyClickListener;

    public WareSupportGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final BaseResultBean.DataListBean bean) {
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.iv_goods_image);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvBuy = (TextView) holder.getView(R.id.tv_buy);

        GlideUtil.showSquarePhoto(context, bean.getChvMainImageUrl(), ivGoodsImage);
        // For example, the title Apple and the spec 500g show as Apple(500g).
        tvGoodsName.setText(bean.getChvTitle() + "(" + bean.getChvSpec() + ")");
        tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonSalePrice()));

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is passed. Rebinding the cell replaces this
                // handler, so it follows recycled views.
                buyClickListener.onBuy(bean);
            }
        });
    }

    public void setBuyClickListener(OnBuyClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ware_support_goods;
    }

    public interface OnBuyClickListener {
        void onBuy(BaseResultBean.DataListBean bean);
    }
}
