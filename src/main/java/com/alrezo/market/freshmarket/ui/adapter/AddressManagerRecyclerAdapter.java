/*
 * Fills each address row from a DataListBean and routes the row's four tap targets to one
 * OnAddressItemClickListener, together with the row position and bean. A missing station name
 * shows a not-chosen placeholder, and the default label switches text and colour on the default
 * flag. The adapter only reports taps; it never changes the list itself.
 */
package com.alrezo.market.freshmarket.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.base.BaseRecycleAdapter;

/**
 * One row per shipping address: consignee, phone, street address and delivery station. The
 * default mark, edit, delete and the row itself each report to the listener with the row's bean.
 */
public class AddressManagerRecyclerAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    /**
     * Package-visible and set through setListener. Every tap calls it directly, so it must be set
     * before rows can be tapped.
     */
    OnAddressItemClickListener<BaseResultBean.DataListBean> listener;

    public AddressManagerRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean bean) {
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvStation = (TextView) holder.getView(R.id.tv_station);
        TextView tvDefault = (TextView) holder.getView(R.id.tv_default);
        TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

        tvName.setText(bean.getChvConsignee());
        tvPhone.setText(bean.getChvPhone());
        tvAddress.setText(bean.getChvStreetAddress());
        // isEmpty covers both null and empty names, so either shows the not-chosen text instead of
        // the prefix followed by nothing or by 'null'.
        if (TextUtils.isEmpty(bean.getChvMName()))
            tvStation.setText("配送站：未选择");
        else
            tvStation.setText("配送站：" + bean.getChvMName());

        // Default flag "1" marks the default address; any other value offers to make it default.
        if ("1".equals(bean.getIntDefault())) {
            tvDefault.setText("默认地址");
            // Both branches set both text and colour because row views are recycled. Setting only
            // one would leave the previous row's colour on this row.
            tvDefault.setTextColor(context.getResources().getColor(R.color.text_yellow));
        } else {
            tvDefault.setText("设为默认");
            tvDefault.setTextColor(context.getResources().getColor(R.color.black_3));
        }

        // The four handlers capture the position and bean of this bind. Each rebind replaces them,
        // so a tap always reports the data last bound into the row.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, bean);
            }
        });
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheck(position, bean);
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position, bean);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position, bean);
            }
        });
    }

    /**
     * Replaces any earlier listener; one listener serves all rows.
     */
    public void setListener(OnAddressItemClickListener<BaseResultBean.DataListBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_manager;
    }

    /**
     * onCheck fires from the default label even when the row is already the default, so the
     * listener decides what that tap means.
     */
    public interface OnAddressItemClickListener<T> {
        void onDelete(int position, T t);

        void onCheck(int position, T t);

        void onClick(int position, T t);

        void onEdit(int position, T t);
    }
}
