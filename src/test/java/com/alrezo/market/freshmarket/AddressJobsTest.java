/*
 * Drives the address screens under Robolectric against a StubServer started before each test and
 * stopped after it, checking the rendered rows, the toasts and the default address the server
 * stores. Each test logs in through Harness, opens or follows screens, taps views by id and waits
 * on conditions, then compares the row texts collected by Harness.texts with expected strings.
 * Results of finished child screens reach their parents only through back, which feeds them to
 * receiveResult. The location property and AppConfig.Code set in setUp are shared by every test,
 * and the property is cleared again in tearDown.
 */
package com.alrezo.market.freshmarket;

import static android.os.Looper.getMainLooper;
import static com.alrezo.market.freshmarket.Harness.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.net.RetrofitUtil;
import com.alrezo.market.freshmarket.ui.activity.AddressEditActivity;
import com.alrezo.market.freshmarket.ui.activity.AddressManagerActivity;
import com.alrezo.market.freshmarket.ui.activity.MainActivity;
import com.alrezo.market.freshmarket.ui.activity.SelectAddressActivity;
import com.alrezo.market.stubserver.StubServer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.Duration;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Addresses: list, add, edit, delete, default, pick at checkout; delivery stations near the user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp")
public class AddressJobsTest {
    /**
     * A new server per test, so an address added, edited or deleted in one test is not seen by the
     * next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startServer();
        // Latitude, longitude, city and street of the fixed position; the station screen's header
        // later shows the last two, "郑州市|建设路".
        System.setProperty("freshmarket.location", "34.75,113.62,郑州市,建设路");
        // Assigned in every setUp, so each test starts from the same value whatever an earlier
        // test left.
        AppConfig.Code = "410100000000";
    }

    @After
    public void tearDown() throws Exception {
        Harness.stop(server);
        // Clearing the property keeps the fixed position from reaching tests of other classes run
        // in the same process.
        System.clearProperty("freshmarket.location");
    }

    @Test
    public void listMyAddressesFromMine() throws Exception {
        Harness.login("13800000001", "123456");
        MainActivity main = Harness.main(new Intent());
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The Mine tab's content appears after the tab click, so the address entry is tapped only
        // once it is shown.
        Harness.waitUntil(() -> main.findViewById(R.id.tv_address).isShown());
        main.findViewById(R.id.tv_address).performClick();
        AddressManagerActivity list = Harness.follow(main, AddressManagerActivity.class);
        // The user logged in here has two addresses on the server; rows counts adapter items, not
        // laid-out views.
        Harness.waitUntil(() -> rows(list) == 2);
        // The default address is listed first and reads 默认地址, where the other row offers 设为默认.
        assertEquals("张三\n13800000001\n花园路国基路口1号院2号楼\n配送站：鲜果站·金水店\n默认地址\n编辑\n删除\n",
                Harness.texts(row(list, 0)));
        assertEquals("张三\n13800000001\n建设路中原万达3号楼\n配送站：鲜果站·中原店\n设为默认\n编辑\n删除\n",
                Harness.texts(row(list, 1)));
        row(list, 1).findViewById(R.id.ll_item).performClick();   // not a picker: a tap returns nothing
        // Opened from Mine without the "tag" extra, the list stays open after a row tap.
        assertFalse(list.isFinishing());
    }

    @Test
    public void addAnAddressWithAStation() throws Exception {
        AddressManagerActivity list = addresses("13800000004", new Intent());
        list.findViewById(R.id.ll_add_address).performClick();
        AddressEditActivity edit = Harness.follow(list, AddressEditActivity.class);
        fill(edit, "王五", "13900000009", "紫荆山路1号");
        ((SwitchCompat) edit.findViewById(R.id.switch_default)).setChecked(true);
        SelectAddressActivity stations = stations(edit, true);
        // The station list's first page holds ten rows.
        Harness.waitUntil(() -> rows(stations) == 10);
        row(stations, 0).performClick();
        // The chosen station reaches the edit screen only through this hand-back, after which the
        // station field shows it.
        back(edit, stations);
        assertEquals("鲜果站·中原店", text(edit, R.id.tv_station));
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen finishes only after the save is accepted; the toast below confirms it.
        Harness.waitUntil(edit::isFinishing);
        toast("添加地址成功");
        back(list, edit);
        // This user had three addresses, so the reloaded list holds four.
        Harness.waitUntil(() -> rows(list) == 4);
        // The new default moves to the top, and the former default, now second, offers 设为默认.
        assertEquals("王五\n13900000009\n紫荆山路1号\n配送站：鲜果站·中原店\n默认地址\n编辑\n删除\n", Harness.texts(row(list, 0)));
        assertTrue(Harness.texts(row(list, 1)).contains("设为默认"));
    }

    @Test
    public void editAnAddressKeepsItsStation() throws Exception {
        AddressManagerActivity list = addresses("13800000001", new Intent());
        row(list, 1).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity edit = Harness.follow(list, AddressEditActivity.class);
        // The form opens filled from the second row, with the switch off because that address is
        // not the default.
        assertEquals("张三|13800000001|建设路中原万达3号楼|鲜果站·中原店|false", text(edit, R.id.et_name) + "|"
                + text(edit, R.id.et_phone) + "|" + text(edit, R.id.et_address) + "|" + text(edit, R.id.tv_station)
                + "|" + ((SwitchCompat) edit.findViewById(R.id.switch_default)).isChecked());
        fill(edit, "李四", "13900000008", "建设路中原万达5号楼");
        edit.findViewById(R.id.tv_save).performClick();
        Harness.waitUntil(edit::isFinishing);
        toast("修改地址成功");
        back(list, edit);
        // The list reloads after the result, so the test waits until the second row shows the new
        // name.
        Harness.waitUntil(() -> Harness.texts(row(list, 1)).startsWith("李四"));
        assertEquals("李四\n13900000008\n建设路中原万达5号楼\n配送站：鲜果站·中原店\n设为默认\n编辑\n删除\n",
                Harness.texts(row(list, 1)));
    }

    @Test
    public void setDefaultAndDeleteAddresses() throws Exception {
        AddressManagerActivity list = addresses("13800000001", new Intent());
        row(list, 1).findViewById(R.id.tv_default).performClick();
        toast("设置默认地址成功");
        // Once reloaded, the new default has moved to the top row.
        Harness.waitUntil(() -> Harness.texts(row(list, 0)).contains("建设路"));
        assertTrue(Harness.texts(row(list, 0)).contains("默认地址"));
        assertTrue(Harness.texts(row(list, 1)).contains("花园路国基路口1号院2号楼\n配送站：鲜果站·金水店\n设为默认"));
        // Read straight from the server: the address with id 2 is now the default.
        assertEquals("2", defaultAddress());                 // what checkout shows first

        // The toast count before the tap; it must not change, which shows that tapping the current
        // default gives no feedback.
        int toasts = ShadowToast.shownToastCount();
        row(list, 0).findViewById(R.id.tv_default).performClick();   // already default: nothing sent
        Harness.settle(300);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Deleting the default leaves one row, which must then be the default, id 1 on the server.
        row(list, 0).findViewById(R.id.tv_delete).performClick();    // deleting the default
        Harness.waitUntil(() -> "删除地址成功".equals(Harness.lastToast()) && rows(list) == 1);
        assertTrue(Harness.texts(row(list, 0)).contains("花园路国基路口1号院2号楼\n配送站：鲜果站·金水店\n默认地址"));
        assertEquals("1", defaultAddress());
    }

    @Test
    public void pickAnAddressAtCheckout() throws Exception {
        // The "tag" extra "1" opens the list as a picker, so a row tap returns that address.
        AddressManagerActivity list = addresses("13800000004", new Intent().putExtra("tag", "1"));
        assertEquals("刘芳\n13800000004\n文化路北段8号\n配送站：未选择\n设为默认\n编辑\n删除\n", Harness.texts(row(list, 2)));
        row(list, 2).findViewById(R.id.ll_item).performClick();
        // A row without a station is refused with a toast and the picker stays open.
        toast("该地址未选择配送站！");
        assertFalse(list.isFinishing());
        row(list, 1).findViewById(R.id.ll_item).performClick();
        // A row with a station finishes the picker with result code 168 and the row's bean under
        // "bean".
        assertTrue(list.isFinishing());
        assertEquals(168, shadowOf(list).getResultCode());
        BaseResultBean.DataListBean bean =
                (BaseResultBean.DataListBean) shadowOf(list).getResultIntent().getSerializableExtra("bean");
        assertEquals("4|大学路郑大家属院6号楼|鲜果站·二七店",
                bean.getIntShippingAddressID() + "|" + bean.getChvStreetAddress() + "|" + bean.getChvMName());
    }

    @Test
    public void pickAStationNearMe() throws Exception {
        // Opened with an empty intent, the edit screen starts a new address.
        AddressEditActivity edit = Harness.open(AddressEditActivity.class, new Intent());
        SelectAddressActivity stations = stations(edit, true);
        Harness.waitUntil(() -> rows(stations) == 10);
        assertEquals("郑州市|建设路", text(stations, R.id.tv_city) + "|" + text(stations, R.id.tv_address));
        // Rows come sorted by distance: 940m before 2.1km.
        assertEquals("鲜果站·中原店\n940m\n郑州市中原区建设路56号\n", Harness.texts(row(stations, 0)));
        assertEquals("鲜果站·桐柏路店\n2.1km\n郑州市中原区桐柏路200号\n", Harness.texts(row(stations, 1)));
        ((XRecyclerView) stations.findViewById(R.id.recycler_view)).scrollBy(0, 5000);   // the next page
        Harness.waitUntil(() -> rows(stations) == 11);
        stations.findViewById(R.id.tv_location).performClick();      // locate again, tapped twice
        stations.findViewById(R.id.tv_location).performClick();
        // Locating again restarts from the first page, so two taps still leave ten rows, not more.
        Harness.waitUntil(() -> rows(stations) == 10);
        ((XRecyclerView) stations.findViewById(R.id.recycler_view)).scrollBy(0, -5000);
        ((XRecyclerView) stations.findViewById(R.id.recycler_view)).scrollBy(0, 5000);
        Harness.waitUntil(() -> rows(stations) == 11);
        // Three seconds of main-looper time pass with no reload: the count stays at 11.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));   // no client locates on and reloads the list
        Harness.settle(500);
        assertEquals(11, rows(stations));

        // The same box finds stations by address and by name, each narrowing the list to one row.
        search(stations, "大学路");                                  // by address
        Harness.waitUntil(() -> rows(stations) == 1);
        assertTrue(Harness.texts(row(stations, 0)).startsWith("鲜果站·二七店"));
        search(stations, "桐柏路店");                                // by name
        Harness.waitUntil(() -> rows(stations) == 1 && Harness.texts(row(stations, 0)).startsWith("鲜果站·桐柏路店"));
        row(stations, 0).performClick();
        back(edit, stations);
        assertEquals("鲜果站·桐柏路店", text(edit, R.id.tv_station));
    }

    /** The form's checks, in order, then the server's refusal of an address kept without a station. */
    @Test
    public void addressFormRefusesMissingFields() throws Exception {
        AddressEditActivity add = Harness.open(AddressEditActivity.class, new Intent());
        // Each step fills the form and expects the toast of the first check it fails, so the order
        // of the steps pins the order of the checks.
        String[][] steps = {{"", "", "", "收货人姓名不能为空"}, {"王五", "", "", "联系方式不正确"},
                {"王五", "13900000009", "", "请填写详细地址"}, {"王五", "13900000009", "紫荆山路1号", "请选择配送站点"}};
        for (String[] s : steps) {
            fill(add, s[0], s[1], s[2]);
            add.findViewById(R.id.tv_save).performClick();
            toast(s[3]);
        }
        Harness.settle(300);
        // None of the four attempts finishes the screen.
        assertFalse(add.isFinishing());

        // The third address of this user has no station; saving it unchanged gives the same toast
        // and leaves the screen open.
        AddressManagerActivity list = addresses("13800000004", new Intent());
        row(list, 2).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity edit = Harness.follow(list, AddressEditActivity.class);
        edit.findViewById(R.id.tv_save).performClick();
        toast("请选择配送站点");
        assertFalse(edit.isFinishing());
    }

