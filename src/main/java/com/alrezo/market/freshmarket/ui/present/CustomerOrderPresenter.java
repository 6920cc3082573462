/*
 * Sets up a customer's order screen with three order-list tabs for one customer and a search entry
 * that opens the search screen. initTab must run before goSearch, because it stores the uid that
 * the search intent carries.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alrezo.market.freshmarket.ui.activity.SearchCusOrderActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.CusOrderFragment;
import com.alrezo.market.freshmarket.ui.view.CustomerOrderView;

import java.util.ArrayList;

public class CustomerOrderPresenter extends BasePresenter<CustomerOrderView> {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    String uid;
    public CustomerOrderPresenter(CustomerOrderView view) {
        super(view);

    }

    public void initTab(Intent intent) {
        uid = intent.getStringExtra("uid");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("全部");
        // Positions 0, 1 and 2 are the tab indexes that CusOrderPresenter maps to order states.
        // Titles and fragments stay aligned by index.
        fragments.add(CusOrderFragment.newInstance(0,uid));

        titles.add("配送中");
        fragments.add(CusOrderFragment.newInstance(1,uid));
        titles.add("已完成");
        fragments.add(CusOrderFragment.newInstance(2,uid));
        view.get().setTabTitle(titles,fragments);
    }

    public void goSearch(String content) {
        // Empty input shows a prompt and starts nothing.
        if (TextUtils.isEmpty(content)) {
            toast("请输入订单相关信息");
            return;
        }

        Intent intent = new Intent(activity,SearchCusOrderActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }
}
