/*
 * Base frame for the IM screens. onCreate installs layout_base with a toolbar, a title and a back
 * icon, then inflates the subclass layout from getLayoutId into a ViewFlipper container and calls
 * initView. Subclasses therefore supply only a layout id and initView. setContentView is
 * overridden so that any content goes inside the container instead of replacing the frame.
 * onDestroy also removes the activity from AppManager.
 */
package com.alrezo.market.freshmarket.ui.im.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.util.AppManager;
import com.alrezo.market.freshmarket.util.MPermissionUtils;
import com.alrezo.market.freshmarket.util.StatusBarUtil;

public abstract class BaseImActivity extends FragmentActivity {
    protected ViewStub mViewStub;
    protected LinearLayout base_layout;
    private ViewFlipper mContentView;
    protected ImageView mIvLeft;
    protected TextView mTvTitle;
    protected Context mContext;
    protected Toolbar mToolbar;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is needed here, because this class's own setContentView adds into
        // mContentView, which is still null at this point.
        super.setContentView(R.layout.layout_base);
        // Makes the volume keys adjust the media stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mContext = this;
        base_layout = (LinearLayout) super.findViewById(R.id.base_layout);

        mContentView = (ViewFlipper) super.findViewById(R.id.layout_container);
        mToolbar = (Toolbar) super.findViewById(R.id.toolbar);
        mTvTitle = (TextView) super.findViewById(R.id.tvTitle);
        mIvLeft = (ImageView) super.findViewById(R.id.ivLeft);
        mViewStub = (ViewStub) super.findViewById(R.id.viewStub);

        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Order matters here. mContentView must be found before this call because the override
        // adds into it, and initView runs last so subclasses can use both the header and their own
        // layout.
        setContentView(getLayoutId());
        initView(savedInstanceState);

    }

    protected abstract void initView(@Nullable Bundle savedInstanceState);


    @Override
    public void setContentView(View view){
        // A weight of 1 lets the child fill the space remaining in the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view,params);
    }

    @Override
    public void setContentView(int layoutResId) {

        // Inflates with a null parent, so the XML root's layout params are dropped and the
        // MATCH_PARENT params above apply instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResId, null));
    }

    protected abstract int getLayoutId();

    protected void setHeadTitle(String title){
        mTvTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps AppManager's activity stack in step with the screens that are destroyed.
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to MPermissionUtils before passing them to the framework
        // handler.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void setBarColor(int color){
        StatusBarUtil.setColor(this,color);
    }
}
