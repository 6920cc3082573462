/*
 * Shows the user's profile page (avatar, name, phone, balance, manager controls) with entry points
 * to orders, addresses, balance, coupons and other screens. initViews registers the fragment with
 * ListenerManager and wires every clickable view to a single onClick. Three of those views are
 * badge icons taken from the hosting activity. onClick sends a logged-out user to LoginActivity
 * and otherwise routes the tap to MinePresent. Profile data arrives in setResult, is saved through
 * SpUtil, and App.initInfo() runs; notifyAllActivity("loginSuccess") then repaints the views from
 * AppConfig fields, and lazyLoad triggers the same repaint. onDestroy undoes the registration made
 * in initViews.
 */
package com.alrezo.market.freshmarket.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alrezo.market.freshmarket.App;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.BindPhoneActivity;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.base.BaseFragment;
import com.alrezo.market.freshmarket.ui.present.MinePresent;
import com.alrezo.market.freshmarket.ui.view.MineView;
import com.alrezo.market.freshmarket.util.AppUtil;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.GlideUtil;
import com.alrezo.market.freshmarket.util.IListener;
import com.alrezo.market.freshmarket.util.ListUtil;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.freshmarket.util.SpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

public class MineFragment extends BaseFragment<MinePresent> implements MineView, View.OnClickListener, IListener {

    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.rc_frame)
    View rc_frame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.iv_circle)
    CircleImageView ivCircle;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_wait_pay_order)
    TextView tvWaitPayOrder;
    @BindView(R.id.tv_wait_get_order)
    TextView tvWaitGetOrder;
    @BindView(R.id.tv_wait_comment_order)
    TextView tvWaitCommentOrder;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_after_sale)
    TextView tv_after_sale;
    @BindView(R.id.tv_back_money)
    TextView tv_back_money;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_finish_order)
    TextView tvFinishOrder;
    @BindView(R.id.tv_is_manager)
    TextView tv_is_manager;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_car)
    TextView tv_car;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    BGABadgeImageView iv_kefu;
    BGABadgeImageView iv_message;
    BGABadgeImageView iv_setting;


    @Override
    protected int getLayoutId() {
        return R.layout.mine_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ListenerManager.getInstance().registerListtener(this);
        // Writes AppUtil.getStatusHeight() into rc_frame's existing layout params. The new height
        // applies on the next layout pass.
        rc_frame.getLayoutParams().height=AppUtil.getStatusHeight();
        // findViewById on the activity returns null for an id it does not contain, and the
        // following setOnClickListener would then throw NullPointerException. The activity must
        // therefore already hold these views when initViews runs.
        iv_setting = getActivity().findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(this);
        iv_message = getActivity().findViewById(R.id.iv_message);
        iv_message.setOnClickListener(this);
        iv_kefu = getActivity().findViewById(R.id.iv_kefu);
        iv_kefu.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tvAllOrder.setOnClickListener(this);
        tv_after_sale.setOnClickListener(this);
        tv_manager.setOnClickListener(this);
        ll_balance.setOnClickListener(this);
        tv_back_money.setOnClickListener(this);
        tv_bank.setOnClickListener(this);
        tvFinishOrder.setOnClickListener(this);
        tvWaitCommentOrder.setOnClickListener(this);
        tvWaitGetOrder.setOnClickListener(this);
        tvWaitPayOrder.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tv_car.setOnClickListener(this);
        ivCircle.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        ll_score.setOnClickListener(this);


    }

    @Override
    protected MinePresent getPresenter() {
        return new MinePresent(this);
    }

    @Override
    public void onClick(View view) {
        // Login gate: while ListUtil.isLogin() is false, every tap, whatever the view, opens
        // LoginActivity with request code Contants.LoginCode instead of its own action.
        if (!ListUtil.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, Contants.LoginCode);
        } else {
            switch (view.getId()) {
                case R.id.iv_kefu:
                    // The customer-service chat through RongIM is started only when
                    // AppConfig.RyToken is non-empty; otherwise the tap is silently ignored.
                    if (TextUtils.isEmpty(AppConfig.RyToken)) {
                        return;
                    }
                    String targetId = "YOUR_KEFU_ID";
                    CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("融云").build();
                    RongIM.getInstance().startCustomerServiceChat(getActivity(), targetId, "在线客服", csInfo);
                    break;
                case R.id.iv_message:
                    presenter.goMessage();
                    break;
                case R.id.iv_setting:
                    presenter.goSetting();
                    break;
                case R.id.tv_address:
                    presenter.goAddress();
                    break;
                case R.id.tv_after_sale:
                    presenter.goAfterSale();
                    break;
                case R.id.ll_balance:
                    presenter.goBanlance();
                    break;
                case R.id.tv_all_order:
                    // goOrder gets a different index per order view: 0 from tv_all_order, 1 from
                    // tv_wait_pay_order, 2 from tv_wait_get_order, 3 from tv_wait_comment_order
                    // and 4 from tv_finish_order.
                    presenter.goOrder(0);
                    break;
                case R.id.tv_back_money:
                    presenter.goBackMoney();
                    break;
                case R.id.tv_bank:
                    presenter.goBank();
                    break;
                case R.id.tv_car:
                    presenter.goMain(2);
                    break;
                case R.id.tv_coupon:
                    presenter.goCoupon();
                    break;
                case R.id.tv_finish_order:
                    presenter.goOrder(4);
                    break;
                case R.id.tv_manager:
                    presenter.goManager();
                    break;
                case R.id.tv_phone://进入绑定手机号页面
                    // An empty phone text opens BindPhoneActivity with request code 200, which
                    // onActivityResult checks for. When a number is already shown, only a toast
                    // appears.
                    if (TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
                        Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
                        startActivityForResult(intent, 200);
                    } else {
                        toast("您已绑定手机号");
                    }
                    break;
                case R.id.tv_wait_comment_order:
                    presenter.goOrder(3);
                    break;
                case R.id.tv_wait_get_order:
                    presenter.goOrder(2);
                    break;
                case R.id.tv_wait_pay_order:
                    presenter.goOrder(1);
                    break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bind-phone request (200) is handled, and only when it returns
        // Contants.CODE_REFRESH with non-null data. The "phone" extra is written straight into the
        // view; AppConfig is not updated here.
        if (requestCode == 200 && resultCode == Contants.CODE_REFRESH && data != null) {
            tvPhone.setText(data.getStringExtra("phone"));
        }
    }

    public static Fragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void lazyLoad() {
        // Repaints from the AppConfig values already held, with no request made. A logged-out
        // user's view is left unchanged.
        if (ListUtil.isLogin()) {//已登录则刷新用户信息
            notifyAllActivity("loginSuccess");
        }
    }

    @Override
    public void setResult(BaseResultBean result) {
        // Reads only the first entry of result.getData(), so an empty data list throws
        // IndexOutOfBoundsException before anything is stored. Each value is saved under its own
        // SpUtil key, then App.initInfo() runs, then the page is repainted.
        SpUtil.put ("intType", result.getData().get(0).getIntType());
        SpUtil.put("monBalance", result.getData().get(0).getMonBalance());
        SpUtil.put("Token", result.getData().get(0).getToken());
        SpUtil.put("chvHeadImgUrl", result.getData().get(0).getChvHeadImgUrl());
        SpUtil.put("chvNickName", result.getData().get(0).getChvNickName());
        SpUtil.put("chvPhone", result.getData().get(0).getChvPhone());
        SpUtil.put("intMerchantID", result.getData().get(0).getIntMerchantID());
        App.initInfo();
        notifyAllActivity("loginSuccess");

    }

    @Override
    public void notifyAllActivity(String data) {
        // Reacts only to the exact string "loginSuccess". Any other message, including null or
        // empty, is ignored.
        if (!TextUtils.isEmpty(data) && data.equals("loginSuccess")) {
            GlideUtil.showPhoto(getActivity(), AppConfig.chvHeadImgUrl, ivCircle);
            tvName.setText(AppConfig.chvNickName);
            // With a phone number, the number is shown and the pen icon goes on its right. With
            // none, the text is not touched and the icon goes on the left.
            if (!TextUtils.isEmpty(AppConfig.chvPhone)) {
                tvPhone.setText(AppConfig.chvPhone);
                tvPhone.setCompoundDrawablePadding(5);
                tvPhone.setCompoundDrawables(null, null, getImage(), null);//设置右边图标
            } else {
                tvPhone.setCompoundDrawablePadding(5);
                tvPhone.setCompoundDrawables(getImage(),null, null, null);//设置左边图标
            }
            // Plain string concatenation: a monBalance of "12.50" shows as Contants.RMB followed
            // by "12.50", and a null balance would show the text "null".
            tv_balance.setText(Contants.RMB+ AppConfig.monBalance);
            // Only intType "1" shows both the manager label and the manager entry. Otherwise the
            // label is set to GONE while the entry is set to INVISIBLE, so the entry keeps its
            // space in the layout.
            if (!TextUtils.isEmpty(AppConfig.intType) && AppConfig.intType.equals("1")) {
                tv_is_manager.setVisibility(View.VISIBLE);
                tv_manager.setVisibility(View.VISIBLE);
            } else {
                tv_is_manager.setVisibility(View.GONE);
                tv_manager.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * setCompoundDrawables draws a drawable only within bounds that are already set, so the bounds
     * are set here to the drawable's minimum size. Each call loads a new Drawable.
     */
    public Drawable getImage(){
        Drawable image = getResources().getDrawable(R.mipmap.ic_pen);
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());//设置图片边界
        return image;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so notifyAllActivity calls from
        // ListenerManager stop reaching this fragment once it is destroyed.
        ListenerManager.getInstance().unRegisterListener(this);
    }
}
