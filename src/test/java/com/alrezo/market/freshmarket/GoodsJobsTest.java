/*
 * Robolectric tests for the goods screens: choosing a city from the reported position, from a
 * denied permission or by hand; loading and paging the home page; the category tab and category
 * page; search with its history; product detail; purchase records; and sharing. Each test runs
 * against its own StubServer. home sets the position the app sees through the freshmarket.location
 * system property, and tearDown clears it. The helpers wait for asynchronous loads with
 * Harness.waitUntil, find text in the rendered view tree, and follow started intents into the next
 * screen.
 */
package com.alrezo.market.freshmarket;

import static com.alrezo.market.freshmarket.Harness.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrezo.market.freshmarket.ui.activity.AllCateGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllGiftsGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllNewGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.BuyRecordActivity;
import com.alrezo.market.freshmarket.ui.activity.GoodsCategoryActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchCityActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchListActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.fragment.ShopCarFragment;
import com.alrezo.market.freshmarket.util.SpUtil;
import com.alrezo.market.stubserver.StubServer;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods jobs of issue 5: city, home page, categories, search, product detail, purchase records, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class GoodsJobsTest {
    /**
     * Latitude, longitude and city name, separated by commas, in the form home writes into the
     * location property.
     */
    private static final String ZHENGZHOU = "34.75,113.62,郑州市";
    /**
     * Coarse and fine location are always granted or denied together.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        System.clearProperty("freshmarket.location");
    }

    @Test
    public void cityFoundByLocationOrDefaultCityOffered() throws Exception {
        // A closed area: the home page says so and offers 郑州市, whose data "确定" loads.
        MainActivity main = home("34.79,114.31,开封市", true);
        // The positive button accepts the offered default city, and its data then loads.
        button(dialog("您所在的地区尚未开通"), DialogInterface.BUTTON_POSITIVE);
        waitFor(main, "新品上市\n查看全部 >\n红富士苹果");
        // Accepting the offer sets the global city code as well as the address label.
        assertEquals("410100000000", AppConfig.Code);
        assertEquals("郑州市", text(main, R.id.tv_address_1));

        // No fix, then the location service off (取消 its settings prompt): the same offer.
        home(null, true);
        // With no position property the app reports a location failure; only the dialog's presence
        // is checked.
        dialog("定位失败,请检查网络情况与位置权限");
        // Turning the location provider off makes the next home screen ask for location settings,
        // even though a position is set.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(false);
        home(ZHENGZHOU, true);
        // Cancelling the settings prompt leads to a second dialog saying the service is off.
        button(dialog("位置服务"), DialogInterface.BUTTON_NEGATIVE);
        dialog("位置服务未开启");

        // Permission denied: the offer, and "确定" fills the home page.
        main = home(null, false);
        // Accepting the missing-permission dialog loads the default city, as a closed area does.
        button(dialog("缺少定位权限"), DialogInterface.BUTTON_POSITIVE);
        waitFor(main, "新品上市\n查看全部 >\n红富士苹果");
    }

    @Test
    public void cityChosenByHandReloadsHomeAndCategoryPages() throws Exception {
        MainActivity main = home(ZHENGZHOU, true);
        // The category tab is loaded once with the first city's goods, so the later check shows a
        // reload after the change.
        waitFor(main, "红富士苹果");
        main.findViewById(R.id.tv_tab_category).performClick();
        waitFor(main, "烟台红富士苹果 脆甜多汁");
        main.findViewById(R.id.tv_tab_home).performClick();

        main.findViewById(R.id.tv_address_1).performClick();
        // follow opens the screen that the main screen's last click started.
        SearchCityActivity city = Harness.follow(main, SearchCityActivity.class);
        waitFor(city, "洛阳市");
        assertTrue(Harness.texts(city.getWindow().getDecorView()).contains("您的当前位置：郑州市"));
        tap(city, "洛阳市");
        assertTrue(city.isFinishing());
        // A changed city returns result code 168. The two screens are built separately, so
        // receiveResult hands the result to main by hand.
        assertEquals(168, shadowOf(city).getResultCode());
        shadowOf(main).receiveResult(city.getIntent(), 168, null);

        waitFor(main, "新品上市\n查看全部 >\n有机西红柿");
        waitFor(main, "新鲜水果\n赣南脐橙");
        // The new code is also stored under the "Code" key in SpUtil.
        assertEquals("410300000000", SpUtil.getString("Code"));
        assertEquals("洛阳市", text(main, R.id.tv_address_1));
        // None of the first city's goods may remain on the home page.
        assertFalse(Harness.texts(main.getWindow().getDecorView()).contains("红富士苹果"));
        // "addressChange": the category tab's page now lists the goods of 洛阳市.
        main.findViewById(R.id.tv_tab_category).performClick();
        waitFor(main, "赣南脐橙 果园直发");
        assertFalse(Harness.texts(main.getWindow().getDecorView()).contains("烟台红富士苹果"));

        // Tapping the current city closes the list without a change.
        main.findViewById(R.id.tv_tab_home).performClick();
        main.findViewById(R.id.tv_address_1).performClick();
        city = Harness.follow(main, SearchCityActivity.class);
        waitFor(city, "洛阳市");
        tap(city, "洛阳市");
        assertTrue(city.isFinishing());
        // RESULT_CANCELED shows that no result was set for an unchanged city.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(city).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homePageLoadsMoreThenRefreshesAllParts() throws Exception {
        // A city saved by an earlier run; the user denies the position and keeps the saved city.
        SpUtil.put("Code", "410100000000");
        // Both saved values are written before the screen is built, so it starts from them.
        SpUtil.put("Name", "郑州市");
        App.initAddress();
        MainActivity main = home(null, false);
        // The negative button declines the offer, so the saved city stays in use.
        button(dialog("缺少定位权限"), DialogInterface.BUTTON_NEGATIVE);
        waitFor(main, "水果\n蔬菜");
        // The banner holds three items without any refresh.
        assertEquals(3, ((BGABanner) main.findViewById(R.id.banner)).getItemCount());
        View feed = main.findViewById(R.id.recycler_view);
        // One header row is subtracted, so an empty feed counts 0.
        assertEquals(0, rows(feed, 1));

        // Scrolling to the end before any refresh loads the first page of the feed.
        scrollToEnd(feed);
        // The first page of the feed holds 10 rows.
        Harness.waitUntil(() -> rows(feed, 1) == 10);

        // Pull to refresh: new goods, gifts, the ten sections and the feed from page 1.
        pull(main.findViewById(R.id.recycler_view));
        waitFor(main, "新品上市\n查看全部 >\n红富士苹果");
        String screen = Harness.texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("赣南脐橙"));                        // gifts
        assertTrue(screen, screen.contains("进口食品\n智利车厘子"));              // the tenth section
        assertEquals(10, rows(feed, 1));
        // Each scroll to the end loads one more page: 20, then 30, then a last page of one row for
        // 31. The lambda captures n, which is a fresh effectively final variable in each
        // iteration.
        for (int n : new int[]{20, 30, 31}) {
            scrollToEnd(feed);
            Harness.waitUntil(() -> rows(feed, 1) == n);
        }
        scrollToEnd(feed);
        // settle gives a late request time to finish, so the count below shows that no page
        // follows the short last page.
        Harness.settle(300);
        assertEquals(31, rows(feed, 1));                                         // no page after the last
    }

    @Test
    public void withoutCityCodeHomeAndAllNewGoodsSayNoPosition() throws Exception {
        // The location property is cleared and the permission denied, so the app has no city code
        // at all.
        MainActivity main = home(null, false);
        button(dialog("缺少定位权限"), DialogInterface.BUTTON_NEGATIVE);
        waitFor(main, "水果\n蔬菜");
        pull(main.findViewById(R.id.recycler_view));
        Harness.waitUntil(() -> "无位置信息".equals(Harness.lastToast()));
        // Clearing the recorded toasts means the wait below can only be met by a toast from the
        // all-new-goods screen.
        ShadowToast.reset();
        main.findViewById(R.id.tv_new_all).performClick();
        AllNewGoodsActivity all = Harness.follow(main, AllNewGoodsActivity.class);
        Harness.waitUntil(() -> "无位置信息".equals(Harness.lastToast()));
        // That screen's list has no header, and nothing loads without a position.
        assertEquals(0, rows(all.findViewById(R.id.recycler_view), 0));
    }

    @Test
    public void allNewGoodsAllGiftsAndAllOfASection() throws Exception {
        // filledHome waits for the tenth section, so every part of the home page has loaded.
        MainActivity main = filledHome();
        main.findViewById(R.id.tv_new_all).performClick();
        AllNewGoodsActivity news = Harness.follow(main, AllNewGoodsActivity.class);
        waitFor(news, "智利车厘子 JJ级(2斤装)");
        assertEquals(5, rows(news.findViewById(R.id.recycler_view), 0));

        main.findViewById(R.id.tv_all_gifts).performClick();
        AllGiftsGoodsActivity gifts = Harness.follow(main, AllGiftsGoodsActivity.class);
        waitFor(gifts, "每日坚果礼盒 六种坚果(750g)");
        assertEquals(5, rows(gifts.findViewById(R.id.recycler_view), 0));

        // The second section's see-all control opens a page titled with that section's name.
        main.findViewById(R.id.iv_check_all_2).performClick();
        AllCateGoodsActivity section = Harness.follow(main, AllCateGoodsActivity.class);
        waitFor(section, "本地黄瓜 清脆爽口(1斤)");
        assertEquals("蔬菜", text(section, R.id.tv_title));
        assertEquals(3, rows(section.findViewById(R.id.recycler_view), 0));
    }

    @Test
    public void categoryOnHomeStripOpensItsPage() throws Exception {
        MainActivity main = filledHome();
        // tap matches the first visible text that starts with the given string.
        tap(main, "海鲜");
        GoodsCategoryActivity category = Harness.follow(main, GoodsCategoryActivity.class);
        waitFor(category, "东海冰鲜带鱼 中段");
        String screen = Harness.texts(category.getWindow().getDecorView());
        assertTrue(screen, screen.contains("商品分类") && screen.contains("进口"));
        // The apple from the category tab's first page is absent, so the page opened on the tapped
        // category.
        assertFalse(screen, screen.contains("烟台红富士苹果"));
        // Tapping another category in the page reloads its goods list.
        tap(category, "粮油");
        waitFor(category, "五常稻花香大米");
    }

    @Test
    public void categoryTabListsGoodsOfEachCategory() throws Exception {
        MainActivity main = home(ZHENGZHOU, true);
        waitFor(main, "红富士苹果");
        main.findViewById(R.id.tv_tab_category).performClick();
        waitFor(main, "烟台红富士苹果 脆甜多汁");
        tap(main, "零食");
        waitFor(main, "手工风干牛肉干 五香味");
        tap(main, "手工风干牛肉干 五香味");
        // The tapped item starts the detail screen with the product id as a String extra.
        assertEquals("10", shadowOf(main).getNextStartedActivity().getStringExtra("intProductID"));
    }

    @Test
    public void searchKeepsHistoryAndShowsNoMatch() throws Exception {
        MainActivity main = filledHome();
        main.findViewById(R.id.card_view).performClick();
        SearchActivity search = Harness.follow(main, SearchActivity.class);
        search.findViewById(R.id.tv_search).performClick();                     // empty key
        Harness.waitUntil(() -> "请输入搜索关键字".equals(Harness.lastToast()));
        // An empty key only shows a toast and never opens the result list.
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("苹果");
        search.findViewById(R.id.tv_search).performClick();
        // Each search starts a new result screen, which follow opens.
        SearchListActivity list = Harness.follow(search, SearchListActivity.class);
        waitFor(list, "烟台红富士苹果 脆甜多汁(5斤装)");
        assertEquals(1, rows(list.findViewById(R.id.recycler_view), 0));

        ((EditText) search.findViewById(R.id.et_search)).setText("榴莲糖");
        search.findViewById(R.id.tv_search).performClick();
        list = Harness.follow(search, SearchListActivity.class);
        View noMatch = list.findViewById(R.id.rl_no);
        // The no-match view is shown once the empty result arrives, so the test waits for VISIBLE.
        Harness.waitUntil(() -> noMatch.getVisibility() == View.VISIBLE);

        // The history is kept for the next visit, newest first; tapping a key searches it again.
        main.findViewById(R.id.card_view).performClick();
        search = Harness.follow(main, SearchActivity.class);
        ListView history = search.findViewById(R.id.lv_history);
        // Both keys are kept, and the newest is at index 0.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("榴莲糖", history.getAdapter().getItem(0));
        // Item 1 is the older key. Searching it again moves it to index 0 in the same adapter, as
        // the last assertion shows.
        shadowOf(history).performItemClick(1);
        list = Harness.follow(search, SearchListActivity.class);
        waitFor(list, "烟台红富士苹果 脆甜多汁(5斤装)");
        assertEquals("苹果", history.getAdapter().getItem(0));
    }

    @Test
    public void productDetailShowsGoodsRelatedAndLeadsBackToTabs() throws Exception {
        MainActivity main = filledHome();
        tap(main, "红富士苹果");
        WareDetailActivity detail = Harness.follow(main, WareDetailActivity.class);
        // The stock line is waited for before the whole detail block is compared.
        waitFor(detail, "库存：120");
        String screen = Harness.texts(detail.getWindow().getDecorView());
        // The rendered text order is price, unit, original price, name, description, spec, sales
        // and stock, joined by newlines.
        assertTrue(screen, screen.contains("¥39.90\n/箱\n¥49.90\n红富士苹果\n精选红富士苹果，5斤装/箱\n规格：5斤装\n销量：356\n库存：120"));
        assertEquals(2, ((BGABanner) detail.findViewById(R.id.banner)).getItemCount());
        // Two lists share the id recycler_view, so the detail-image list is looked up inside
        // ll_detail. The screen-level lookup below counts a list with one header row.
        assertEquals(2, rows(detail.findViewById(R.id.ll_detail).findViewById(R.id.recycler_view), 0)); // detail images
        assertEquals(3, rows(detail.findViewById(R.id.recycler_view), 1));

        scrollToEnd(detail.findViewById(R.id.recycler_view));                   // down to 推荐
        tap(detail, "赣南脐橙 果园直发(5斤装)");
        WareDetailActivity related = Harness.follow(detail, WareDetailActivity.class);
        waitFor(related, "精选赣南脐橙");

        // A separate main screen receives the detail screen's intents through newIntent. The cart
        // button must show the cart fragment, and the home button must hide it again.
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        related.findViewById(R.id.tv_car).performClick();
        tabs.newIntent(shadowOf(related).getNextStartedActivity());
        Harness.settle(100);
        assertFalse(fragment(tabs.get(), ShopCarFragment.class).isHidden());
        related.findViewById(R.id.tv_home).performClick();
        tabs.newIntent(shadowOf(related).getNextStartedActivity());
        Harness.settle(100);
        assertTrue(fragment(tabs.get(), ShopCarFragment.class).isHidden());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp")
    public void purchaseRecordsListEveryOrderLinePaged() throws Exception {
        // Another customer places ten orders of the product (orders 1001 and 1005 hold it already).
        String token = new JsonParser().parse(post("getPhoneLogin", "phone=13800000004&psw=e10adc3949ba59abbe56e057f20f883e"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("Token").getAsString();
        // The Token from the first element of the login response's data array authorizes ten
        // purchases of product 1, three items each.
        for (int i = 0; i < 10; i++) {
            post("getSingleBuy", "token=" + token + "&pid=1&num=3");
        }
        WareDetailActivity detail = Harness.open(WareDetailActivity.class,
                new Intent().putExtra("intProductID", "1"));
        waitFor(detail, "红富士苹果");
        detail.findViewById(R.id.tv_check_all).performClick();
        BuyRecordActivity records = Harness.follow(detail, BuyRecordActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        // The first page holds 10 lines. The two existing orders plus ten new ones make 12 lines,
        // so the second page adds 2.
        Harness.waitUntil(() -> rows(list, 0) == 10);
        waitFor(records, "阿果");
        scrollToEnd(list);
        Harness.waitUntil(() -> rows(list, 0) == 12);
        scrollToEnd(list);
        Harness.settle(300);
        // Scrolling past the last page adds nothing.
        assertEquals(12, rows(list, 0));
    }

    @Test
    public void shareSendsProductLinkTitleTextAndImage() throws Exception {
        // The recorded share values are static, so they are reset to keep an earlier share from
        // satisfying the checks.
        ShareAction.lastLink = null;
        WareDetailActivity detail = Harness.open(WareDetailActivity.class,
                new Intent().putExtra("intProductID", "1"));
        waitFor(detail, "红富士苹果");
        // Tapping the product name starts the share.
        detail.findViewById(R.id.tv_goods_name).performClick();
        assertTrue(ShareAction.lastLink, ShareAction.lastLink.endsWith("?pid=8642d9e83228950715255f6d830c75b6"));
        assertEquals("红富士苹果", ShareAction.lastTitle);
        assertEquals("精选红富士苹果，5斤装/箱", ShareAction.lastText);
        // The image URL is the server base with /api/ replaced by the image path.
        assertEquals(server.baseUrl().replace("/api/", "/img/g1.png"), ShareAction.lastImage);
    }

    // ---- helpers

    /** The main screen; with a position the stand-in reports it. The permission prompt is answered. */
    private static MainActivity home(String position, boolean grant) {
        // A null position clears the property, so the app receives no position.
        if (position == null) {
            System.clearProperty("freshmarket.location");
        } else {
            System.setProperty("freshmarket.location", position);
        }
        // Permissions are set before the screen is opened, so its first check sees them.
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        }
        MainActivity main = Harness.open(MainActivity.class, new Intent());
        // With permission denied, the prompt is answered with a denial; when permission is
        // granted, nothing is answered.
        if (!grant) {
            Harness.answer(main, false);
        }
        return main;
    }

    private MainActivity filledHome() throws Exception {
        MainActivity main = home(ZHENGZHOU, true);
        waitFor(main, "进口食品\n智利车厘子");
        return main;
    }

    private static void waitFor(Activity activity, String text) throws Exception {
        // The screen's texts are read again on each poll until they contain the given text.
        Harness.waitUntil(() -> Harness.texts(activity.getWindow().getDecorView()).contains(text));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown alert dialog with this title. */
    private static AlertDialog dialog(String title) throws Exception {
        // A lambda can only capture effectively final locals, so a one-element array carries the
        // match out of it.
        Dialog[] found = new Dialog[1];
        Harness.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // isShowing skips dismissed dialogs that are still in the shown list. Adding "\n"
                // keeps a title from matching a longer one: "位置服务\n" does not match a dialog whose
                // text begins "位置服务未开启\n".
                if (d instanceof AlertDialog && d.isShowing()
                        && Harness.texts(d.getWindow().getDecorView()).startsWith(title + "\n")) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return (AlertDialog) found[0];
    }

    private static void button(AlertDialog dialog, int which) {
        // dialog only returns a shown dialog, so getButton has its buttons to return.
        dialog.getButton(which).performClick();
    }

    /** Taps the shown text (the first view starting with it), as a finger does: its clickable parent gets it. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on the screen");
        }
        // Text views inside list rows are often not clickable, so the click goes to the nearest
        // clickable ancestor, as a touch would.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search runs depth first, so the earliest matching text in tree order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A pull down from the top of the list, past the refresh threshold. */

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The first fragment of the type is returned; none at all fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows a list holds, less its header views. */
    private static int rows(View list, int headers) {
        // Header rows are part of the adapter count, so the caller states how many to subtract.
        return ((RecyclerView) list).getAdapter().getItemCount() - headers;
    }

    /** A swipe that scrolls the list to its end. */
    private static void scrollToEnd(View list) {
        // 100000 pixels is more than any list here holds, so one call reaches the end and triggers
        // the next page.
        list.scrollBy(0, 100000);
    }

    /** A request to the server stand-in, as another client of it. */
    private String post(String method, String form) throws Exception {
        // The method name is appended to the base URL, which ends in /api/.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + method).openConnection();
        // setDoOutput makes the request send a body, so it is sent as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws for an error status, which fails the test with that error.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        // The body is decoded as UTF-8, so Chinese field values survive.
        return body.toString("UTF-8");
    }
}
