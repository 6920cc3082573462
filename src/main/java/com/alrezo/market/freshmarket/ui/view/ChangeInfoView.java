/*
 * Profile change view contract that receives the whole response bean through setResult.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface ChangeInfoView extends BaseView {
    void setResult(BaseResultBean bean);
}
