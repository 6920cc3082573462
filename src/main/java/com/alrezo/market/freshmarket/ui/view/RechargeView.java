/*
 * Marker contract that adds no methods beyond those inherited from BaseView.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface RechargeView extends BaseView {
}
