/*
 * Builds the two tabs of the coupon screen, pairing each title with a CouponFragment created with
 * its own argument. Both lists are passed to the view in matching order.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.CouponFragment;
import com.alrezo.market.freshmarket.ui.view.CouponView;

import java.util.ArrayList;

public class CouponPresenter extends BasePresenter<CouponView> {
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    public CouponPresenter(CouponView view) {
        super(view);
    }

    public void initTab() {
        titles=new ArrayList<>();
        fragments=new ArrayList<>();
        // Titles and fragments are added pairwise, so index i of each list describes the same tab.
        titles.add("可用");
        fragments.add(CouponFragment.newInstance(0));
        titles.add("无效");
        fragments.add(CouponFragment.newInstance(7));
        view.get().setTabTitle(titles,fragments);
    }
}
