/*
 * Builds one tab per category from the list passed in the intent, each page a TypeDetailFragment
 * made from its bean, and opens on the requested tab. initViews builds the pager from the intent
 * alone, without calling the presenter.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.fragment.TypeDetailFragment;
import com.alrezo.market.freshmarket.ui.present.GoodsCategoryPresent;
import com.alrezo.market.freshmarket.ui.view.GoodsCategoryView;

import java.util.ArrayList;

/**
 * Goods of the home category strip: one tab per category of the "list" extra, opened on the
 * "position" tab.
 */
public class GoodsCategoryActivity extends BaseActivity<GoodsCategoryPresent> implements GoodsCategoryView {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab)
    XTabLayout tab_layout;

    @Override
    protected GoodsCategoryPresent getPresenter() {
        return new GoodsCategoryPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_category;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "商品分类");
        // The extra must hold an ArrayList of DataListBean; the loop below reads it without a null
        // check.
        ArrayList<BaseResultBean.DataListBean> list = (ArrayList<BaseResultBean.DataListBean>) getIntent().getSerializableExtra("list");
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments grow in step, so tab i shows category i.
        for (BaseResultBean.DataListBean bean : list) {
            titles.add(bean.getChvrname());
            fragments.add(TypeDetailFragment.newInstance(bean));
        }
        // No offscreen limit is set here, so the pager's default applies and distant pages can be
        // rebuilt.
        view_pager.setAdapter(new OrderListPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tab_layout.setupWithViewPager(view_pager);
        // Defaults to tab 0 when there is no position extra; position 2 opens the third category.
        view_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
