// Stands in for the app's unavailable server: a small local HTTP server answering the app's API calls.
package com.alrezo.market.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Answers POST &lt;base&gt;/&lt;method&gt; with form fields (upLoadImg: the raw image as body) and serves
 * the images it names under /img/&lt;name&gt;.png and the version files under /apk/&lt;name&gt;. One thread
 * handles all requests, in order.
 */
public class StubServer {
    interface Handler { Object handle(Req q); }

    /** Thrown by a handler to refuse a call: answered as code 1 with the message. */
    static class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), with state freshly read from seed.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer s = new StubServer(http, Store.load());
        UserApi.register(s.routes, s.store);
        ShopApi.register(s.routes, s.store);
        OrderApi.register(s.routes, s.store);
        MerchantApi.register(s.routes, s.store);
        http.createContext("/api/", s::api);
        http.createContext("/img/", s::img);
        http.createContext("/apk/", s::apk);
        http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Handler h = routes.get(name);
        int status = 200;
        Object out;
        try {
            if (h == null) {
                status = 404;
                out = fail("没有这个接口：" + name);
            } else {
                out = h.handle(new Req(store, ex));
                if (out instanceof List) out = ok((List<?>) out, 0);
            }
        } catch (Refused e) {
            out = fail(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = fail("服务器错误");
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded image, or a plain placeholder PNG whose colour comes from the name. */
    private void img(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/img/".length());
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        byte[] bytes = store.uploads.get(name);
        if (bytes == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0xffffff;
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
        }
        send(ex, 200, "image/png", bytes);
    }

    /** The file of a version that getNewVersionApkUrl names: a placeholder body of 64 KB. */
    private void apk(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/apk/".length());
        if (store.versions.stream().noneMatch(v -> v.apk.equals(file))) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = new byte[64 * 1024];
        byte[] text = ("placeholder of " + file + "\n").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < body.length; i++) body[i] = text[i % text.length];
        send(ex, 200, "application/vnd.android.package-archive", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: its fields, its raw body, and the caller's view of this server's address. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final byte[] body;
        final String base;
        private final Store st;

        Req(Store st, HttpExchange ex) throws IOException {
            this.st = st;
            body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        /** The field's value, trimmed; "" when absent. */
        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The field as an int; 0 when absent or not a number. */
        int i(String key) {
            return toInt(s(key));
        }

        /** The user the field "token" stands for; refused when there is none. */
        Store.User user() {
            Integer id = st.sessions.get(s("token"));
            Store.User u = id == null ? null : Store.find(st.users, id);
            if (u == null) throw new Refused("请登录");
            return u;
        }

        /** The URL of an image name (names that are URLs already stay as they are). */
        String img(String name) {
            if (name == null || name.isEmpty()) return "";
            return name.startsWith("http") ? name : base + "/img/" + name + ".png";
        }
    }

    static Map<String, Object> ok(List<?> data, int sumpage) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "ok");
        m.put("data", data);
        m.put("sumpage", sumpage);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", msg);
        m.put("data", new ArrayList<>());
        return m;
    }

    /** One page (10 rows, pages from 1; below 1 counts as 1) of the rows, with sumpage. */
    static Map<String, Object> page(List<?> rows, Req q) {
        int page = Math.max(1, q.i("page")), from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))), (rows.size() + 9) / 10);
    }

    /** A row from key/value pairs; whole numbers become strings, as the app's beans hold them. */
    static LinkedHashMap<String, Object> row(Object... kv) {
        LinkedHashMap<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1] instanceof Integer || kv[i + 1] instanceof Long ? String.valueOf(kv[i + 1]) : kv[i + 1]);
        return m;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }
}
