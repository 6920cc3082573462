/*
 * Callback receiving a long-pressed list item and its position.
 */
package com.alrezo.market.freshmarket.ui.adapter.base;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(T item, int position);
}
