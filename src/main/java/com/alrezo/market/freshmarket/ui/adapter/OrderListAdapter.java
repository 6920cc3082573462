/*
 * Binds a user's orders into rows showing the order date split into day and month, the order
 * number, the item count with the state code, the paid amount and the first product's image. The
 * pay button appears only for state "0" and the confirm button only for state "1"; the other
 * buttons keep their layout visibility. Taps on the row, the comment button, the pay button and
 * the confirm button each go to the matching method of the listener from setItemClickListener.
 * Each call carries the bound position and order bean, so that listener must be set before the
 * first tap.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderListAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    /**
     * Used by four click handlers without null checks.
     */
    OrderListItemClickListener listener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean dataListBean) {
        TextView tvCommentOrder = (TextView) holder.getView(R.id.tv_comment_order);
        TextView tvOkOrder = (TextView) holder.getView(R.id.tv_ok_order);
        TextView tvDeleteOrder = (TextView) holder.getView(R.id.tv_delete_order);
        TextView tvPayOrder = (TextView) holder.getView(R.id.tv_pay_order);
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_number);
        TextView tvTotalNum = (TextView) holder.getView(R.id.tv_total_num);
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        TextView tvMonth = (TextView) holder.getView(R.id.tv_mouth);
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.iv_goods_image);
        TextView tvAllMoney = (TextView) holder.getView(R.id.tv_all_money);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);

        // With an empty time, the day and month views keep whatever a reused holder showed before.
        String dtmInTime = dataListBean.getDtmInTime();
        // 转换日期
        if (!TextUtils.isEmpty(dtmInTime)) {
            SimpleDateFormat simpleDateFormat = null;
            Date date = null;
            try {
                // Parsing and reformatting with the same pattern gives a fixed-width yyyy/MM/dd
                // string. That fixes where the day and month sit for the substrings below.
                simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                date = simpleDateFormat.parse(dtmInTime);
                // Index 8 onward is the two-digit day, and indexes 5 to 7 give the two-digit
                // month, to which "月" is appended.
                tvDay.setText(simpleDateFormat.format(date).substring(8));
                tvMonth.setText(simpleDateFormat.format(date).substring(5, 7) + "月");

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The paid amount is shown with the Contants currency prefix and two decimals.
        tvAllMoney.setText(Contants.RMB + DecimalUtil.double2(dataListBean.getMonRealPayAmount()));
        tvOrderNumber.setText("订单号:" + dataListBean.getIntUserOrderID());
        // A sum count of 3 shows "共3件产品/" followed by the raw state code.
        tvTotalNum.setText("共" + dataListBean.getIntSumCount() + "件产品/" + dataListBean.getIntStateCode());
        GlideUtil.showSquarePhoto(context, dataListBean.getStrFirstProductImg(), ivGoodsImage);

        // Each handler captures the position and bean from this bind, and each bind replaces the
        // previous handlers on the reused views.
        tvCommentOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.commentOrder(position, dataListBean);
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(position, dataListBean);
            }
        });
        tvPayOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.payOrder(position, dataListBean);
            }
        });
        tvOkOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.okOrder(position, dataListBean);
            }
        });

        // Both buttons are hidden before the switch so a reused holder does not keep a button from
        // another state. Exactly one of them is then shown for state "0" or "1", and neither for
        // any other state.
        tvOkOrder.setVisibility(View.GONE);
        tvPayOrder.setVisibility(View.GONE);

        // The state arrives as a string, so matching is on exact text: "0" shows pay and "1" shows
        // confirm.
        switch (dataListBean.getIntState()) {
            case "0":
                tvPayOrder.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvOkOrder.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setItemClickListener(OrderListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // BaseRecycleAdapter inflates this layout for each row, so it must contain every id looked
        // up in bindData.
        return R.layout.item_order_list;
    }

    /**
     * Every method receives the row position captured at bind time and that row's order bean.
     */
    public interface OrderListItemClickListener {

        void onItemClick(int index, BaseResultBean.DataListBean item);

        void commentOrder(int index, BaseResultBean.DataListBean item);

        void payOrder(int index, BaseResultBean.DataListBean item);

        void okOrder(int index, BaseResultBean.DataListBean item);
    }
}
