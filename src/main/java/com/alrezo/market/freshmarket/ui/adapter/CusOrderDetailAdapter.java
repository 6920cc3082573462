/*
 * Lists the goods of one order, one GoodsListBean per row from cus_order_detail_item_layout, with
 * image, name, price, a quantity-and-spec label and two action buttons. The detail state decides
 * whether the after-sale and refund buttons appear. Taps on them go to the two callbacks of the
 * OnClickListener stored with setOnClickListener.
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
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

public class CusOrderDetailAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean.GoodsListBean>{

    public CusOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final BaseResultBean.DataListBean.GoodsListBean goodsListBean) {

        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvGoodsLabel = (TextView) holder.getView(R.id.tv_goods_label);
        TextView tvApplySale = (TextView) holder.getView(R.id.tv_apply_sale);
        TextView tvRefund = (TextView) holder.getView(R.id.tv_refund);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);

        // When the URL is null or empty no load starts and the ImageView is left as it was.
        if (!TextUtils.isEmpty(goodsListBean.getChvMainImageUrl())){
            GlideUtil.showSquarePhoto(context,goodsListBean.getChvMainImageUrl(),ivImage);
        }

        tvGoodsName.setText(goodsListBean.getChvPName());
        // The price passes through DecimalUtil.double2 and gets the Contants.RMB prefix.
        tvGoodsPrice.setText(Contants.RMB+ DecimalUtil.double2(goodsListBean.getMonPrice()));
        // The Chinese labels mean "Quantity:" and "Spec:"; a count of 2 with spec 500g gives 数量：2
        // 规格：500g.
        tvGoodsLabel.setText("数量："+goodsListBean.getIntCount()+"  规格："+goodsListBean.getChvSpec());


        // equals is called on this value, so it throws NullPointerException when a goods item has
        // no detail state.
        String intDetailState = goodsListBean.getIntDetailState();
        // after-sale and refund actions are hidden for detail states 5, 4 and 0
        if (intDetailState.equals("5") || intDetailState.equals("4") || intDetailState.equals("0")){
            tvApplySale.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
        }else {
            // Both buttons are made visible again explicitly, because a recycled row may have had
            // them hidden.
            tvApplySale.setVisibility(View.VISIBLE);
            tvRefund.setVisibility(View.VISIBLE);
        }


        tvApplySale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener is read at tap time, so it must be set before either button is
                // pressed, otherwise the tap throws.
                clickListener.onApplySale(goodsListBean);
            }
        });
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onApplyReturn(goodsListBean);
            }
        });
    }

    OnClickListener clickListener;


    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.cus_order_detail_item_layout;
    }



    public interface OnClickListener {

        void onApplySale(BaseResultBean.DataListBean.GoodsListBean goodsListBean);

        void onApplyReturn(BaseResultBean.DataListBean.GoodsListBean goodsListBean);
    }
}
