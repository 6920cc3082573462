package com.alrezo.market.freshmarket.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.navi2.component.support.NaviFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.navi.NaviLifecycle;
import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.util.ToastUtils;

/**
 * Base for fragments, the counterpart of BaseActivity. It binds views and hands the presenter its
 * activity and lifecycle provider before initViews. lazyLoad runs each time the fragment becomes
 * visible while its view exists: on creation when visible, when a ViewPager makes it the current
 * page (setUserVisibleHint) and when a hidden tab is shown (onHiddenChanged).
 */
public abstract class BaseFragment<T extends BasePresenter> extends NaviFragment {

    public T presenter;
    protected final LifecycleProvider<FragmentEvent> provider = NaviLifecycle.createFragmentLifecycleProvider(this);
    private Unbinder unbinder;
    private boolean viewCreated;

    protected abstract T getPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called for navi's CREATE_VIEW event; its own view is not used.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is wired before initViews, so subclasses can use it there. It may be null.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.setActivity(getActivity());
            presenter.setProvider_fragment(provider);
        }
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && !isHidden()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewCreated && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Same as BaseActivity.toast: null or empty text shows nothing, other text is posted to the
     * main looper.
     */
    public void toast(final String text) {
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
}
