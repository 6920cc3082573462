package com.alrezo.market.freshmarket.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.util.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * Base for presenters. It holds the view weakly, plus the activity and the lifecycle provider that
 * BaseActivity or BaseFragment hand over before initViews.
 */
public class BasePresenter<V> {

    protected WeakReference<V> view;
    protected Activity activity;
    protected LifecycleProvider<ActivityEvent> provider_activity;
    protected LifecycleProvider<FragmentEvent> provider_fragment;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setProvider_activity(LifecycleProvider<ActivityEvent> provider_activity) {
        this.provider_activity = provider_activity;
    }

    public void setProvider_fragment(LifecycleProvider<FragmentEvent> provider_fragment) {
        this.provider_fragment = provider_fragment;
    }

    /**
     * Drops the view and the activity, so nothing here outlives the screen.
     */
    public void detachView() {
        view.clear();
        activity = null;
    }

    /**
     * Same as BaseActivity.toast: null or empty text shows nothing, other text is posted to the
     * main looper.
     */
    protected void toast(final String text) {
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

    protected void startActivity(Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
