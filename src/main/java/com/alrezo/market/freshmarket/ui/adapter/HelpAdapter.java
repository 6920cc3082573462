/*
 * Binds help entries from help_item_layout, one row per DataListBean, through BaseRecycleAdapter.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class HelpAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public HelpAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        // This cast needs a TextView with id tv_help in help_item_layout, the layout that
        // getLayoutId returns.
        TextView tvHelp = (TextView) holder.getView(R.id.tv_help);
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_item_layout;
    }
}
