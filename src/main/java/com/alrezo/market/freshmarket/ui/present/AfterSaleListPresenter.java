/*
 * Builds the two after-sale tabs, each pairing a title with an AfterSaleListFragment created with
 * 0 or 7. The tabs go to the view together with the selected index taken from the intent's
 * position extra, which defaults to 0.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.AfterSaleListFragment;
import com.alrezo.market.freshmarket.ui.view.AfterSaleListView;

import java.util.ArrayList;

public class AfterSaleListPresenter extends BasePresenter<AfterSaleListView> {
    public AfterSaleListPresenter(AfterSaleListView view) {
        super(view);
    }

    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    int position;
    public void initTab(Intent intent){
        if(intent!=null){
            position = intent.getIntExtra("position", 0);
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        String[] title = new String[]{"处理中", "已处理"};
        // Titles and fragments are added in matching order, so index i of each list describes the
        // same tab.
        titles.add(title[0]);
        fragments.add(AfterSaleListFragment.newInstance(0));
        titles.add(title[1]);
        fragments.add(AfterSaleListFragment.newInstance(7));
        view.get().setTabTitle(titles,fragments,position);
    }
}
