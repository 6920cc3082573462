/*
 * Collects and submits an after-sale request for one order line. getIntent reads "odid", "oid",
 * "intCount" and "goodsName" from the launching Intent and shows count and name. getListReason and
 * getListType load the merchant's reason and type options into the view and keep them in
 * reasonList and typeList, and upLoadImage sends a picture and hands its returned address to the
 * view. commit validates the three picker positions, maps them onto the loaded lists, joins the
 * image addresses and posts them. On success it sets Contants.CODE_REFRESH as the result and
 * finishes.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.content.Intent;
import android.graphics.Bitmap;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.AppConfig;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.ApplySaleAfterView;
import com.alrezo.market.freshmarket.util.Contants;
import com.alrezo.market.freshmarket.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文件名：ApplySaleAfterPresent
 */
public class ApplySaleAfterPresent extends BasePresenter<ApplySaleAfterView> {
    String odid;
    String oid;
    String intCount;
    String goodsName;
    /**
     * Both lists are filled only by successful loads; commit reads element position-1 of each, so
     * both must be loaded before submitting.
     */
    ArrayList<BaseResultBean.DataListBean> reasonList;
    ArrayList<BaseResultBean.DataListBean> typeList;

    public ApplySaleAfterPresent(ApplySaleAfterView view) {
        super(view);
    }

    public void getIntent(Intent intent) {
        odid = intent.getStringExtra("odid");
        oid = intent.getStringExtra("oid");
        intCount = intent.getStringExtra("intCount");
        goodsName = intent.getStringExtra("goodsName");
        view.get().setCount(intCount,goodsName);
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void upLoadImage(String path) {
        File file = new File(path);
        if (file == null) {
            toast("图片出错");
            return;
        }
        // The picture is decoded through ImageUtil.getSmallBitmap, turned into bytes by
        // ImageUtil.saveBitmapFile, and sent as a raw body typed image/png.
        Bitmap bitmap = ImageUtil.getSmallBitmap(path);
        MediaType mediaType = MediaType.parse("image/png");
        byte[] data = ImageUtil.saveBitmapFile(bitmap);
        RequestBody body = RequestBody.create(mediaType, data);
        RetrofitUtil.getInstance().getCarApi().upLoadImg(body)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity, "上传中"))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        // The first returned data item's chvName is taken as the uploaded image's
                        // address and passed to the view.
                        view.get().setImageUrl(data.getData().get(0).getChvName());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
    public void getListReason(){
        // Reasons and types are both requested for AppConfig.intMerchantID, the same value commit
        // sends as "mid".
        RetrofitUtil.getInstance().getCarApi().listReasonType(AppConfig.intMerchantID)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        view.get().setReasonType(data.getData());
                        reasonList = data.getData();
                    }
                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });

    }
    public void getListType(){
        RetrofitUtil.getInstance().getCarApi().ListType(AppConfig.intMerchantID)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        view.get().setListType(data.getData());
                        typeList = data.getData();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }

    public void commit(int positionCount, int positionType, int positionReason, String content, ArrayList<String> imgList) {
        // Each picker reserves position 0 for no choice. The checks run in the order count, type,
        // reason, so only the first missing choice is reported.
        if(positionCount==0){
            toast("请选择售后数量");
            return;
        }
        if(positionType==0){
            toast("请选择售后类型");
            return;
        }
        if(positionReason==0){
            toast("请选择处理原因");
            return;
        }
        // A leading comma and then one trailing comma per entry are built, and substring(1) drops
        // the leading one. ["a","b"] builds ",a,b," and sends "a,b,", while an empty list sends
        // "".
        StringBuilder builder = new StringBuilder();
        builder.append(",");
        for(int i = 0;i < imgList.size();i++){
            builder.append(imgList.get(i)+",");
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("token",AppConfig.Token);
        map.put("oid",oid);
        map.put("odid",odid);
        map.put("mid",AppConfig.intMerchantID);
        // The count picker's position itself is sent as the quantity: position 3 sends "3".
        map.put("num",positionCount+"");
        // "type" gets the chosen type's flag, and "resontype" and "reson" get the flag and name of
        // the same chosen reason element.
        map.put("type",typeList.get(positionType-1).getFlag());
        map.put("note",content);
        map.put("resontype",reasonList.get(positionReason-1).getFlag());
        map.put("reson",reasonList.get(positionReason-1).getname());
        map.put("imgs",builder.substring(1));
        RetrofitUtil.getInstance().getCarApi().getInsertReplenishment(map)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean data) {
                        toast("申请成功");
                        // CODE_REFRESH is set as the result before finish, so the caller receives
                        // it.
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
