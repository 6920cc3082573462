/*
 * Common adapter for lists with one row layout. Subclasses give the layout id and fill a row in
 * bindData, while the base inflates rows, counts items and attaches the row click. Data is swapped
 * as a whole through refresh, which rebinds every row. BaseViewHolder caches child views by id, so
 * repeated bindData calls skip most lookups.
 */
package com.alrezo.market.freshmarket.ui.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;

import java.util.List;

/**
 * Base for single-layout lists: each row inflates getLayoutId() and is filled by bindData. refresh
 * replaces the rows; a null list shows none. A tap on a row goes to the item click listener.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    protected Context context;
    /**
     * Held as given, not copied. Changes made to it outside refresh show only after a notify call.
     */
    protected List<T> list;
    private OnItemClickListener<T> onItemClickListener;

    public BaseRecycleAdapter(Context context) {
        this.context = context;
    }

    protected abstract void bindData(BaseViewHolder holder, int position, T t);

    public abstract int getLayoutId();

    public void refresh(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // list is read directly. Rows exist only when getItemCount is above zero, which requires a
        // non-null list.
        final T t = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets callers leave the item click listener unset.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, t);
                }
            }
        });
        // The row click is set before bindData, so a subclass can replace it by setting its own
        // listener on itemView.
        bindData(holder, position, t);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder cache keyed by view id. It stays valid because a holder keeps the same item
         * view for its whole life.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The view with this id inside the row, looked up once and then cached.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                // A missing id is stored as null, and get returns null for it again, so it is
                // searched for again on every call.
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
