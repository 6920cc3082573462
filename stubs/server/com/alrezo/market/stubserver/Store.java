// Stands in for the app's unavailable server: its in-memory state, seeded from stubs/server/seed.json.
package com.alrezo.market.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.alrezo.market.stubserver.StubServer.money;
import static com.alrezo.market.stubserver.StubServer.row;

/** The server's tables. Field names of the classes below are the keys of seed.json. */
class Store {
    static class Row { int id; }
    static class Area { String code, name, province; int open; }
    static class Banner extends Row { int type; String img, url; }
    static class Rank extends Row { String name, seo, img, head; }
    static class Goods extends Row {
        int rank, stock, sale, buyType;
        String name, title, spec, unit, desc, feature, img, md5;
        double price, market;
        boolean shelf = true, isNew, gift;
        List<String> imgs, content, areas;
    }
    static class Station extends Row {
        int manager, parent;
        String name, address, district, area, realName, phone, phone2;
        double lat, lng, rate;
    }
    static class User extends Row { int merchant; String phone, psw, nick, head, type = "0", openid; double balance; }
    static class Address extends Row { int user, station; String name, phone, street; boolean def; }
    static class Cart extends Row { int user, goods, num; }
    /** Rows with a time: seed.json gives it as "day" (days back from today) and "at" (HH:mm). */
    static class Timed extends Row { int day; String at; long time; }
    static class Order extends Timed {
        int user, address, station;
        String state, consignee, phone, place;
        List<Line> lines;
    }
    static class Line extends Row { int goods, count; String title, spec, img, state; double price; }
    static class AfterSale extends Timed { int order, line, user, num; String type, reasonType, reason, note, imgs, state; }
    static class Refund extends Timed { int order, user; String lines, reason, note; }
    static class AccountLog extends Timed { int user, order; String name; double orderPrice, price; }
    static class Dict { String flag, name; }
    static class Version { String type, name, apk, size, desc; int code; }
    static class SmsCode extends Row { String phone, code; long time; }
    static class Feedback extends Row { int user; String phone, content; long time; }

    List<Area> areas;
    List<Banner> banners;
    List<Rank> ranks;
    List<Goods> goods;
    List<Station> stations;
    List<User> users;
    List<Address> addresses;
    List<Cart> carts;
    List<Order> orders;
    List<AfterSale> afterSales;
    List<Refund> refunds;
    List<AccountLog> accountLogs;
    List<Dict> afterSaleTypes, afterSaleReasons, refundReasons;
    List<Version> versions;
    final transient List<SmsCode> codes = new ArrayList<>();
    final transient List<Feedback> feedback = new ArrayList<>();
    final transient Map<String, Integer> sessions = new HashMap<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();
    transient int lastLineId;

