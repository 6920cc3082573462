/*
 * Generic callback that passes the clicked view, its position and the typed item.
 */
package com.alrezo.market.freshmarket.ui.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    /**     单击事件，用于list页面    **/
    void onItemClick(View view, int position, T t);
}
