// Stand-in for CheckVersionLib (not served). excuteMission shows the app's dialog; its view with id
// "versionchecklib_version_dialog_commit" (required) starts the download, one with id
// "versionchecklib_version_dialog_cancel" (optional) cancels. The file at the URL is fetched on a background
// thread into the app's external files dir (cache dir if none) as update.apk; the listener hears about it on
// the main looper, and with setShowNotification(true) a notification shows its progress. Nothing is installed.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadBuilder {

    private static final int NOTIFICATION_ID = 0x7e51;

    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener dialogListener;
    private OnCancelListener cancelListener;
    private APKDownloadListener downloadListener;
    private boolean showNotification;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        dialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        downloadListener = listener;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public void excuteMission(final Context context) {
        // With no custom dialog listener set, this stub fails with a null dialog listener, while
        // the library falls back to its own update dialog.
        final Dialog dialog = dialogListener.getCustomVersionDialog(context, uiData);
        dialog.findViewById(id(context, "versionchecklib_version_dialog_commit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(context.getApplicationContext());
            }
        });
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void download(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = context.getExternalFilesDir(null);
                final File file = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
                try {
                    URLConnection connection = new URL(uiData.getDownloadUrl()).openConnection();
                    long total = connection.getContentLength();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0 && (int) (done * 100 / total) != last) {
                                last = (int) (done * 100 / total);
                                report(context, last, null, false);
                            }
                        }
                    }
                    report(context, 100, file, false);
                } catch (IOException e) {
                    report(context, 0, null, true);
                }
            }
        }).start();
    }

    private void report(final Context context, final int progress, final File file, final boolean failed) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (showNotification) {
                    showProgress(context, progress, file != null, failed);
                }
                if (downloadListener == null) {
                    return;
                }
                if (failed) {
                    downloadListener.onDownloadFail();
                } else if (file != null) {
                    downloadListener.onDownloadSuccess(file);
                } else {
                    downloadListener.onDownloading(progress);
                }
            }
        });
    }

    private static void showProgress(Context context, int progress, boolean done, boolean failed) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("versionchecklib", "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, "versionchecklib")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(failed ? "下载失败" : done ? "下载完成" : "正在下载")
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOngoing(!done && !failed)
                .build());
    }
}