    static Store load() throws IOException {
        Path file = null;
        for (Path d = Paths.get("").toAbsolutePath(); d != null && file == null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/server/seed.json"))) file = d.resolve("stubs/server/seed.json");
        if (file == null) throw new IOException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath());
        Store st;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            st = new Gson().fromJson(r, Store.class);
        }
        List<Timed> timed = new ArrayList<>(st.orders);
        timed.addAll(st.afterSales);
        timed.addAll(st.accountLogs);
        long now = System.currentTimeMillis();
        for (Timed t : timed) // never later than now, so that rows made later come out as the newest
            t.time = Math.min(now - 1000, LocalDate.now().minusDays(t.day).atTime(LocalTime.parse(t.at)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        for (Order o : st.orders) {
            Address a = find(st.addresses, o.address);
            o.station = a.station;
            o.consignee = a.name;
            o.phone = a.phone;
            o.place = st.place(a);
            for (Line l : o.lines) {
                Goods g = find(st.goods, l.goods);
                st.lastLineId = Math.max(st.lastLineId, l.id);
                l.title = g.name;
                l.spec = g.spec;
                l.img = g.img;
                l.price = g.price;
                l.state = o.state.equals("1") || o.state.equals("7") ? "1" : "0";
            }
        }
        for (AfterSale s : st.afterSales) line(find(st.orders, s.order), s.line).state = "4";
        return st;
    }

    static <T extends Row> T find(List<T> list, int id) {
        for (T t : list) if (t.id == id) return t;
        return null;
    }

    static int nextId(List<? extends Row> list) {
        int max = 0;
        for (Row r : list) max = Math.max(max, r.id);
        return max + 1;
    }

    static Line line(Order o, int id) {
        return o == null ? null : find(o.lines, id);
    }


    User userByPhone(String phone) {
        for (User u : users) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    Area area(String code) {
        for (Area a : areas) if (a.code.equals(code)) return a;
        return null;
    }

    String login(User u) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    static String time(long millis) {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    static LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Paid (or later) orders: not waiting for payment and not closed. */
    static boolean paid(Order o) {
        return !o.state.equals("0") && !o.state.equals("8");
    }

    static double amount(Order o) {
        double sum = 0;
        for (Line l : o.lines) sum += l.price * l.count;
        return Math.round(sum * 100) / 100.0;
    }

    static int count(Order o) {
        int n = 0;
        for (Line l : o.lines) n += l.count;
        return n;
    }

    static String stateLabel(String state) {
        switch (state) {
            case "0": return "待付款";
            case "1": return "待收货";
            case "7": return "已完成";
            case "8": return "交易关闭";
            case "11": return "售后";
            case "12": return "退款";
            default: return "处理中";
        }
    }

    /** A product row: every spelling the app's getters read. */
    static Map<String, Object> goodsRow(Goods g, StubServer.Req q) {
        List<String> imgs = new ArrayList<>(), content = new ArrayList<>();
        for (String s : g.imgs) imgs.add(q.img(s));
        for (String s : g.content) content.add(q.img(s));
        return row("intProductID", g.id, "intrankid", g.rank, "chvTitle", g.title, "chvKeyWords", g.name, "chvKeywords", g.name,
                "chvSpec", g.spec, "chvUnit", g.unit, "chvDescription", g.desc, "chvFeature", g.feature, "chvMd5", g.md5,
                "chvMainImageUrl", q.img(g.img), "imgs", imgs, "chvContent", content,
                "monAppSalePrice", money(g.price), "MonMarketPrice", money(g.market), "monMarketPrice", money(g.market),
                "intStoreCount", g.stock, "intSaleCount", g.sale, "intBuyType", g.buyType, "intIsRecommend", g.isNew ? 1 : 0,
                "intState", g.shelf ? 1 : 0);
    }

    /** An order row: the fields of the user's and the station's order lists. */
    Map<String, Object> orderRow(Order o, StubServer.Req q) {
        List<String> imgs = new ArrayList<>();
        for (Line l : o.lines) imgs.add(q.img(l.img));
        User u = find(users, o.user);
        return row("intUserOrderID", o.id, "strUserOrderID", o.id, "dtmInTime", time(o.time), "MonRealPayAmount", money(amount(o)),
                "intSumCount", count(o), "intState", o.state, "intStateCode", stateLabel(o.state),
                "strFirstProductImg", imgs.get(0), "imgs", imgs, "chvKeywords", o.lines.get(0).title,
                "chvConsignee", o.consignee, "chvPhone", o.phone, "chvAddress", o.place, "intRegUserID", o.user,
                "chvHeadImgUrl", q.img(u.head), "chvNickName", u.nick, "intMerchantID", o.station, "chvMName", find(stations, o.station).name);
    }

    static Map<String, Object> lineRow(Order o, Line l, StubServer.Req q) {
        return row("intOrderDetailID", l.id, "intOrderID", o.id, "intProductID", l.goods, "chvPName", l.title, "chvTitle", l.title,
                "chvSpec", l.spec, "chvMainImageUrl", q.img(l.img), "monPrice", money(l.price), "intCount", l.count,
                "monSumPrice", money(l.price * l.count), "intDetailState", l.state);
    }

    /** The full text of an address: province, city and district of its station's area, then the street. */
    String place(Address a) {
        Station s = find(stations, a.station);
        Area ar = area(s.area);
        return ar.province + ar.name + s.district + a.street;
    }

    Map<String, Object> addressRow(Address a) {
        Station s = find(stations, a.station);
        if (s == null) // an address kept without a delivery station (station 0): no station fields
            return row("intShippingAddressID", a.id, "chvConsignee", a.name, "chvPhone", a.phone, "chvStreetAddress", a.street,
                    "chvAddress", a.street, "intDefault", a.def ? 1 : 0);
        Area ar = area(s.area);
        return row("intShippingAddressID", a.id, "chvConsignee", a.name, "chvPhone", a.phone, "chvProvince", ar.province,
                "chvCity", ar.name, "chvDistrict", s.district, "chvStreetAddress", a.street, "chvAddress", place(a),
                "intDefault", a.def ? 1 : 0, "intMerchantID", s.id, "chvMName", s.name);
    }

    static LinkedHashMap<String, Object> dictRow(Dict d) {
        return row("flag", d.flag, "name", d.name, "Name", d.name);
    }
}