    /** Without a position, and when the server cannot be reached, the refresh ends: a pull asks again. */
    @Test
    public void stationListRefreshEndsOnNoPositionOrFailure() throws Exception {
        AddressEditActivity edit = Harness.open(AddressEditActivity.class, new Intent());
        // Location is refused here, so the station screen has no position.
        SelectAddressActivity stations = stations(edit, false);
        search(stations, "大学路");
        toast("无位置信息");
        int toasts = ShadowToast.shownToastCount();
        // A pull after the failed search gives one more toast, which shows the first refresh ended
        // and a new one could start.
        pull(stations.findViewById(R.id.recycler_view));
        Harness.waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);

        // Allowing location now lets the pending "大学路" search return its single station.
        stations.findViewById(R.id.tv_location).performClick();      // locate again, now allowed
        Harness.answer(stations, true);
        Harness.waitUntil(() -> rows(stations) == 1);
        // With the server stopped, every later request fails.
        server.stop();
        pull(stations.findViewById(R.id.recycler_view));
        toast("网络连接失败，请检查网络");
        int failed = ShadowToast.shownToastCount();
        // A second pull after the failure toasts again, so a failed request also ends the refresh.
        pull(stations.findViewById(R.id.recycler_view));
        Harness.waitUntil(() -> ShadowToast.shownToastCount() == failed + 1);
    }

    private static AddressManagerActivity addresses(String phone, Intent intent) throws Exception {
        Harness.login(phone, "123456");
        AddressManagerActivity list = Harness.open(AddressManagerActivity.class, intent);
        // Returns only once the list has at least one row, so callers can use row at once.
        Harness.waitUntil(() -> rows(list) > 0);
        return list;
    }

    /** Taps the station row of the edit screen and answers the location prompt of the station screen. */
    private static SelectAddressActivity stations(AddressEditActivity edit, boolean allow) throws Exception {
        edit.findViewById(R.id.ll_station).performClick();
        SelectAddressActivity stations = Harness.follow(edit, SelectAddressActivity.class);
        // allow decides whether the station screen gets a position, which the refresh test depends
        // on.
        Harness.answer(stations, allow);
        return stations;
    }

    private static void search(SelectAddressActivity stations, String key) {
        EditText box = stations.findViewById(R.id.et_search);
        box.setText(key);
        // Sends the keyboard's search action to the box's editor-action handling, as pressing
        // search on the keyboard would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A pull down at the top of the list. */

    private static void fill(AddressEditActivity edit, String name, String phone, String street) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address)).setText(street);
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void back(Activity parent, Activity child) {
        // The child must already be finishing, so that its result code and data have been set
        // before they are handed over.
        assertTrue(child.isFinishing());
        // Hands the parent the child's start intent, its result code and its result data, so the
        // parent handles them as a returned result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String defaultAddress() {
        // A blocking call on the app's own API, outside any screen; it returns the id of the first
        // address in the reply and needs at least one.
        return RetrofitUtil.getInstance().getCarApi().getUserDefaultAddress(AppConfig.Token).blockingFirst()
                .getData().get(0).getIntShippingAddressID();
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast counts, so an earlier toast with the same text cannot satisfy a
        // later wait.
        Harness.waitUntil(() -> text.equals(Harness.lastToast()));
    }

    private static int rows(Activity activity) {
        XRecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int position) {
        XRecyclerView list = activity.findViewById(R.id.recycler_view);
        // Only rows that are laid out have a holder; for a row scrolled out of view this call
        // returns null and the line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
