/*
 * Shows goods in a RecyclerView, one card per item, and forwards taps on a card or on its add icon
 * to listeners the caller sets. Data arrives only through refresh, which replaces the list and
 * redraws every row; until then the adapter reports zero items. onCreateViewHolder inflates
 * home_good_item, and the ViewHolder binds its views. onBindViewHolder then fills those views from
 * the item at that row's position.
 */
package com.alrezo.market.freshmarket.ui.adapter.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;

import java.util.ArrayList;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and null until refresh is first called.
     */
    private ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Package-visible and may be null; card taps are ignored while it is unset.
     */
    OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener;
    OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener;
    private Context context;

    public HomeGoodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomeGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_good_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeGoodsAdapter.ViewHolder holder, final int position) {
        final BaseResultBean.DataListBean bean = list.get(position);
        GlideUtil.showSquarePhoto(context, bean.getChvMainImageUrl(), holder.ivGoodsImage);
        // Title followed by spec in parentheses, e.g. title Apple and spec 500g give Apple(500g).
        holder.tvGoodsName.setText(bean.getChvTitle() + "(" + bean.getChvSpec() + ")");
        holder.tvGoodsDisc.setText(bean.getChvDescription());
        holder.tvGoodsLabel.setText(bean.getChvFeature());
        // Both prices are formatted by DecimalUtil.double2 and prefixed with Contants.RMB.
        holder.tvDiscountPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonSalePrice()));
        holder.tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(bean.getMonMarketPrice()));
        // ORs in the strike-through flag so the market price appears crossed out beside the sale
        // price, keeping the paint's other flags.
        holder.tvGoodsPrice.getPaint().setFlags(holder.tvGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线方法
        // A buy type of "1" hides the sale tag and any other value shows it. Each branch sets
        // visibility explicitly because a recycled holder still carries the state of its previous
        // item.
        if (bean.getIntBuyType().equals("1"))
            holder.tvSale.setVisibility(View.GONE);
        else
            holder.tvSale.setVisibility(View.VISIBLE);

        // Only a store count of exactly "0" shows tvIsHas; any other string hides it.
        if (bean.getIntStoreCount().equals("0"))
            holder.tvIsHas.setVisibility(View.VISIBLE);
        else
            holder.tvIsHas.setVisibility(View.GONE);

        // A recommend flag of "0" hides ivIsNew; any other value shows it.
        if (bean.getIntIsRecommend().equals("0"))
            holder.ivIsNew.setVisibility(View.GONE);
        else
            holder.ivIsNew.setVisibility(View.VISIBLE);

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.itemView, position, bean);
            }
        });

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null)
                    onAddClickListener.onAddClick(holder.iv_add, position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Covers the period before refresh has supplied a list.
        if (list == null)
            return 0;
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.card_view)
        CardView card_view;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_disc)
        TextView tvGoodsDisc;
        @BindView(R.id.tv_goods_label)
        TextView tvGoodsLabel;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_is_has)
        TextView tvIsHas;
        @BindView(R.id.iv_is_new)
        ImageView ivIsNew;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
    /**
     * Replaces the whole data set and redraws all rows. Passing null empties the list, since
     * getItemCount then returns zero.
     */
    public void refresh(ArrayList<BaseResultBean.DataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}
