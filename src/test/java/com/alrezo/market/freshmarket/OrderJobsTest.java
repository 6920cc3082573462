/*
 * Drives the customer's order screens under Robolectric against a local stub server, with customer
 * 13800000001 logged in. setUp starts the server, logs in, opens the main screen on its Mine tab
 * and waits until the profile name has loaded. From there each test clicks through to the next
 * activity with Harness.follow and waits on list sizes, texts or toasts rather than on fixed
 * delays. buy() adds orders on the server directly through the API, and the screens are then
 * reloaded to check paging, refresh and tab filtering.
 */
package com.alrezo.market.freshmarket;

import static com.alrezo.market.freshmarket.Harness.api;
import static com.alrezo.market.freshmarket.Harness.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.AfterSaleListActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderDetailActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderListActivity;
import com.alrezo.market.freshmarket.ui.activity.RetrunMoneyActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchOrderActivity;
import com.alrezo.market.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: the customer's orders, order search and detail, after-sale and cash-back records (customer 13800000001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class OrderJobsTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so orders bought in one test do not show up
     * in another.
     */
    private StubServer server;
    /**
     * Main screen opened on the Mine tab; every test starts from one of its controls.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        Harness.login("13800000001", "123456");
        main = Harness.main(new Intent().putExtra("index", 3)); // the Mine tab
        // The name text only reads the nickname once the profile has come back from the server, so
        // the tests never click the Mine tab controls before it is filled.
        Harness.waitUntil(() -> "小鲜".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // Clears the location property in case another test class set it, so it cannot carry over
        // into later tests in the same JVM.
        System.clearProperty("freshmarket.location");
    }

    /** Places a one-item unpaid order on the server, as checkout does; returns its number. */
    private static String buy() {
        // Blocks on the first emission, so the order exists on the server before any list is read,
        // and takes the order number from the first data element. The area code passed is the one
        // StartTest expects AppConfig.Code to hold, and each such order lists as ¥6.80.
        return api().getSingleBuy("6", AppConfig.Token, "1", "410100000000", "1").blockingFirst().getData().get(0).getStrUserOrderID();
    }

    /** The view of tab i of a tabbed screen. */
    private static View page(Activity a, int i) {
        // Asks the pager's adapter for the fragment at position i and returns that fragment's
        // view. Callers tap the tab or wait on the list first, so the page has been built.
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(i).getView();
    }

    /** Taps tab i; returns its page once it holds n rows. */
    private static View tab(Activity a, int i, int n) throws Exception {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(0)).getChildAt(i).performClick();
        // Inside the tab strip, the first child holds one view per tab, so its child i is the
        // control for tab i.
        return rows(page(a, i), n);
    }

    /** Waits until the list of the page holds n rows. */
    private static View rows(final View page, final int n) throws Exception {
        // Counts adapter rows, not laid-out children, so rows scrolled out of view still count.
        // The wait only ends when the count is exactly n, so more than n rows keeps it waiting.
        Harness.waitUntil(() -> ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == n);
        return page;
    }

    private static String row(View page, int i) {
        // getChildAt counts laid-out children, so i matches adapter row i only while the list is
        // scrolled to its top.
        return Harness.texts(((RecyclerView) page.findViewById(R.id.recycler_view)).getChildAt(i));
    }

    private static void scrollToEnd(View page) {
        // 100000 px overshoots any list here, so the list reaches its end, which makes these
        // screens load the next page.
        page.findViewById(R.id.recycler_view).scrollBy(0, 100000);
    }

    /** Scrolls the list to its top, pulls it down and lets go. */

    private static void toast(final String text) throws Exception {
        // Compares against the most recent toast only, so an identical earlier toast would also
        // satisfy the wait.
        Harness.waitUntil(() -> text.equals(Harness.lastToast()));
    }

    /** Follows to the order detail and waits for it to load; returns its texts. */
    private static String detail(Activity from, OrderDetailActivity[] out) throws Exception {
        // The activity goes into out[0] so the caller can click on its views, while the lambda
        // below needs a final local.
        final OrderDetailActivity detail = out[0] = Harness.follow(from, OrderDetailActivity.class);
        // The paid-amount label appears only once the order has loaded, so the texts returned
        // below are complete.
        Harness.waitUntil(() -> Harness.texts(detail.getWindow().getDecorView()).contains("实付款：\n¥"));
        return Harness.texts(detail.getWindow().getDecorView());
    }

    private OrderListActivity allOrders() throws Exception {
        main.findViewById(R.id.tv_all_order).performClick();
        OrderListActivity list = Harness.follow(main, OrderListActivity.class);
        // Five rows are this customer's seeded orders as the server starts, before any buy().
        rows(page(list, 0), 5);
        return list;
    }

    @Test
    public void myOrdersByState() throws Exception {
        int[] controls = {R.id.tv_all_order, R.id.tv_wait_pay_order, R.id.tv_wait_get_order, R.id.tv_wait_comment_order, R.id.tv_finish_order};
        for (int i = 0; i < 5; i++) {
            main.findViewById(controls[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass checks only the intent its
            // own click started: control i opens the list at position i.
            assertEquals(i, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
        }
        for (int i = 0; i < 9; i++) {
            buy();
        }
        // 10 bought plus the seeded unpaid order 1001 makes 11 unpaid: a first page of ten, then
        // one more.
        String last = buy();
        main.findViewById(R.id.tv_wait_pay_order).performClick();
        OrderListActivity list = Harness.follow(main, OrderListActivity.class);
        // The unpaid control opens the list already on tab 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        View unpaid = rows(page(list, 1), 10);                            // ten a page, newest first
        // Newest first, so row 0 is the last order bought: 1 item at ¥6.80, still awaiting
        // payment.
        assertTrue(row(unpaid, 0), row(unpaid, 0).startsWith("订单号:" + last + "\n") && row(unpaid, 0).endsWith("共1件产品/待付款\n¥6.80\n去付款\n"));
        scrollToEnd(unpaid);
        rows(unpaid, 11);                                                 // load more: the seeded unpaid order
        scrollToEnd(unpaid);
        assertTrue(Harness.texts(unpaid).contains("订单号:1001\n"));
        // The 11th bought order. The list is scrolled back to the top because the pull only works
        // from the top.
        String latest = buy();
        unpaid.findViewById(R.id.recycler_view).scrollBy(0, -100000);
        pull(unpaid.findViewById(R.id.recycler_view));                                                     // refresh: the first page again
        // The refresh reloads only the first page, so the count drops from 11 back to 10 even
        // though 12 unpaid orders now exist, and the new order heads it.
        rows(unpaid, 10);
        assertTrue(row(unpaid, 0).startsWith("订单号:" + latest + "\n"));

        scrollToEnd(tab(list, 0, 10));
        // The all-orders tab holds 11 bought plus 5 seeded orders = 16: a page of 10, then 6 from
        // load more.
        rows(page(list, 0), 16);
        String received = Harness.texts(tab(list, 2, 1));
        // Only seeded order 1002 awaits receipt: 3 items, ¥104.60, with a confirm-receipt button.
        assertTrue(received, received.startsWith("订单号:1002\n") && received.endsWith("共3件产品/待收货\n¥104.60\n确认收货\n"));
        for (int i = 3; i < 5; i++) {
            String done = Harness.texts(tab(list, i, 2));
            // Tabs 3 and 4 both show the two finished orders 1003 and 1008, and neither offers a
            // pay or confirm action.
            assertTrue(done, done.startsWith("订单号:1003\n") && done.contains("共4件产品/已完成\n¥174.90\n订单号:1008\n"));
            assertFalse(done, done.contains("去付款") || done.contains("确认收货"));
        }
    }

    @Test
    public void searchMyOrders() throws Exception {
        OrderListActivity list = allOrders();
        list.findViewById(R.id.iv_image_right).performClick();
        SearchOrderActivity search = Harness.follow(list, SearchOrderActivity.class);
        EditText key = search.findViewById(R.id.et_search);
        final View found = search.findViewById(R.id.recycler_view);
        key.setText("  ");
        // A key of only spaces counts as empty, so no request is made.
        search.findViewById(R.id.tv_search).performClick();                     // empty key: refused
        toast("请输入搜索关键字");
        // The pause gives any late result time to arrive, so the count of 0 shows nothing was
        // loaded.
        Harness.settle(300);
        assertEquals(0, ((RecyclerView) found).getAdapter().getItemCount());

        key.setText("1003");                                                   // order number, by the keyboard
        // The keyboard's search action runs the same search as the button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Harness.waitUntil(() -> Harness.texts(found).startsWith("订单号:1003\n"));
        key.setText("大米");                                                    // goods title
        search.findViewById(R.id.tv_search).performClick();
        Harness.waitUntil(() -> Harness.texts(found).startsWith("订单号:1002\n"));
        // The goods title matches exactly one order, 1002.
        assertEquals(1, ((RecyclerView) found).getAdapter().getItemCount());

        // 1005 is the order the cash-back test opens under another name, so this customer's search
        // must not find it.
        key.setText("1005");                                                   // another customer's order
        search.findViewById(R.id.tv_search).performClick();
        toast("未搜索到相关信息！");
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_no).getVisibility());
        // With no results, the empty view replaces the list instead of showing an empty list.
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void orderDetail() throws Exception {
        OrderListActivity list = allOrders();
        OrderDetailActivity[] detail = new OrderDetailActivity[1];
        ((RecyclerView) page(list, 0).findViewById(R.id.recycler_view)).getChildAt(0).performClick();   // 1001, unpaid
        String screen = detail(list, detail);
        // Goods total 39.90 + 2 × 18.00 = 75.90, paid in full.
        assertTrue(screen, screen.contains("订单详情\n待付款\n张三\n13800000001\n河南省郑州市金水区花园路国基路口1号院2号楼\n"
                + "红富士苹果\n¥39.90\n数量：1  规格：5斤装\n鲜榨橙汁\n¥18.00\n数量：2  规格：1L\n商品总额\n¥75.90\n实付款：\n¥75.90\n"));
        // The order time is only checked to begin with "20". An unpaid order ends with the pay
        // button.
        assertTrue(screen, screen.contains("订单编号：\n1001\n复制\n下单时间：\n20") && screen.endsWith(" 去付款 \n"));
        // Unpaid orders offer no add-to-cart on their goods.
        assertFalse(screen, screen.contains("加入购物车"));
        detail[0].findViewById(R.id.tv_copy).performClick();
        toast("复制成功！");
        ClipboardManager clip = (ClipboardManager) detail[0].getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts just the order number on the clipboard.
        assertEquals("1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        detail[0].findViewById(R.id.tv_phone).performClick();                   // dials the station
        Intent dial = shadowOf(detail[0]).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the station's number; nothing is called.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000002", dial.getAction() + " " + dial.getData());
        detail[0].findViewById(R.id.tv_confirm_button).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // Paying first asks for a method in a dialog with two choices and cancel.
        assertEquals("选择支付方式\n微信支付\n支付宝支付\n取消\n", Harness.texts(pay.getWindow().getDecorView()));

        ((RecyclerView) page(list, 0).findViewById(R.id.recycler_view)).getChildAt(2).performClick();   // 1003, finished
        // The list behind the detail screen is still laid out, so its child 2 is the third seeded
        // order, 1003.
        screen = detail(list, detail);
        assertTrue(screen, screen.contains("订单详情\n已完成\n") && screen.contains("\n赣南脐橙\n¥45.00\n数量：1  规格：5斤装\n加入购物车\n"));
        assertFalse(screen, screen.contains("去付款"));
        ((RecyclerView) detail[0].findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_add_car).performClick();
        toast("加入购物车成功");
        boolean inCart = false;
        for (BaseResultBean.DataListBean.GoodsListBean c : api().getShopingCartList(AppConfig.Token).blockingFirst().getData().get(0).getGoods()) {
            // The cart is read back from the server, and any entry for product 3 with count 1
            // passes.
            inCart |= c.getIntProductID().equals("3") && c.getIntNum().equals("1");
        }
        assertTrue(inCart);
    }

    @Test
    public void afterSaleRecords() throws Exception {
        main.findViewById(R.id.tv_after_sale).performClick();
        AfterSaleListActivity records = Harness.follow(main, AfterSaleListActivity.class);
        // The record's time is only checked to begin with "20".
        String open = Harness.texts(rows(page(records, 0), 1));                 // 处理中: state 0
        assertTrue(open, open.startsWith("手工牛肉干\nx1\n原因：商品缺少\n备注：少发一袋\n20"));
        String done = Harness.texts(tab(records, 1, 1));                        // 已处理: state 7
        assertTrue(done, done.startsWith("老陈醋\nx1\n原因：商品变质\n备注：瓶盖漏了\n20"));
    }

    @Test
    public void cashBackRecords() throws Exception {
        main.findViewById(R.id.tv_back_money).performClick();
        RetrunMoneyActivity records = Harness.follow(main, RetrunMoneyActivity.class);
        // The decor view holds the whole window, so the list is found without knowing which
        // fragment holds it.
        View list = rows(records.getWindow().getDecorView(), 1);
        // The cash back ¥6.39 is 5% of the 127.80 that the other customer paid.
        assertTrue(Harness.texts(list), Harness.texts(list).contains("我的返现\n阿果支付了127.80元\n20") && Harness.texts(list).endsWith("\n¥6.39\n查看详情\n"));
        list.findViewById(R.id.tv_detail).performClick();
        String screen = detail(records, new OrderDetailActivity[1]);
        // The detail link opens the order the cash back came from, 1005, which belongs to another
        // customer.
        assertTrue(screen, screen.contains("已完成\n刘芳\n") && screen.contains("实付款：\n¥127.80\n") && screen.contains("订单编号：\n1005\n"));
    }
}
