/*
 * About-us view contract whose only extra callback is setRedCircle.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface AboutUsView extends BaseView {
    void setRedCircle();
}
