/*
 * Builds three chart tabs and hands the titles and fragments to the view together. Each tab pairs
 * a title with a ManagerDataFragment created with index 0, 1 or 2.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.ManagerDataFragment;
import com.alrezo.market.freshmarket.ui.view.ManagerDataView;

import java.util.ArrayList;

public class ManagerDataPresenter extends BasePresenter<ManagerDataView> {

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public ManagerDataPresenter(ManagerDataView view) {
        super(view);
    }

    /**
     * Titles and fragments are added in pairs, so entry i of titles labels entry i of fragments.
     * Each call replaces both lists with new ones.
     */
    public void initTab() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("营业额走势图");
        fragments.add(ManagerDataFragment.newInstance(0));
        titles.add("收入走势图");
        fragments.add(ManagerDataFragment.newInstance(1));
        titles.add("订单走势图");
        fragments.add(ManagerDataFragment.newInstance(2));
        view.get().setTabTitle(titles, fragments);
    }


}
