package com.alrezo.market.freshmarket;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.market.freshmarket.net.CarApi;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.util.ListenerManager;
import com.alrezo.market.stubserver.StubServer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs the app against the server stand-in: starts the server, drives the main looper, reads screens. */
public final class Harness {
    private Harness() {
    }

    /** The app's io work (its requests run there, RxSchedulers.compose), queued or running. */
    private static final AtomicInteger IO_BUSY = new AtomicInteger();

    static {
        final ExecutorService pool = Executors.newCachedThreadPool();
        final Scheduler io = Schedulers.from(task -> {
            IO_BUSY.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    IO_BUSY.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    /** Starts a fresh server on a free port and points the app's base-URL setting at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        AppConfig.BaseUrl = server.baseUrl();
        return server;
    }

    /** Ends a test so that nothing of it runs in the next one: waits until the requests that the app started have
     * been answered and their answers have run on the main looper, then stops the server. The test's screens stay
     * alive, so their ListenerManager listeners are dropped here, as their onDestroy would drop them. */
    public static void stop(StubServer server) throws Exception {
        try {
            waitUntil(() -> IO_BUSY.get() == 0 && shadowOf(getMainLooper()).isIdle());
        } catch (AssertionError e) {
            throw new AssertionError("the app's requests were still running at the end of the test");
        } finally {
            server.stop();
            Field listeners = ListenerManager.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(ListenerManager.getInstance())).clear();
        }
    }

    /** Runs the main looper until the condition holds (network replies come back on it), or fails. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }

    /** Lets pending requests finish for a while. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen of that type once the app has started it (the newest start on record), with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        try {
            waitUntil(() -> {
                Intent next = shadowOf(from).peekNextStartedActivity();
                return next != null && next.getComponent() != null
                        && type.getName().equals(next.getComponent().getClassName());
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got "
                    + shadowOf(from).peekNextStartedActivity());
        }
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The main screen of a user in 郑州市 who has allowed the location: decided before it opens, so its home page
     * asks nothing and finds the city. */
    public static MainActivity main(Intent intent) {
        if (System.getProperty("freshmarket.location") == null) {
            System.setProperty("freshmarket.location", "34.75,113.62,郑州市");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return open(MainActivity.class, intent);
    }

    /** The user answers the permission prompt that the screen has just shown: it closes, the system keeps the
     * answer and hands it to the screen. */
    public static void answer(Activity activity, boolean allow) {
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        if (prompt == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(prompt.getAction())) {
            throw new AssertionError("expected a permission prompt, got " + prompt);
        }
        String[] names = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Logs in through the login screen, as a user does; returns when it has closed. */
    public static void login(String phone, String password) throws Exception {
        final LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(login::isFinishing);
    }

    /** The text of the last toast (every toast of the app uses the eplay_toast layout). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView1)).getText().toString();
    }

    /** The texts the activity's window shows, one per line. */
    public static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** A finger pulling the list down from its top: XRecyclerView's pull-to-refresh. */
    public static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        int[] ys = {100, 130, 300, 600, 900};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
    }

    /** The app's own API client, for what a test sets up or reads on the server directly. */
    public static CarApi api() {
        return RetrofitUtil.getInstance().getCarApi();
    }

    /** The texts of the shown TextViews below the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
