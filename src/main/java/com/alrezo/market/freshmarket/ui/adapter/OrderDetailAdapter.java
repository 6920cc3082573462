/*
 * Binds the goods of one order into rows showing an image, a name, a two-decimal price, the count
 * and the spec. An add-to-cart text appears only when the order state string set through
 * setOrderState is "7". bindData switches on that string, so setOrderState has to run before rows
 * bind. A tap on the text goes to the listener from setOnAddClickListener with the text view, the
 * position and the goods bean.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class OrderDetailAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean.GoodsListBean> {

    /**
     * Looked up at tap time without a null check, so it must be set before the add-to-cart text
     * can be tapped.
     */
    OnAddClickListener<BaseResultBean.DataListBean.GoodsListBean> clickListener;

    /**
     * Compared as a string in bindData; only "7" changes what a row shows.
     */
    String orderState;

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean.GoodsListBean goodsListBean) {
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        final TextView tv_add_car = (TextView) holder.getView(R.id.tv_add_car);
        TextView tvGoodsLabel = (TextView) holder.getView(R.id.tv_goods_label);
        //商品图片
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.iv_goods_image);


        // With an empty URL the default image replaces whatever a reused holder showed before.
        if (!TextUtils.isEmpty(goodsListBean.getChvMainImageUrl()))
            GlideUtil.showSquarePhoto(context, goodsListBean.getChvMainImageUrl(), ivGoodsImage);
        else
            ivGoodsImage.setImageResource(R.mipmap.ic_default);
        tvGoodsName.setText(goodsListBean.getChvPName());
        // Uses the item's price rather than a sale price, with the Contants currency prefix and
        // two decimals from DecimalUtil.double2.
        tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(goodsListBean.getMonPrice()));
        // A count of 2 with spec "500g" shows as "数量：2  规格：500g", with two spaces between the
        // parts.
        tvGoodsLabel.setText("数量：" + goodsListBean.getIntCount() + "  规格：" + goodsListBean.getChvSpec());

        // Hiding first means a reused holder never keeps the text from a row bound earlier in
        // state "7".
        tv_add_car.setVisibility(View.GONE);
        switch (orderState) {
            case "7":
//                加入购物车
                tv_add_car.setVisibility(View.VISIBLE);
                break;
            // "0", "1" and "8" fall through to default and, like any other value, leave the text
            // hidden.
            case "0":
            case "1":
            case "8":
            default:
                break;
        }

        // Attached on every bind, even while the text is hidden, so each bind replaces the
        // listener and captures the current position and bean.
        tv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onAddClick(tv_add_car, position, goodsListBean);
            }
        });


    }

    public void setOnAddClickListener(OnAddClickListener<BaseResultBean.DataListBean.GoodsListBean> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_item_layout;
    }

}
