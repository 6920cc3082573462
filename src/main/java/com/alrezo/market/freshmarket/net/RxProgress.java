/*
 * Two static maps, both keyed by activity, hold the activity's dialog and the number of its
 * requests still running. Each subscription raises the count and shows the dialog. doFinally runs
 * on complete, error or dispose and lowers the count, and only the last request removes and
 * dismisses the dialog.
 */
package com.alrezo.market.freshmarket.net;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows a loading dialog while a request runs: shown on subscribe, dismissed when the request ends
 * or is disposed. Requests running at once on the same activity share one dialog, which goes away
 * with the last of them. Apply it after RxSchedulers.compose(), so it runs on the main thread.
 */
public class RxProgress {

    private static final Map<Activity, ProgressDialog> dialogs = new HashMap<>();
    private static final Map<Activity, Integer> counts = new HashMap<>();

    public static <T> ObservableTransformer<T, T> compose(Activity activity) {
        return compose(activity, "加载中...");
    }

    public static <T> ObservableTransformer<T, T> compose(final Activity activity, final String message) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        show(activity, message);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hide(activity);
                    }
                });
            }
        };
    }

    private static void show(Activity activity, String message) {
        Integer count = counts.get(activity);
        // Example: two requests on one activity raise the count to 1 and then 2. The first to
        // finish drops it to 1 and returns; the second removes the count and dismisses the dialog.
        counts.put(activity, count == null ? 1 : count + 1);
        ProgressDialog dialog = dialogs.get(activity);
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialogs.put(activity, dialog);
        }
        // The message of the latest request replaces the text of a dialog that is already showing.
        dialog.setMessage(message);
        // A finishing activity gets no dialog shown, but its count still rises and is lowered
        // later in hide.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    private static void hide(Activity activity) {
        Integer count = counts.get(activity);
        if (count != null && count > 1) {
            counts.put(activity, count - 1);
            return;
        }
        counts.remove(activity);
        // Removing the dialog, not just dismissing it, makes the next request create a fresh one
        // and stops the map from holding the activity.
        ProgressDialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
