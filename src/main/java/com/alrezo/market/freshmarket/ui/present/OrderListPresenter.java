/*
 * Builds the order list tabs. initTab reads the starting position from the intent and creates five
 * titles with matching OrderListFragment instances for positions 0 to 4. It passes them, with the
 * position, to OrderListView. goSearch opens the order search screen.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.activity.SearchOrderActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.OrderListFragment;
import com.alrezo.market.freshmarket.ui.view.OrderListView;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    int position;

    public OrderListPresenter(OrderListView view) {
        super(view);
    }


    public void goSearch() {
        startActivity(SearchOrderActivity.class);
    }


    public void initTab(Intent intent) {
        if (intent != null) {
            // Defaults to 0 when the extra is missing; the value is not range-checked and goes to
            // the view as sent.
            position = intent.getIntExtra("position", 0);
        }
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles and fragments are added in pairs so index i of each list matches; each fragment's
        // argument is the position OrderListFPresenter maps to a state code.
        titles.add("全部");
        fragments.add(OrderListFragment.newInstance(0));
        titles.add("待付款");
        fragments.add(OrderListFragment.newInstance(1));
        titles.add("待收货");
        fragments.add(OrderListFragment.newInstance(2));
        titles.add("待评价");
        fragments.add(OrderListFragment.newInstance(3));
        titles.add("已完成");
        fragments.add(OrderListFragment.newInstance(4));
        view.get().setTabTitle(titles, fragments, position);
    }
}
