/*
 * View contract with one method that takes a message to show.
 */
package com.alrezo.market.freshmarket.ui.base;

public interface BaseView {
    void ToastMessage(String msg);
}
