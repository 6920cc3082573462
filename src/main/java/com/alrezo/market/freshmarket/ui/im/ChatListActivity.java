/*
 * Shows the conversation list inside the BaseImActivity frame and takes its header title from the
 * "title" query parameter of the launching intent's data URI.
 */
package com.alrezo.market.freshmarket.ui.im;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.im.base.BaseImActivity;

/**
 * 会话列表页面
 */

public  class ChatListActivity extends BaseImActivity {


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Called from BaseImActivity.onCreate after the layout has been inflated, so the header
        // title view already exists here.
        Uri uri = getIntent().getData();
        String title = uri.getQueryParameter("title");
        setHeadTitle(title);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }


}
