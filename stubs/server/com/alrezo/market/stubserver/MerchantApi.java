// Stands in for the app's unavailable server: the station manager's figures, profile, staff, customers, orders and bills.
package com.alrezo.market.stubserver;

import com.alrezo.market.stubserver.StubServer.Handler;
import com.alrezo.market.stubserver.StubServer.Refused;
import com.alrezo.market.stubserver.StubServer.Req;
import com.alrezo.market.stubserver.Store.AfterSale;
import com.alrezo.market.stubserver.Store.Line;
import com.alrezo.market.stubserver.Store.Order;
import com.alrezo.market.stubserver.Store.Station;
import com.alrezo.market.stubserver.Store.User;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.alrezo.market.stubserver.StubServer.money;
import static com.alrezo.market.stubserver.StubServer.row;

/** A station's orders are those of the station itself and of its sub-stations (its staff). */
class MerchantApi {
    static void register(Map<String, Handler> r, Store st) {
        r.put("getMerchantData", q -> {
            Station s = station(st, q);
            List<Order> paid = paid(st, s);
            LocalDate today = LocalDate.now();
            LocalDate[] from = {today, today.with(DayOfWeek.MONDAY), today.withDayOfMonth(1)};
            String[] period = {"day", "week", "month"};
            Map<String, Object> out = row();
            for (int k = 0; k < 3; k++) {
                LocalDate f = from[k];
                List<Order> in = paid.stream().filter(o -> !Store.date(o.time).isBefore(f)).collect(Collectors.toList());
                double sum = in.stream().mapToDouble(Store::amount).sum();
                out.put(period[k] + "1", money(sum));                                    // turnover
                out.put(period[k] + "2", money(sum * s.rate));                           // the station's income
                out.put(period[k] + "3", String.valueOf(in.size()));                     // orders
                out.put(period[k] + "4", String.valueOf(in.stream().map(o -> o.user).distinct().count())); // customers
            }
            User manager = Store.find(st.users, s.manager);
            out.put("monSumMonty", money(paid.stream().mapToDouble(Store::amount).sum()));
            out.put("monBalance", money(manager == null ? 0 : manager.balance));
            return List.of(out);
        });
        r.put("getMerchantInfo", q -> {
            Station s = station(st, q);
            return List.of(row("intMerchantID", s.id, "chvMName", s.name, "chvRealName", s.realName, "chvPhone", s.phone,
                    "chvPhone2", s.phone2, "chvAddress", s.address, "Address", s.address, "Code", s.area));
        });
        r.put("getUpdateMerchantData", q -> {
            Station s = station(st, q);
            if (!q.s("name").isEmpty()) s.realName = q.s("name");
            if (!q.s("phone").isEmpty()) s.phone = q.s("phone");
            if (!q.s("phone2").isEmpty()) s.phone2 = q.s("phone2");
            if (!q.s("address").isEmpty()) s.address = q.s("address");
            return List.of();
        });
        r.put("getMyMerchantList", q -> {
            Station s = station(st, q);
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Station sub : st.stations) {
                if (sub.parent != s.id) continue;
                List<Order> in = paid(st, sub).stream().filter(o -> !Store.date(o.time).isBefore(month)).collect(Collectors.toList());
                double sum = in.stream().mapToDouble(Store::amount).sum();
                User m = Store.find(st.users, sub.manager);
                rows.add(row("intRegUserID", sub.manager, "intMerchantID", sub.id, "chvMName", sub.name,
                        "chvHeadImgUrl", q.img(m == null ? "" : m.head), "chvNickName", m == null ? sub.realName : m.nick,
                        "chvPhone", sub.phone, "chvAddress", sub.address, "monSumOrderMoney", money(sum),
                        "intSumOrderCount", in.size(), "monReward", money(sum * sub.rate)));
            }
            rows.sort(Comparator.comparingDouble(x -> -Double.parseDouble((String) x.get("monSumOrderMoney"))));
            for (int i = 0; i < rows.size(); i++) rows.get(i).put("intMonth", String.valueOf(i + 1)); // rank by this month's sales
            return new ArrayList<Object>(rows);
        });
        r.put("getMyPeopleList", q -> {
            q.user();
            Set<Integer> ids = scope(st, station(st, q));
            Map<Integer, List<Order>> byUser = new LinkedHashMap<>();
            st.orders.stream().filter(o -> ids.contains(o.station)).sorted(Comparator.comparingLong((Order o) -> o.time).reversed())
                    .forEach(o -> byUser.computeIfAbsent(o.user, k -> new ArrayList<>()).add(o));
            List<Object> rows = new ArrayList<>();
            byUser.forEach((uid, orders) -> {
                User u = Store.find(st.users, uid);
                List<Order> paid = orders.stream().filter(Store::paid).collect(Collectors.toList());
                rows.add(row("intRegUserID", uid, "chvHeadImgUrl", q.img(u.head), "chvNickName", u.nick,
                        "chvPhone", u.phone.isEmpty() ? orders.get(0).phone : u.phone, "chvAddress", orders.get(0).place,
                        "monSumOrderMoney", money(paid.stream().mapToDouble(Store::amount).sum()), "intSumOrderCount", paid.size()));
            });
            return StubServer.page(rows, q);
        });
        r.put("getMerchantUserOrderData", q -> {
            q.user();
            Set<Integer> ids = scope(st, station(st, q));
            String uid = q.s("uid");
            return StubServer.page(OrderApi.orderRows(st, q, o -> ids.contains(o.station) && (uid.isEmpty()
                    || uid.equals(String.valueOf(o.user)) || uid.equals(String.valueOf(Store.find(st.stations, o.station).manager)))), q);
        });

