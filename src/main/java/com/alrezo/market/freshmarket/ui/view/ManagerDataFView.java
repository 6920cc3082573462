/*
 * Data management fragment view contract with nothing beyond BaseView methods.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface ManagerDataFView extends BaseView {


}
