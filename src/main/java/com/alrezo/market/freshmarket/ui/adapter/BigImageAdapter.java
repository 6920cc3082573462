/*
 * Shows a list of image URLs as RecyclerView rows inflated from big_imag_item, one image per row.
 * setList stores the list and triggers a full redraw, and getItemCount reports that list's size.
 * Each bind loads the URL at its position into the row's iv_goods through
 * GlideUtil.showSquarePhoto1. A click listener can be stored with setOnItemClickListener and is
 * also exposed as a public field.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class BigImageAdapter extends RecyclerView.Adapter<BigImageAdapter.BaseViewHolder> {
    private Context context;
    private ArrayList<String> list;
    public OnItemClickListener listener;

    public BigImageAdapter(final Context context) {
        this.context = context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.big_imag_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so list is non-null here once
        // setList has supplied a non-empty list.
        GlideUtil.showSquarePhoto1(context,list.get(position),holder.iv_goods);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so no row is bound before setList supplies items.
        return ListUtil.isEmpty(list)?0:list.size();
    }




    /**
     * 重新刷新数据
     */
    public void setList(ArrayList<String> list) {
            // The caller's list object itself is kept, so later changes to it show only after
            // another notify call.
            this.list = list;
            notifyDataSetChanged();
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        public BaseViewHolder(View itemView) {
            super(itemView);
            // This fills iv_goods through BigImageAdapter$BaseViewHolder_ViewBinding; the field
            // stays null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.listener= itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
