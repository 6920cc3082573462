// Stands in for the app's unavailable server: addresses, stations near by, orders, payment, after-sale and refunds.
package com.alrezo.market.stubserver;

import com.alrezo.market.stubserver.StubServer.Handler;
import com.alrezo.market.stubserver.StubServer.Refused;
import com.alrezo.market.stubserver.StubServer.Req;
import com.alrezo.market.stubserver.Store.Address;
import com.alrezo.market.stubserver.Store.AfterSale;
import com.alrezo.market.stubserver.Store.Cart;
import com.alrezo.market.stubserver.Store.Dict;
import com.alrezo.market.stubserver.Store.Goods;
import com.alrezo.market.stubserver.Store.Line;
import com.alrezo.market.stubserver.Store.Order;
import com.alrezo.market.stubserver.Store.Refund;
import com.alrezo.market.stubserver.Store.Station;
import com.alrezo.market.stubserver.Store.User;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static com.alrezo.market.stubserver.StubServer.money;
import static com.alrezo.market.stubserver.StubServer.row;

class OrderApi {
    static void register(Map<String, Handler> r, Store st) {
        r.put("getUserAddress", q -> {
            User u = q.user();
            List<Object> rows = new ArrayList<>();
            st.addresses.stream().filter(a -> a.user == u.id).sorted(Comparator.comparing((Address a) -> !a.def))
                    .forEach(a -> rows.add(st.addressRow(a)));
            return rows;
        });
        r.put("getUserDefaultAddress", q -> {
            User u = q.user();
            List<Object> rows = new ArrayList<>();
            for (Address a : st.addresses) if (a.user == u.id && a.def) rows.add(st.addressRow(a));
            return rows;
        });
        r.put("getInsertShipAddress", q -> {
            User u = q.user();
            Address a = new Address();
            a.id = Store.nextId(st.addresses);
            a.user = u.id;
            fill(st, q, a);
            st.addresses.add(a);
            if (q.s("isdefault").equals("1") || st.addresses.stream().noneMatch(x -> x.user == u.id && x.def)) makeDefault(st, a);
            return List.of();
        });
        r.put("getUpdateShipAddress", q -> {
            Address a = address(st, q);
            fill(st, q, a);
            if (q.s("isdefault").equals("1")) makeDefault(st, a);
            return List.of();
        });
        r.put("deleteAddress", q -> {
            Address a = address(st, q);
            st.addresses.remove(a);
            if (a.def) st.addresses.stream().filter(x -> x.user == a.user).findFirst().ifPresent(x -> x.def = true);
            return List.of();
        });
        r.put("setDefaultAddress", q -> {
            makeDefault(st, address(st, q));
            return List.of();
        });
        r.put("getMerchantListByLBS", q -> {
            double lat = number(q.s("lat")), lng = number(q.s("lng"));
            List<Station> found = new ArrayList<>();
            for (Station s : st.stations)
                if ((q.s("code").isEmpty() || s.area.equals(q.s("code"))) && (s.name.contains(q.s("key")) || s.address.contains(q.s("key"))))
                    found.add(s);
            found.sort(Comparator.comparingDouble(s -> km(lat, lng, s.lat, s.lng)));
            List<Object> rows = new ArrayList<>();
            for (Station s : found) {
                double d = km(lat, lng, s.lat, s.lng);
                String distance = Double.isNaN(d) ? "" : d < 1 ? Math.round(d * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", d);
                rows.add(row("intMerchantID", s.id, "chvMName", s.name, "Address", s.address, "chvAddress", s.address,
                        "chvPhone", s.phone, "Distance", distance));
            }
            return StubServer.page(rows, q);
        });

        r.put("getCreateShoppingCartOrder", q -> {
            User u = q.user();
            List<String> ids = Arrays.asList(q.s("scids").split("\\|"));
            List<Cart> rows = new ArrayList<>();
            for (Cart c : st.carts) if (c.user == u.id && ids.contains(String.valueOf(c.id))) rows.add(c);
            if (rows.isEmpty()) throw new Refused("请选择商品");
            List<int[]> items = new ArrayList<>();
            for (Cart c : rows) items.add(new int[]{c.goods, c.num});
            Order o = create(st, q, u, items);
            st.carts.removeAll(rows);
            return List.of(created(o));
        });
        r.put("getSingleBuy", q -> {
            User u = q.user();
            if (q.i("num") < 1) throw new Refused("请选择数量");
            return List.of(created(create(st, q, u, List.<int[]>of(new int[]{ShopApi.product(st, q).id, q.i("num")}))));
        });
        r.put("appUnifiedOrder", q -> {
            Order o = order(st, q);
            if (o.user != q.user().id) throw new Refused("订单不存在");
            if (!o.state.equals("0")) throw new Refused("该订单不是待付款状态");
            Map<String, Object> pay = row("appId", "wx0000stubserver", "partnerid", "1900000001",
                    "prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            pay.keySet().stream().sorted().forEach(k -> text.append(k.toLowerCase(Locale.ROOT)).append('=').append(pay.get(k)).append('&'));
            pay.put("sign", md5(text + "key=stubserver").toUpperCase(Locale.ROOT));
            Map<String, Object> out = created(o);
            out.put("pay", pay);
            return List.of(out);
        });
        r.put("getUserOrderListData", q -> {
            User u = q.user();
            return StubServer.page(orderRows(st, q, o -> o.user == u.id), q);
        });
        r.put("getUserOrderDetail", q -> {
            Order o = order(st, q);
            List<Object> lines = new ArrayList<>();
            for (Line l : o.lines) lines.add(Store.lineRow(o, l, q));
            Map<String, Object> out = st.orderRow(o, q);
            out.put("chvMerchantPhone", Store.find(st.stations, o.station).phone);
            out.put("ProductList", lines);
            return List.of(out);
        });

        r.put("listReasonType", q -> dict(st.afterSaleReasons));
        r.put("ListType", q -> dict(st.afterSaleTypes));
        r.put("listState", q -> dict(st.refundReasons));
        r.put("getInsertReplenishment", q -> {
            User u = q.user();
            Order o = order(st, q);
            Line l = Store.line(o, q.i("odid"));
            if (l == null) throw new Refused("订单商品不存在");
            if (!l.state.equals("1")) throw new Refused("该商品当前不能申请售后");
            if (q.i("num") < 1 || q.i("num") > l.count) throw new Refused("售后数量有误");
            if (q.s("type").isEmpty() || q.s("reson").isEmpty()) throw new Refused("请选择售后类型和原因");
            AfterSale s = new AfterSale();
            s.id = Store.nextId(st.afterSales);
            s.order = o.id;
            s.line = l.id;
            s.user = u.id;
            s.num = q.i("num");
            s.type = q.s("type");
            s.reasonType = q.s("resontype");
            s.reason = q.s("reson");
            s.note = q.s("note");
            s.imgs = q.s("imgs").replaceAll(",+$", "");
            s.state = "0";
            s.time = System.currentTimeMillis();
            st.afterSales.add(s);
            l.state = "4";
            return List.of();
        });
        r.put("getInsertRefund", q -> {
            User u = q.user();
            Order o = order(st, q);
            List<Line> lines = new ArrayList<>();
            for (String id : q.s("odids").split("[|,]")) {
                Line l = Store.line(o, StubServer.toInt(id));
                if (l == null) throw new Refused("订单商品不存在");
                if (!l.state.equals("1")) throw new Refused("该商品当前不能申请退款");
                lines.add(l);
            }
            if (q.s("reson").isEmpty()) throw new Refused("请选择退款原因");
            Refund f = new Refund();
            f.id = Store.nextId(st.refunds);
            f.order = o.id;
            f.user = u.id;
            f.lines = q.s("odids");
            f.reason = q.s("reson");
            f.note = q.s("note");
            f.time = System.currentTimeMillis();
            st.refunds.add(f);
            for (Line l : lines) l.state = "5";
            return List.of();
        });
        r.put("getReplenishmentList", q -> {
            User u = q.user();
            List<Object> rows = new ArrayList<>();
            st.afterSales.stream().sorted(Comparator.comparingLong((AfterSale s) -> s.time).reversed()).forEach(s -> {
                Order o = Store.find(st.orders, s.order);
                if ((s.user != u.id && o.user != u.id) || !s.state.equals(q.s("state"))) return;
                Line l = Store.line(o, s.line);
                List<String> imgs = new ArrayList<>();
                for (String img : s.imgs.split(",")) if (!img.isEmpty()) imgs.add(img);
                String type = st.afterSaleTypes.stream().filter(d -> d.flag.equals(s.type)).map(d -> d.name).findFirst().orElse("");
                rows.add(row("intReplenishmentID", s.id, "intUserOrderID", o.id, "intOrderDetailID", l.id, "intProductID", l.goods,
                        "chvPName", l.title, "chvTitle", l.title, "chvSpec", l.spec, "chvMainImageUrl", q.img(l.img), "intNum", s.num,
                        "name", type, "chvReason", s.reason, "chvNote", s.note, "imgs", imgs, "intState", s.state,
                        "intStateCode", s.state.equals("0") ? "处理中" : "已处理", "dtmInTime", Store.time(s.time)));
            });
            return StubServer.page(rows, q);
        });
    }

    /** Order rows passing the filter, field "state" ("99" = all) and field "key" (order number or goods), newest first. */
    static List<Object> orderRows(Store st, Req q, Predicate<Order> filter) {
        List<Object> rows = new ArrayList<>();
        st.orders.stream().sorted(Comparator.comparingLong((Order o) -> o.time).reversed()).forEach(o -> {
            String key = q.s("key");
            boolean state = q.s("state").equals("99") || q.s("state").isEmpty() || q.s("state").equals(o.state);
            boolean found = key.isEmpty() || String.valueOf(o.id).contains(key) || o.lines.stream().anyMatch(l -> l.title.contains(key));
            if (filter.test(o) && state && found) rows.add(st.orderRow(o, q));
        });
        return rows;
    }

    /** The order of field "oid". */
    private static Order order(Store st, Req q) {
        Order o = Store.find(st.orders, q.i("oid"));
        if (o == null) throw new Refused("订单不存在");
        return o;
    }

    /** A new unpaid order of {goods id, count} items, delivered to address "said" (else the default one). */
    private static Order create(Store st, Req q, User u, List<int[]> items) {
        Address a = null;
        for (Address x : st.addresses)
            if (x.user == u.id && (q.s("said").isEmpty() ? x.def : x.id == q.i("said"))) a = x;
        if (a == null) throw new Refused("请选择收货地址");
        if (Store.find(st.stations, a.station) == null) throw new Refused("该地址未选择配送站");
        for (int[] item : items) {
            Goods g = Store.find(st.goods, item[0]);
            if (!g.shelf) throw new Refused(g.name + "已下架");
            if (g.stock < item[1]) throw new Refused(g.name + "库存不足");
        }
        Order o = new Order();
        o.id = Store.nextId(st.orders);
        o.user = u.id;
        o.address = a.id;
        o.station = a.station;
        o.consignee = a.name;
        o.phone = a.phone;
        o.place = st.place(a);
        o.state = "0";
        o.time = System.currentTimeMillis();
        o.lines = new ArrayList<>();
        for (int[] item : items) {
            Goods g = Store.find(st.goods, item[0]);
            Line l = new Line();
            l.id = ++st.lastLineId;
            l.goods = g.id;
            l.count = item[1];
            l.title = g.name;
            l.spec = g.spec;
            l.img = g.img;
            l.price = g.price;
            l.state = "0";
            o.lines.add(l);
            g.stock -= item[1];
        }
        st.orders.add(o);
        return o;
    }

    private static Map<String, Object> created(Order o) {
        return row("strUserOrderID", o.id, "intUserOrderID", o.id, "MonRealPayAmount", money(Store.amount(o)));
    }

    /** The user's address of field "said". */
    private static Address address(Store st, Req q) {
        User u = q.user();
        Address a = Store.find(st.addresses, q.i("said"));
        if (a == null || a.user != u.id) throw new Refused("地址不存在");
        return a;
    }

    private static void fill(Store st, Req q, Address a) {
        Station s = Store.find(st.stations, q.i("mid"));
        if (s == null) throw new Refused("请选择配送站点");
        if (q.s("name").isEmpty() || q.s("phone").isEmpty() || q.s("stree").isEmpty()) throw new Refused("请填写完整的收货信息");
        a.station = s.id;
        a.name = q.s("name");
        a.phone = q.s("phone");
        a.street = q.s("stree");
    }

    private static void makeDefault(Store st, Address a) {
        for (Address x : st.addresses) if (x.user == a.user) x.def = x == a;
    }

    private static List<Object> dict(List<Dict> dicts) {
        List<Object> rows = new ArrayList<>();
        for (Dict d : dicts) rows.add(Store.dictRow(d));
        return rows;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Great-circle distance in km (NaN when a coordinate is missing). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
