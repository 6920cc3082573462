/*
 * Lets the user pick a city from a three-column grid that the presenter fills through setList.
 * Tapping a city whose name differs from AppConfig.Name stores its code and name with SpUtil,
 * calls App.initAddress and sets CODE_REFRESH as the result before the screen closes. Tapping the
 * city already in use just closes the screen.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.TextCityAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnItemClickListener;
import com.alrezo.market.freshmarket.ui.present.SearchCityPresenter;
import com.alrezo.market.freshmarket.ui.view.SearchCityView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.SpUtil;

import java.util.ArrayList;

public class SearchCityActivity extends BaseActivity<SearchCityPresenter> implements SearchCityView {

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initViews and used by setList, so a list delivered before initViews has run would
     * hit a null adapter.
     */
    TextCityAdapter adapter;

    @Override
    protected SearchCityPresenter getPresenter() {
        return new SearchCityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(tool_bar, "选择城市");
        // Reads AppConfig.Name once, so the label does not change while this screen stays open.
        tvCity.setText("您的当前位置：" + AppConfig.Name);
        // Three cities per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TextCityAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter.getCityList();
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean item) {
                // An empty or null current name always counts as a change. If the current name is
                // "A", tapping "A" skips the writes and the result, while tapping "B" stores B's
                // code and name and sets CODE_REFRESH.
                if (TextUtils.isEmpty(AppConfig.Name) || !AppConfig.Name.equals(item.getName())) {
                    SpUtil.put("Code", item.getCode());
                    SpUtil.put("Name", item.getName());
                    // Runs only after both preference keys have been written.
                    App.initAddress();
                    setResult(Contants.CODE_REFRESH);
                }
                finish();
            }
        });
    }

    @Override
    public void ToastMessage(String mString) {
        toast(mString);
    }

    @Override
    public void setList(ArrayList<BaseResultBean.DataListBean> list) {
        // Replaces the whole grid with the delivered list.
        adapter.refresh(list);
    }
}
