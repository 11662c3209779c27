// Stand-in for the app's backend server (and for the QQ/WeChat sign-in look-ups): a small HTTP
// server on 127.0.0.1 that parses the form and multipart requests, routes the API calls to Store,
// answers the QQ "oauth2.0/me" and WeChat "sns/oauth2/access_token" look-ups and serves stored files.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private final HttpServer server;
    private final String baseUrl;
    private final Store store;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The newest code sent to the phone, for any purpose. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** A snapshot of the account's fields (paypass "0"/"1", no passwords), or null. */
    public Map<String, String> account(String phone) {
        return store.account(phone);
    }

    public boolean checkPassword(String phone, String password) {
        return store.checkPassword(phone, password, false);
    }

    public boolean checkPayPassword(String phone, String password) {
        return store.checkPassword(phone, password, true);
    }

    /** Rows held for the account: "cash", "unread" (messages), "team" (members it leads) or "invitee". */
    public int count(String what, String phone) {
        return store.count(what, phone);
    }

    /** A snapshot of the account's registration (empty without one) plus "credentials": its "type=status" pairs, comma-joined. */
    public Map<String, String> registration(String phone) {
        return store.registration(phone);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, Store.Part> up = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/") && boundary.find()) {
                multipart(body, boundary.group(1), p, up);
            } else {
                form(new String(body, StandardCharsets.ISO_8859_1), p);
            }
            if (path.startsWith("/api/") && ex.getRequestMethod().equals("POST")) {
                String json = store.handle(path, p, up);
                send(ex, json == null ? 404 : 200, "application/json; charset=utf-8", json == null ? "{}" : json);
            } else if (path.equals("/oauth2.0/me")) {
                String token = p.getOrDefault("access_token", "");
                // Any non-empty access_token is accepted here, and the reply is plain JSON holding
                // only a unionid built from the token. The public QQ endpoint checks the token and
                // answers with the app's client_id and the user's openid.
                String json = token.isEmpty() ? "{\"error\":100016,\"error_description\":\"access token check failed\"}"
                        : json("unionid", "qq_" + token);
                send(ex, 200, "application/json; charset=utf-8", json);
            } else if (path.equals("/sns/oauth2/access_token")) {
                String code = p.getOrDefault("code", "");
                // Only the code parameter is read; appid, secret and grant_type are ignored,
                // though the public WeChat endpoint requires them. This reply also leaves out the
                // expires_in, refresh_token and scope fields that WeChat returns with a token.
                send(ex, 200, "application/json; charset=utf-8", code.isEmpty() ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
                        : json("access_token", "wxtoken_" + code, "openid", "wxopen_" + code, "unionid", "wx_" + code));
            } else if (path.startsWith("/files/") && store.file(path.substring(1)) != null) {
                String name = path.toLowerCase();
                String mime = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                        : name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : "application/octet-stream";
                send(ex, 200, mime, store.file(path.substring(1)));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            ex.close();
        }
    }

    private static String json(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return new Gson().toJson(m);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** Adds url-encoded pairs; a repeated name keeps its values comma-joined. */
    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
    }

    /** Splits a multipart/form-data body into text fields and file parts. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, Store.Part> up) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int start = text.indexOf("\r\n", at) + 2, next = text.indexOf("\r\n" + delimiter, start), split = text.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String head = new String(text.substring(start, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = text.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (filename != null) {
                up.put(name, new Store.Part(filename, data));
            } else if (name != null) {
                p.merge(name, new String(data, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
            }
            at = next + 2;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
