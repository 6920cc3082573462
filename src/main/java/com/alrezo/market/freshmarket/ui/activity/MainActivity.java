package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.MainPresenter;
import com.alrezo.market.freshmarket.ui.view.MainView;

import java.util.ArrayList;

/**
 * Main screen: the four tabs of MainPresenter.initFragment, switched with show/hide. The int extra
 * "index" picks the tab, also when the screen is started again (onNewIntent).
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, View.OnClickListener {

    @BindView(R.id.ll_mine_bar)
    LinearLayout ll_mine_bar;
    @BindView(R.id.tv_tab_home)
    TextView tv_tab_home;
    @BindView(R.id.tv_tab_category)
    TextView tv_tab_category;
    @BindView(R.id.tv_tab_car)
    TextView tv_tab_car;
    @BindView(R.id.tv_tab_mine)
    TextView tv_tab_mine;

    ArrayList<Fragment> fragments = new ArrayList<>();
    TextView[] tabs;
    int current;

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Order: 0 home, 1 category, 2 cart, 3 mine.
        presenter.initFragment(fragments);
        tabs = new TextView[]{tv_tab_home, tv_tab_category, tv_tab_car, tv_tab_mine};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.fl_content, fragments.get(i));
            tabs[i].setOnClickListener(this);
        }
        // Added and hidden in one transaction, so only the chosen tab starts visible.
        showTab(transaction, getIntent().getIntExtra("index", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(getSupportFragmentManager().beginTransaction(), intent.getIntExtra("index", 0));
    }

    private void showTab(FragmentTransaction transaction, int index) {
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.text_yellow : R.color.black_3));
        }
        transaction.commit();
        // The setting, message and service icons that MineFragment uses belong to the mine tab.
        ll_mine_bar.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        current = index;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(getSupportFragmentManager().beginTransaction(), 0);
                break;
            case R.id.tv_tab_category:
                showTab(getSupportFragmentManager().beginTransaction(), 1);
                break;
            case R.id.tv_tab_car:
                showTab(getSupportFragmentManager().beginTransaction(), 2);
                break;
            case R.id.tv_tab_mine:
                showTab(getSupportFragmentManager().beginTransaction(), 3);
                break;
        }
    }

    /**
     * Requests made by a fragment itself come back to it through super. Requests made through this
     * activity (PermissionHelper with getActivity()) carry no fragment index and are passed on to
     * every tab.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Results of a fragment's own startActivityForResult reach it through super. Requests started
     * on this activity by a tab's presenter are passed on to the tab shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0) {
            fragments.get(current).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
