/*
 * Shows the activity_sub_chat_list layout inside the BaseImActivity frame and sets the header
 * title from the "title" parameter of the intent's data URI.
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

public  class SubChatListActivity extends BaseImActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_chat_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Reads the data URI directly, so the activity expects to be started with a URI that
        // carries a title.
        Uri uri = getIntent().getData();
        String title = uri.getQueryParameter("title");
        setHeadTitle(title);
    }
}
