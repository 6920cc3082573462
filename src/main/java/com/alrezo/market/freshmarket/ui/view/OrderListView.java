/*
 * Extends BaseView with one callback passing a list of tab title strings, a list of
 * support-library Fragments and a currentItem int.
 */
package com.alrezo.market.freshmarket.ui.view;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BaseView;

import java.util.ArrayList;

public interface OrderListView extends BaseView {


    void setTabTitle(ArrayList<String> tabTitle, ArrayList<Fragment> mFragments, int currentItem);
}
