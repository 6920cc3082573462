/*
 * Base for activities paired with a presenter. onCreate registers the activity with AppManager,
 * sets the subclass layout, binds views and styles the status bar. It then gives the presenter the
 * activity and a lifecycle provider before calling initViews. onDestroy detaches and drops the
 * presenter and releases the status bar setup. The class also offers toolbar setup, toasts posted
 * to the main thread, and resources whose font scale is held at 1.0.
 */
package com.alrezo.market.freshmarket.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.navi2.component.support.NaviAppCompatActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.navi.NaviLifecycle;
import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.activity.FirstActivity;
import com.alrezo.market.freshmarket.util.AppManager;
import com.alrezo.market.freshmarket.util.ToastUtils;

public abstract class BaseActivity<T extends BasePresenter> extends NaviAppCompatActivity {

    public T presenter;
    /**
     * Supplies ActivityEvent lifecycle events for this activity and is handed to the presenter in
     * onCreate.
     */
    protected final LifecycleProvider<ActivityEvent> provider = NaviLifecycle.createActivityLifecycleProvider(this);

    protected abstract T getPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the activity is being recreated. In that case every
        // activity tracked by AppManager is finished and FirstActivity is started, yet this
        // activity still runs the rest of onCreate below.
        if (savedInstanceState != null) {
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(BaseActivity.this, FirstActivity.class);
            startActivity(intent);
        }
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        // getPresenter may return null, in which case the presenter wiring is skipped.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.setActivity(this);
            presenter.setProvider_activity(provider);
        }
        // Runs last, so subclasses can rely on bound views and an already wired presenter.
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        // Releases the ImmersionBar state set up in setStatusBar.
        ImmersionBar.with(this).destroy();
    }

    public void initToolbar(Toolbar toolbar, int title_id) {
        initToolbar(toolbar, getResources().getString(title_id));
    }

    public void initToolbar(Toolbar toolbar, String title) {
        initToolbar(toolbar, title, "", null);
    }


    /**
     * Resolves both string ids before delegating to the four-argument form.
     */
    public void initToolbar(Toolbar toolbar, int title_id, int submit_id, View.OnClickListener clickListener) {
        initToolbar(toolbar, getResources().getString(title_id), getResources().getString(submit_id), clickListener);
    }


    /**
     * The toolbar must contain R.id.tv_title, R.id.iv_back and R.id.tv_toolbar_submit, or this
     * throws. The back icon acts like the system back key.
     */
    public void initToolbar(Toolbar toolbar, String title_string, String submit, View.OnClickListener clickListener) {
        // Clears the default title so only the custom tv_title text shows.
        toolbar.setTitle("");
        TextView tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
        ImageView iv_back = (ImageView) toolbar.findViewById(R.id.iv_back);
        TextView tv_submit = (TextView) toolbar.findViewById(R.id.tv_toolbar_submit);
        setSupportActionBar(toolbar);
        tv_title.setText(title_string);
        tv_submit.setText(submit);
        tv_submit.setOnClickListener(clickListener);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void setStatusBar() {
        // The second chain, applied after the plain init, sets a white status bar with dark font.
        ImmersionBar.with(this).init();   //所有子类都将继承这些相同的属性
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    public void toast(final String text) {
        // Null or empty text is dropped. Otherwise the toast is posted to the main looper with the
        // application context, so it can be called from any thread.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.makeText(App.getInstance(), text);
            }
        });
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            // Any font scale other than 1.0 is reset to 1.0 and written back, so text sizes ignore
            // the system font-size setting. For example, a scale of 1.3 becomes 1.0.
            if (res.getConfiguration().fontScale != 1.0f) {
                // 非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }
}
