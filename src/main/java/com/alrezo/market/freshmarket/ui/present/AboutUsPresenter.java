/*
 * Checks the server for a newer app build and drives the update flow. upData fetches the latest
 * version record, caches it in resultBean and tells the view to show a red dot when the installed
 * version code is lower. initVersion reuses that cached record: if nothing is cached or the code
 * is not higher, it shows a toast saying there is no new version. Otherwise it opens a
 * download-only update dialog through AllenVersionChecker. upData must therefore succeed before
 * initVersion can offer an update.
 */
package com.alrezo.market.freshmarket.ui.present;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alrezo.market.freshmarket.R;
import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.NetObserver;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.net.RxProgress;
import com.alrezo.market.freshmarket.net.RxSchedulers;
import com.alrezo.market.freshmarket.ui.base.BasePresenter;
import com.alrezo.market.freshmarket.ui.view.AboutUsView;
import com.alrezo.market.freshmarket.ui.widget.BaseDialog;
import com.alrezo.market.freshmarket.util.AppUtil;

import java.io.File;

public class AboutUsPresenter extends BasePresenter<AboutUsView> {
    public AboutUsPresenter(AboutUsView view) {
        super(view);
    }

    /**
     * The last successful upData response. It stays null until a request succeeds, and initVersion
     * treats null as no update available.
     */
    BaseResultBean resultBean;

    public void upData() {
        // Composes RxSchedulers and RxProgress, then binds to the activity lifecycle so the
        // subscription ends at DESTROY and callbacks never reach a destroyed view.
        RetrofitUtil.getInstance().getCarApi().getNewVersionApkUrl("4")
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {

                        resultBean = bean;
                        // Only the first data entry is read; an empty data list would throw at
                        // this point.
                        BaseResultBean.DataListBean dataListBean = resultBean.getData().get(0);
                        int intVersionCode = dataListBean.getIntVersionCode();
                        // Example: installed code 12 and server code 13 gives 12 < 13, so the red
                        // dot is shown; equal codes leave the view unchanged.
                        if (AppUtil.getVersionCode(activity)<intVersionCode){
                            view.get().setRedCircle();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        toast(result);
                    }
                });
    }

    public void initVersion() {

        if (resultBean == null) {
            toast("暂无新版本！");
            return;

        }
        BaseResultBean.DataListBean bean = resultBean.getData().get(0);
        int intVersionCode = bean.getIntVersionCode();


        // Uses the same comparison as upData: an installed code equal to or above the server code
        // means nothing to download, for example 13 against 13.
        if(AppUtil.getVersionCode(activity)>=intVersionCode){
            toast("暂无新版本！");
        }else {


            // The title puts the version name and the size on separate lines, with M appended to
            // the size value, so a size of 25 reads 25M.
            UIData uiData = UIData.create()
                    .setDownloadUrl(bean.getChvApkUrl())
                    .setTitle("最新版本：" + "版本号(Version)" + bean.getChvNewVersion() + "\n版本大小：" + bean.getIntApkSize() + "M")
                    .setContent(bean.getChvUpdateDescription());

            // downloadOnly works from the UIData built above instead of making its own version
            // request. The custom dialog listener supplies the layout, a notification is shown
            // during the download, and excuteMission starts the process on the activity.
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(uiData)
                    .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                        @Override
                        public Dialog getCustomVersionDialog(Context context, UIData uiData) {
                            // Fills the custom layout's title and message views from the UIData,
                            // so the dialog shows the version title and the update description.
                            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.update_dialog_layout);
                            TextView tv_msg = baseDialog.findViewById(R.id.tv_msg);
                            TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                            tv_title.setText(uiData.getTitle());
                            tv_msg.setText(uiData.getContent());
                            return baseDialog;
                        }

                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setApkDownloadListener(new APKDownloadListener() {
                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadSuccess(File file) {

                        }

                        @Override
                        public void onDownloadFail() {
                            // A failed download is reported to the user as a toast.
                            toast("下载失败！");
                        }
                    })
                    .setShowNotification(true)
                    .excuteMission(activity);

        }


    }

}
