/*
 * Drives a refund request for items of an order. getIntent must run first: it stores the "odid",
 * "oid" and "goodsName" extras and shows the name. getListReason fills the reason picker and keeps
 * the same list in reasonList, which commit indexes later. commit posts the refund and, on
 * success, sets Contants.CODE_REFRESH as the result and finishes the activity.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ApplyReturnMoneyView;
import com.alrezo.market.freshmarket.util.Contants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件名：ApplyReturnMoneyPresent
 */
public class ApplyReturnMoneyPresent extends BasePresenter<ApplyReturnMoneyView> {
    /**
     * Copied from the launching Intent by getIntent and sent unchanged in commit; each is null if
     * its extra is absent.
     */
    String odid;
    String oid;
    String goodsName;
    /**
     * Set only by a successful getListReason; commit maps picker position p to element p-1 of this
     * list.
     */
    ArrayList<BaseResultBean.DataListBean> reasonList;
    public ApplyReturnMoneyPresent(ApplyReturnMoneyView view) {
        super(view);
    }

    public void getIntent(Intent intent){
        odid=intent.getStringExtra("odid");
        oid=intent.getStringExtra("oid");
        goodsName=intent.getStringExtra("goodsName");
        view.get().setCount(goodsName);
    }
    public void getListReason(){
        RetrofitUtil.getInstance().getCarApi().listState("4")
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        // The same list goes to the view and into reasonList, so picker order and
                        // list order stay aligned.
                        view.get().setReasonType(data.getData());
                        reasonList = data.getData();
                    }
                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }

    public void commit(int positionReason, String trim) {
        // Position 0 means no reason was chosen, so real reasons start at 1: position 2 reads
        // reasonList.get(1). getListReason must have succeeded before a non-zero position reaches
        // this point.
        if(positionReason==0){
            toast("请选择处理原因");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("oid", oid);
        map.put("odids", odid);
        map.put("note", trim);
        // Only the chosen reason's name is sent, under the key "reson", while "note" carries the
        // caller's text.
        map.put("reson", reasonList.get(positionReason-1).getname());
        RetrofitUtil.getInstance().getCarApi().getInsertRefund(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        toast("申请成功");
                        // CODE_REFRESH is set as the activity result before finish, so the
                        // launching screen receives it.
                        activity.setResult(Contants.CODE_REFRESH);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}
