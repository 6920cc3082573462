/*
 * Empty contract whose only methods are those inherited from BaseView.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface SaleBillView extends BaseView {
}
