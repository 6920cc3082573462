/*
 * Renders each order as one cus_order_item row showing the head image, consignee, phone, state,
 * item count, paid amount, order number and a horizontal strip of goods images. Each bind builds a
 * new ImageOrderAdapter for the nested list, and both image taps and whole-row taps end in
 * listener.onItemClick(position, bean). A tap on the phone number calls listener.call instead.
 * setItemClickListener must be called before any row is tapped, because every handler uses
 * listener directly.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.ui.widget.CircularImageView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.GlideUtil;

public class CusOrderAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean>{

    public CusOrderAdapter(Context context) {
        super(context);
    }
    OrderListItemClickListener listener;
    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean dataListBean) {

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        TextView tvGoodsNum = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_number);
        TextView tvDeleteOrder = (TextView) holder.getView(R.id.tv_delete_order);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        CircularImageView civImage = (CircularImageView) holder.getView(R.id.iv_image);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);


        GlideUtil.showPhoto(context,dataListBean.getChvHeadImgUrl(),civImage);
        tvName.setText(dataListBean.getChvConsignee());
        tvPhone.setText(dataListBean.getChvPhone());
        tvState.setText(dataListBean.getIntStateCode());
        // The text means "n items in total"; a sum count of 3 gives 共3件商品.
        tvGoodsNum.setText("共"+dataListBean.getIntSumCount()+"件商品");
        // The real paid amount gets the Contants.RMB prefix, and the next line labels the order
        // number with a Chinese "Order number:" prefix.
        tvGoodsPrice.setText(Contants.RMB+dataListBean.getMonRealPayAmount());
        tvOrderNumber.setText("订单号："+dataListBean.getIntUserOrderID());

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and dataListBean are final values captured at this bind, so the click
                // reports the row as it was bound.
                listener.onItemClick(position,dataListBean);
            }
        });

        // A new layout manager and ImageOrderAdapter are set on every bind, replacing whatever a
        // recycled row held.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayout.HORIZONTAL, false));
        ImageOrderAdapter adapter = new ImageOrderAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setList(dataListBean.getImgs());

        adapter.setOnItemClickListener(new ImageOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The inner index is ignored, so a tap on any image is reported as a tap on the
                // whole order.
                listener.onItemClick(position,dataListBean);
            }
        });
        // parseInt throws NumberFormatException if the sum count is null or not a whole number. A
        // count of 2 hides the title, while 1 or 0 shows the keywords as the title.
        if (Integer.parseInt(dataListBean.getIntSumCount())>1){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(dataListBean.getChvKeywords());
            tvTitle.setVisibility(View.VISIBLE);
        }

        // With the literal first, a null state falls to the black branch; only "9" gives yellow.
        // The colour comes from getIntState, while the text shown comes from getIntStateCode.
        if ("9".equals(dataListBean.getIntState())){
            tvState.setTextColor(context.getResources().getColor(R.color.text_yellow));
        }else {
            tvState.setTextColor(context.getResources().getColor(R.color.black_3));
        }

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.call(dataListBean);
            }
        });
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
        return R.layout.cus_order_item;
    }



    public interface OrderListItemClickListener {
        void onItemClick(int position,BaseResultBean.DataListBean dataListBean);

        void call(BaseResultBean.DataListBean dataListBean);
    }
}
