/*
 * Shows three bill fragments in tabs over one ViewPager, all for the same day. calendar holds the
 * chosen day and getDate turns it into the text shown and sent to the fragments. initViews formats
 * today and has the presenter build the fragments with that date. Picking a new day in the dialog
 * updates calendar, the label and each fragment in turn.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.adapter.OrderListPagerAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.fragment.Sale1Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale2Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale3Fragment;
import com.alrezo.market.freshmarket.ui.present.SaleBillPresent;
import com.alrezo.market.freshmarket.ui.view.SaleBillView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 销售单: three tabs of bills for one day, today at first. Picking another day in tv_date reloads
 * all three.
 */
public class SaleBillActivity extends BaseActivity<SaleBillPresent> implements SaleBillView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tab)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The presenter fills this list in tab order, and the date handler casts its entries by index.
     */
    ArrayList<Fragment> fragments;
    private OrderListPagerAdapter adapter;
    /**
     * Holds the day currently shown; it also seeds the picker, so reopening the dialog starts on
     * the last chosen day.
     */
    private Calendar calendar;

    @Override
    protected SaleBillPresent getPresenter() {
        return new SaleBillPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_bill;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "销售单");
        // Starts at the current day and time on the device.
        calendar = Calendar.getInstance();
        String date = getDate();
        tvDate.setText(date);
        tvDate.setOnClickListener(this);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("总出库单");
        titles.add("分出库单");
        titles.add("补货单");
        fragments = new ArrayList<>();
        // Each fragment gets the date as its "date" argument.
        presenter.initFragment(fragments, date);
        // The adapter pairs titles and fragments by index, so both lists must have the same length
        // and order.
        adapter = new OrderListPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so each one can take a new date.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    private String getDate() {
        // Formats as four-digit year, two-digit month and two-digit day joined by hyphens. A fixed
        // locale keeps the output independent of the device's language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, like Calendar's, so the value is set
                        // without adjustment.
                        calendar.set(year, month, dayOfMonth);
                        String date = getDate();
                        tvDate.setText(date);
                        ((Sale1Fragment) fragments.get(0)).setDate(date);
                        ((Sale2Fragment) fragments.get(1)).setDate(date);
                        ((Sale3Fragment) fragments.get(2)).setDate(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
