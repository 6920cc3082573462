/*
 * Hosts a chat conversation screen whose title and peer id come from query parameters of the
 * launching intent's data URI. The conversation itself lives in the fragment with id conversation
 * inside the layout.
 */
package com.alrezo.market.freshmarket.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 聊天会话页面
 */

public  class ChatDetailActivtiy extends BaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Read from the "targetId" query parameter. It stays null when the intent or its data URI is
     * missing.
     */
    private String targetId;
    private String title;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, since this screen does nothing beyond reading its intent.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        getIntentData();
        // getIntentData must run first, because title stays null until the URI has been read. With
        // no URI, the toolbar is set up with a null title.
        initToolbar(toolBar, title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null){
            return;
        }
        Uri uri = intent.getData();
        if (uri == null){
            return;
        }
        targetId = uri.getQueryParameter("targetId");
        title = uri.getQueryParameter("title");
    }

    @Override
    public void onBackPressed() {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // The conversation fragment gets the first chance to handle back. The activity finishes
        // only when the fragment reports that it did not handle the press.
        if (!fragment.onBackPressed()){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
