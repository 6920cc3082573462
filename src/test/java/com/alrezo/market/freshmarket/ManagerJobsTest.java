/*
 * Drives the station manager's screens end to end through Robolectric against a stub server that
 * each test starts fresh and stops. Each test logs in through the login screen, usually reaches
 * 站长中心 through the Mine tab via manager(), follows each started activity with Harness.follow, and
 * polls the main looper with Harness.waitUntil until the expected texts appear. Assertions read
 * the visible TextViews as newline-joined text, so the expected strings list a row's fields in
 * layout order. The class-level qualifiers give a tall window, so the RecyclerViews lay out more
 * rows at once; the paging test narrows it.
 */
package com.alrezo.market.freshmarket;

import static com.alrezo.market.freshmarket.Harness.api;
import static com.alrezo.market.freshmarket.Harness.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrezo.market.freshmarket.ui.activity.AfterSaleListActivity;
import com.alrezo.market.freshmarket.ui.activity.ApplyReturnMoneyActivity;
import com.alrezo.market.freshmarket.ui.activity.ApplySaleAfterActivity;
import com.alrezo.market.freshmarket.ui.activity.ChangeInfoActivity;
import com.alrezo.market.freshmarket.ui.activity.CusOrderDetailActivity;
import com.alrezo.market.freshmarket.ui.activity.CustomerOrderActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.ManagerActivity;
import com.alrezo.market.freshmarket.ui.activity.ManagerDataActivity;
import com.alrezo.market.freshmarket.ui.activity.MyCustomerActivity;
import com.alrezo.market.freshmarket.ui.activity.MyStaterActivity;
import com.alrezo.market.freshmarket.ui.activity.SaleBillActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchCusOrderActivity;
import com.alrezo.market.freshmarket.ui.activity.SelectAddressActivity;
import com.alrezo.market.freshmarket.ui.adapter.ImageRecyclerAdapter;
import com.alrezo.market.freshmarket.ui.fragment.CusOrderFragment;
import com.alrezo.market.freshmarket.ui.fragment.ManagerDataFragment;
import com.alrezo.market.freshmarket.ui.fragment.MineFragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale1Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale2Fragment;
import com.alrezo.market.freshmarket.ui.fragment.Sale3Fragment;
import com.alrezo.market.freshmarket.ui.widget.chartview.DemoView;
import com.alrezo.market.freshmarket.util.ImageUtil;
import com.alrezo.market.stubserver.StubServer;
import com.androidkun.xtablayout.XTabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The station manager's jobs, from the Mine tab's 站长中心 entry, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ManagerJobsTest {
    /**
     * Assigned fresh in setUp and handed to Harness.stop in tearDown, which also drops the test's
     * listeners before the next test runs.
     */
    private StubServer server;

    /**
     * The location property and the granted permissions are set before any screen opens, so the
     * home page finds its city without asking. The phone-state and storage grants cover the
     * screens that read them, including the gallery photos in the after-sale test.
     */
    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        System.setProperty("freshmarket.location", "34.75,113.62,郑州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Harness.stop runs first, so requests still in flight finish with the location property still
     * set; the property is cleared only after that.
     */
    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        System.clearProperty("freshmarket.location");
    }

    /**
     * The first two figures fit a 10% rate: 420.80 × 0.10 = 42.08. The total covers more orders
     * than today's, so it differs from the day's sum.
     */
    @Test
    public void dashboardShowsTheStationsFigures() throws Exception {
        ManagerActivity m = manager();
        // today: orders 1002, 1006 (sub-station), 1007 of customers 1 and 4; the station's rate is 10%
        assertEquals("420.80|42.08|3|2", text(m, R.id.tv_day_1) + "|" + text(m, R.id.tv_day_2) + "|"
                + text(m, R.id.tv_day_3) + "|" + text(m, R.id.tv_day_4));
        assertEquals("723.50", text(m, R.id.tv_total_money));  // every paid order, 1003 and 1005 too
        assertEquals("43.89", text(m, R.id.tv_balance_money));
    }

    /**
     * 13800000001 is an ordinary customer (小鲜). Waiting for the name proves the user info has
     * arrived before the entry's visibility is read; checking earlier would pass even if the entry
     * were later shown.
     */
    @Test
    public void managerEntryShowsOnlyForStationManagers() throws Exception {
        Harness.login("13800000001", "123456");
        MainActivity main = Harness.open(MainActivity.class, new Intent().putExtra("index", 3));
        View mine = fragment(main, MineFragment.class).getView();
        Harness.waitUntil(() -> ((TextView) mine.findViewById(R.id.tv_name)).getText().toString().equals("小鲜"));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_manager).getVisibility());
    }

    /**
     * The three tabs are the goods list, the per-customer list and the after-sale list of one
     * date. Choosing yesterday in the picker must reload all three, and that day has no after-sale
     * entries.
     */
    @Test
    public void saleBillsForTheChosenDate() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_sale_bill).performClick();
        SaleBillActivity bill = Harness.follow(m, SaleBillActivity.class);
        XTabLayout tabs = bill.findViewById(R.id.tab);
        Harness.waitUntil(() -> page(bill, Sale1Fragment.class).contains("五常大米\n1\n酿造酱油\n2\n"));
        tabs.getTabAt(1).select();
        Harness.waitUntil(() -> page(bill, Sale2Fragment.class).contains("张三\n13800000001\n五常大米\n1\n酿造酱油\n2\n"));
        tabs.getTabAt(2).select();
        Harness.waitUntil(() -> page(bill, Sale3Fragment.class).equals("红富士苹果\n1\n商品破损\n"));

        // Yesterday is computed from the device clock, so the expected pages hold whatever day the
        // test runs; %tF prints it as yyyy-MM-dd, the format the date label must use.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        bill.findViewById(R.id.tv_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The picker only calls back when its positive button is clicked; updateDate alone changes
        // nothing on the screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitUntil(() -> page(bill, Sale1Fragment.class).equals("红富士苹果\n2\n道口烧鸡\n1\n")
                && page(bill, Sale2Fragment.class).equals("刘芳\n13800000004\n红富士苹果\n2\n道口烧鸡\n1\n")
                && page(bill, Sale3Fragment.class).isEmpty());
        assertEquals(String.format("%tF", day), text(bill, R.id.tv_date));
    }

    /**
     * Tab 0 holds every order, tab 1 and tab 2 split them by state; 1001 shows in none of the
     * later tabs. orderNumbers sorts the numbers, so the order of rows on screen does not matter.
     */
    @Test
    public void customerOrdersByStateAndCall() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_customer_order).performClick();
        CustomerOrderActivity orders = Harness.follow(m, CustomerOrderActivity.class);
        XTabLayout tabs = orders.findViewById(R.id.tab);
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 0)).equals("1001 1002 1003 1005 1006 1007"));
        tabs.getTabAt(1).select();
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 1)).equals("1002 1006 1007"));
        tabs.getTabAt(2).select();
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 2)).equals("1003 1005"));
        assertTrue(Harness.texts(tabPage(orders, 2)).contains("刘芳\n13800000004\n已完成\n"));

        // Clicking the customer's phone number must start a dial intent carrying a tel: URI, not
        // place a call.
        find(tabPage(orders, 2), "13800000004").performClick();
        Intent dial = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getData().toString());
    }

    /**
     * The shorter window keeps the first page from filling the screen with every row, so a scroll
     * is needed to trigger the next load.
     */
    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    public void customerOrdersLoadPageByPage() throws Exception {
        Harness.login("13800000001", "123456");
        // Five extra orders are placed through the API with AppConfig.Token as that login left it;
        // blockingFirst waits for each reply, so all five exist before the manager's screen opens.
        for (int i = 0; i < 5; i++) {
            api().getSingleBuy("2", AppConfig.Token, "1", "410100000000", "1").blockingFirst();
        }
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_customer_order).performClick();
        CustomerOrderActivity orders = Harness.follow(m, CustomerOrderActivity.class);
        RecyclerView list = tabPage(orders, 0).findViewById(R.id.recycler_view);
        // Ten rows after the first load and eleven after scrolling to the end mean a first page of
        // ten and one more row fetched by the scroll.
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        Harness.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * An empty box and a box holding only a space both give the same toast and start nothing, so
     * blank input is refused before any request is made.
     */
    @Test
    public void searchCustomerOrders() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_customer_order).performClick();
        CustomerOrderActivity orders = Harness.follow(m, CustomerOrderActivity.class);
        orders.findViewById(R.id.iv_search).performClick();
        Harness.settle(100);
        assertEquals("请输入订单相关信息", Harness.lastToast());
        assertNull(shadowOf(orders).getNextStartedActivity());

        ((EditText) orders.findViewById(R.id.et_search)).setText("苹果");
        orders.findViewById(R.id.iv_search).performClick();
        SearchCusOrderActivity search = Harness.follow(orders, SearchCusOrderActivity.class);
        // 苹果 matches orders 1001 and 1005, so the search runs over every customer of the station.
        Harness.waitUntil(() -> orderNumbers(search.getWindow().getDecorView()).equals("1001 1005"));

        ((EditText) search.findViewById(R.id.et_search)).setText(" ");
        search.findViewById(R.id.iv_image_right).performClick();
        Harness.settle(100);
        assertEquals("请输入订单相关信息", Harness.lastToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("榴莲");
        search.findViewById(R.id.iv_image_right).performClick();
        // A search with no match shows the toast and the rl_no empty-state view.
        Harness.waitUntil(() -> "未搜索到相关信息！".equals(Harness.lastToast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_no).getVisibility());
    }

    /**
     * up() climbs from the order-number text to the whole row, whose ll_item carries the click;
     * clicking the text itself would not open the detail.
     */
    @Test
    public void customerOrderDetail() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_customer_order).performClick();
        CustomerOrderActivity orders = Harness.follow(m, CustomerOrderActivity.class);
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 0)).contains("1002"));
        up(find(tabPage(orders, 0), "订单号：1002"), R.id.ll_item).performClick();
        CusOrderDetailActivity detail = Harness.follow(orders, CusOrderDetailActivity.class);
        waitFor(detail, "五常大米");
        String screen = screen(detail);
        assertTrue(screen, screen.contains("1002\n"));
        assertTrue(screen, screen.contains("张三\n13800000001\n河南省郑州市金水区花园路国基路口1号院2号楼\n"));
        assertTrue(screen, screen.contains("五常大米\n¥79.00\n数量：1  规格：5kg\n"));
        assertTrue(screen, screen.contains("酿造酱油\n¥12.80\n数量：2  规格：500ml\n"));
        // ¥104.60 is the order total: 79.00 + 2 × 12.80 = 104.60.
        assertTrue(screen, screen.contains("¥104.60"));
    }

    /**
     * The station manager applies for after-sale on order 1002's soy sauce with three photos;
     * customer 13800000001 then sees the application in their after-sale list with the same image
     * URLs.
     */
    @Test
    public void applyForAfterSaleWithPhotos() throws Exception {
        Harness.login("13800000002", "123456");
        CusOrderDetailActivity detail = Harness.open(CusOrderDetailActivity.class, new Intent().putExtra("orderId", "1002"));
        waitFor(detail, "酿造酱油");
        row(find(detail.getWindow().getDecorView(), "酿造酱油")).findViewById(R.id.tv_apply_sale).performClick();
        // The intent is peeked, not taken, because follow consumes it; the same intent is handed
        // back at the receiveResult call below so the detail screen gets the answer to its own
        // request.
        Intent start = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ApplySaleAfterActivity apply = Harness.follow(detail, ApplySaleAfterActivity.class);
        Spinner count = apply.findViewById(R.id.sp_count), type = apply.findViewById(R.id.sp_type),
                reason = apply.findViewById(R.id.sp_reason);
        Harness.waitUntil(() -> type.getCount() == 4 && reason.getCount() == 5);
        assertEquals("酿造酱油", text(apply, R.id.tv_goods_name));
        // A quantity of 2 in the order gives three entries: the placeholder, 1 and 2.
        assertEquals(3, count.getCount());  // the placeholder, 1 and 2

        RecyclerView photos = apply.findViewById(R.id.recycler_view);
        // Each round clicks the empty slot, answers the gallery pick with photo i, and waits for
        // the upload. The adapter then holds the photos plus one empty slot, capped at three: n=1
        // gives 2, n=2 gives 3, n=3 gives min(4,3)=3 with no slot left. count() checks that
        // exactly n thumbnails are shown.
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            Harness.waitUntil(() -> photos.getChildCount() == n);          // the empty slot shows
            photos.getChildAt(i - 1).performClick();
            Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(i))));
            Harness.waitUntil(() -> photos.getAdapter().getItemCount() == Math.min(n + 1, 3) && n == count(photos));
        }
        // Rebuilding photo 2 and passing it through the app's own shrink and save step yields the
        // bytes expected from the server at the second answered URL, so the comparison is byte for
        // byte.
        List<String> urls = ((ImageRecyclerAdapter) photos.getAdapter()).getPaths();
        // the server keeps each uploaded image and serves it at the URL it answered
        assertArrayEquals(ImageUtil.saveBitmapFile(ImageUtil.getSmallBitmap(photo(2).getPath())), fetch(urls.get(1)));
        // Position 0 of each spinner is its placeholder, so these picks are real choices: a
        // quantity of 2, a type, and the reason the list shows below as 商品变质.
        count.setSelection(2);
        type.setSelection(2);
        reason.setSelection(3);
        ((EditText) apply.findViewById(R.id.et_note)).setText("瓶子漏了");
        apply.findViewById(R.id.tv_submit).performClick();
        Harness.waitUntil(apply::isFinishing);
        // The apply screen finishes with result code 168. When that code is delivered to the
        // detail screen, the row's apply button hides and the detail screen sets the same result
        // code.
        assertEquals(168, shadowOf(apply).getResultCode());
        assertEquals("申请成功", Harness.lastToast());

        shadowOf(detail).receiveResult(start, 168, null);
        Harness.waitUntil(() -> row(find(detail.getWindow().getDecorView(), "酿造酱油"))
                .findViewById(R.id.tv_apply_sale).getVisibility() == View.GONE);
        assertEquals(168, shadowOf(detail).getResultCode());

        // Switching to the customer checks that the application reached their after-sale list with
        // quantity, reason and note.
        Harness.login("13800000001", "123456");
        MainActivity main = Harness.open(MainActivity.class, new Intent().putExtra("index", 3));
        main.findViewById(R.id.tv_after_sale).performClick();
        AfterSaleListActivity list = Harness.follow(main, AfterSaleListActivity.class);
        waitFor(list, "酿造酱油\nx2\n原因：商品变质\n备注：瓶子漏了\n");
        HashMap<String, String> query = new HashMap<>();
        query.put("token", AppConfig.Token);
        query.put("state", "0");
        // State 0 is the same query the list uses; the first record must carry the uploaded URLs
        // in the order they were added.
        assertEquals(urls, api().getReplenishmentList(query).blockingFirst().getData().get(0).getImgs());
    }

    /**
     * The checks run in a fixed order. The first submit lacks a quantity, so a quantity is picked;
     * the second lacks a type, so a type is picked; the third still lacks a reason. Each refusal
     * shows its toast and leaves the screen open.
     */
    @Test
    public void afterSaleRefusesUnpickedChoices() throws Exception {
        Harness.login("13800000002", "123456");
        // Opened directly with the extras the detail screen would pass, so no order detail has to
        // load first.
        ApplySaleAfterActivity apply = Harness.open(ApplySaleAfterActivity.class, new Intent().putExtra("oid", "1002")
                .putExtra("odid", "4").putExtra("intCount", "2").putExtra("goodsName", "酿造酱油"));
        Spinner count = apply.findViewById(R.id.sp_count), type = apply.findViewById(R.id.sp_type);
        Harness.waitUntil(() -> type.getCount() == 4 && ((Spinner) apply.findViewById(R.id.sp_reason)).getCount() == 5);
        String[] toasts = {"请选择售后数量", "请选择售后类型", "请选择处理原因"};
        // The conditional picks whichever of quantity or type is still at its placeholder, so each
        // round removes exactly one gap.
        for (String toast : toasts) {
            apply.findViewById(R.id.tv_submit).performClick();
            Harness.settle(100);
            assertEquals(toast, Harness.lastToast());
            assertFalse(apply.isFinishing());
            (count.getSelectedItemPosition() == 0 ? count : type).setSelection(1);
        }
    }

    /**
     * The refund form has only a reason spinner. Submitting without a reason is refused, and a
     * successful refund hides the row's refund button once result 168 comes back.
     */
    @Test
    public void applyForRefund() throws Exception {
        Harness.login("13800000002", "123456");
        CusOrderDetailActivity detail = Harness.open(CusOrderDetailActivity.class, new Intent().putExtra("orderId", "1002"));
        waitFor(detail, "五常大米");
        row(find(detail.getWindow().getDecorView(), "五常大米")).findViewById(R.id.tv_refund).performClick();
        Intent start = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ApplyReturnMoneyActivity refund = Harness.follow(detail, ApplyReturnMoneyActivity.class);
        Spinner reason = refund.findViewById(R.id.sp_reason);
        Harness.waitUntil(() -> reason.getCount() == 5);
        assertEquals("五常大米", text(refund, R.id.tv_goods_name));
        refund.findViewById(R.id.tv_submit).performClick();
        Harness.settle(100);
        assertEquals("请选择处理原因", Harness.lastToast());
        assertFalse(refund.isFinishing());

        reason.setSelection(2);
        ((EditText) refund.findViewById(R.id.et_note)).setText("米袋破了");
        refund.findViewById(R.id.tv_submit).performClick();
        Harness.waitUntil(refund::isFinishing);
        assertEquals(168, shadowOf(refund).getResultCode());
        shadowOf(detail).receiveResult(start, 168, null);
        Harness.waitUntil(() -> row(find(detail.getWindow().getDecorView(), "五常大米"))
                .findViewById(R.id.tv_refund).getVisibility() == View.GONE);
    }

    /**
     * 阿果 is customer 13800000004, with 444.00 over 3 orders; 小鲜's row also shows the address. The
     * order list opened from a customer keeps that customer's filter into the search: 苹果 gives
     * only 1005 there, against 1001 and 1005 station-wide.
     */
    @Test
    public void myCustomersAndTheirOrders() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_my_customer).performClick();
        MyCustomerActivity customers = Harness.follow(m, MyCustomerActivity.class);
        waitFor(customers, "阿果\n13800000004\n");
        String screen = screen(customers);
        assertTrue(screen, screen.contains("消费总金额：444.00\n订单总数：3\n"));
        assertTrue(screen, screen.contains("小鲜\n13800000001\n河南省郑州市金水区花园路国基路口1号院2号楼\n消费总金额：279.50\n订单总数：2\n"));

        row(find(customers.getWindow().getDecorView(), "阿果")).findViewById(R.id.tv_order).performClick();
        CustomerOrderActivity orders = Harness.follow(customers, CustomerOrderActivity.class);
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 0)).equals("1005 1006 1007"));
        ((EditText) orders.findViewById(R.id.et_search)).setText("苹果");
        orders.findViewById(R.id.iv_search).performClick();
        SearchCusOrderActivity search = Harness.follow(orders, SearchCusOrderActivity.class);
        Harness.waitUntil(() -> orderNumbers(search.getWindow().getDecorView()).equals("1005"));
    }

    /**
     * A staff row shows rank, reward, order total and count, and opening its orders lists only
     * that staff member's order 1006.
     */
    @Test
    public void staffAndTheirOrders() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_my_stater).performClick();
        MyStaterActivity staff = Harness.follow(m, MyStaterActivity.class);
        waitFor(staff, "李店长\n13800000003\n郑州市二七区大学路12号\n");
        String screen = screen(staff);
        assertTrue(screen, screen.contains("月销量排行：1\n奖励金：14.40\n订单总金额：180.00\n订单总数：1\n"));

        row(find(staff.getWindow().getDecorView(), "李店长")).findViewById(R.id.tv_order).performClick();
        CustomerOrderActivity orders = Harness.follow(staff, CustomerOrderActivity.class);
        Harness.waitUntil(() -> orderNumbers(tabPage(orders, 0)).equals("1006"));
    }

    /**
     * A name of a single space is refused. A saved change must show on reopening the form and in
     * the customer-side station picker, so it reaches the server and not just the form.
     */
    @Test
    public void editStationInfo() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_change_info).performClick();
        ChangeInfoActivity form = Harness.follow(m, ChangeInfoActivity.class);
        Harness.waitUntil(() -> text(form, R.id.et_address).equals("郑州市金水区花园路88号"));
        assertEquals("王建国|13800000002|037166660001", text(form, R.id.et_name) + "|" + text(form, R.id.et_phone)
                + "|" + text(form, R.id.et_phone2));
        ((EditText) form.findViewById(R.id.et_name)).setText(" ");
        form.findViewById(R.id.tv_save).performClick();
        Harness.settle(100);
        assertEquals("请输入您的姓名", Harness.lastToast());

        ((EditText) form.findViewById(R.id.et_name)).setText("王新国");
        ((EditText) form.findViewById(R.id.et_address)).setText("郑州市金水区花园路99号");
        form.findViewById(R.id.tv_save).performClick();
        Harness.waitUntil(form::isFinishing);
        assertEquals("修改成功", Harness.lastToast());

        m.findViewById(R.id.tv_change_info).performClick();
        ChangeInfoActivity again = Harness.follow(m, ChangeInfoActivity.class);
        Harness.waitUntil(() -> text(again, R.id.et_address).equals("郑州市金水区花园路99号"));
        assertEquals("王新国", text(again, R.id.et_name));
        SelectAddressActivity stations = Harness.open(SelectAddressActivity.class, new Intent());  // the customer's station picker
        waitFor(stations, "郑州市金水区花园路99号");
    }

    /**
     * 我的数据 only toasts and starts nothing, so the chart screen is opened directly to check its
     * three tabs and that its first page draws a DemoView.
     */
    @Test
    public void trendChartsHaveNoEntryButShowThreeTabs() throws Exception {
        ManagerActivity m = manager();
        m.findViewById(R.id.tv_my_data).performClick();
        Harness.settle(100);
        assertEquals("敬请期待！", Harness.lastToast());
        assertNull(shadowOf(m).getNextStartedActivity());

        ManagerDataActivity data = Harness.open(ManagerDataActivity.class, new Intent());
        XTabLayout tabs = data.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("营业额走势图|收入走势图|订单走势图", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText()
                + "|" + tabs.getTabAt(2).getText());
        assertTrue(((ViewGroup) fragment(data, ManagerDataFragment.class).getView()).getChildAt(0) instanceof DemoView);
    }

    // ---- helpers

    /** Logs in as the station manager and opens 站长中心 from the Mine tab, its figures loaded. */
    private static ManagerActivity manager() throws Exception {
        // 13800000002 is the station manager. The entry's visibility depends on the user info
        // reply, so the click waits for it; the day figure being non-empty marks the dashboard as
        // loaded before callers assert on it.
        Harness.login("13800000002", "123456");
        MainActivity main = Harness.open(MainActivity.class, new Intent().putExtra("index", 3));
        View entry = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_manager);
        Harness.waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        ManagerActivity m = Harness.follow(main, ManagerActivity.class);
        Harness.waitUntil(() -> text(m, R.id.tv_day_1).length() > 0);
        return m;
    }

    /**
     * Fetches straight over HTTP from the stub server, outside the app's client, so the bytes are
     * what the server stores.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Matches anywhere in the screen's newline-joined texts, so a multi-line argument pins fields
     * to consecutive lines of one row.
     */
    private static void waitFor(Activity a, String text) throws Exception {
        Harness.waitUntil(() -> screen(a).contains(text));
    }

    /**
     * Returns the first fragment of that type in the manager's list and fails if none is attached.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String page(FragmentActivity a, Class<? extends Fragment> type) {
        return Harness.texts(fragment(a, type).getView());
    }

    /** The view of the customer-order tab with that position. */
    private static View tabPage(FragmentActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CusOrderFragment && f.getArguments().getInt("position") == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** The order numbers shown below the view, sorted, space-separated. */
    private static String orderNumbers(View root) {
        java.util.TreeSet<String> ids = new java.util.TreeSet<>();
        for (String line : Harness.texts(root).split("\n")) {
            if (line.startsWith("订单号：")) {
                ids.add(line.substring(4));
            }
        }
        return String.join(" ", ids);
    }

    /** The shown TextView below the view with exactly that text. */
    private static View find(View root, String text) {
        View found = search(root, text);
        if (found == null) {
            throw new AssertionError("no " + text);
        }
        return found;
    }

    /**
     * Depth-first in child order, returning the first visible TextView whose whole text matches; a
     * partial match does not count.
     */
    private static View search(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = search(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The view must be, or sit below, a view with that id; otherwise the climb runs out of
     * parents.
     */
    private static View up(View v, int id) {
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list row holding the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Counts only slots whose thumbnail is visible, so the trailing empty slot is left out.
     */
    private static int count(RecyclerView photos) {
        int n = 0;
        for (int i = 0; i < photos.getChildCount(); i++) {
            n += photos.getChildAt(i).findViewById(R.id.iv_image).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** A small PNG file standing for a photo from the gallery. */
    private static File photo(int i) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
