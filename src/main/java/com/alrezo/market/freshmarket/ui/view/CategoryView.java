/*
 * Category view contract; setFirstCategory delivers the top-level category beans and a fragment
 * list together in one call.
 */
package com.alrezo.market.freshmarket.ui.view;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface CategoryView extends BaseView {
    void setFirstCategory(ArrayList<BaseResultBean.DataListBean> result, ArrayList<Fragment> fragments);
}
