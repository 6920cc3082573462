// Stands in for the app's unavailable server: categories, goods, purchase log and the shopping cart.
package com.alrezo.market.stubserver;

import com.alrezo.market.stubserver.StubServer.Handler;
import com.alrezo.market.stubserver.StubServer.Refused;
import com.alrezo.market.stubserver.StubServer.Req;
import com.alrezo.market.stubserver.Store.Cart;
import com.alrezo.market.stubserver.Store.Goods;
import com.alrezo.market.stubserver.Store.Line;
import com.alrezo.market.stubserver.Store.Order;
import com.alrezo.market.stubserver.Store.Rank;
import com.alrezo.market.stubserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.alrezo.market.stubserver.StubServer.money;
import static com.alrezo.market.stubserver.StubServer.row;

class ShopApi {
    static void register(Map<String, Handler> r, Store st) {
        r.put("getRankList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Rank k : st.ranks)
                rows.add(row("intrankid", k.id, "chvrname", k.name, "chvSeoTitle", k.seo, "chvImgUrl", q.img(k.img), "chvAppHeadImg", q.img(k.head)));
            return rows;
        });
        r.put("GetProductListsByRank", q -> goods(st, q, g -> g.rank == q.i("rankid")));
        r.put("getNewGoodsList", q -> goods(st, q, g -> g.isNew));
        r.put("getGiftsList", q -> goods(st, q, g -> g.gift));
        r.put("getScanEatList", q -> StubServer.page(goods(st, q, g -> true), q));
        r.put("getProductListByIndex", q -> {
            List<Object> datas = new ArrayList<>();
            for (Rank k : st.ranks.subList(0, 10)) datas.add(goods(st, q, g -> g.rank == k.id));
            Map<String, Object> out = StubServer.ok(List.of(), 0);
            out.put("datas", datas);
            return out;
        });
        r.put("getProductListBySeachKey", q -> goods(st, q, g -> g.title.contains(q.s("key")) || g.name.contains(q.s("key"))));
        r.put("getProductDetailByID", q -> List.of(Store.goodsRow(product(st, q), q)));
        r.put("getRelevantProduct", q -> {
            Goods p = product(st, q);
            List<Object> rows = new ArrayList<>();
            for (Goods g : st.goods)
                if (g != p && g.shelf && g.rank == p.rank && g.areas.stream().anyMatch(p.areas::contains)) rows.add(Store.goodsRow(g, q));
            return rows;
        });
        r.put("getBuyLog", q -> {
            List<Object> rows = new ArrayList<>();
            st.orders.stream().sorted(Comparator.comparingLong((Order o) -> o.time).reversed()).forEach(o -> {
                for (Line l : o.lines)
                    if (l.goods == q.i("pid"))
                        rows.add(row("chvNickName", Store.find(st.users, o.user).nick, "dtmInTime", Store.time(o.time), "intCount", l.count));
            });
            return StubServer.page(rows, q);
        });

        r.put("getShopingCartList", q -> {
            User u = q.user();
            List<Object> goods = new ArrayList<>();
            int count = 0;
            double sum = 0;
            for (Cart c : st.carts) {
                if (c.user != u.id) continue;
                Goods g = Store.find(st.goods, c.goods);
                count += c.num;
                sum += g.price * c.num;
                goods.add(row("intShoppingCartID", c.id, "intProductID", g.id, "intUserID", u.id, "intState", g.shelf ? 1 : 0,
                        "chvTitle", g.title, "chvSpec", g.spec, "chvUnit", g.unit, "chvMainImageUrl", q.img(g.img),
                        "monAppSalePrice", money(g.price), "intNum", c.num, "intStoreCount", g.stock, "monSumPrice", money(g.price * c.num)));
            }
            return List.of(row("goods", goods, "sumCount", count, "sumPrice", money(sum)));
        });
        r.put("getInsertShopingCart", q -> {
            User u = q.user();
            Goods g = product(st, q);
            if (!g.shelf) throw new Refused("商品已下架");
            if (q.i("num") < 1) throw new Refused("请选择数量");
            Cart c = st.carts.stream().filter(x -> x.user == u.id && x.goods == g.id).findFirst().orElse(null);
            if ((c == null ? 0 : c.num) + q.i("num") > g.stock) throw new Refused("库存不足");
            if (c == null) {
                c = new Cart();
                c.id = Store.nextId(st.carts);
                c.user = u.id;
                c.goods = g.id;
                st.carts.add(c);
            }
            c.num += q.i("num");
            return List.of();
        });
        r.put("getUpdateShopingCartNum", q -> {
            User u = q.user();
            Cart c = Store.find(st.carts, q.i("scid"));
            if (c == null || c.user != u.id) throw new Refused("购物车中没有该商品");
            if (q.i("num") < 1) throw new Refused("数量不能少于1");
            if (q.i("num") > Store.find(st.goods, c.goods).stock) throw new Refused("库存不足");
            c.num = q.i("num");
            return List.of();
        });
        r.put("getDeleteShopingCart", q -> {
            User u = q.user();
            List<String> ids = Arrays.asList(q.s("scids").split("\\|"));
            if (!st.carts.removeIf(c -> c.user == u.id && ids.contains(String.valueOf(c.id)))) throw new Refused("购物车中没有该商品");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 200);
            out.put("msg", "删除成功");
            return out;
        });
    }

    /** Product rows on sale in the area of field "code" that pass the filter. */
    private static List<Object> goods(Store st, Req q, Predicate<Goods> filter) {
        List<Object> rows = new ArrayList<>();
        for (Goods g : st.goods)
            if (g.shelf && g.areas.contains(q.s("code")) && filter.test(g)) rows.add(Store.goodsRow(g, q));
        return rows;
    }

    /** The product of field "pid". */
    static Goods product(Store st, Req q) {
        Goods g = Store.find(st.goods, q.i("pid"));
        if (g == null) throw new Refused("商品不存在");
        return g;
    }
}
