/*
 * Shows one order and lets the user act on it. The presenter gets the launch intent, and order
 * data comes back through setResult, which fills the text views and product list and maps the
 * state code to an icon and label. Payment runs in steps: the confirm button asks the presenter to
 * check the state, isPay offers a payment sheet, choosing tv_wechat asks the presenter for payment
 * info, and setOrderInfo sends it to WeChat through msgApi. The footer opens a customer-service
 * chat or a phone call.
 */
package com.alrezo.market.freshmarket.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.adapter.OrderDetailAdapter;
import com.alrezo.market.freshmarket.ui.base.BaseActivity;
import com.alrezo.market.freshmarket.ui.listener.OnAddClickListener;
import com.alrezo.market.freshmarket.ui.present.OrderDetailPresent;
import com.alrezo.market.freshmarket.ui.view.OrderDetailView;
import com.alrezo.market.freshmarket.ui.widget.BottomPayDialog;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ListUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresent>
        implements OrderDetailView,View.OnClickListener{

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_way)
    TextView tvOrderWay;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_coupom_money)
    TextView tvCoupomMoney;
    @BindView(R.id.tv_trans_money)
    TextView tvTransMoney;
    @BindView(R.id.tv_real_money)
    TextView tv_real_money;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_close_button)
    TextView tv_close_button;
    @BindView(R.id.tv_confirm_button)
    TextView tv_confirm_button;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Gets the order state and product rows in setResult; each row's add action sends the product
     * id to the presenter's cart request.
     */
    OrderDetailAdapter adapter;
    String orderState;
    BaseResultBean.DataListBean bean;
    //腾讯微信包
    IWXAPI msgApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and registered here, before any payment, because setOrderInfo sends its request
        // through this same msgApi, and the PayReq appId has to match the registered one.
        msgApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected OrderDetailPresent getPresenter() {
        return new OrderDetailPresent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_layout;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar,"订单详情");
        presenter.getIntent(getIntent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        adapter = new OrderDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        tv_copy.setOnClickListener(this);
        adapter.setOnAddClickListener(new OnAddClickListener<BaseResultBean.DataListBean.GoodsListBean>() {
            @Override
            public void onAddClick(View view, int position, BaseResultBean.DataListBean.GoodsListBean goods) {
                presenter.addShopCar(goods.getIntProductID());
            }
        });
        // The copy, confirm, service and phone views share this activity's onClick, which tells
        // them apart by view id.
        tv_confirm_button.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(BaseResultBean result, String orderNum) {
        // With no order rows the method returns at once, so every view keeps what the layout set.
        if (ListUtil.isEmpty(result.getData())){
            return;
        }
        // Only the first row is used; the order number shown comes from the caller, not from this
        // row.
        BaseResultBean.DataListBean bean = result.getData().get(0);
        tvOrderNum.setText(orderNum);
        tvOrderTime.setText(bean.getDtmInTime());
        tvPersonName.setText(bean.getChvConsignee());
        tvPersonPhone.setText(bean.getChvPhone());
        tvAddress.setText(bean.getChvAddress());
        tvTotalMoney.setText(Contants.RMB + bean.getMonRealPayAmount());
        tv_real_money.setText(Contants.RMB + bean.getMonRealPayAmount());
        // The state code reaches the adapter before the product list does, so the refreshed rows
        // are built with it set.
        adapter.setOrderState(bean.getIntState());
        adapter.refresh(bean.getProductList());
        // The state is a string code. A null or empty code, or any code not listed, leaves the
        // icon and label as they were. Codes 8, 11 and 12 share one icon and differ only in label.
        if (!TextUtils.isEmpty(bean.getIntState())){
            switch (bean.getIntState()){
                case "0":
                    iv_order_state.setImageResource(R.mipmap.ic_order_wait_pay);
                    tvOrderState.setText("待付款");
                    // Only code 0 relabels the confirm button as a pay action and makes it
                    // visible; no other branch here changes its visibility.
                    tv_confirm_button.setText(" 去付款 ");
                    tv_confirm_button.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    iv_order_state.setImageResource(R.mipmap.ic_order_wait_get);
                    tvOrderState.setText("待收货");
                    break;
                case "8":
                    iv_order_state.setImageResource(R.mipmap.ic_order_finish_false);
                    tvOrderState.setText("交易关闭");
                    break;
                case "7":
                    iv_order_state.setImageResource(R.mipmap.ic_order_finish_true);
                    tvOrderState.setText("已完成");
                    break;
                case "11":
                    iv_order_state.setImageResource(R.mipmap.ic_order_finish_false);
                    tvOrderState.setText("售后");
                    break;
                case "12":
                    iv_order_state.setImageResource(R.mipmap.ic_order_finish_false);
                    tvOrderState.setText("退款");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void isPay() {
        BottomPayDialog bottomPayDialog = new BottomPayDialog(this,R.layout.bottome_pay_layout,new int[]{R.id.tv_wechat,R.id.tv_aliy,R.id.tv_cancel},true);
        bottomPayDialog.show();
        bottomPayDialog.setOnCustomItemClickListener(new BottomPayDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(BottomPayDialog dialog, View iv) {
                // Only tv_wechat leads on to payment, by asking the presenter for payment info.
                // tv_aliy just shows a toast, and tv_cancel has no branch here.
                switch (iv.getId()){
                    case R.id.tv_aliy:
                        toast("该支付方式暂不可用");
                        break;
                    case R.id.tv_wechat:
                        presenter.payInfo();
                        break;
                }
            }
        });
    }

    /**
     * 获取订单信息，跳转微信支付
     */
    @Override
    public void setOrderInfo(BaseResultBean.DataListBean.PayInfo payInfo) {
        // Partner id, prepay id, nonce, timestamp and sign come from the server's payment info.
        // packageValue is the fixed Sign=WXPay value the WeChat SDK expects for app payments, and
        // the sign has to match the fields as sent.
        PayReq req = new PayReq();
        req.appId			= "YOUR_WECHAT_APP_ID";
        req.partnerId		= payInfo.getPartnerid();
        req.prepayId		= payInfo.getPrepayid();
        req.nonceStr		= payInfo.getNoncestr();
        req.timeStamp		= payInfo.getTimestamp();
        req.packageValue	= "Sign=WXPay";
        req.sign			= payInfo.getSign();
        // The SDK returns extData with the payment response, so the response handler can tell this
        // order payment from other requests.
        req.extData			= "OrderPay";
        msgApi.sendReq(req);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_copy:
                ListUtil.copyTextToSystem(this,tvOrderNum.getText().toString().trim());
                toast("复制成功！");
                break;
            case R.id.tv_confirm_button:
                // The button does not pay directly; the presenter decides from the order state
                // what happens next.
                presenter.isOrderState();
                break;
            case R.id.tv_kefu:
                // Without a RongIM token the tap is ignored.
                if (TextUtils.isEmpty(AppConfig.RyToken)) return;
                CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                csBuilder.nickName("融云");
                RongIM.getInstance().startCustomerServiceChat(this, "YOUR_KEFU_ID", "在线客服", csBuilder.build());
                break;
            case R.id.tv_phone:
                presenter.goCall();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a screen started with REQUSET_DEFAULT_CODE returns CODE_REFRESH, this activity passes
        // CODE_REFRESH on to its own caller and closes, so the refresh request travels up the
        // chain. The call below is Activity's setResult(int), not the setResult(BaseResultBean,
        // String) view callback above.
        if (requestCode == Contants.REQUSET_DEFAULT_CODE){
            if (resultCode == Contants.CODE_REFRESH){
                setResult(Contants.CODE_REFRESH);
                finish();
            }
        }
    }
}
