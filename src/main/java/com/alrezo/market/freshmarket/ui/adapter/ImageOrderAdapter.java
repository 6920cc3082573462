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

/**
 * Shows a list of image URL strings as square images, one per row, using the imag_item_10 layout.
 * setList stores the list and rebinds every row. Each bind loads the image at that index and
 * reports taps on the whole row, giving only the index, to an optional OnItemClickListener. This
 * adapter declares its own listener interface, separate from ImageAdapter's.
 */
public class ImageOrderAdapter extends RecyclerView.Adapter<ImageOrderAdapter.BaseViewHolder> {

    private Context context;
    private ArrayList<String> list;
    public OnItemClickListener listener;

    public ImageOrderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates imag_item_10 without attaching it, leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.imag_item_10, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Loads the URL at this index into the square image view of the holder.
        GlideUtil.showSquarePhoto(context, list.get(position), holder.iv_goods);
        // The listener sits on itemView, so a tap anywhere in the row counts, not only on the
        // image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the index captured at bind time. A null listener means taps are
                    // ignored.
                    listener.onItemClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for an unset or empty list, and otherwise the full list size with no cap.
        return ListUtil.isEmpty(list) ? 0 : list.size();
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
        // Stores the caller's list without copying it, then redraws every row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Callback given just the position that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView iv_goods;


        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
