/*
 * Tests cart and checkout screens against a StubServer, tapping views by id through click, which
 * searches only the visible view tree and idles the main looper after each tap. What the screens
 * sent is checked apart from what they show by reading the server through the API, in cart, orders
 * and newestOrder. WeChat payment is observed by replacing a screen's msgApi field with a proxy
 * that records each sendReq request and its return value in sent and answers. Toasts are checked
 * through confirm, which resets ShadowToast afterwards so the next check cannot match an old
 * toast.
 */
package com.alrezo.market.freshmarket;

import static com.alrezo.market.freshmarket.Harness.api;
import static com.alrezo.market.freshmarket.Harness.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.ui.activity.AddressManagerActivity;
import com.alrezo.market.freshmarket.ui.activity.AllCateGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllGiftsGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.AllNewGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.BuyGoodsActivity;
import com.alrezo.market.freshmarket.ui.activity.LoginActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderDetailActivity;
import com.alrezo.market.freshmarket.ui.activity.OrderListActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchListActivity;
import com.alrezo.market.freshmarket.ui.activity.SearchOrderActivity;
import com.alrezo.market.freshmarket.ui.activity.WareDetailActivity;
import com.alrezo.market.freshmarket.ui.fragment.OrderListFragment;
import com.alrezo.market.freshmarket.ui.widget.BottomPayDialog;
import com.alrezo.market.freshmarket.ui.widget.WareBuyDialog;
import com.alrezo.market.freshmarket.wxapi.WXPayEntryActivity;
import com.alrezo.market.stubserver.StubServer;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart and checkout: add to cart, view and edit the cart, order from it, buy now, pay with WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CartJobsTest {
    /**
     * Product titles as the server returns them, used to find rows in screen text and in cart().
     */
    private static final String APPLE = "烟台红富士苹果 脆甜多汁", BANANA = "海南香蕉 自然熟", TOMATO = "有机西红柿 自然成熟";
    /**
     * A new server per test, so carts, addresses and orders changed by one test start fresh in the
     * next.
     */
    private StubServer server;
    /** The WeChat pay requests the screens handed to the SDK, and what the SDK answered. */
    private final List<PayReq> sent = new ArrayList<>();
    /**
     * Kept in step with sent: the value at an index is what sendReq returned for the request at
     * the same index.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        AppConfig.Code = "410100000000";
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // Clearing the location property keeps a fixed position set by another test from
        // outlasting this one.
        System.clearProperty("freshmarket.location");
    }

    // ---- job 1: add to cart from every place that offers it

    @Test
    public void addToCartFromEveryPlace() throws Exception {
        MainActivity main = Harness.main(new Intent());
        Harness.waitUntil(() -> !views(main, R.id.iv_add).isEmpty());
        // Logged out, the first add tap opens the login screen instead of the quantity dialog.
        click(main, R.id.iv_add, 0);                       // Home, new goods: the apple, logged out
        Harness.follow(main, LoginActivity.class);
        Harness.login("13800000004", "123456");
        click(main, R.id.iv_add, 0);
        // The dialog starts at one; one plus tap makes two apples.
        click(dialog(), R.id.tv_add, 0);                   // 2 apples
        click(dialog(), R.id.tv_confirm, 0);
        confirm("加入购物车成功");
        main.findViewById(R.id.tv_tab_car).performClick();
        // The cart tab shows the apple row with its option, price and quantity 2.
        Harness.waitUntil(() -> screen(main).contains(APPLE + "\n已选：5斤装\n¥\n39.90\n2\n"));

        // The cart tab stays shown; each add elsewhere broadcasts "shopCar" and it reloads.
        add(Harness.open(AllNewGoodsActivity.class, new Intent()), R.id.iv_add, 0);
        // The new goods list adds one more apple, so the shown count reaches 3.
        Harness.waitUntil(() -> screen(main).contains("39.90\n3\n"));
        add(Harness.open(AllGiftsGoodsActivity.class, new Intent()), R.id.iv_add, 0);
        add(Harness.open(AllCateGoodsActivity.class, new Intent().putExtra("intrankid", "2").putExtra("title", "蔬菜")), R.id.iv_add, 0);
        add(Harness.open(SearchListActivity.class, new Intent().putExtra("key", "牛肉")), R.id.iv_add, 0);
        add(detail("1"), R.id.tv_add_car, 0);
        // Of the four adds above, one more reaches the apple (count 4); the others bring the
        // orange, tomato and beef rows that cart() lists below.
        Harness.waitUntil(() -> screen(main).contains("39.90\n4\n") && screen(main).contains("赣南脐橙 果园直发"));
        main.findViewById(R.id.tv_tab_category).performClick();
        Harness.waitUntil(() -> !views(main, R.id.tv_add).isEmpty());
        // The category page confirms with its own toast text, so it is passed in explicitly.
        add(main, R.id.tv_add, 0, "加入购物成功");           // the category page of fruit: the apple
        // Apple 2 + 1 + 1 + 1 = 5 on the server, with one each of the three others.
        assertEquals(APPLE + "×5, 赣南脐橙 果园直发×1, " + TOMATO + "×1, 手工风干牛肉干 五香味×1", cart());
        main.findViewById(R.id.tv_tab_car).performClick();
        // 5 + 1 + 1 + 1 = 8 items in total.
        Harness.waitUntil(() -> screen(main).contains("39.90\n5\n") && screen(main).contains("共8件宝贝"));
    }

    @Test
    public void addingChecksLoginAndStock() throws Exception {
        // Lists check the login first; the detail checks the stock first, the login after the dialog.
        Activity fruit = Harness.open(AllCateGoodsActivity.class, new Intent().putExtra("intrankid", "1").putExtra("title", "水果"));
        Harness.waitUntil(() -> views(fruit, R.id.iv_add).size() == 4);
        // Row 3 is sold out, but while logged out the list asks for the login before checking
        // stock.
        click(fruit, R.id.iv_add, 3);                      // grapes, sold out
        Harness.follow(fruit, LoginActivity.class);
        WareDetailActivity grapes = detail("4");
        // The detail checks stock before the login, so both its add and its buy toast 库存不足.
        click(grapes, R.id.tv_add_car, 0);
        confirm("库存不足");
        click(grapes, R.id.tv_buy, -1);
        confirm("库存不足");
        // A product whose stock came back as an empty string is also refused.
        grapes.showDialog(new Gson().fromJson("{\"intStoreCount\":\"\"}", BaseResultBean.DataListBean.class), true);
        confirm("库存不足");                                // a goods row whose stock came back empty
        WareDetailActivity apple = detail("1");
        // The apple is in stock, so the dialog opens and only its confirm asks for the login.
        add(apple, R.id.tv_add_car, 0, null);
        Harness.follow(apple, LoginActivity.class);

        Harness.login("13800000004", "123456");
        // Logged in, the sold-out row toasts and no quantity dialog opens.
        click(fruit, R.id.iv_add, 3);
        confirm("库存不足");
        assertFalse(showing(WareBuyDialog.class));
        WareDetailActivity durian = detail("32");          // stock 10
        click(durian, R.id.tv_add_car, 0);
        Dialog pick = dialog();
        // From one, nine taps reach the stock of 10; the tenth tap is refused with a toast and the
        // count stays at 10.
        for (int i = 0; i < 10; i++) click(pick, R.id.tv_add, 0);
        assertEquals("已经达到库存上限啦", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((android.widget.TextView) pick.findViewById(R.id.tv_goods_num)).getText().toString());
        click(pick, R.id.tv_confirm, 0);
        confirm("加入购物车成功");
        // The dialog allows up to the stock, but with 10 already in the cart the server refuses
        // one more, and the cart still holds 10.
        add(durian, R.id.tv_add_car, 0, "库存不足");       // 10 in the cart already: the server refuses one more
        assertEquals("泰国金枕榴莲×10", cart());
    }

    // ---- job 2: view the cart

    @Test
    public void viewCart() throws Exception {
        // "index" 2 opens the main screen on the cart tab.
        MainActivity main = Harness.main(new Intent().putExtra("index", 2));
        // Logged out, the cart is empty and shows recommended goods with a buy button.
        Harness.waitUntil(() -> screen(main).contains("购物车还是空的\n为你推荐\n" + APPLE + "(5斤装)\n¥39.90\n立即购买"));
        add(main, R.id.tv_buy, 0, null);                   // logged out: the buy asks for the login
        Harness.follow(main, LoginActivity.class);

        Harness.login("13800000004", "123456");            // an empty cart keeps the recommended goods
        Harness.settle(500);
        assertTrue(screen(main).contains("购物车还是空的"));
        // The second recommended item's buy opens checkout for product 6.
        assertEquals("6", buyNow(main, R.id.tv_buy, 1).getIntent().getStringExtra("pid"));

        // Logging in as a user with rows makes the cart reload and drop the recommendations.
        Harness.login("13800000001", "123456");            // "loginSuccess" reloads the cart
        Harness.waitUntil(() -> screen(main).contains("管理"));
        String cart = screen(main);
        // Nothing is selected yet, so the total is 0.00; 2 + 3 + 1 = 6 items, and the off-shelf
        // watermelon is marked (下架).
        assertTrue(cart, cart.contains(BANANA + "\n已选：3斤装\n¥\n15.80\n2\n" + TOMATO + "\n已选：1斤\n¥\n6.80\n3\n"
                + "麒麟西瓜 沙瓤多汁(下架)\n已选：约8斤\n¥\n29.90\n1\n全选\n合计：¥\n0.00\n共6件宝贝\n去结算"));
        assertFalse(cart.contains("为你推荐"));
    }

    // ---- jobs 3-5: change a quantity, select and total, delete

    @Test
    public void changeQuantity() throws Exception {
        MainActivity main = cartOf("13800000001");
        click(main, R.id.iv_add, 0);                       // bananas 2 -> 3
        // 3 + 3 + 1 = 7 items after the plus tap.
        Harness.waitUntil(() -> screen(main).contains("15.80\n3\n") && screen(main).contains("共7件宝贝"));
        click(main, R.id.iv_sub, 1);                       // tomatoes 3 -> 2
        Harness.waitUntil(() -> screen(main).contains("6.80\n2\n"));
        // Typing through the number dialog sets 12 directly: 12 + 2 + 1 = 15 items.
        typeNumber(main, 0, "12");
        Harness.waitUntil(() -> screen(main).contains("15.80\n12\n") && screen(main).contains("共15件宝贝"));
        assertEquals(BANANA + "×12, " + TOMATO + "×2, 麒麟西瓜 沙瓤多汁×1", cart());
    }

    @Test
    public void quantityStaysWithinOneAndStock() throws Exception {
        MainActivity main = cartOf("13800000001");
        click(main, R.id.iv_sub, 2);                       // the watermelon, 1 already
        // At one, the minus tap is refused with a toast; the final cart check shows the watermelon
        // still at 1.
        assertEquals("已经减至最低啦", ShadowToast.getTextOfLatestToast());
        // A typed quantity equal to the stock of 80 is accepted.
        typeNumber(main, 0, "80");                         // bananas: stock 80
        Harness.waitUntil(() -> screen(main).contains("15.80\n80\n"));
        // Reset first, so the latest toast read below can only come from the plus tap.
        ShadowToast.reset();
        click(main, R.id.iv_add, 0);
        assertEquals("已经达到库存上限啦", ShadowToast.getTextOfLatestToast());
        typeNumber(main, 0, "81");
        confirm("库存不足");
        typeNumber(main, 0, "0");
        confirm("数量不能少于1");
        // Both 81 (over stock) and 0 (under one) are refused, and the row stays at 80.
        assertTrue(screen(main).contains("15.80\n80\n"));
        assertEquals(BANANA + "×80, " + TOMATO + "×3, 麒麟西瓜 沙瓤多汁×1", cart());
    }

    @Test
    public void selectRowsAndTotal() throws Exception {
        MainActivity main = cartOf("13800000001");
        click(main, R.id.iv_choose, 0);
        // Bananas 2 × 15.80 = 31.60.
        assertEquals("31.60", text(main, R.id.tv_all_money));
        click(main, R.id.iv_choose, 1);
        // Plus tomatoes 3 × 6.80 = 20.40: 52.00.
        assertEquals("52.00", text(main, R.id.tv_all_money));
        click(main, R.id.iv_add, 0);                       // a chosen row's new quantity counts
        // A selected row's new quantity counts at once: 3 × 15.80 + 20.40 = 67.80.
        Harness.waitUntil(() -> "67.80".equals(text(main, R.id.tv_all_money)));
        click(main, R.id.iv_choose, 2);
        // Plus the watermelon's 29.90 gives 97.70, and with every row chosen select-all turns on.
        assertEquals("97.70", text(main, R.id.tv_all_money));
        assertTrue(main.findViewById(R.id.iv_select_all).isSelected());
        click(main, R.id.iv_select_all, 0);
        assertEquals("0.00", text(main, R.id.tv_all_money));
        click(main, R.id.iv_select_all, 0);
        assertEquals("97.70", text(main, R.id.tv_all_money));
        click(main, R.id.iv_choose, 1);
        // Unchoosing the tomatoes takes away 20.40: 77.30, and select-all turns off.
        assertEquals("77.30", text(main, R.id.tv_all_money));
        assertFalse(main.findViewById(R.id.iv_select_all).isSelected());
    }

    @Test
    public void deleteRows() throws Exception {
        MainActivity main = cartOf("13800000001");
        click(main, R.id.tv_manager, 0);
        // Manage mode turns the pay button into a delete button, spaces included.
        assertEquals(" 删除 ", text(main, R.id.tv_go_pay));
        click(main, R.id.tv_go_pay, 0);
        confirm("请选择要删除的商品");
        click(main, R.id.iv_choose, 0);
        click(main, R.id.iv_choose, 1);
        click(main, R.id.tv_go_pay, 0);
        Dialog ask = dialog();
        assertTrue(Harness.texts(ask.getWindow().getDecorView()).contains("确定要删除所选商品吗？"));
        click(ask, R.id.tv_confirm, 0);
        confirm("删除成功");
        // Only the unselected watermelon is left on the server.
        assertEquals("麒麟西瓜 沙瓤多汁×1", cart());
        assertFalse(screen(main).contains(BANANA));
        assertTrue(screen(main).contains("共1件宝贝"));
        click(main, R.id.iv_choose, 0);
        click(main, R.id.tv_go_pay, 0);
        click(dialog(), R.id.tv_confirm, 0);
        // Deleting the last row empties the cart, and the recommended goods come back.
        Harness.waitUntil(() -> screen(main).contains("购物车还是空的\n为你推荐\n" + APPLE));
        assertEquals("", cart());
    }

    // ---- job 6: order from the cart (and pay it with WeChat)

    @Test
    public void orderFromCart() throws Exception {
        MainActivity main = cartOf("13800000001");
        click(main, R.id.tv_go_pay, 0);
        confirm("请选择要结算的商品");
        click(main, R.id.iv_choose, 2);
        click(main, R.id.tv_go_pay, 0);
        // The off-shelf row is refused on the client before any checkout opens.
        confirm("已下架商品不可购买");
        // A second tap unchooses the watermelon, leaving bananas and tomatoes chosen.
        click(main, R.id.iv_choose, 2);
        click(main, R.id.iv_choose, 0);
        click(main, R.id.iv_choose, 1);
        click(main, R.id.tv_go_pay, 0);
        BuyGoodsActivity buy = Harness.follow(main, BuyGoodsActivity.class);
        Harness.waitUntil(() -> screen(buy).contains("张三\n13800000001\n花园路国基路口1号院2号楼"));
        // The checkout total matches the cart: 31.60 + 20.40 = 52.00.
        assertTrue(screen(buy), screen(buy).contains(BANANA) && screen(buy).contains(TOMATO) && screen(buy).contains("¥52.00"));

        click(buy, R.id.ll_address, 0);                    // pick the other address
        // The checkout opens the address list as a picker, with "tag" "1".
        Intent pick = shadowOf(buy).peekNextStartedActivityForResult().intent;
        assertEquals("1", pick.getStringExtra("tag"));
        AddressManagerActivity addresses = Harness.follow(buy, AddressManagerActivity.class);
        Harness.waitUntil(() -> views(addresses, R.id.ll_item).size() == 2);
        click(addresses, R.id.ll_item, 1);
        assertEquals(168, shadowOf(addresses).getResultCode());
        // The result is fed back with the request intent checkout started, so checkout shows the
        // picked address.
        shadowOf(buy).receiveResult(pick, 168, shadowOf(addresses).getResultIntent());
        assertTrue(screen(buy).contains("建设路中原万达3号楼"));

        click(buy, R.id.tv_submit, 0);
        // Submitting creates the order and opens the pay dialog.
        Harness.waitUntil(() -> showing(BottomPayDialog.class));
        BaseResultBean.DataListBean order = newestOrder();
        // A new order has state "0" until it is paid.
        assertEquals("0", order.getIntState());
        assertEquals("52.00", order.getMonRealPayAmount());
        assertTrue(order.getChvAddress().endsWith("建设路中原万达3号楼"));
        // The ordered rows leave the cart; the unselected watermelon stays.
        assertEquals("麒麟西瓜 沙瓤多汁×1", cart());

        // Installed after the pay dialog shows and before the tap that sends the pay request.
        spyWeChat(buy);
        click(dialog(), R.id.tv_wechat, 0);
        Harness.waitUntil(() -> sent.size() == 1);
        assertEquals("OrderPay", sent.get(0).extData);
        assertTrue(sent.get(0).prepayId.startsWith("wx"));
        assertEquals(false, answers.get(0));               // no WeChat app here: nothing is paid
        assertEquals("0", newestOrder().getIntState());
        paid(sent.get(0));                                 // a paid result closes the checkout
        assertTrue(buy.isFinishing());
    }

    @Test
    public void checkoutRefusesOffShelfGoodsAndMissingAddress() throws Exception {
        Harness.login("13800000001", "123456");
        // The watermelon's detail: -1 taps the last buy control on the screen, the detail's own.
        BuyGoodsActivity buy = buyNow(detail("5"), R.id.tv_buy, -1); // the watermelon is off the shelf
        Harness.waitUntil(() -> screen(buy).contains("张三"));
        click(buy, R.id.tv_submit, 0);
        confirm("麒麟西瓜已下架");
        assertFalse(showing(BottomPayDialog.class));
        // No order was made: the newest is still 1001.
        assertEquals("1001", newestOrder().getIntUserOrderID());

        Harness.login("13800000004", "123456");           // her third address has no station
        // The order count now, to show below that none of the refused checkouts made an order.
        int made = orders().size();
        BuyGoodsActivity buy4 = buyNow(detail("1"), R.id.tv_buy, -1);
        Harness.waitUntil(() -> screen(buy4).contains("农业路经三路口5号院"));
        click(buy4, R.id.ll_address, 0);
        AddressManagerActivity addresses = Harness.follow(buy4, AddressManagerActivity.class);
        Harness.waitUntil(() -> views(addresses, R.id.ll_item).size() == 3);
        click(addresses, R.id.ll_item, 2);
        confirm("该地址未选择配送站！");
        assertFalse(addresses.isFinishing());
        // Made the default directly through the API, so the next checkout loads this stationless
        // address.
        api().setDefaultAddress(said("5")).blockingFirst(); // made the default, the server refuses it
        BuyGoodsActivity buy5 = buyNow(detail("1"), R.id.tv_buy, -1);
        Harness.waitUntil(() -> screen(buy5).contains("文化路北段8号"));
        click(buy5, R.id.tv_submit, 0);
        // The server refuses this address, with a message that has no exclamation mark, unlike the
        // picker's.
        confirm("该地址未选择配送站");

        // Deleting all three addresses leaves the user with none, so checkout has no default to
        // load.
        for (String id : new String[]{"3", "4", "5"}) api().deleteAddress(said(id)).blockingFirst();
        BuyGoodsActivity none = buyNow(detail("1"), R.id.tv_buy, -1);
        // The progress dialog closes once the default-address request has answered.
        Harness.waitUntil(() -> !showing(ProgressDialog.class));          // the default address asked for
        click(none, R.id.tv_submit, 0);
        confirm("请选择收货地址");
        assertEquals(made, orders().size());
    }

    // ---- job 7: buy one product now

    @Test
    public void buyOneNow() throws Exception {
        Harness.login("13800000001", "123456");
        WareDetailActivity apple = detail("1");
        // The tap is repeated inside the wait until the related goods appear.
        Harness.waitUntil(() -> {                                     // the "推荐" tab scrolls to the related goods
            click(apple, R.id.tv_support, 0);
            return screen(apple).contains(BANANA + "(3斤装)");
        });
        // Index 0 is the first buy control, a related item's, and it opens checkout with that
        // item's own id.
        BuyGoodsActivity related = buyNow(apple, R.id.tv_buy, 0);       // a related item is bought by its own id
        assertEquals("2", related.getIntent().getStringExtra("pid"));
        Harness.waitUntil(() -> screen(related).contains(BANANA) && screen(related).contains("¥15.80"));

        // -1 taps the last buy control, the detail's own.
        click(apple, R.id.tv_buy, -1);                                 // the detail's own, after the related goods'
        click(dialog(), R.id.tv_add, 0);                               // 2 of it
        click(dialog(), R.id.tv_confirm, 0);
        BuyGoodsActivity buy = Harness.follow(apple, BuyGoodsActivity.class);
        assertEquals("1", buy.getIntent().getStringExtra("pid"));
        Harness.waitUntil(() -> screen(buy).contains("张三\n13800000001\n花园路国基路口1号院2号楼"));
        // 2 × 39.90 = 79.80 for two apples.
        assertTrue(screen(buy), screen(buy).contains(APPLE) && screen(buy).contains("¥39.90") && screen(buy).contains("¥79.80"));
        int made = orders().size();
        click(buy, R.id.tv_submit, 0);
        Harness.waitUntil(() -> showing(BottomPayDialog.class));
        // Exactly one new order, so newestOrder is the one the pay dialog belongs to.
        assertEquals(made + 1, orders().size());                       // the pay dialog's order is this one
        BaseResultBean.DataListBean order = newestOrder();
        assertEquals("0", order.getIntState());
        assertEquals("2", order.getIntSumCount());
        assertEquals("79.80", order.getMonRealPayAmount());
        assertEquals("红富士苹果", order.getChvKeywords());
        spyWeChat(buy);
        click(dialog(), R.id.tv_wechat, 0);
        Harness.waitUntil(() -> sent.size() == 1);
        // A single-product checkout marks its pay request differently from a cart checkout.
        assertEquals("OrderPay_Single", sent.get(0).extData);
    }

    // ---- job 8: pay with WeChat from the order list, the order search and the order detail

    @Test
    public void payWithWeChatFromOrders() throws Exception {
        Harness.login("13800000001", "123456");
        // "position" 1 opens the order list on its second tab.
        OrderListActivity list = Harness.open(OrderListActivity.class, new Intent().putExtra("position", 1));
        Harness.waitUntil(() -> !views(list, R.id.tv_pay_order).isEmpty());
        click(list, R.id.tv_pay_order, 0);
        // The other pay option is refused with a toast.
        click(dialog(), R.id.tv_aliy, 0);
        confirm("该支付方式暂不可用");
        // The order pages are fragments, and each holds its own msgApi, so each is wrapped.
        for (Object page : list.getSupportFragmentManager().getFragments())
            if (page instanceof OrderListFragment) spyWeChat(page);
        click(list, R.id.tv_pay_order, 0);
        click(dialog(), R.id.tv_wechat, 0);
        Harness.waitUntil(() -> sent.size() == 1);

        SearchOrderActivity search = Harness.open(SearchOrderActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText("1001");
        click(search, R.id.tv_search, 0);
        Harness.waitUntil(() -> !views(search, R.id.tv_pay_order).isEmpty());
        spyWeChat(search);
        click(search, R.id.tv_pay_order, 0);
        click(dialog(), R.id.tv_wechat, 0);
        Harness.waitUntil(() -> sent.size() == 2);

        OrderDetailActivity detail = Harness.open(OrderDetailActivity.class, new Intent().putExtra("orderId", "1001"));
        Harness.waitUntil(() -> screen(detail).contains("去付款"));
        spyWeChat(detail);
        click(detail, R.id.tv_confirm_button, 0);
        click(dialog(), R.id.tv_wechat, 0);
        Harness.waitUntil(() -> sent.size() == 3);

        // Each request from the three screens is a cart-order request with a prepay id and a sign.
        for (PayReq req : sent) {
            assertEquals("OrderPay", req.extData);
            assertTrue(req.prepayId.startsWith("wx") && !req.sign.isEmpty());
            paid(req);
        }
        // The SDK sent none of the three requests, and the paid results delivered above did not
        // change the order's state on the server.
        assertEquals(List.of(false, false, false), answers);
        assertEquals("0", orders().get(0).getIntState()); // order 1001: nothing marked it paid
    }

    // ---- helpers

    /** Logs in and opens the cart tab, showing the user's rows. */
    private MainActivity cartOf(String phone) throws Exception {
        Harness.login(phone, "123456");
        MainActivity main = Harness.main(new Intent().putExtra("index", 2));
        // Waits for the "共" of the item count, which the cart footer shows.
        Harness.waitUntil(() -> screen(main).contains("共"));
        return main;
    }

    private static WareDetailActivity detail(String pid) throws Exception {
        WareDetailActivity a = Harness.open(WareDetailActivity.class, new Intent().putExtra("intProductID", pid));
        // Waits for a price and then settles, so the detail's controls are ready before any tap.
        Harness.waitUntil(() -> screen(a).contains("¥"));
        Harness.settle(200);
        return a;
    }

    /** Taps a buy control and confirms the quantity dialog; returns the checkout it opens. */
    private static BuyGoodsActivity buyNow(Activity from, int id, int index) throws Exception {
        // Buy flows give no toast, so null makes add only settle.
        add(from, id, index, null);
        return Harness.follow(from, BuyGoodsActivity.class);
    }

    private static void add(Activity from, int id, int index) throws Exception {
        // Lists load after opening, so this waits until the control at the index exists.
        Harness.waitUntil(() -> views(from, id).size() > index);
        add(from, id, index, "加入购物车成功");
    }

    /** Taps the control, confirms one in the quantity dialog, and waits for the toast (if any). */
    private static void add(Activity from, int id, int index, String toast) throws Exception {
        click(from, id, index);
        Dialog d = dialog();
        // The tapped control must have opened the quantity dialog; confirming keeps the default of
        // one.
        assertTrue(d instanceof WareBuyDialog);
        click(d, R.id.tv_confirm, 0);
        if (toast != null) confirm(toast);
        else Harness.settle(100);
    }

    private static void typeNumber(Activity cart, int row, String number) {
        click(cart, R.id.tv_goods_num, row);
        Dialog d = dialog();
        ((EditText) editText(d.getWindow().getDecorView())).setText(number);
        click(d, R.id.tv_confirm, 0);
    }

    private static void confirm(String toast) throws Exception {
        try {
            // On timeout the rethrown error names the toast that showed instead.
            Harness.waitUntil(() -> toast.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + toast + ", got " + toast());
        }
        // Reset after a match, so the next confirm cannot match this toast again.
        ShadowToast.reset();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast was shown; toasts with their own view are read through
        // Harness.lastToast, the others through ShadowToast's text.
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : Harness.lastToast();
    }

    /** The last shown dialog still showing, other than a progress dialog. */
    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the newest; progress dialogs are skipped since they can show over the
        // dialog under test while loading.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
        throw new AssertionError("no dialog");
    }

    private static boolean showing(Class<?> type) {
        // Any dialog of the type still showing counts, not only the newest.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return true;
        return false;
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id, int index) {
        click(a.getWindow().getDecorView(), id, index);
    }

    private static void click(Dialog d, int id, int index) {
        click(d.getWindow().getDecorView(), id, index);
    }

    private static void click(View root, int id, int index) {
        List<View> all = views(root, id);
        // A negative index counts from the end: -1 is the last matching view.
        all.get(index < 0 ? all.size() + index : index).performClick();
        // Running the main looper's posted work lets each tap take effect before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<View> views(Activity a, int id) {
        return views(a.getWindow().getDecorView(), id);
    }

    /** The shown views with the id below the root, in layout order. */
    private static List<View> views(View v, int id) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped with all its children, so hidden copies of an id
        // are never counted or tapped.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    private static View editText(View v) {
        if (v instanceof EditText) return v;
        // Depth-first; returns null when no EditText is below the view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    // ---- the server's state and WeChat, seen from the tests

    /** The logged-in user's cart on the server: "title×count, ...". */
    private static String cart() {
        StringBuilder out = new StringBuilder();
        // Goods of the first data entry, joined as "title×count" with commas; an empty cart gives
        // "".
        for (BaseResultBean.DataListBean.GoodsListBean g : api().getShopingCartList(AppConfig.Token).blockingFirst().getData().get(0).getGoods())
            out.append(out.length() > 0 ? ", " : "").append(g.getChvTitle()).append('×').append(g.getIntNum());
        return out.toString();
    }

    /** The fields of an address call for the logged-in user's address. */
    private static Map<String, String> said(String said) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("said", said);
        return map;
    }

    /** The logged-in user's orders on the server, newest first. */
    private static List<BaseResultBean.DataListBean> orders() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppConfig.Token);
        map.put("state", "99");
        map.put("key", "");
        map.put("page", "1");
        // The first page with an empty key; newestOrder relies on the server's newest-first order.
        return api().getUserOrderListData(map).blockingFirst().getData();
    }

    private static BaseResultBean.DataListBean newestOrder() {
        return orders().get(0);
    }

    /** Wraps the screen's WeChat API (the real SDK) so that the test sees the requests and answers. */
    private void spyWeChat(Object screen) throws Exception {
        // getDeclaredField sees only the object's own class, so the screen's class must itself
        // declare msgApi.
        Field f = screen.getClass().getDeclaredField("msgApi");
        f.setAccessible(true);
        IWXAPI real = (IWXAPI) f.get(screen);
        f.set(screen, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            // Every call still reaches the real SDK and returns its answer; only sendReq calls are
            // recorded.
            Object answer = m.invoke(real, args);
            if (m.getName().equals("sendReq")) {
                sent.add((PayReq) args[0]);
                answers.add(answer);
            }
            return answer;
        }));
    }

    /** Delivers WeChat's "paid" result for the request to the app's result screen, as WeChat would. */
    private static void paid(PayReq req) throws Exception {
        WXPayEntryActivity entry = Harness.open(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        // errCode 0 is a successful payment; the request's prepay id and ext data are copied so
        // the result matches it.
        resp.errCode = 0;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // A paid result finishes the result screen and opens the order list on its first tab.
        assertEquals(0, Harness.follow(entry, OrderListActivity.class).getIntent().getIntExtra("position", -1));
    }
}