        r.put("getTotalOutMerchantOrder", q -> {
            Map<Integer, Map<String, Object>> byGoods = new LinkedHashMap<>();
            for (Order o : billOrders(st, q)) for (Line l : o.lines) add(byGoods, l.goods, l.title, l.count);
            return new ArrayList<Object>(byGoods.values());
        });
        r.put("getFenOutMerchantOrder", q -> {
            Map<Integer, Map<String, Object>> byUser = new LinkedHashMap<>();
            Map<Integer, Map<Integer, Map<String, Object>>> goodsOf = new LinkedHashMap<>();
            for (Order o : billOrders(st, q)) {
                byUser.putIfAbsent(o.user, row("intRegUserID", o.user, "chvName", o.consignee, "chvPhone", o.phone));
                for (Line l : o.lines) add(goodsOf.computeIfAbsent(o.user, k -> new LinkedHashMap<>()), l.goods, l.title, l.count);
            }
            byUser.forEach((uid, row) -> row.put("ProductList", new ArrayList<>(goodsOf.get(uid).values())));
            return new ArrayList<Object>(byUser.values());
        });
        r.put("getReplenishmentOrder", q -> {
            Set<Integer> ids = scope(st, station(st, q));
            LocalDate day = day(q);
            Map<Integer, Map<String, Object>> byGoods = new LinkedHashMap<>();
            for (AfterSale s : st.afterSales) {
                Order o = Store.find(st.orders, s.order);
                if (!ids.contains(o.station) || !Store.date(s.time).equals(day)) continue;
                Line l = Store.line(o, s.line);
                Map<String, Object> row = add(byGoods, l.goods, l.title, s.num);
                String note = s.reason + (s.note.isEmpty() ? "" : "：" + s.note);
                row.merge("cheNote", note, (a, b) -> a + "；" + b);
            }
            return new ArrayList<Object>(byGoods.values());
        });
    }

    /** The station of field "mid". */
    private static Station station(Store st, Req q) {
        Station s = Store.find(st.stations, q.i("mid"));
        if (s == null) throw new Refused("站点不存在");
        return s;
    }

    private static Set<Integer> scope(Store st, Station s) {
        Set<Integer> ids = new HashSet<>();
        ids.add(s.id);
        for (Station x : st.stations) if (x.parent == s.id) ids.add(x.id);
        return ids;
    }

    private static List<Order> paid(Store st, Station s) {
        Set<Integer> ids = scope(st, s);
        return st.orders.stream().filter(o -> ids.contains(o.station) && Store.paid(o)).collect(Collectors.toList());
    }

    /** The station's paid orders placed on the day of field "date" (yyyy-MM-dd; today when empty). */
    private static List<Order> billOrders(Store st, Req q) {
        LocalDate day = day(q);
        return paid(st, station(st, q)).stream().filter(o -> Store.date(o.time).equals(day)).collect(Collectors.toList());
    }

    private static LocalDate day(Req q) {
        if (q.s("date").isEmpty()) return LocalDate.now();
        String[] p = q.s("date").split("\\D+");
        try {
            return LocalDate.of(StubServer.toInt(p[0]), StubServer.toInt(p[1]), StubServer.toInt(p[2]));
        } catch (DateTimeException | ArrayIndexOutOfBoundsException e) {
            throw new Refused("日期格式有误");
        }
    }

    /** Adds a count to the goods' row of a bill, making the row on first use. */
    private static Map<String, Object> add(Map<Integer, Map<String, Object>> rows, int goods, String title, int count) {
        Map<String, Object> row = rows.computeIfAbsent(goods, k -> row("intProductID", goods, "chvTitle", title, "intAllCount", "0", "intCount", "0"));
        String sum = String.valueOf(Integer.parseInt((String) row.get("intAllCount")) + count);
        row.put("intAllCount", sum);
        row.put("intCount", sum);
        return row;
    }
}
