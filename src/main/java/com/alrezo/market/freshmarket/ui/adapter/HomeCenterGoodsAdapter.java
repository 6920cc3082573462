/*
 * Shows at most six goods on the home screen, each as a card with an image, name, price, an
 * out-of-stock badge and a recommended badge. refersh supplies the list and triggers a full
 * rebind. onBindViewHolder fills one row from its DataListBean and connects two click targets: the
 * whole card and the add icon. Those clicks go to listeners that are set separately and may be
 * absent.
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
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.DecimalUtil;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.ListUtil;

import java.util.ArrayList;

public class HomeCenterGoodsAdapter extends RecyclerView.Adapter<HomeCenterGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds whatever list refersh last stored, by reference, so later changes to the caller's list
     * show up on the next bind.
     */
    ArrayList<BaseResultBean.DataListBean> list;
    /**
     * Either listener may stay null; each click handler checks before forwarding.
     */
    OnAddClickListener<BaseResultBean.DataListBean> onAddClickListener;
    OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener;


    public HomeCenterGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView can add the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final BaseResultBean.DataListBean dataListBean = list.get(position);
        GlideUtil.showSquarePhoto(context, dataListBean.getChvMainImageUrl(), holder.ivImage);
        holder.tvGoodsName.setText(dataListBean.getChvKeyWords());
        // The store count arrives as a string. Exactly "0" shows tvIsHas and any other text hides
        // it. Both branches are needed because a recycled holder keeps the visibility from its
        // previous row. equals is called on the value, so the count must be non-null.
        if (dataListBean.getIntStoreCount().equals("0")) {
            holder.tvIsHas.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsHas.setVisibility(View.GONE);
        }
        // The text is Contants.RMB followed by whatever DecimalUtil.double2 returns for the sale
        // price.
        holder.tvGoodsPrice.setText(Contants.RMB + DecimalUtil.double2(dataListBean.getMonSalePrice()));

        // This is the reverse of the stock check: "0" hides ivIsNew and any other value shows it.
        if (dataListBean.getIntIsRecommend().equals("0")) {
            holder.ivIsNew.setVisibility(View.GONE);
        } else {
            holder.ivIsNew.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Forwards the row view, the position captured when the row was bound, and the
                    // bean read at that position.
                    onItemClickListener.onItemClick(holder.itemView, position, dataListBean);
                }

            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    // Passes ivAdd, not the whole row, so the receiver gets the icon that was
                    // actually tapped.
                    onAddClickListener.onAddClick(holder.ivAdd, position, dataListBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        if (ListUtil.isEmpty(list)) {
            return 0;
        }
        // Caps the row count at six. A list of 10 yields 6 rows, so items from index 6 onward are
        // never bound. A list of 4 yields 4 rows.
        return list.size() <= 6 ? list.size() : 6;
    }

    public void refersh(ArrayList<BaseResultBean.DataListBean> list) {
        this.list = list;
        // Rebinds every visible row, because no finer change information is available.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<BaseResultBean.DataListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAddClickListener(OnAddClickListener<BaseResultBean.DataListBean> addClickListener) {
        this.onAddClickListener = addClickListener;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder touches them.
     */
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
}
