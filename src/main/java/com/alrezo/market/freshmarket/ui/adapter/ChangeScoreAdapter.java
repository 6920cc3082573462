/*
 * Backs a RecyclerView of goods rows inflated from change_score_layout. refresh replaces the list
 * and redraws everything, and getItemCount follows that list. Each row's views are located by
 * ButterKnife in ViewHolder. Separate setters store an item-click listener and an add-click
 * listener, both typed on DataListBean.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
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

import java.util.ArrayList;

public class ChangeScoreAdapter extends RecyclerView.Adapter<ChangeScoreAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Package-private listener fields, filled by setAddClickListener and setOnItemClickListener
     * below and null until those are called.
     */
    OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener;
    OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener;

    public ChangeScoreAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.change_score_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before the first refresh, counts as zero rows.
        if (list == null){
            return 0;
        }
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void refresh(ArrayList<BaseResultBean.DataListBean> list) {
        // The given list reference is stored as is; passing null empties the view, because
        // getItemCount then returns 0.
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * This is an inner class; its view fields are filled by
     * ChangeScoreAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.card_view)
        CardView card_view;

        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_disc)
        TextView tvGoodsDisc;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;

        @BindView(R.id.tv_is_has)
        TextView tvIsHas;
        @BindView(R.id.iv_is_new)
        ImageView ivIsNew;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
