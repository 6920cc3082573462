/*
 * Fills the caller's list with the four main tab fragments in a fixed order: home, category,
 * shopping car, mine.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.support.v4.app.Fragment;

import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.fragment.CategoryFragment;
import com.alrezo.market.freshmarket.ui.fragment.HomeFragment;
import com.alrezo.market.freshmarket.ui.fragment.MineFragment;
import com.alrezo.market.freshmarket.ui.fragment.ShopCarFragment;
import com.alrezo.market.freshmarket.ui.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    //初始化Fragment
    public void initFragment(List<Fragment> list) {
        // Adds to the list without clearing it first, so calling this twice on one list leaves
        // eight fragments in it.
        list.add(HomeFragment.newInstance());
        list.add(CategoryFragment.newInstance());
        list.add(ShopCarFragment.newInstance());
        list.add(MineFragment.newInstance());
    }
}
