/*
 * Binds comment rows from comment_item_layout, each holding a nested RecyclerView laid out as a
 * four-column grid with a new ImageAdapter. An OnClickListener that takes a position and a list of
 * image URLs can be stored with setOnClickListener.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

import java.util.ArrayList;

public class GoodsCommentAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public GoodsCommentAdapter(Context context) {
        super(context);
    }


    OnClickListener listener;
    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // The grid manager and ImageAdapter are replaced on every bind, so a recycled row never
        // keeps the previous row's nested adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView.setAdapter(new ImageAdapter(context));
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.comment_item_layout;
    }

    public interface OnClickListener {
        void onCilck(int position, ArrayList<String> images);
    }
}
