/*
 * Supplies the message_send_list_item_layout layout to BaseRecycleAdapter for DataListBean items.
 * bindData leaves the rows unchanged, so they show only what the layout itself defines.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class MessageSendAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public MessageSendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final int position, final BaseResultBean.DataListBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.message_send_list_item_layout;
    }
}
