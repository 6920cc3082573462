package com.alrezo.market.freshmarket.ui.view;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

/**
 * Tab titles, their fragments and the selected tab all arrive together in one setTabTitle call.
 */
public interface AfterSaleListView extends BaseView {
    void setTabTitle(ArrayList<String> titles, ArrayList<Fragment> fragments, int position);
}
