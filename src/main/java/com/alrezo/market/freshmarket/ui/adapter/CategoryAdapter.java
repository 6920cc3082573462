/*
 * Fills each category row from category_layout with a square image loaded from the bean's image
 * URL and the bean's name as its title.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;
import com.alrezo.market.freshmarket.util.GlideUtil;

public class CategoryAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

        // context is the field inherited from BaseRecycleAdapter, passed up by the constructor;
        // the image goes into iv_image through GlideUtil.showSquarePhoto.
        GlideUtil.showSquarePhoto(context,bean.getChvImgUrl(),ivImage);

        tvTitle.setText(bean.getChvrname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.category_layout;
    }
}
