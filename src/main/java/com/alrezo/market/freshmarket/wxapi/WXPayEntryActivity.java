/*
 * Receives WeChat payment results through the WeChat open SDK and routes the user after a
 * successful payment. onCreate and onNewIntent both hand the current intent to the IWXAPI handle,
 * which calls back onResp. onResp reads the extData tag of the PayResp, opens the order list with
 * position 0 and broadcasts events through ListenerManager, then finishes the activity whatever
 * the result.
 */
package com.alrezo.market.freshmarket.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.ui.activity.OrderListActivity;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.LogUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_empty);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("onPayFinish, errCode = " + resp.errCode);
        // errCode 0 is success; any other code skips routing and only finishes.
        if (resp.errCode == 0) {
            // The String switch compares with equals; tags other than the three listed do nothing.
            switch (((PayResp) resp).extData) {
                case "OrderPay_Single":
                    // Single-order payment: opens OrderListActivity, then sends the "detail" and
                    // "paySucess" broadcasts.
                    Intent intent = new Intent(this, OrderListActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    ListenerManager.getInstance().sendBroadCast("detail");
                    ListenerManager.getInstance().sendBroadCast("paySucess");
                    break;
                case "OrderPay":
                    Intent intent2 = new Intent(this, OrderListActivity.class);
                    intent2.putExtra("position", 0);
                    startActivity(intent2);
                    // Differs from the single-order case only by sending "shopCar" instead of
                    // "detail".
                    ListenerManager.getInstance().sendBroadCast("shopCar");
                    ListenerManager.getInstance().sendBroadCast("paySucess");
                    break;
                case "RechargePay":
                    // A successful recharge triggers no navigation and no broadcast.
                    break;
            }
        }
        // Runs for every response code, so the activity closes after each callback.
        finish();
    }

}
