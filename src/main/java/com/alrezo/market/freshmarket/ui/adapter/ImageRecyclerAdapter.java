/*
 * Shows picked photo paths in a grid, plus one trailing add cell while fewer than maxCount are
 * held. Paths are appended with addImg and read back with getPaths. Taps on the add cell, photo
 * taps and photo long presses all go to one onImageItemClick listener set with setImageItemClick,
 * which must be set before cells are tapped.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid holding up to maxCount image paths. While there is room, one more cell after the
 * photos offers to add a photo.
 */
public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Upper limit on photos. Once the path count reaches it, getItemCount drops the add cell.
     */
    private int maxCount;
    private ArrayList<String> paths = new ArrayList<>();
    private onImageItemClick listener;

    public ImageRecyclerAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The cell after the last photo is the add cell.
        if (position == paths.size()) {
            holder.ivImage.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            // This holder may have shown a photo before, so its long-click listener is removed.
            // Otherwise a long press on the add cell would report a stale path.
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        final String path = paths.get(position);
        holder.ivImage.setVisibility(View.VISIBLE);
        holder.tvAdd.setVisibility(View.GONE);
        GlideUtil.showSquarePhoto(context, path, holder.ivImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index and path are captured when the cell is bound, so they match this cell
                // until it is rebound.
                listener.onItemCLick(position, path);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(position, path);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with maxCount 3: 0 photos give 1 cell, 2 photos give 3 cells with the last
        // one being the add cell, and 3 photos give 3 cells and no add cell.
        return paths.size() < maxCount ? paths.size() + 1 : paths.size();
    }

    public void addImg(String url) {
        // notifyDataSetChanged rebinds every cell, which moves the add cell one place on and
        // removes it once the limit is reached.
        paths.add(url);
        notifyDataSetChanged();
    }

    public List<String> getPaths() {
        // Returns the adapter's own list, so a caller that edits it must notify the adapter so
        // that cells and their captured indices are rebound.
        return paths;
    }

    public void setImageItemClick(onImageItemClick listener) {
        this.listener = listener;
    }

    public interface onImageItemClick {
        void onItemCLick(int index, String path);

        void onItemLongClick(int index, String path);

        void onAddClick();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }
}
