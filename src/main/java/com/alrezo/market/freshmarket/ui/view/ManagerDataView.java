/*
 * Data management view contract that receives the tab titles and fragments together through
 * setTabTitle.
 */
package com.alrezo.market.freshmarket.ui.view;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface ManagerDataView extends BaseView {

    void setTabTitle(ArrayList<String> titles, ArrayList<Fragment> fragments);


}
