/*
 * Contract with no own methods, relying entirely on those inherited from BaseView.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface WithDrawView extends BaseView {
}
