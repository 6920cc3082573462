/*
 * Drives the account screens under Robolectric against a StubServer started fresh for each test.
 * Clicks and typed text go into real activities, toastOf reads the toast a click leads to, and
 * Harness waits for screens and results. The server's stored records are read back by reflection
 * through field and held, to check what a screen sent. mineTab and settings share the main field,
 * so a test that calls them can reach the MainActivity they opened; settings logs in before that
 * screen opens.
 */
package com.alrezo.market.freshmarket;

import static com.alrezo.market.freshmarket.Harness.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrezo.market.freshmarket.ui.activity.AboutUsActivity;
import com.alrezo.market.freshmarket.ui.activity.BindPhoneActivity;
import com.alrezo.market.freshmarket.ui.activity.ForgetPassActivity;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.ResetPassActivity;
import com.alrezo.market.freshmarket.ui.activity.SetPassActivity;
import com.alrezo.market.freshmarket.ui.activity.SettingActivity;
import com.alrezo.market.freshmarket.ui.activity.SuggestBackActivity;
import com.alrezo.market.freshmarket.util.SpUtil;
import com.alrezo.market.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs: log in (phone, WeChat), forgotten password, bind phone, settings, change password, feedback,
 * version check, log out; with the presenters' checks and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AccountJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // The WeChat and location settings are system properties and would otherwise carry over
        // into the next test.
        System.clearProperty("freshmarket.wechat");
        System.clearProperty("freshmarket.location");
    }

    @Test
    public void logInFromMineTab() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_name).performClick();
        // follow gives the LoginActivity that the click leads to.
        LoginActivity login = Harness.follow(main, LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "123456");
        login.findViewById(R.id.tv_login).performClick();
        Harness.waitUntil(login::isFinishing);
        // A successful login ends the screen with result code 400, the same code the WeChat test
        // expects.
        assertEquals(400, shadowOf(login).getResultCode());
        // A non-empty token is what the app treats as logged in.
        assertFalse(AppConfig.Token.isEmpty());
        // The token is kept in SpUtil under "Token" as well as in AppConfig.
        assertEquals(AppConfig.Token, SpUtil.getString("Token"));
        assertFalse(AppConfig.RyToken.isEmpty());
        // Once the login reaches main, the Mine tab lists nickname, phone and balance as lines in
        // that order.
        Harness.waitUntil(() -> screen(main).contains("小鲜\n13800000001\n¥6.39"));
        main.findViewById(R.id.tv_tab_car).performClick();
        // The cart tab now shows the account's cart item.
        Harness.waitUntil(() -> screen(main).contains("海南香蕉 自然熟"));
    }

    @Test
    public void loginChecksAndWrongPassword() throws Exception {
        LoginActivity login = Harness.open(LoginActivity.class, new Intent());
        // The checks run in order: phone first, then password, then the server's refusal; the
        // token stays empty throughout.
        assertEquals("请输入正确手机号", toastOf(login, R.id.tv_login));
        type(login, R.id.et_phone, "13800000001");
        assertEquals("请输入密码", toastOf(login, R.id.tv_login));
        type(login, R.id.et_pass, "654321");
        assertEquals("手机号或密码错误", toastOf(login, R.id.tv_login));
        assertFalse(login.isFinishing());
        assertEquals("", AppConfig.Token);
    }

    @Test
    public void weChatLogInCreatesTheAccountOnce() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_name).performClick();
        LoginActivity login = Harness.follow(main, LoginActivity.class);
        // The WeChat property is not set yet, so this first sign-in fails and the screen stays
        // open.
        assertEquals("微信登录失败", toastOf(login, R.id.tv_wx_login));
        assertFalse(login.isFinishing());
        weChat(login);
        assertEquals(400, shadowOf(login).getResultCode());
        String id = AppConfig.intRegUserID;
        assertEquals("5", id);
        Harness.waitUntil(() -> screen(main).contains("微信小王\n¥0.00"));
        // The WeChat account has no phone, so the phone row is empty.
        assertEquals("", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        weChat(Harness.open(LoginActivity.class, new Intent()));
        // A second WeChat sign-in with the same openid keeps id 5, so no second account is made.
        assertEquals(id, AppConfig.intRegUserID);
    }

    @Test
    public void forgottenPasswordResetBySmsCode() throws Exception {
        LoginActivity login = Harness.open(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forget_pass).performClick();
        ForgetPassActivity forget = Harness.follow(login, ForgetPassActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        assertEquals("请注意查收验证码", toastOf(forget, R.id.tv_get_code));
        assertFalse(forget.findViewById(R.id.tv_get_code).isEnabled());
        // The code is read from the server's last stored SMS record, not from the screen.
        String code = smsCode();
        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 111111, otherwise 000000.
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_pass, "654321");
        type(forget, R.id.et_new_pass, "654321");
        // With the wrong code the server refuses and the screen stays open.
        assertEquals("验证码错误", toastOf(forget, R.id.tv_register));
        assertFalse(forget.isFinishing());
        type(forget, R.id.et_code, code);
        assertEquals("修改密码成功", toastOf(forget, R.id.tv_register));
        assertTrue(forget.isFinishing());
        Harness.login("13800000001", "654321");
        // Logging in with the new password reaches the same account, id 1.
        assertEquals("1", AppConfig.intRegUserID);
    }

    @Test
    public void bindPhoneAndSetPassword() throws Exception {
        weChat(Harness.open(LoginActivity.class, new Intent()));
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_phone).performClick();
        BindPhoneActivity bind = Harness.follow(main, BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13800000009");
        assertEquals("请注意查收验证码", toastOf(bind, R.id.tv_get_code));
        type(bind, R.id.et_code, smsCode());
        bind.findViewById(R.id.tv_register).performClick();
        SetPassActivity set = Harness.follow(bind, SetPassActivity.class);
        // The password is typed twice, into et_pass and et_new_pass, and the two must match.
        type(set, R.id.et_pass, "abc123");
        type(set, R.id.et_new_pass, "abc123");
        assertEquals("设置密码成功", toastOf(set, R.id.tv_register));
        assertEquals(168, shadowOf(set).getResultCode());
        // Activity results are handed back by hand: SetPass's 168 goes to the bind screen, which
        // then finishes, and the bind screen's result goes to main.
        shadowOf(bind).receiveResult(set.getIntent(), 168, null);
        assertTrue(bind.isFinishing());
        shadowOf(main).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // After that result, main's phone row shows the bound number.
        assertEquals("13800000009", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        Harness.login("13800000009", "abc123");
        // The bound phone and new password open the WeChat account, id 5.
        assertEquals("5", AppConfig.intRegUserID);
    }

    @Test
    public void settingsRows() throws Exception {
        SettingActivity settings = settings();
        assertTrue(screen(settings).contains("设置\n修改密码\n意见反馈\n帮助中心\n关于我们\n退出登录"));
        // The help row only shows a toast.
        assertEquals("敬请期待！", toastOf(settings, R.id.tv_help));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_reset_pass).performClick();
        ResetPassActivity reset = Harness.follow(settings, ResetPassActivity.class);
        type(reset, R.id.et_old_pass, "111111");
        type(reset, R.id.et_pass, "abcdef");
        type(reset, R.id.et_new_pass, "abcdef");
        assertEquals("原密码错误", toastOf(reset, R.id.tv_register));
        // The wrong old password is refused and the screen stays open for a retry.
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_old_pass, "123456");
        assertEquals("修改密码成功", toastOf(reset, R.id.tv_register));
        assertTrue(reset.isFinishing());
        // The changed password is then used to log in.
        Harness.login("13800000001", "abcdef");
    }

    @Test
    public void feedbackIsStored() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_feedback).performClick();
        SuggestBackActivity suggest = Harness.follow(settings, SuggestBackActivity.class);
        type(suggest, R.id.et_content, "配送很快");
        type(suggest, R.id.et_phone, "13800000001");
        assertEquals("提交成功", toastOf(suggest, R.id.tv_submit));
        assertTrue(suggest.isFinishing());
        // The feedback list's last record is the one just sent.
        Object stored = held("feedback");
        assertEquals("配送很快", field(stored, "content"));
        assertEquals("13800000001", field(stored, "phone"));
        // user is compared with the Integer 1, the customer's account id, so the record must hold
        // an Integer, not a Long or a String.
        assertEquals(1, field(stored, "user"));
    }

    @Test
    public void versionCheckAndDownload() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_about).performClick();
        AboutUsActivity about = Harness.follow(settings, AboutUsActivity.class);
        // The red dot appears once the version check finds a newer version.
        Harness.waitUntil(() -> about.findViewById(R.id.tv_red_circle).getVisibility() == View.VISIBLE);
        assertTrue(screen(about).contains("当前版本：1.0\n检查更新\n有新版本"));
        about.findViewById(R.id.tv_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The update dialog's texts: version, size, release notes and the two buttons.
        assertEquals("最新版本：版本号(Version)1.1.0\n版本大小：12.6M\n1. 新增站长中心销售单\n2. 修复已知问题\n以后再说\n立即更新\n",
                Harness.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        assertFalse(dialog.isShowing());
        NotificationManager nm = (NotificationManager) about.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download ends with a notification titled 下载完成, and update.apk in the app's external
        // files folder must be 64 * 1024 = 65536 bytes.
        Harness.waitUntil(() -> {
            List<Notification> all = shadowOf(nm).getAllNotifications();
            return !all.isEmpty() && "下载完成".equals(all.get(0).extras.getString(Notification.EXTRA_TITLE));
        });
        File apk = new File(about.getExternalFilesDir(null), "update.apk");
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void logOutThenMainOpensLoggedOut() throws Exception {
        SettingActivity settings = settings();
        // settings() stored the main screen in main; logging out must finish it as well as the
        // settings screen.
        Activity oldMain = main;
        settings.findViewById(R.id.tv_login_out).performClick();
        assertEquals("", AppConfig.Token);
        assertEquals("", SpUtil.getString("chvNickName"));
        assertTrue(settings.isFinishing() && oldMain.isFinishing());
        // Logging out starts a new MainActivity, which shows the logged-out Mine tab.
        MainActivity main = Harness.follow(settings, MainActivity.class);
        main.findViewById(R.id.tv_tab_mine).performClick();
        Harness.waitUntil(() -> main.findViewById(R.id.tv_name).isShown());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        main.findViewById(R.id.iv_setting).performClick();
        // When logged out, the setting icon leads to login instead of settings.
        Harness.follow(main, LoginActivity.class);
        SettingActivity again = Harness.open(SettingActivity.class, new Intent());
        // Logging out again with no session only shows a toast and keeps the screen open.
        assertEquals("您尚未登录！", toastOf(again, R.id.tv_login_out));
        assertFalse(again.isFinishing());
    }

    @Test
    public void formChecks() throws Exception {
        ForgetPassActivity forget = Harness.open(ForgetPassActivity.class, new Intent());
        // Each form is checked with fields left empty or mismatched, field by field in order.
        assertEquals("请输入正确的手机号", toastOf(forget, R.id.tv_get_code));
        type(forget, R.id.et_phone, "13800000001");
        assertEquals("请输入验证码", toastOf(forget, R.id.tv_register));
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_pass, "654321");
        type(forget, R.id.et_new_pass, "654322");
        assertEquals("两次密码不一致", toastOf(forget, R.id.tv_register));
        ResetPassActivity reset = Harness.open(ResetPassActivity.class, new Intent());
        assertEquals("请输入旧密码", toastOf(reset, R.id.tv_register));
        type(reset, R.id.et_old_pass, "123456");
        type(reset, R.id.et_pass, "abcdef");
        type(reset, R.id.et_new_pass, "abcdeg");
        assertEquals("两次密码不一致", toastOf(reset, R.id.tv_register));
        SuggestBackActivity suggest = Harness.open(SuggestBackActivity.class, new Intent());
        assertEquals("请输入您的意见", toastOf(suggest, R.id.tv_submit));
        type(suggest, R.id.et_content, "好");
        assertEquals("请输入您的联系方式", toastOf(suggest, R.id.tv_submit));
        Harness.settle(300);
        assertFalse(forget.isFinishing() || reset.isFinishing() || suggest.isFinishing());
        // After a short settle, no screen has closed and the server holds no feedback, so the
        // refused feedback never reached the server.
        assertEquals(0, ((List<?>) field(field(server, "store"), "feedback")).size());
    }

    /**
     * Set by mineTab; logOutThenMainOpensLoggedOut reads it through settings.
     */
    private MainActivity main;

    /** The main screen on its Mine tab. */
    private MainActivity mineTab() throws Exception {
        main = Harness.main(new Intent());
        main.findViewById(R.id.tv_tab_mine).performClick();
        // Waits for the Mine tab's name row to be shown before the caller clicks on it.
        Harness.waitUntil(() -> main.findViewById(R.id.tv_name).isShown());
        return main;
    }

    /** Logged in as the customer, the settings screen opened from the Mine tab's setting icon. */
    private SettingActivity settings() throws Exception {
        Harness.login("13800000001", "123456");
        mineTab().findViewById(R.id.iv_setting).performClick();
        return Harness.follow(main, SettingActivity.class);
    }

    /** Signs in on the login screen with the WeChat profile the sign-in stand-in is set to hand back. */
    private void weChat(LoginActivity login) throws Exception {
        // The property holds the openid, nickname and avatar address joined by commas; the avatar
        // address is the server base with api/ replaced by img/wx1.png.
        System.setProperty("freshmarket.wechat", "wx-openid-1,微信小王," + server.baseUrl().replace("api/", "img/wx1.png"));
        login.findViewById(R.id.tv_wx_login).performClick();
        // Returns once the login screen is finishing.
        Harness.waitUntil(login::isFinishing);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it leads to. */
    private static String toastOf(Activity activity, int id) throws Exception {
        // Clearing first keeps an older toast from being taken as this click's toast.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        Harness.waitUntil(() -> Harness.lastToast() != null);
        return Harness.lastToast();
    }

    /** The SMS code the server's SMS stand-in sent last. */
    private String smsCode() throws Exception {
        // The codes list's last record holds the latest SMS code.
        return (String) field(held("codes"), "code");
    }

    /** The last record of one of the server's lists. */
    private Object held(String list) throws Exception {
        List<?> rows = (List<?>) field(field(server, "store"), list);
        // Returns the last row of the list; an empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees private fields, but only those declared on the owner's own class,
        // not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
