/*
 * Drives order confirmation through BuyGoodsPresent. initViews registers with ListenerManager,
 * gives the presenter the launching intent and asks for the address; setAddress and setResult then
 * fill the address, the goods and the total. Submit sends the stored address id to goPay, and
 * showPayDialog receives an order number. Choosing WeChat there calls payInfo, and setOrderInfo
 * turns the returned data into a PayReq sent through the WeChat API created in onCreate. The
 * ListenerManager registration is removed in onDestroy.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.OrderBuyAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.present.BuyGoodsPresent;
import com.alrezo.market.freshmarket.ui.view.BuyGoodsView;
import com.alrezo.market.freshmarket.ui.widget.BottomPayDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.IListener;
import com.alrezo.market.freshmarket.util.ListenerManager;

import java.util.ArrayList;

/**
 * 确认订单: delivery address, goods, total and submit, then the WeChat payment of the new order.
 * It closes itself on the "paySucess" broadcast.
 */
public class BuyGoodsActivity extends BaseActivity<BuyGoodsPresent> implements BuyGoodsView, View.OnClickListener, IListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    OrderBuyAdapter adapter;
    /**
     * Set by setAddress; until an address arrives it is null, and goPay receives it as it is.
     */
    String addressId;
    /**
     * Created in onCreate and used by setOrderInfo, so it exists before any payment request is
     * sent.
     */
    IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the signature check; registerApp registers the same app id
        // before any request is sent.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected BuyGoodsPresent getPresenter() {
        return new BuyGoodsPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_goods;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "确认订单");
        // Registration lets notifyAllActivity receive broadcasts; onDestroy undoes it so the
        // manager stops calling a finished activity.
        ListenerManager.getInstance().registerListtener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderBuyAdapter(this);
        recyclerView.setAdapter(adapter);
        llAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        presenter.getIntent(getIntent());
        presenter.getAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                presenter.goAddress();
                break;
            case R.id.tv_submit:
                presenter.goPay(addressId);
                break;
        }
    }

    @Override
    public void setAddress(BaseResultBean.DataListBean bean) {
        // The id is kept for submit; the other fields are only displayed.
        addressId = bean.getIntShippingAddressID();
        tvName.setText(bean.getChvConsignee());
        tvPhone.setText(bean.getChvPhone());
        tvAddress.setText(bean.getChvStreetAddress());
    }

    @Override
    public void setResult(ArrayList<BaseResultBean.DataListBean.GoodsListBean> list, String monPayMoney) {
        adapter.refresh(list);
        // The total appears after the Contants.RMB prefix exactly as the presenter passes it, with
        // no formatting here.
        tvMoney.setText(Contants.RMB + monPayMoney);
    }

    @Override
    public void showPayDialog(final String orderNo) {
        // Only WeChat starts a payment; the second option shows a "not available" toast, and
        // cancel has no case in this switch.
        BottomPayDialog dialog = new BottomPayDialog(this, R.layout.bottome_pay_layout, new int[]{R.id.tv_wechat, R.id.tv_aliy, R.id.tv_cancel}, true);
        dialog.show();
        dialog.setOnCustomItemClickListener(new BottomPayDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(BottomPayDialog baseDialog, View v) {
                switch (v.getId()) {
                    case R.id.tv_wechat:
                        presenter.payInfo(orderNo);
                        break;
                    case R.id.tv_aliy:
                        toast("该支付方式暂不可用");
                        break;
                }
            }
        });
    }

    /**
     * The tag goes to extData, on which WXPayEntryActivity switches after the payment.
     */
    @Override
    public void setOrderInfo(BaseResultBean.DataListBean.PayInfo info, String tag) {
        // Every signed field comes from the server's pay info; packageValue is the fixed
        // "Sign=WXPay" value that WeChat app payment expects.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = info.getSign();
        req.extData = tag;
        msgApi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker returns the chosen address as the serializable extra "bean", which
        // replaces both the shown address and the stored id.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE && resultCode == Contants.CODE_REFRESH) {
            setAddress((BaseResultBean.DataListBean) data.getSerializableExtra("bean"));
        }
    }

    @Override
    public void notifyAllActivity(String message) {
        // Any other message is ignored.
        if ("paySucess".equals(message)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initViews so that no later broadcast reaches this
        // destroyed activity.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }
}
