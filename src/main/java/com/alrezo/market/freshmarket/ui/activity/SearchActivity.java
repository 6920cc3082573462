/*
 * Runs product searches and keeps a search history. The history list is loaded from SpUtil at
 * start, shown in lv_history, and rewritten on each non-empty search. The search button, the
 * keyboard's search action and a tap on a history row all go through search. search updates the
 * history and then always calls the presenter, also for an empty key.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.SearchPresenter;
import com.alrezo.market.freshmarket.ui.view.SearchView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.SpUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 商品搜索. Keys searched are kept, newest first, under the shared key Contants.history (one per
 * line); tapping one searches it again.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.lv_history)
    ListView lv_history;

    /**
     * Backs the ListView directly, so a row position is also an index into this list.
     */
    ArrayList<String> history = new ArrayList<>();

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "搜索");
        tv_search.setOnClickListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs the chosen entry through search again, which also moves it to the top.
                search(history.get(position));
            }
        });
        // TextUtils.isEmpty is true for null as well as "", so a missing entry leaves the history
        // empty.
        String saved = SpUtil.getString(Contants.history);
        if (!TextUtils.isEmpty(saved)) {
            // "a\nb" becomes the entries a and b, newest first as saved.
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        setHistory(history);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search(et_search.getText().toString().trim());
                break;
        }
    }

    /**
     * A non-empty key moves to the top of the history; the presenter checks the key and opens
     * the result list.
     */
    private void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            // remove drops the first equal entry. From [a, b, c], searching b gives [b, a, c], not
            // [b, a, b, c].
            history.remove(key);
            history.add(0, key);
            // The whole list is joined with newlines and saved again on every search, so the
            // stored order matches what is shown.
            SpUtil.put(Contants.history, TextUtils.join("\n", history));
            setHistory(history);
        }
        // Runs even when the key is empty, so the presenter decides how to handle a blank search.
        presenter.search(key);
    }

    @Override
    public void setHistory(ArrayList<String> search) {
        // A new adapter is built on each call over the list passed in.
        lv_history.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, search));
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
