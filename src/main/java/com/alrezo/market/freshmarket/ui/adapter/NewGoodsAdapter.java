/*
 * Shows goods as square cards whose side is a third of the screen width after 48dp is taken off.
 * Each card has an image, a name, a two-decimal price, and a label that shows only when the stock
 * count string is exactly "0". Data arrives through refersh, which swaps in the list and redraws
 * every row; until then getItemCount reports zero. Taps on a row or on its add icon go to
 * listeners registered beforehand, each given the row view, the position and that row's bean. With
 * no listener registered, a tap does nothing.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.util.AppUtil;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {

    private Context context;

    /**
     * Null until refersh is first called, which getItemCount treats as an empty list.
     */
    ArrayList<BaseResultBean.DataListBean> list;

    OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener;

    OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener;

    public NewGoodsAdapter(Context context) {

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView place the row
        // itself, while the parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BaseResultBean.DataListBean dataListBean = list.get(position);

        // The cast needs card_view's parent in layout_home_item_1 to be a RelativeLayout. Setting
        // width and height to the same computed value keeps every card square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.card_view.getLayoutParams();
        params.width = getAndroiodScreenProperty();
        params.height = getAndroiodScreenProperty();

        holder.card_view.setLayoutParams(params);

        GlideUtil.showSquarePhoto(context, dataListBean.getChvMainImageUrl(), holder.ivImage);
        holder.tvGoodsName.setText(dataListBean.getChvKeyWords());

        // The stock count comes as a string, so only the exact text "0" shows tvIsHas. Both
        // branches set visibility because a reused holder may still show the label from an earlier
        // row.
        if (dataListBean.getIntStoreCount().equals("0")) {
            holder.tvIsHas.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsHas.setVisibility(View.GONE);
        }

        // The price is shown as the currency prefix from Contants followed by the sale price
        // formatted by DecimalUtil.double2.
        holder.tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(dataListBean.getMonSalePrice()));

        // Each bind replaces the previous listeners, and each captures the position and bean of
        // the current bind. Which listener is called is decided at tap time, so it can be
        // registered after rows are shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position, dataListBean);
                }
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(holder.itemView, position, dataListBean);
                }
            }
        });
    }


    @Override

    public int getItemCount() {
        // Covers both a null list and an empty one.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row instead of only
     * the rows that changed.
     */
    public void refersh(ArrayList<BaseResultBean.DataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_view)
        CardView card_view;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_is_new)
        ImageView ivIsNew;
        @BindView(R.id.tv_is_has)
        TextView tvIsHas;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the card side in pixels: screen width minus 48dp, divided by three, with integer
     * division. For example, 1080 px at density 3 gives 48dp = 144 px, and (1080 - 144) / 3 = 312.
     * It is called twice per bind, once for width and once for height.
     */
    public int getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int spac = AppUtil.dp2px(context, 48);
        width = (width - spac) / 3;
        return width;
    }
}
