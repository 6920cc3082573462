/*
 * Address edit view contract; setOldAddressInfo hands it an existing address bean to show.
 */
package com.alrezo.market.freshmarket.ui.view;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

public interface AddressEditView extends BaseView {
    void setOldAddressInfo(BaseResultBean.DataListBean bean);
}
