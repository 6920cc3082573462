/*
 * Builds a bottom sheet from one goods bean: the constructor fills image, title, spec, price and
 * stock, and keeps the quantity in num, which tvNum shows. The minus and plus taps change num
 * within its range and show a toast at either end. Confirm closes the dialog and then passes num
 * to the listener, which may be null.
 */
package com.alrezo.market.freshmarket.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

/**
 * Bottom dialog for picking how many of one goods item to buy. The quantity starts at 1 and stays
 * between 1 and intStoreCount, which must parse as an integer (callers check it is above 0).
 * Confirm hands the quantity on as a decimal string and closes the dialog.
 */
public class WareBuyDialog extends BaseDialog implements View.OnClickListener {

    private OnConfirmListener listener;
    private TextView tvNum;
    private int num = 1;
    private int maxNum;

    public WareBuyDialog(Context context, BaseResultBean.DataListBean bean) {
        super(context, R.style.BaseDialog, R.layout.dialog_ware_buy);
        // Bottom gravity, full width and content height lay the dialog out as a sheet across the
        // screen's bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Read once as the stock cap for plus. A non-integer string throws NumberFormatException
        // here, before any view is filled.
        maxNum = Integer.parseInt(bean.getIntStoreCount());
        ImageView ivImage = (ImageView) findViewById(R.id.iv_goods_image);
        TextView tvTitle = (TextView) findViewById(R.id.tv_goods_name);
        TextView tvSpec = (TextView) findViewById(R.id.tv_goods_type);
        TextView tvPrice = (TextView) findViewById(R.id.tv_goods_price);
        TextView tvStock = (TextView) findViewById(R.id.tv_total_num);
        tvNum = (TextView) findViewById(R.id.tv_goods_num);

        GlideUtil.showSquarePhoto(context, bean.getChvMainImageUrl(), ivImage);
        tvTitle.setText(bean.getChvTitle());
        tvSpec.setText("规格：" + bean.getChvSpec());
        // The price is shown with two decimals after the currency prefix, so a sale price of "8.2"
        // reads as 8.20.
        tvPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonSalePrice()));
        tvStock.setText("库存：" + bean.getIntStoreCount());
        tvNum.setText(num + "");

        findViewById(R.id.tv_sub).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sub:
                // num never goes below 1: at 1, minus only shows a toast and tvNum stays
                // unchanged.
                if (num <= 1) {
                    Toast.makeText(getContext(), "已经减至最低啦", Toast.LENGTH_SHORT).show();
                } else {
                    num--;
                    tvNum.setText(num + "");
                }
                break;
            case R.id.tv_add:
                // Plus stops at maxNum: with a stock of 3, taps from 1 give 2, then 3, then only
                // the limit toast.
                if (num >= maxNum) {
                    Toast.makeText(getContext(), "已经达到库存上限啦", Toast.LENGTH_SHORT).show();
                } else {
                    num++;
                    tvNum.setText(num + "");
                }
                break;
            case R.id.tv_confirm:
                // Closing first means the listener runs with this dialog already gone; num is sent
                // as text, such as "3".
                dismiss();
                if (listener != null)
                    listener.onSelectNum(num + "");
                break;
        }
    }

    /**
     * Callers set it after show(); it is read when confirm is tapped.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onSelectNum(String num);
    }
}
