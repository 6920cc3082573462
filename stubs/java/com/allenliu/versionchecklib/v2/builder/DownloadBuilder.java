// Stand-in for CheckVersionLib (not served). excuteMission shows the app's dialog; its view with id
// "versionchecklib_version_dialog_commit" (required) starts the download, one with id
// "versionchecklib_version_dialog_cancel" (optional) cancels. The file at the URL is fetched on a background
// thread into the app's external files dir (cache dir if none) as update.apk; the listener hears about it on
// the main looper. No notification is shown and nothing is installed.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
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

    private final UIData uiData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener dialogListener;
    private OnCancelListener cancelListener;
    private APKDownloadListener downloadListener;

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

    /** Kept for the callers; the stand-in shows no notification. */
    public DownloadBuilder setShowNotification(boolean show) {
        return this;
    }

    public void excuteMission(final Context context) {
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
                                report(last, null, false);
                            }
                        }
                    }
                    report(100, file, false);
                } catch (IOException e) {
                    report(0, null, true);
                }
            }
        }).start();
    }

    private void report(final int progress, final File file, final boolean failed) {
        if (downloadListener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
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
}
