/*
 * Activity with no added code; all behaviour comes from WXCallbackActivity.
 */
package com.alrezo.market.freshmarket.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
