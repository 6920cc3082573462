/*
 * Robolectric tests for the app's chat features, run against a StubServer that starts before each
 * test and stops after it. Logging in connects the RongIM singleton to a user and logging out
 * clears that user. Three screens open the customer-service chat, and rong view intents open the
 * two conversation-list screens. Private RongIM state is read by reflection through im. The chat
 * and list intents are resolved against the manifest before their screens are opened, so the tests
 * check both the intent routing and what each screen shows.
 */
package com.alrezo.market.freshmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderDetailActivity;
import com.alrezo.market.freshmarket.ui.activity.SettingActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.im.ChatDetailActivtiy;
import com.alrezo.market.freshmarket.ui.im.ChatListActivity;
import com.alrezo.market.freshmarket.ui.im.SubChatListActivity;
import com.alrezo.market.freshmarket.ui.im.base.GiftAppContext;
import com.alrezo.market.freshmarket.ui.im.ui.MyConversationFragment;
import com.alrezo.market.freshmarket.ui.im.ui.MySubConversationListFragment;
import com.alrezo.market.stubserver.StubServer;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ChatJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        // Logging out first keeps a session from an earlier test from satisfying this test's login
        // assertions.
        RongIM.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // GoodsJobsTest sets this property to fix the reported position, so clearing it stops a
        // position from carrying into a later test.
        System.clearProperty("freshmarket.location");
    }

    /** A private field of the IM stand-in (static when the object is a class). */
    private static Object im(Object o, String name) throws Exception {
        // Passing a Class reads a static field with get(null), and any other object reads an
        // instance field of its runtime class. getDeclaredField only finds fields declared on that
        // exact class, not inherited ones.
        Class<?> type = o instanceof Class ? (Class<?>) o : o.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o instanceof Class ? null : o);
    }

    /** Resolves the intent the screen started through the manifest, as the system does, and opens it. */
    private static <T extends Activity> T openStarted(Intent next, Class<T> type) {
        // Resolving through the package manager checks the intent filters the manifest declares,
        // so a mismatch fails here before the screen is built.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
        assertEquals(type.getName(), info.activityInfo.name);
        return Harness.open(type, next);
    }

    /** The chat the control opened: its title, its conversation fragment; back closes it. */
    private static void checkChat(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call on the
        // same activity sees the following start, not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The chat target is the last path segment of the intent's data URI.
        assertEquals("customer_service", next.getData().getLastPathSegment());
        ChatDetailActivtiy chat = openStarted(next, ChatDetailActivtiy.class);
        assertTrue(Harness.texts(chat.getWindow().getDecorView()).contains("在线客服"));
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.conversation) instanceof MyConversationFragment);
        // Back must finish the chat screen itself.
        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void loginConnectsToChatAndLogoutLeavesIt() throws Exception {
        // The receive listener is a static field on the RongIM class, and it is checked before any
        // login.
        assertTrue(im(RongIM.class, "receiveListener") instanceof GiftAppContext);
        Harness.login("13800000001", "123456");
        // The token is the failure message, and its prefix "1:" matches the user id asserted
        // below.
        assertTrue(AppConfig.RyToken, AppConfig.RyToken.startsWith("1:"));
        // Connecting is asynchronous, so the test waits until the user info is set before reading
        // it.
        Harness.waitUntil(() -> im(RongIM.getInstance(), "currentUserInfo") != null);
        Object user = im(RongIM.getInstance(), "currentUserInfo");
        assertEquals("1", im(RongIM.getInstance(), "userId"));
        assertEquals("1", im(user, "userId"));
        assertEquals("小鲜", im(user, "name"));
        assertTrue(im(user, "portraitUri").toString().endsWith("/img/head1.png"));

        SettingActivity setting = Harness.open(SettingActivity.class, new Intent());
        setting.findViewById(R.id.tv_login_out).performClick();
        // Logging out from settings empties the app's token and both RongIM user fields.
        assertEquals("", AppConfig.RyToken);
        assertNull(im(RongIM.getInstance(), "userId"));
        assertNull(im(RongIM.getInstance(), "currentUserInfo"));
    }

    @Test
    public void customerServiceChatOpensFromDetailOrderAndMine() throws Exception {
        Intent ware = new Intent().putExtra("intProductID", "1");
        WareDetailActivity detail = Harness.open(WareDetailActivity.class, ware);
        detail.findViewById(R.id.tv_message).performClick();
        // settle gives the toast time to be posted before it is read.
        Harness.settle(100);
        assertEquals("请登录", Harness.lastToast());
        // While logged out, the message control shows a toast and starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());

        Harness.login("13800000001", "123456");
        detail = Harness.open(WareDetailActivity.class, ware);
        detail.findViewById(R.id.tv_message).performClick();
        checkChat(detail);

        OrderDetailActivity order = Harness.open(OrderDetailActivity.class, new Intent().putExtra("orderId", "1001"));
        order.findViewById(R.id.tv_kefu).performClick();
        checkChat(order);

        MainActivity main = Harness.main(new Intent());
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The mine tab's service icon is only used once it is shown, so the test waits for
        // isShown.
        Harness.waitUntil(() -> main.findViewById(R.id.iv_kefu).isShown());
        main.findViewById(R.id.iv_kefu).performClick();
        checkChat(main);
    }

    @Test
    public void conversationListsOpenThroughTheirIntents() {
        // The scheme is rong with the package name as authority, and the path selects the screen.
        Uri.Builder base = new Uri.Builder().scheme("rong").authority(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity list = openStarted(new Intent(Intent.ACTION_VIEW,
                base.path("conversationlist").appendQueryParameter("title", "会话列表").build()), ChatListActivity.class);
        assertTrue(Harness.texts(list.getWindow().getDecorView()).contains("会话列表"));
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("conversationlist") instanceof ConversationListFragment);

        // A new builder is needed because appendQueryParameter adds to the old query, so reusing
        // the builder would carry the first title into the second URI.
        base = new Uri.Builder().scheme("rong").authority(RuntimeEnvironment.getApplication().getPackageName());
        FragmentActivity sub = openStarted(new Intent(Intent.ACTION_VIEW, base.path("subconversationlist")
                .appendQueryParameter("title", "群组").appendQueryParameter("type", "group").build()), SubChatListActivity.class);
        assertTrue(Harness.texts(sub.getWindow().getDecorView()).contains("群组"));
        // Each fragment tag matches the path of the URI that opened its screen.
        assertTrue(sub.getSupportFragmentManager().findFragmentByTag("subconversationlist") instanceof MySubConversationListFragment);
    }
}
