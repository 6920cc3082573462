/*
 * Callback for an add action on a list item, giving the clicked view, its position and the item.
 */
package com.alrezo.market.freshmarket.ui.listener;

import android.view.View;

public interface OnAddClickListener<T> {
    void onAddClick(View view, int position, T t);
}
