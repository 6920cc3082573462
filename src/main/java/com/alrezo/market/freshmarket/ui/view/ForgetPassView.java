/*
 * Password reset view contract whose only callback, setResult, carries no data.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface ForgetPassView extends BaseView{
    void setResult();

}
