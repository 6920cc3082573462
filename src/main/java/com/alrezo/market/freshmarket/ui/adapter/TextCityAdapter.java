/*
 * Binds each DataListBean into a text_city_item_layout row by writing getName into the tv_city
 * view, which the local variable tvName holds.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

public class TextCityAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public TextCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {

        TextView tvName = holder.getView(R.id.tv_city);
        tvName.setText(dataListBean.getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.text_city_item_layout;
    }
}
