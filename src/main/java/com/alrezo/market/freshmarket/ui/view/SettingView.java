/*
 * Only redeclares the inherited ToastMessage with @Override, adding no new method.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface SettingView extends BaseView {
    @Override
    void ToastMessage(String message);
}
