// Stands in for the app's unavailable server: accounts, SMS codes, areas, banners, version, feedback, upload, wallet.
package com.alrezo.market.stubserver;

import com.alrezo.market.stubserver.StubServer.Handler;
import com.alrezo.market.stubserver.StubServer.Refused;
import com.alrezo.market.stubserver.StubServer.Req;
import com.alrezo.market.stubserver.Store.AccountLog;
import com.alrezo.market.stubserver.Store.Area;
import com.alrezo.market.stubserver.Store.Banner;
import com.alrezo.market.stubserver.Store.Feedback;
import com.alrezo.market.stubserver.Store.SmsCode;
import com.alrezo.market.stubserver.Store.User;
import com.alrezo.market.stubserver.Store.Version;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.alrezo.market.stubserver.StubServer.money;
import static com.alrezo.market.stubserver.StubServer.row;

class UserApi {
    private static final Random RANDOM = new Random();

    static void register(Map<String, Handler> r, Store st) {
        r.put("getPhoneLogin", q -> {
            User u = st.userByPhone(q.s("phone"));
            if (u == null || u.psw == null || !u.psw.equalsIgnoreCase(q.s("psw"))) throw new Refused("手机号或密码错误");
            return List.of(profile(u, st.login(u), q));
        });
        r.put("getWxLogin", q -> {
            String openid = !q.s("openid").isEmpty() ? q.s("openid") : !q.s("uid").isEmpty() ? q.s("uid") : q.s("unionid");
            if (openid.isEmpty()) throw new Refused("微信授权失败");
            User u = st.users.stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
            if (u == null) {
                u = new User();
                u.id = Store.nextId(st.users);
                u.openid = openid;
                u.nick = q.s("name").isEmpty() ? "微信用户" : q.s("name");
                u.head = q.s("iconurl").isEmpty() ? "head" + u.id : q.s("iconurl");
                u.phone = "";
                st.users.add(u);
            }
            return List.of(profile(u, st.login(u), q));
        });
        r.put("getRegUserInfo", q -> List.of(profile(q.user(), q.s("token"), q)));
        r.put("getUserPhoneVCode", q -> {
            q.user();
            return sendCode(st, q);
        });
        r.put("getUserPhoneVCodeNoToken", q -> {
            if (st.userByPhone(q.s("phone")) == null) throw new Refused("该手机号未注册");
            return sendCode(st, q);
        });
        r.put("bandUserPhone", q -> {
            User u = q.user();
            checkCode(st, q);
            User other = st.userByPhone(q.s("phone"));
            if (other != null && other != u) throw new Refused("该手机号已被绑定");
            u.phone = q.s("phone");
            return List.of();
        });
        r.put("setUserLoginPsw", q -> {
            User u = q.user();
            if (q.s("phone").isEmpty() || !q.s("phone").equals(u.phone)) throw new Refused("请先绑定手机号");
            if (q.s("psw").isEmpty()) throw new Refused("请输入密码");
            u.psw = q.s("psw");
            return List.of();
        });
        r.put("resetUserPsw", q -> {
            checkCode(st, q);
            User u = st.userByPhone(q.s("phone"));
            if (u == null) throw new Refused("该手机号未注册");
            u.psw = q.s("newpsw");
            return List.of();
        });
        r.put("changeUserPsw", q -> {
            User u = q.user();
            if (u.psw == null || !u.psw.equalsIgnoreCase(q.s("oldpsw"))) throw new Refused("原密码错误");
            u.psw = q.s("newpsw");
            return List.of();
        });

        r.put("getAreaCodeByName", q -> {
            for (Area a : st.areas)
                if (a.name.equals(q.s("name"))) return List.of(areaRow(a));
            return List.of(row("Code", "", "Name", q.s("name"), "intState", "0"));
        });
        r.put("getAreaList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Area a : st.areas) if (a.open == 1) rows.add(areaRow(a));
            return rows;
        });
        r.put("getNewVersionApkUrl", q -> {
            Version v = st.versions.stream().filter(x -> x.type.equals(q.s("type"))).max(Comparator.comparingInt(x -> x.code))
                    .orElseThrow(() -> new Refused("暂无版本信息"));
            Map<String, Object> out = row("chvNewVersion", v.name, "chvApkUrl", q.base + "/apk/" + v.apk, "intApkSize", v.size,
                    "chvUpdateDescription", v.desc);
            out.put("intVersionCode", v.code); // an int in the app's bean
            return List.of(out);
        });
        r.put("getBannerList", q -> {
            List<Object> rows = new ArrayList<>();
            for (Banner b : st.banners)
                if (b.type == q.i("type")) rows.add(row("intAdvertID", b.id, "chvImgUrl", q.img(b.img), "chvUrl", b.url));
            return rows;
        });
        r.put("getInsertOption", q -> {
            if (q.s("content").isEmpty()) throw new Refused("请输入反馈内容");
            Feedback f = new Feedback();
            f.id = Store.nextId(st.feedback);
            Integer uid = st.sessions.get(q.s("token"));
            f.user = uid == null ? 0 : uid;
            f.phone = q.s("phone");
            f.content = q.s("content");
            f.time = System.currentTimeMillis();
            st.feedback.add(f);
            return List.of();
        });
        r.put("upLoadImg", q -> {
            if (q.body.length == 0) throw new Refused("图片为空");
            String name = "upload" + (st.uploads.size() + 1);
            st.uploads.put(name, q.body);
            return List.of(row("chvName", q.img(name)));
        });
        r.put("getData", q -> List.of());

        r.put("getUserAccountLog", q -> {
            User u = q.user();
            List<Object> rows = new ArrayList<>();
            st.accountLogs.stream().filter(a -> a.user == u.id).sorted(Comparator.comparingLong((AccountLog a) -> a.time).reversed())
                    .forEach(a -> rows.add(row("chvName", a.name, "monOrderPrice", money(a.orderPrice), "monPrice", money(a.price),
                            "dtmInTime", Store.time(a.time), "intUserOrderID", a.order)));
            return StubServer.page(rows, q);
        });
    }

    private static Map<String, Object> profile(User u, String token, Req q) {
        return row("intRegUserID", u.id, "Token", token, "RyToken", u.id + ":" + token, "intType", u.type, "monBalance", money(u.balance),
                "chvHeadImgUrl", q.img(u.head), "chvNickName", u.nick, "chvPhone", u.phone,
                "intMerchantID", u.merchant == 0 ? "" : String.valueOf(u.merchant));
    }

    private static Map<String, Object> areaRow(Area a) {
        return row("Code", a.code, "Name", a.name, "intState", String.valueOf(a.open));
    }

    /** The SMS stand-in: keeps the code and writes it to the log instead of sending it. */
    private static List<Object> sendCode(Store st, Req q) {
        if (q.s("phone").length() != 11) throw new Refused("请输入正确手机号");
        SmsCode c = new SmsCode();
        c.id = Store.nextId(st.codes);
        c.phone = q.s("phone");
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.time = System.currentTimeMillis();
        st.codes.add(c);
        System.out.println("SMS to " + c.phone + ": " + c.code);
        return List.of(row("intPhoneCodeID", c.id));
    }

    /** Accepts the code of record pcid once, for its phone, within 10 minutes. */
    private static void checkCode(Store st, Req q) {
        SmsCode c = Store.find(st.codes, q.i("pcid"));
        if (c == null) throw new Refused("请先获取验证码");
        if (!c.phone.equals(q.s("phone")) || !c.code.equals(q.s("code")) || System.currentTimeMillis() - c.time > 600_000)
            throw new Refused("验证码错误");
        st.codes.remove(c);
    }
}
