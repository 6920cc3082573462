/*
 * Lists place choices from DataListBean rows by filling a title, an address line and a distance
 * into the item_map_choice layout. It attaches no click handling of its own.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class MapChoiceRecyclerAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public MapChoiceRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final BaseResultBean.DataListBean bean) {

        // Views are looked up by id through the holder on every bind, and each one is cast to
        // TextView. The layout must therefore contain these ids as TextViews.
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);


        tvTitle.setText(bean.getChvMName());
        tvContent.setText(bean.getAddress());
        // The distance is shown exactly as getDistance returns it, with no unit or formatting
        // added here.
        tvDistance.setText(bean.getDistance());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_choice;
    }
}
