/*
 * Lays out rows for writing a comment on each ordered goods item: an image, a name, a rating bar,
 * a text box and a five-column image grid. Each grid is backed by its own ImageRecyclerAdapter,
 * stored in adapterList at the row's position. Taps on a grid's add cell or long presses on an
 * image are passed to the OnCommentItemListener along with that row's position. refresh stores the
 * goods list and rebuilds list_comment as one empty request bean per item. After that, the caller
 * adds image URLs with setImageUrl and reads the beans back through getListComment. Every text
 * watcher attached during binding is detached again when the row is recycled.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.RequestBean;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderCommentAdapter extends RecyclerView.Adapter<OrderCommentAdapter.ViewHolder> {

    Context context;

    /**
     * Read only by initCommentList, which sizes list_comment from it. The row count comes from
     * getItemCount, not from this list.
     */
    ArrayList<BaseResultBean.DataListBean.GoodsListBean> list;

    /**
     * Indexed by row position. It is emptied on each non-empty refresh and refilled as rows bind.
     */
    ArrayList<ImageRecyclerAdapter> adapterList;

    //发布的评论项
    ArrayList<RequestBean.ItemListBean> list_comment;


    /**
     * Must be set before a user long-presses an image or taps the add cell, since both callbacks
     * call it without a null check.
     */
    OnCommentItemListener listener;


    public OrderCommentAdapter(Context context) {
        this.context = context;
        adapterList = new ArrayList<>();
        list_comment = new ArrayList<>();
    }

    @NonNull
    @Override
    public OrderCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A new watcher is made on every bind and stored as the EditText's tag. That lets
        // onViewRecycled remove exactly this instance later, so watchers do not pile up on a
        // reused EditText.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        holder.etComment.addTextChangedListener(watcher);
        holder.etComment.setTag(watcher);

        // One image adapter per row, made on the row's first bind and reused when it binds again,
        // so setImageUrl finds a row's adapter by its item position.
        while (adapterList.size() <= position) {
            adapterList.add(new ImageRecyclerAdapter(context, 3));
        }
        final ImageRecyclerAdapter adapter = adapterList.get(position);
        // Five images per grid row. The ImageRecyclerAdapter above is built with 3, the same
        // number this row passes as maxCount when its add cell is tapped.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        holder.recyclerView.setAdapter(adapter);
        adapter.setImageItemClick(new ImageRecyclerAdapter.onImageItemClick() {
            @Override
            public void onItemCLick(int index, String path) {

            }

            @Override
            public void onItemLongClick(int index, String path) {

                // Passes the row position captured at bind time and the tapped image's index, so
                // the listener can tell which image in which row was long-pressed.
                listener.OnItemLongClick(position, index);
            }

            @Override
            public void onAddClick() {
                // Asks the listener to pick images for this row with a limit of 3. Results are
                // expected back through setImageUrl with the same position.
                listener.OnItemTakePhone(position, 3);
            }
        });


    }

    /**
     * initCommentList must run before notifyDataSetChanged. Clearing adapterList first means the
     * rebinding rows create new, empty image adapters instead of reusing the previous order's
     * images.
     */
    public void refresh(ArrayList<BaseResultBean.DataListBean.GoodsListBean> list) {
        this.list = list;
        initCommentList();
        notifyDataSetChanged();
    }

    /**
     * Precondition: the row at position has been bound since the last refresh; otherwise
     * adapterList has no entry there and get throws. After adding the URL, the loop joins all the
     * row's paths with "|", so "a" and "b" give "a|b".
     */
    public void setImageUrl(int position, String url) {
        adapterList.get(position).addImg(url);
        String text = "";
        for (int i = 0; i < adapterList.get(position).getPaths().size(); i++) {
            if (i == 0) {
                text = adapterList.get(position).getPaths().get(i);
            } else {
                text = text + "|" + adapterList.get(position).getPaths().get(i);
            }
        }
    }

    /**
     * Returns the live list itself, not a copy. After a non-empty refresh it holds one bean per
     * goods item, in the goods order.
     */
    public ArrayList<RequestBean.ItemListBean> getListComment() {
        if (list_comment != null) {
            int size = list_comment.size();
            for (int i = 0; i < size; i++) {
                RequestBean.ItemListBean itemListBean = list_comment.get(i);
            }
        }

        return list_comment;
    }

    /**
     * One empty request bean per goods item, in the same order, and no image adapters yet. A null
     * or empty list leaves the previous comment list and adapters in place.
     */
    private void initCommentList() {
        if (list == null || list.size() == 0) return;

        list_comment = new ArrayList<>();
        adapterList.clear();
        for (BaseResultBean.DataListBean.GoodsListBean goodsListBean : list) {
            RequestBean.ItemListBean itemBean = new RequestBean.ItemListBean();
            list_comment.add(itemBean);
        }
    }

    /**
     * Reads back the watcher stored as the tag during binding. The null check covers a holder
     * whose EditText never had one set.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);

//先判断
        TextWatcher tag = (TextWatcher) holder.etComment.getTag();
        if (tag != null) {
            holder.etComment.removeTextChangedListener(tag);
        }
    }

    public void setListener(OnCommentItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always reports two rows, so only positions 0 and 1 bind and grow adapterList.
        return 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ware_img)
        ImageView ivWareImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.rating)
        MaterialRatingBar rating;
        @BindView(R.id.tv_star_num)
        TextView tvStarNum;
        @BindView(R.id.et_comment)
        EditText etComment;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row position from bind time. OnItemTakePhone also gets the image
     * limit, here 3, and OnItemLongClick gets the image's index within that row's grid.
     */
    public interface OnCommentItemListener {
        void OnItemTakePhone(int position, int maxCount);

        void OnItemLongClick(int position, int index);
    }

}
