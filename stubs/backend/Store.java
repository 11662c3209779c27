// Stand-in for the app's backend server: the in-memory state and the rules of every endpoint that
// NetWorkUtil calls. The state is seeded from /backend/seed.json; each reply is computed from it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Store {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> CREDENTIALS = Arrays.asList("FRONT_OF_ID_CARD", "BACK_OF_ID_CARD",
            "HANDHELD_OF_ID_CARD", "BANK_CARD", "HANDHELD_OF_BANK_CARD");
    /** The yestoday field of the income money types "1".."5". */
    private static final String[] INCOME = {"private_domain", "direct_shop", "git_shop", "group", "weighting"};
    private static final String[] LOG = {"id", "type", "prefix", "money", "account_money", "freeze_money", "info", "create_time"};
    private static final String[] CASH = {"id", "cash_money", "create_time", "status"};
    private static final Object NOT_FOUND = new Object();

    /** One uploaded file of a multipart request. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** A business error: the reply carries this status and message. */
    private static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private int seq = 10000;
    private final JsonObject config, accountDefaults;
    private final JsonElement areas;
    private final List<Map<String, String>> accounts, group, moneyLogs, cashLogs, registrations, credentials, shops,
            messages, news, banners, branches = new ArrayList<>();
    private final Map<String, Map<String, String>> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String okMessage;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = seed.getAsJsonObject("config");
        areas = seed.get("areas");
        accounts = rows(seed, "accounts", "regdate");
        accountDefaults = seed.getAsJsonObject("accountDefaults");
        for (Map<String, String> a : accounts) {
            withDefaults(a);
        }
        group = rows(seed, "group", "added_at");
        moneyLogs = rows(seed, "moneyLogs", "create_time");
        cashLogs = rows(seed, "cashLogs", "create_time");
        registrations = rows(seed, "registrations", "create_time");
        credentials = rows(seed, "credentials", "create_time");
        shops = rows(seed, "shops", "create_time");
        messages = rows(seed, "messages", "time");
        news = rows(seed, "news", "time");
        banners = rows(seed, "banners", "time");
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            List<String> b = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> b.add(x.getAsString()));
            branches.add(row("province", b.get(0), "city", b.get(1), "bank", b.get(2), "bank_name", b.get(3), "code", b.get(4)));
        }
        // Seeded money logs get the running balance: the newest one ends at the account's balance.
        for (Map<String, String> a : accounts) {
            BigDecimal balance = num(a.get("account_money"));
            for (Map<String, String> l : newest(mine(moneyLogs, a), "create_time")) {
                l.put("prefix", l.get("type").equals("6") ? "0" : "1");
                l.put("account_money", money(balance));
                l.put("freeze_money", a.get("freeze_money"));
                balance = l.get("prefix").equals("1") ? balance.subtract(num(l.get("money"))) : balance.add(num(l.get("money")));
            }
        }
        Map<String, String> reg;
        for (Map<String, String> c : cashLogs) {
            reg = first(registrations, r -> r.get("uid").equals(c.get("uid")));
            c.putIfAbsent("fee_money", cfg("cash_fee_rate"));
            c.putIfAbsent("bank_name", bankName(reg.get("bankCode")));
            c.putIfAbsent("bank_account", reg.get("accountNo"));
        }
        // Served files: placeholder pictures for every seeded picture, the static pages, the offered APK.
        for (List<Map<String, String>> list : Arrays.asList(accounts, credentials, shops, news, banners)) {
            for (Map<String, String> row : list) {
                for (String v : row.values()) {
                    if (v.startsWith("files/") && v.endsWith(".png")) {
                        files.put(v, png(v.hashCode()));
                    }
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        files.put(cfg("version", "url"), apk(cfg("version", "code")));
    }

    // ---- access for the server and for tests ----

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String lastSmsCode(String phone) {
        return lastCode.get(phone);
    }

    synchronized Map<String, String> account(String phone) {
        Map<String, String> a = byPhone(phone);
        if (a == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>(a);
        m.remove("password");
        m.put("paypass", m.remove("pay_password").isEmpty() ? "0" : "1");
        m.put("userpic", out(a.get("userpic")));
        return m;
    }

    synchronized boolean checkPassword(String phone, String password, boolean pay) {
        Map<String, String> a = byPhone(phone);
        return a != null && !password.isEmpty() && password.equals(a.get(pay ? "pay_password" : "password"));
    }

    /** Rows of one kind that belong to the account: cash, unread messages, team (members it leads) or invitee. */
    synchronized int count(String what, String phone) {
        String uid = byPhone(phone).get("uid");
        switch (what) {
            case "cash": return where(cashLogs, r -> r.get("uid").equals(uid)).size();
            case "unread": return where(messages, r -> r.get("uid").equals(uid) && r.get("status").equals("0")).size();
            case "team": return where(group, r -> r.get("leader").equals(uid)).size();
            case "invitee": return where(accounts, r -> r.get("inviter").equals(uid)).size();
            default: throw new IllegalArgumentException(what);
        }
    }

    synchronized Map<String, String> registration(String phone) {
        Map<String, String> a = byPhone(phone), reg = registration(a);
        Map<String, String> m = reg == null ? new LinkedHashMap<>() : new LinkedHashMap<>(reg);
        m.put("credentials", mine(credentials, a).stream().map(r -> r.get("credentialType") + "=" + r.get("credentialStatus")).collect(Collectors.joining(",")));
        return m;
    }

    /** The JSON reply for one API call, or null when the path is no endpoint. */
    synchronized String handle(String path, Map<String, String> p, Map<String, Part> up) {
        Map<String, Object> reply = new LinkedHashMap<>();
        okMessage = "成功";
        try {
            Object info = route(path, p, up);
            if (info == NOT_FOUND) {
                return null;
            }
            reply.put("status", "0000");
            reply.put("message", okMessage);
            reply.put("info", info);
        } catch (Fail f) {
            reply.put("status", f.status);
            reply.put("message", f.getMessage());
        }
        return gson.toJson(reply);
    }

    private Object route(String path, Map<String, String> p, Map<String, Part> up) {
        Map<String, String> a, b, reg;
        switch (path) {
            case "/api/login/sms": {
                String phone = phone(p, "phone");
                boolean register = s(p, "isRegister").equals("1");
                if (register && byPhone(phone) != null) {
                    throw new Fail("1004", "该手机号已注册");
                }
                if (!register && byPhone(phone) == null) {
                    throw new Fail("1004", "该手机号未注册");
                }
                issue(phone, register ? "register" : "login");
                return null;
            }
            case "/api/login/sub": {
                String type = s(p, "type"), account = s(p, "account"), code = s(p, "code");
                if (type.equals("pass") || type.equals("sms")) {
                    a = byPhone(account);
                    if (a == null) {
                        throw new Fail("1004", "该手机号未注册");
                    }
                    if (type.equals("pass") && !code.equals(a.get("password"))) {
                        throw new Fail("1003", "账号或密码错误");
                    }
                    if (type.equals("sms")) {
                        verify(account, "login", code);
                    }
                } else if (type.equals("qq") || type.equals("wechat")) {
                    a = code.isEmpty() ? null : first(accounts, r -> r.get(type.equals("qq") ? "qq_openid" : "wechat_openid").equals(code));
                    if (a == null) {
                        throw new Fail("8888", "未绑定手机号");
                    }
                } else {
                    throw new Fail("1001", "登录方式错误");
                }
                okMessage = "登录成功";
                return login(a);
            }
            case "/api/register/sub": {
                String phone = phone(p, "phone"), password = s(p, "password"), invite = s(p, "inviteCode");
                if (byPhone(phone) != null) {
                    throw new Fail("1004", "该手机号已注册");
                }
                password(password);
                b = invite.isEmpty() ? null : first(accounts, r -> r.get("invite_code").equalsIgnoreCase(invite));
                if (!invite.isEmpty() && b == null) {
                    throw new Fail("1004", "邀请码不存在");
                }
                verify(phone, "register", s(p, "code"));
                a = row("uid", String.valueOf(++seq), "telephone", phone, "password", password, "nickname", "推广员" + phone.substring(7),
                        "invite_code", newInviteCode(), "inviter", b == null ? "" : b.get("uid"), "regdate", now());
                for (String k : Arrays.asList("province_id", "city_id", "country_id", "province", "city", "country")) {
                    a.put(k, "");
                }
                withDefaults(a);
                accounts.add(a);
                okMessage = "注册成功";
                return login(a);
            }
            case "/api/member/bind": {
                a = me(p);
                String field = openIdField(p), openId = s(p, "openId");
                if (openId.isEmpty()) {
                    throw new Fail("1001", "缺少openId");
                }
                b = first(accounts, r -> r.get(field).equals(openId));
                if (b != null && b != a) {
                    throw new Fail("1004", "该账号已绑定其他手机号");
                }
                a.put(field, openId);
                okMessage = "绑定成功";
                return null;
            }
            case "/api/member/unbind": {
                a = me(p);
                String field = openIdField(p);
                if (a.get(field).isEmpty()) {
                    throw new Fail("1004", "尚未绑定");
                }
                a.put(field, "");
                okMessage = "解绑成功";
                return null;
            }
            case "/api/forget/sms":
                issue(registered(phone(p, "phone")).get("telephone"), "forget");
                return null;
            case "/api/forget/sub":
                a = registered(s(p, "phone"));
                password(s(p, "password"));
                verify(a.get("telephone"), "forget", s(p, "code"));
                a.put("password", s(p, "password"));
                okMessage = "密码已重置";
                return null;
            case "/api/modify/sms":
                issue(me(p).get("telephone"), "modify");
                return null;
            case "/api/modify/sub":
                a = me(p);
                if (!s(p, "password").equals(s(p, "rePassword"))) {
                    throw new Fail("1001", "两次输入的密码不一致");
                }
                password(s(p, "password"));
                verify(a.get("telephone"), "modify", s(p, "code"));
                a.put("password", s(p, "password"));
                okMessage = "密码修改成功";
                return null;
            case "/api/member/invite":
                a = me(p);
                return map("invite_code", a.get("invite_code"), "url", out(cfg("share_url")) + a.get("invite_code"));
            case "/api/agent": {
                a = me(p);
                String yesterday = LocalDate.now().minusDays(1).toString();
                BigDecimal[] sums = new BigDecimal[INCOME.length];
                Arrays.fill(sums, BigDecimal.ZERO);
                for (Map<String, String> l : mine(moneyLogs, a)) {
                    int t = l.get("type").charAt(0) - '1';
                    if (l.get("create_time").startsWith(yesterday) && l.get("type").length() == 1 && t >= 0 && t < INCOME.length) {
                        sums[t] = sums[t].add(num(l.get("money")));
                    }
                }
                Map<String, Object> yestoday = new LinkedHashMap<>();
                for (int i = 0; i < INCOME.length; i++) {
                    yestoday.put(INCOME[i], money(sums[i]));
                }
                yestoday.put("all_money", money(Arrays.stream(sums).reduce(BigDecimal.ZERO, BigDecimal::add)));
                return map("banner", picks(banners, "title", "thumb", "url"),
                        "money", pick(a, "account_money", "bonus_money"), "yestoday", yestoday,
                        "user_type", a.get("user_type"), "is_agent", agent(a), "realname_status", agent(a),
                        "notice", picks(newest(news, "time").stream().limit(5).collect(Collectors.toList()), "id", "title"),
                        "version", map("Android", map("code", cfg("version", "code"), "size", cfg("version", "size"),
                                "info", cfg("version", "info"), "url", out(cfg("version", "url")))));
            }
            case "/api/member/info": {
                a = me(p);
                Map<String, Object> m = pick(a, "userpic", "nickname", "invite_code", "agent_level", "account_money", "user_type");
                String uid = a.get("uid");
                int members = where(group, r -> r.get("leader").equals(uid)).size();
                m.put("group_member", String.valueOf(members));
                m.put("private_domain_traffic", String.valueOf(where(accounts, r -> r.get("inviter").equals(uid)).size()));
                m.put("is_agent", agent(a));
                m.put("realname_status", agent(a));
                m.put("is_team", members > 0 ? "1" : "0");
                m.put("msg_count", unread(a));
                return m;
            }
            case "/api/member/info2": {
                a = me(p);
                Map<String, Object> m = pick(a, "userpic", "nickname", "telephone", "realname", "idcard", "user_type", "agent_level",
                        "sex", "birthday", "province_id", "city_id", "country_id", "wechat_openid", "qq_openid", "regdate",
                        "invite_code", "province", "city", "country");
                m.put("username", a.get("telephone"));
                for (int i = 0; i < 3; i++) {
                    String type = CREDENTIALS.get(i);
                    Map<String, String> c = first(mine(credentials, a), r -> r.get("credentialType").equals(type));
                    m.put("idcard_image" + (i + 1), c == null ? "" : out(c.get("file_src")));
                }
                m.put("is_agent", agent(a));
                m.put("paypass", a.get("pay_password").isEmpty() ? "0" : "1");
                m.put("msg_count", unread(a));
                return m;
            }
            case "/api/setting/avatar": {
                a = me(p);
                Part f = up.get("avatar");
                if (f == null || f.data.length == 0) {
                    throw new Fail("1001", "请选择头像");
                }
                a.put("userpic", save("avatar_" + a.get("uid"), f));
                okMessage = "头像已更新";
                return null;
            }
            case "/api/setting/nickName":
                a = me(p);
                if (s(p, "nickName").isEmpty()) {
                    throw new Fail("1001", "昵称不能为空");
                }
                a.put("nickname", s(p, "nickName"));
                okMessage = "昵称已更新";
                return null;
            case "/api/setting/oldSms":
                issue(me(p).get("telephone"), "oldPhone");
                return null;
            case "/api/setting/oldSmsVerify":
                verify(me(p).get("telephone"), "oldPhone", s(p, "code"));
                session(p).put("oldPhoneVerified", "1");
                okMessage = "验证成功";
                return null;
            case "/api/setting/newSms":
            case "/api/setting/newSmsVerify": {
                a = me(p);
                if (!session(p).containsKey("oldPhoneVerified")) {
                    throw new Fail("1004", "请先验证原手机号");
                }
                String phone = phone(p, "phone");
                if (byPhone(phone) != null) {
                    throw new Fail("1004", "该手机号已注册");
                }
                if (path.endsWith("newSms")) {
                    issue(phone, "newPhone");
                    return null;
                }
                verify(phone, "newPhone", s(p, "code"));
                a.put("telephone", phone);
                String uid = a.get("uid");
                sessions.values().removeIf(x -> x.get("uid").equals(uid));
                okMessage = "手机号已更换，请重新登录";
                return null;
            }
            case "/api/member/modpaypasssms":
                issue(me(p).get("telephone"), "payPass");
                return null;
            case "/api/member/modpaypasssmsverify":
                verify(me(p).get("telephone"), "payPass", s(p, "code"));
                session(p).put("payPassAuthorized", "1");
                okMessage = "验证成功";
                return null;
            case "/api/member/oldpaypasssmsverify":
                a = me(p);
                if (a.get("pay_password").isEmpty()) {
                    throw new Fail("1004", "尚未设置支付密码");
                }
                if (!a.get("pay_password").equals(s(p, "paypass"))) {
                    throw new Fail("1003", "支付密码错误");
                }
                session(p).put("payPassAuthorized", "1");
                okMessage = "验证成功";
                return null;
            case "/api/member/modpaypass":
                a = me(p);
                if (session(p).remove("payPassAuthorized") == null) {
                    throw new Fail("1004", "请先完成身份验证");
                }
                if (!s(p, "paypass").matches("\\d{6}")) {
                    session(p).put("payPassAuthorized", "1");
                    throw new Fail("1001", "支付密码须为6位数字");
                }
                a.put("pay_password", s(p, "paypass"));
                okMessage = "支付密码设置成功";
                return null;
            case "/api/config/type":
                return map("msg_type", config.get("msg_type"), "points_type", config.get("points_type"), "money_type", config.get("money_type"));
            case "/api/money/log": {
                a = me(p);
                String type = s(p, "type");
                List<Map<String, String>> list = where(mine(moneyLogs, a), r -> (type.isEmpty() || r.get("type").equals(type))
                        && inRange(r.get("create_time"), s(p, "startTime"), s(p, "endTime")));
                return map("page", String.valueOf(page(p)), "list", picks(page(newest(list, "create_time"), p), LOG));
            }
            case "/api/money/logInfo":
                return pick(owned(moneyLogs, me(p), s(p, "logId")), LOG);
            case "/api/member/money":
                a = me(p);
                return map("account_money", a.get("account_money"), "can_cash_money", a.get("can_cash_money"), "user_type", a.get("user_type"),
                        "log", picks(newest(mine(moneyLogs, a), "create_time").stream().limit(10).collect(Collectors.toList()), LOG));
            case "/api/cash/info":
                a = me(p);
                reg = card(a);
                return map("account_money", a.get("account_money"), "user_type", a.get("user_type"), "can_cash_money", a.get("can_cash_money"),
                        "bank", map("bankCode", reg.get("bankCode"), "accountNo", reg.get("accountNo"), "bankName", bankName(reg.get("bankCode"))),
                        "cash_fee_rate", cfg("cash_fee_rate"), "cash_min_money", cfg("cash_min_money"), "cash_max_money", cfg("cash_max_money"),
                        "paypass", a.get("pay_password").isEmpty() ? "0" : "1",
                        "log", picks(newest(mine(cashLogs, a), "create_time").stream().limit(10).collect(Collectors.toList()), CASH));
            case "/api/cash/apply": {
                a = me(p);
                reg = card(a);
                if (a.get("pay_password").isEmpty()) {
                    throw new Fail("1004", "请先设置支付密码");
                }
                if (!a.get("pay_password").equals(s(p, "cashPwd"))) {
                    throw new Fail("1003", "支付密码错误");
                }
                BigDecimal amount = num(s(p, "amount")), min = num(cfg("cash_min_money")), max = num(cfg("cash_max_money"));
                if (amount == null || amount.signum() <= 0) {
                    throw new Fail("1001", "提现金额错误");
                }
                amount = amount.setScale(2, RoundingMode.HALF_UP);
                if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
                    throw new Fail("1005", "单笔提现金额须在" + cfg("cash_min_money") + "至" + cfg("cash_max_money") + "元之间");
                }
                if (amount.compareTo(num(a.get("can_cash_money"))) > 0) {
                    throw new Fail("1005", "可提现余额不足");
                }
                a.put("account_money", money(num(a.get("account_money")).subtract(amount)));
                a.put("can_cash_money", money(num(a.get("can_cash_money")).subtract(amount)));
                a.put("freeze_money", money(num(a.get("freeze_money")).add(amount)));
                cashLogs.add(row("uid", a.get("uid"), "cash_money", money(amount), "fee_money", cfg("cash_fee_rate"),
                        "bank_name", bankName(reg.get("bankCode")), "bank_account", reg.get("accountNo"),
                        "create_time", now(), "status", "0", "info", "提现审核中"));
                moneyLogs.add(row("uid", a.get("uid"), "type", "6", "prefix", "0", "money", money(amount), "account_money", a.get("account_money"),
                        "freeze_money", a.get("freeze_money"), "info", "提现申请", "create_time", now()));
                okMessage = "提现申请已提交，请等待审核";
                return null;
            }
            case "/api/cash/items": {
                a = me(p);
                List<Map<String, String>> list = where(mine(cashLogs, a),
                        r -> inRange(r.get("create_time"), s(p, "completeTimeStart"), s(p, "completeTimeEnd")));
                return map("page", String.valueOf(page(p)), "list", picks(page(newest(list, "create_time"), p), CASH));
            }
            case "/api/cash/logInfo":
                return pick(owned(cashLogs, me(p), s(p, "cashLogId")), "cash_money", "fee_money", "bank_name", "bank_account", "create_time", "status", "info");
            case "/api/config/service":
                return map("qq_service", config.get("qq_service"), "wx_service", config.get("wx_service"), "tel_service", config.get("tel_service"));
            case "/api/member/privateDomain": {
                a = me(p);
                String uid = a.get("uid");
                List<Map<String, String>> list = newest(where(accounts, r -> r.get("inviter").equals(uid)), "regdate");
                return map("count", String.valueOf(list.size()), "page", String.valueOf(page(p)), "list", picks(page(list, p), "nickname", "realname", "regdate"));
            }
            case "/api/member/group": {
                a = me(p);
                List<Map<String, Object>> workers = new ArrayList<>(), agents = new ArrayList<>();
                String uid = a.get("uid");
                for (Map<String, String> g : where(group, r -> r.get("leader").equals(uid))) {
                    b = byUid(g.get("member"));
                    Map<String, Object> m = pick(b, "uid", "nickname", "realname", "regdate");
                    m.put("rate", g.get("rate"));
                    (b.get("user_type").equals("02") ? workers : agents).add(m);
                }
                List<Map<String, Object>> list = s(p, "type").equals("1") ? agents : workers;
                list.sort(Comparator.comparing((Map<String, Object> m) -> num((String) m.get("rate"))).reversed());
                return map("worker_num", String.valueOf(workers.size()), "agent_num", String.valueOf(agents.size()),
                        "page", String.valueOf(page(p)), "list", page(list, p));
            }
            case "/api/member/search":
                a = me(p);
                b = registered(s(p, "tel"));
                if (b == a) {
                    throw new Fail("1004", "不能添加自己");
                }
                if (groupOf(b) != null) {
                    throw new Fail("1004", "该用户已加入团队");
                }
                return profile(b);
            case "/api/member/groupInfo":
                return profile(byUid(myMember(me(p), s(p, "uid")).get("member")));
            case "/api/member/groupDel":
                group.remove(myMember(me(p), s(p, "uid")));
                okMessage = "删除成功";
                return null;
            case "/api/member/addGroupSms":
            case "/api/member/modifyGroupSms":
                me(p);
                issue(registered(s(p, "tel")).get("telephone"), path.endsWith("addGroupSms") ? "groupAdd" : "groupEdit");
                return null;
            case "/api/member/groupAdd":
            case "/api/member/groupEdit": {
                a = me(p);
                b = registered(s(p, "phone"));
                if (byPhone(s(p, "invitePhone")) == null) {
                    throw new Fail("1004", "邀请人手机号未注册");
                }
                boolean add = path.endsWith("groupAdd");
                Map<String, String> g = groupOf(b);
                if (add && (b == a || g != null)) {
                    throw new Fail("1004", b == a ? "不能添加自己" : "该用户已加入团队");
                }
                if (!add && (g == null || !g.get("leader").equals(a.get("uid")))) {
                    throw new Fail("1004", "该成员不在您的团队中");
                }
                verify(b.get("telephone"), add ? "groupAdd" : "groupEdit", s(p, "code"));
                if (add) {
                    group.add(row("leader", a.get("uid"), "member", b.get("uid"), "invite_phone", s(p, "invitePhone"),
                            "rate", cfg("group_rate"), "added_at", now()));
                } else {
                    g.put("invite_phone", s(p, "invitePhone"));
                }
                okMessage = add ? "添加成功" : "修改成功";
                return null;
            }
            case "/api/member/myshops": {
                a = me(p);
                double lng, lat;
                try {
                    lng = Double.parseDouble(s(p, "longitude"));
                    lat = Double.parseDouble(s(p, "latitude"));
                } catch (NumberFormatException e) {
                    throw new Fail("1001", "定位信息错误");
                }
                String area = a.get("user_type").equals("05") ? "province_id" : a.get("user_type").equals("04") ? "city_id"
                        : a.get("user_type").equals("03") ? "country_id" : null;
                boolean region = s(p, "type").equals("1");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, String> shop : shops) {
                    if (region ? area != null && !a.get(area).isEmpty() && a.get(area).equals(shop.get(area))
                            : shop.get("recommender").equals(a.get("uid"))) {
                        Map<String, Object> m = pick(shop, "shop_nickname", "shop_name", "province", "city", "country", "address",
                                "return_percent", "profit_money");
                        m.put("shoper_id", shop.get("id"));
                        m.put("shop_logo", out(shop.get("logo")));
                        m.put("distance", String.format(Locale.ROOT, "%.2fkm", km(lat, lng, Double.parseDouble(shop.get("lat")), Double.parseDouble(shop.get("lng")))));
                        list.add(m);
                    }
                }
                list.sort(Comparator.comparing(m -> Double.parseDouble(((String) m.get("distance")).replace("km", ""))));
                return map("page", String.valueOf(page(p)), "list", page(list, p));
            }
            case "/api/news/list":
                return map("page", String.valueOf(page(p)), "list", picks(page(newest(news, "time"), p), "id", "title", "thumb", "description", "time"));
            case "/api/news/info": {
                Map<String, String> n = first(news, r -> r.get("id").equals(s(p, "id")));
                if (n == null) {
                    throw new Fail("1004", "公告不存在");
                }
                return pick(n, "id", "title", "description", "content", "time");
            }
            case "/api/message/list": {
                a = me(p);
                String type = s(p, "type");
                List<Map<String, String>> list = where(mine(messages, a), r -> type.isEmpty() || r.get("type").equals(type));
                return map("page", String.valueOf(page(p)), "list", picks(page(newest(list, "time"), p), "id", "title", "content", "status", "time"));
            }
            case "/api/message/read": {
                a = me(p);
                Set<String> ids = new LinkedHashSet<>(Arrays.asList(s(p, "ids").split(",")));
                for (Map<String, String> m : mine(messages, a)) {
                    if (ids.contains(m.get("id"))) {
                        m.put("status", "1");
                    }
                }
                return null;
            }
            case "/api/banks/area": {
                Map<String, Set<String>> tree = new LinkedHashMap<>();
                for (Map<String, String> br : branches) {
                    tree.computeIfAbsent(br.get("province"), k -> new LinkedHashSet<>()).add(br.get("city"));
                }
                List<Object> list = new ArrayList<>();
                tree.forEach((prov, cities) -> list.add(map("province", prov,
                        "citys", cities.stream().map(c -> map("city", c)).collect(Collectors.toList()))));
                return map("banks", branches.stream().map(br -> br.get("bank")).distinct().collect(Collectors.toList()), "areas", list);
            }
            case "/api/banks/code":
                return picks(where(branches, r -> r.get("province").equals(s(p, "province")) && r.get("city").equals(s(p, "city"))
                        && r.get("bank").equals(s(p, "name")) && r.get("bank_name").contains(s(p, "searchBank"))), "bank_name", "code");
            case "/api/areas":
                return areas;
            case "/api/agent/register": {
                a = me(p);
                String[] keys = {"province", "provinceCode", "city", "cityCode", "region", "regionCode", "address", "email", "name", "idNo", "bankCode", "cardNo"};
                for (String k : keys) {
                    if (s(p, k).isEmpty()) {
                        throw new Fail("1001", "请完整填写入网信息");
                    }
                }
                if (!s(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Fail("1001", "邮箱格式错误");
                }
                if (s(p, "idNo").length() != 18) {
                    throw new Fail("1001", "身份证号格式错误");
                }
                if (branch(s(p, "bankCode")) == null) {
                    throw new Fail("1004", "开户行不存在");
                }
                reg = registration(a);
                if (reg != null && !reg.get("entryStatus").equals("OVERRULE")) {
                    throw new Fail("1004", "入网申请已提交，请勿重复提交");
                }
                registrations.remove(reg);
                registrations.add(row("uid", a.get("uid"), "orderNo", "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + a.get("uid"),
                        "legalPerson", s(p, "name"), "legalPersonID", s(p, "idNo"), "province", s(p, "province"), "provinceCode", s(p, "provinceCode"),
                        "city", s(p, "city"), "cityCode", s(p, "cityCode"), "region", s(p, "region"), "regionCode", s(p, "regionCode"),
                        "address", s(p, "address"), "email", s(p, "email"), "bankCode", s(p, "bankCode"), "accountNo", s(p, "cardNo"),
                        "settlementPeriod", "T1", "settlementMode", "AUTO", "entryStatus", "INIT",
                        "msg", "", "merchantNo", "", "create_time", now()));
                a.put("realname", s(p, "name"));
                a.put("idcard", s(p, "idNo"));
                okMessage = "入网申请已提交，请等待审核";
                return null;
            }
            case "/api/agent/registerQuery": {
                a = me(p);
                reg = registration(a);
                if (reg == null) {
                    throw new Fail("8888", "尚未提交入网申请");
                }
                Map<String, Object> m = pick(reg, "orderNo", "legalPerson", "legalPersonID", "province", "provinceCode", "city", "cityCode",
                        "region", "regionCode", "address", "email", "bankCode", "accountNo", "settlementPeriod", "settlementMode",
                        "entryStatus", "msg", "merchantNo");
                m.put("credentialList", picks(mine(credentials, a), "credentialType", "file_src", "credentialStatus"));
                return m;
            }
            case "/api/agent/credential": {
                a = me(p);
                if (!CREDENTIALS.contains(s(p, "credentialType"))) {
                    throw new Fail("1001", "证件类型错误");
                }
                Part f = up.get("file");
                if (f == null || f.data.length == 0) {
                    throw new Fail("1001", "请选择证件照片");
                }
                credential(a, s(p, "credentialType"), f);
                okMessage = "上传成功";
                return null;
            }
            case "/api/agent/settlementCardAlteration": {
                a = me(p);
                reg = registration(a);
                if (reg == null || !reg.get("entryStatus").equals("AUDITED")) {
                    throw new Fail("1004", "入网认证通过后才能变更结算卡");
                }
                if (!Arrays.asList("T1", "D1").contains(s(p, "settlementPeriod")) || !Arrays.asList("AUTO", "SELF").contains(s(p, "settlementMode"))) {
                    throw new Fail("1001", "结算方式错误");
                }
                if (branch(s(p, "bankCode")) == null) {
                    throw new Fail("1004", "开户行不存在");
                }
                if (s(p, "accountNo").length() < 4) {
                    throw new Fail("1001", "结算卡号错误");
                }
                boolean changed = !s(p, "accountNo").equals(reg.get("accountNo"));
                if (changed && !CREDENTIALS.stream().allMatch(t -> up.containsKey(t) && up.get(t).data.length > 0)) {
                    throw new Fail("1001", "更换结算卡须上传全部证件照片");
                }
                for (String t : CREDENTIALS) {
                    if (up.containsKey(t) && up.get(t).data.length > 0) {
                        credential(a, t, up.get(t));
                    }
                }
                for (String k : Arrays.asList("bankCode", "accountNo", "settlementPeriod", "settlementMode")) {
                    reg.put(k, s(p, k));
                }
                okMessage = "结算卡变更成功";
                return null;
            }
            default:
                return NOT_FOUND;
        }
    }

    // ---- rules shared by several endpoints ----

    private Map<String, String> session(Map<String, String> p) {
        Map<String, String> session = sessions.get(s(p, "token"));
        if (session == null || byUid(session.get("uid")) == null) {
            throw new Fail("9999", "当前登录已失效，请重新登录");
        }
        return session;
    }

    private Map<String, String> me(Map<String, String> p) {
        return byUid(session(p).get("uid"));
    }

    private Map<String, Object> login(Map<String, String> a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        sessions.put(token.toString(), row("uid", a.get("uid")));
        return map("token", token.toString(), "telephone", a.get("telephone"));
    }

    private void issue(String phone, String purpose) {
        String[] old = codes.get(phone + "|" + purpose);
        long now = System.currentTimeMillis();
        if (old != null && now - Long.parseLong(old[1]) < 60_000) {
            throw new Fail("1001", "验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + purpose, new String[]{code, String.valueOf(now)});
        lastCode.put(phone, code);
        System.out.println("[backend] sms code for " + phone + " (" + purpose + "): " + code);
        okMessage = "验证码已发送";
    }

    /** Checks a 5-minute, single-use code. */
    private void verify(String phone, String purpose, String code) {
        String[] c = codes.get(phone + "|" + purpose);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > 300_000) {
            throw new Fail("1002", "验证码错误");
        }
        codes.remove(phone + "|" + purpose);
    }

    private String phone(Map<String, String> p, String key) {
        if (!s(p, key).matches("1\\d{10}")) {
            throw new Fail("1001", "手机号格式错误");
        }
        return s(p, key);
    }

    private Map<String, String> registered(String phone) {
        Map<String, String> a = byPhone(phone);
        if (a == null) {
            throw new Fail("1004", "该手机号未注册");
        }
        return a;
    }

    private static void password(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("1001", "密码长度须为6-20位");
        }
    }

    private static String openIdField(Map<String, String> p) {
        if (!s(p, "type").equals("qq") && !s(p, "type").equals("wechat")) {
            throw new Fail("1001", "绑定类型错误");
        }
        return s(p, "type").equals("qq") ? "qq_openid" : "wechat_openid";
    }

    private String newInviteCode() {
        String code = Long.toString(60466176L + random.nextInt(1_000_000_000), 36).toUpperCase(Locale.ROOT);
        return first(accounts, r -> r.get("invite_code").equalsIgnoreCase(code)) == null ? code : newInviteCode();
    }

    /** Fills the fields the account lacks from the seed's accountDefaults. */
    private void withDefaults(Map<String, String> a) {
        for (Map.Entry<String, JsonElement> e : accountDefaults.entrySet()) {
            a.putIfAbsent(e.getKey(), e.getValue().getAsString());
        }
    }

    private Map<String, String> registration(Map<String, String> a) {
        return first(registrations, r -> r.get("uid").equals(a.get("uid")));
    }

    private String agent(Map<String, String> a) {
        Map<String, String> reg = registration(a);
        return reg != null && reg.get("entryStatus").equals("AUDITED") ? "1" : "0";
    }

    private String unread(Map<String, String> a) {
        return String.valueOf(where(mine(messages, a), r -> r.get("status").equals("0")).size());
    }

    /** The registration holding the settlement card that withdrawals go to. */
    private Map<String, String> card(Map<String, String> a) {
        Map<String, String> reg = registration(a);
        if (reg == null || reg.get("accountNo").length() < 4) {
            throw new Fail("1004", "请先完成入网认证");
        }
        return reg;
    }

    private Map<String, String> branch(String code) {
        return first(branches, r -> r.get("code").equals(code));
    }

    private String bankName(String code) {
        Map<String, String> b = branch(code);
        return b == null ? "" : b.get("bank_name");
    }

    private Map<String, String> owned(List<Map<String, String>> list, Map<String, String> a, String id) {
        Map<String, String> r = first(list, x -> x.get("id").equals(id) && x.get("uid").equals(a.get("uid")));
        if (r == null) {
            throw new Fail("1004", "记录不存在");
        }
        return r;
    }

    private Map<String, String> groupOf(Map<String, String> member) {
        return first(group, r -> r.get("member").equals(member.get("uid")));
    }

    private Map<String, String> myMember(Map<String, String> a, String uid) {
        Map<String, String> g = first(group, r -> r.get("leader").equals(a.get("uid")) && r.get("member").equals(uid));
        if (g == null) {
            throw new Fail("1004", "该成员不在您的团队中");
        }
        return g;
    }

    private Map<String, Object> profile(Map<String, String> b) {
        Map<String, Object> m = pick(b, "uid", "status", "user_type", "nickname", "realname", "telephone");
        Map<String, String> inviter = byUid(b.get("inviter"));
        m.put("realname_status", agent(b));
        m.put("invite_phone", inviter == null ? "" : inviter.get("telephone"));
        return m;
    }

    private void credential(Map<String, String> a, String type, Part f) {
        credentials.removeIf(r -> r.get("uid").equals(a.get("uid")) && r.get("credentialType").equals(type));
        credentials.add(row("uid", a.get("uid"), "credentialType", type, "file_src", save("cred_" + a.get("uid"), f),
                "credentialStatus", "INIT", "create_time", now()));
    }

    /** Stores uploaded bytes and returns the served path. */
    private String save(String prefix, Part f) {
        int dot = f.filename.lastIndexOf('.');
        String path = "files/" + prefix + "_" + (++seq) + (dot >= 0 ? f.filename.substring(dot).toLowerCase(Locale.ROOT) : ".jpg");
        files.put(path, f.data);
        return path;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---- small helpers ----

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    private String cfg(String... path) {
        JsonObject o = config;
        for (int i = 0; i < path.length - 1; i++) {
            o = o.getAsJsonObject(path[i]);
        }
        return o.get(path[path.length - 1]).getAsString();
    }

    /** A public URL for a served path; other values unchanged. */
    private String out(String v) {
        return v.startsWith("files/") ? baseUrl + v : v;
    }

    private static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Inclusive date filter; the bounds are lenient year-month-day texts, "" = open. */
    private static boolean inRange(String time, String start, String end) {
        LocalDate d = LocalDate.parse(time.substring(0, 10)), from = day(start), to = day(end);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static LocalDate day(String text) {
        String[] x = text.replaceAll("^\\D+", "").split("\\D+");
        try {
            return x.length < 3 ? null : LocalDate.of(Integer.parseInt(x[0]), Integer.parseInt(x[1]), Integer.parseInt(x[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int page(Map<String, String> p) {
        try {
            return Math.max(1, Integer.parseInt(s(p, "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int from = (page(p) - 1) * 10;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + 10)));
    }

    /** Newest first by the time field, then by id. */
    private static List<Map<String, String>> newest(List<Map<String, String>> list, String timeKey) {
        List<Map<String, String>> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparing((Map<String, String> r) -> r.get(timeKey))
                .thenComparing(r -> Integer.parseInt(r.getOrDefault("id", "0"))).reversed());
        return copy;
    }

    private static List<Map<String, String>> where(List<Map<String, String>> list, Predicate<Map<String, String>> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static Map<String, String> first(List<Map<String, String>> list, Predicate<Map<String, String>> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    private static List<Map<String, String>> mine(List<Map<String, String>> list, Map<String, String> a) {
        return where(list, r -> a.get("uid").equals(r.get("uid")));
    }

    private Map<String, String> byPhone(String phone) {
        return first(accounts, r -> r.get("telephone").equals(phone));
    }

    private Map<String, String> byUid(String uid) {
        return uid == null ? null : first(accounts, r -> r.get("uid").equals(uid));
    }

    /** The given fields of a row; absent ones as "", served paths as URLs. */
    private Map<String, Object> pick(Map<String, String> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, out(row.getOrDefault(k, "")));
        }
        return m;
    }

    private List<Map<String, Object>> picks(List<Map<String, String>> rows, String... keys) {
        return rows.stream().map(r -> pick(r, keys)).collect(Collectors.toList());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A new state row with a fresh id. */
    private Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(++seq));
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Seed rows as string maps; a day offset "d" (with time "t") becomes the row's time field. */
    private List<Map<String, String>> rows(JsonObject seed, String key, String timeKey) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            Map<String, String> m = row();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                m.put(f.getKey(), f.getValue().getAsString());
            }
            String d = m.remove("d"), t = m.remove("t");
            if (d != null) {
                m.put(timeKey, LocalDate.now().plusDays(Integer.parseInt(d)) + " " + (t == null ? "10:00:00" : t));
            }
            list.add(m);
        }
        return list;
    }

    /** A 96x96 PNG of one solid colour (placeholder picture). */
    private static byte[] png(int seed) {
        int size = 96;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (1 + size * 3) + 1 + x * 3;
                raw[i] = (byte) (0x60 + (seed & 0x7f));
                raw[i + 1] = (byte) (0x60 + ((seed >> 8) & 0x7f));
                raw[i + 2] = (byte) (0x60 + ((seed >> 16) & 0x7f));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** Small stand-in bytes for the offered APK (a zip with one text entry). */
    private static byte[] apk(String version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in package for version " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
