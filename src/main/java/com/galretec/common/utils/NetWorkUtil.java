/*
 * Wraps each backend endpoint as a static method that names the path and the form fields, then
 * hands the request to HttpCaller. Every such method builds its fields through form(), which packs
 * the name/value pairs into an ordered map and appends the token that UserInfoUtil holds at the
 * moment the request is built. Typed replies go through the generic post, which adapts
 * HttpCaller's callback to CallBack<T> and drops the HTTP status code. Plain replies go through
 * the second post or through upload, and reach a UniversalCallBack via universal(). sub is the
 * only call that forwards the status code, and the two unionid look-ups are the only ones that
 * inspect the reply body before answering.
 */
package com.galretec.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.evredor.base.net.HttpCaller;
import com.evredor.base.parser.OkJsonParser;
import com.galretec.common.bean.AgentBean;
import com.galretec.common.bean.BankAreasBean;
import com.galretec.common.bean.BankResultBean;
import com.galretec.common.bean.CashInfoBean;
import com.galretec.common.bean.CashItemsBean;
import com.galretec.common.bean.CashLogInfo;
import com.galretec.common.bean.ConfigTypeBean;
import com.galretec.common.bean.InviteBean;
import com.galretec.common.bean.MemberGroupBean;
import com.galretec.common.bean.MemberInfoBean;
import com.galretec.common.bean.MemberMoneyBean;
import com.galretec.common.bean.MemberMyBean;
import com.galretec.common.bean.MemberSearchBean;
import com.galretec.common.bean.MessageBean;
import com.galretec.common.bean.MoneyLogBean;
import com.galretec.common.bean.MoneyLogInfoBean;
import com.galretec.common.bean.MyShopsBean;
import com.galretec.common.bean.NewsBean;
import com.galretec.common.bean.NoticeBean;
import com.galretec.common.bean.PrivateDomainBean;
import com.galretec.common.bean.ProvinceInfoBean;
import com.galretec.common.bean.RegisterAgentQueryBean;
import com.galretec.common.bean.ServiceBean;
import com.galretec.common.bean.SettlementCardAlterationBean;
import com.galretec.common.bean.SubBean;
import com.galretec.common.bean.UniversalCallBackBean;
import com.galretec.common.callback.UniversalCallBack;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The backend calls. Every call but the two sign-in look-ups (GET) is a POST to
 * AppConfig.SERVER_URL + "api/...", form-urlencoded (multipart where files go along), with the
 * login token as the form field "token". The first argument tags the request for
 * HttpCaller.cancel. Replies are {"status","message","info"} and arrive on the main thread; a
 * network or parse error goes to fail.
 */
public class NetWorkUtil {

    /**
     * Answers isNetworkConnected: exactly one of the two methods is called per check, on the
     * thread that ran the check.
     */
    public interface NetWorkCallBack {
        void isConnected();

        void notConnected();
    }

    /**
     * A reply parsed into T.
     */
    public interface CallBack<T> {
        /**
         * Gets the reply already parsed into T; the status code HttpCaller reports is dropped
         * before this is called.
         */
        void succ(T t);

        /**
         * Reached from the typed post helper and from the unionid look-ups; calls answered through
         * UniversalCallBack never come here.
         */
        void fail(Throwable t);
    }

    /**
     * Like CallBack<SubBean>, but succ also gets the status code HttpCaller reports; only sub uses
     * it.
     */
    public interface subCallBack {
        void succ(int code, SubBean bean);

        void fail(Throwable e);
    }

    /**
     * Its succ gets the bare unionid string, and that string is never empty, because unionId calls
     * fail instead when the reply has no unionid.
     */
    public interface getUnionIdCallBack extends CallBack<String> {}
    /**
     * Each alias from here on fixes T to the bean that one call parses, so a caller implements one
     * named type per endpoint.
     */
    public interface registerSubCallBack extends CallBack<SubBean> {}
    public interface getInviteCallBack extends CallBack<InviteBean> {}
    public interface agentCallBack extends CallBack<AgentBean> {}
    public interface getMemberInfoCallBack extends CallBack<MemberMyBean> {}
    public interface getMemberInfo2CallBack extends CallBack<MemberInfoBean> {}
    public interface configTypeCallBack extends CallBack<ConfigTypeBean> {}
    public interface moneyLogCallBack extends CallBack<MoneyLogBean> {}
    public interface moneyLogInfoCallBack extends CallBack<MoneyLogInfoBean> {}
    public interface memberMoneyCallBack extends CallBack<MemberMoneyBean> {}
    public interface cashInfoCallBack extends CallBack<CashInfoBean> {}
    public interface cashItemsCallBack extends CallBack<CashItemsBean> {}
    public interface cashLogInfoCallBack extends CallBack<CashLogInfo> {}
    public interface getServiceCallBack extends CallBack<ServiceBean> {}
    public interface privateDomainCallBack extends CallBack<PrivateDomainBean> {}
    public interface getMemberGroupCallBack extends CallBack<MemberGroupBean> {}
    public interface memberSearchCallBack extends CallBack<MemberSearchBean> {}
    /**
     * Shares MemberSearchBean with memberSearchCallBack; the two differ only in which call takes
     * them.
     */
    public interface memberGroupInfoCallBack extends CallBack<MemberSearchBean> {}
    public interface getMyShopsCallBack extends CallBack<MyShopsBean> {}
    public interface getNewsCallBack extends CallBack<NewsBean> {}
    public interface getMessageCallBack extends CallBack<MessageBean> {}
    public interface getNoticeInfoCallBack extends CallBack<NoticeBean> {}
    public interface banksAreaCallBack extends CallBack<BankAreasBean> {}
    public interface banksCodeCallBack extends CallBack<BankResultBean> {}
    public interface areasCallBack extends CallBack<ProvinceInfoBean> {}
    public interface registerAgentQueryCallBack extends CallBack<RegisterAgentQueryBean> {}

    /**
     * Asks the application's ConnectivityManager and answers on the calling thread.
     */
    public static void isNetworkConnected(NetWorkCallBack callBack) {
        // Stays null when the look-up below throws, and the check at the end then reports not
        // connected.
        NetworkInfo info = null;
        try {
            // Reaches the Application through ActivityThread.currentApplication by reflection, so
            // the method needs no Context argument; a null result makes the next line throw, which
            // the catch turns into notConnected.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active.
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing network and one that is present but not yet connected both end in
        // notConnected.
        if (info != null && info.isConnected()) {
            callBack.isConnected();
        } else {
            callBack.notConnected();
        }
    }

    // ---- login, register, password ----

    public static void sms(Object tag, boolean isRegister, String phone, UniversalCallBack callBack) {
        // isRegister goes as the string "1" or "0", not as true or false.
        post(tag, "api/login/sms", callBack, "isRegister", isRegister ? "1" : "0", "phone", phone);
    }

    /**
     * Calls HttpCaller directly instead of the shared helpers so that the status code reaches
     * subCallBack.succ; its fields still gain the token through form().
     */
    public static void sub(Object tag, String type, String account, String code, final subCallBack callBack) {
        // The empty braces after OkJsonParser<SubBean>() make an anonymous subclass, which records
        // SubBean as a generic superclass argument that reflection can read at run time; every
        // parser in this class is built the same way.
        HttpCaller.post(tag, AppConfig.SERVER_URL + "api/login/sub", form("type", type, "account", account, "code", code),
                new OkJsonParser<SubBean>() {}, new HttpCaller.CallBack<SubBean>() {
                    @Override
                    public void succ(int code, SubBean bean) {
                        callBack.succ(code, bean);
                    }

                    @Override
                    public void fail(Throwable e) {
                        callBack.fail(e);
                    }
                });
    }

    /**
     * Parses the same SubBean as sub, but goes through the typed post, so the status code does not
     * reach the caller.
     */
    public static void register_sub(Object tag, String phone, String code, String password, String inviteCode, registerSubCallBack callBack) {
        post(tag, "api/register/sub", new OkJsonParser<SubBean>() {}, callBack,
                "phone", phone, "code", code, "password", password, "inviteCode", inviteCode);
    }

    public static void bind(Object tag, String type, String openId, UniversalCallBack callBack) {
        post(tag, "api/member/bind", callBack, "type", type, "openId", openId);
    }

    public static void unbind(Object tag, String type, UniversalCallBack callBack) {
        post(tag, "api/member/unbind", callBack, "type", type);
    }

    public static void forget_sms(Object tag, String phone, UniversalCallBack callBack) {
        post(tag, "api/forget/sms", callBack, "phone", phone);
    }

    /**
     * Sends no field but the token that form() adds.
     */
    public static void modify_sms(Object tag, UniversalCallBack callBack) {
        post(tag, "api/modify/sms", callBack);
    }

    public static void forget_sub(Object tag, String phone, String code, String password, UniversalCallBack callBack) {
        post(tag, "api/forget/sub", callBack, "phone", phone, "code", code, "password", password);
    }

    /**
     * password and rePassword are both sent as given; this method compares neither.
     */
    public static void modify_sub(Object tag, String password, String code, String rePassword, UniversalCallBack callBack) {
        post(tag, "api/modify/sub", callBack, "password", password, "code", code, "rePassword", rePassword);
    }

    // ---- third-party sign-in look-ups (GET, answered by the sign-in stand-in) ----

    /**
     * Turns a QQ access token into the account's unionid.
     */
    public static void getQQUnionId(Object tag, Context context, String accessToken, getUnionIdCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException if SERVER_URL plus the path is not a valid
        // http or https URL; addQueryParameter percent-encodes the access token.
        HttpUrl url = HttpUrl.get(AppConfig.SERVER_URL + "oauth2.0/me").newBuilder()
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("unionid", "1")
                .addQueryParameter("fmt", "json")
                .build();
        // error and error_description are the keys whose presence marks a failed reply for this
        // look-up.
        unionId(tag, url, "error", "error_description", callBack);
    }

    /**
     * Turns a WeChat sign-in code (SendAuth.Resp.code) into the account's unionid.
     */
    public static void getWxUnionId(Object tag, String code, getUnionIdCallBack callBack) {
        HttpUrl url = HttpUrl.get(AppConfig.SERVER_URL + "sns/oauth2/access_token").newBuilder()
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        // errcode and errmsg are the keys whose presence marks a failed reply for this look-up.
        unionId(tag, url, "errcode", "errmsg", callBack);
    }

    /**
     * GETs the URL and turns the JSON body into one of three outcomes: an IOException built from
     * the error key and message when the error key is present, an IOException "no unionid" when
     * unionid is missing or empty, or else succ with the unionid.
     */
    private static void unionId(Object tag, HttpUrl url, final String errorKey, final String messageKey, final getUnionIdCallBack callBack) {
        HttpCaller.get(tag, url.toString(), new OkJsonParser<JsonObject>() {}, new HttpCaller.CallBack<JsonObject>() {
            @Override
            public void succ(int code, JsonObject json) {
                if (json.has(errorKey)) {
                    // JsonElement.toString keeps JSON form, so a string message keeps its quotes,
                    // and a missing message key reads as null: errcode 1 with no errmsg gives "1
                    // null".
                    callBack.fail(new IOException(json.get(errorKey) + " " + json.get(messageKey)));
                } else if (!json.has("unionid") || json.get("unionid").getAsString().isEmpty()) {
                    callBack.fail(new IOException("no unionid"));
                } else {
                    callBack.succ(json.get("unionid").getAsString());
                }
            }

            @Override
            public void fail(Throwable e) {
                callBack.fail(e);
            }
        });
    }

    // ---- member ----

    public static void getInvite(Object tag, getInviteCallBack callBack) {
        post(tag, "api/member/invite", new OkJsonParser<InviteBean>() {}, callBack);
    }

    public static void agent(Object tag, agentCallBack callBack) {
        post(tag, "api/agent", new OkJsonParser<AgentBean>() {}, callBack);
    }

    public static void getMemberInfo(Object tag, getMemberInfoCallBack callBack) {
        post(tag, "api/member/info", new OkJsonParser<MemberMyBean>() {}, callBack);
    }

    public static void getMemberInfo2(Object tag, getMemberInfo2CallBack callBack) {
        post(tag, "api/member/info2", new OkJsonParser<MemberInfoBean>() {}, callBack);
    }

    /**
     * Sends one file part named avatar; the form then carries only the token.
     */
    public static void settingAvatar(Object tag, File avatar, UniversalCallBack callBack) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put("avatar", avatar);
        upload(tag, "api/setting/avatar", files, callBack);
    }

    public static void settingNickName(Object tag, String nickName, UniversalCallBack callBack) {
        post(tag, "api/setting/nickName", callBack, "nickName", nickName);
    }

    public static void settingOldSms(Object tag, UniversalCallBack callBack) {
        post(tag, "api/setting/oldSms", callBack);
    }

    public static void settingNewSms(Object tag, String phone, UniversalCallBack callBack) {
        post(tag, "api/setting/newSms", callBack, "phone", phone);
    }

    public static void settingOldSmsVerify(Object tag, String code, UniversalCallBack callBack) {
        post(tag, "api/setting/oldSmsVerify", callBack, "code", code);
    }

    public static void settingNewSmsVerify(Object tag, String phone, String code, UniversalCallBack callBack) {
        post(tag, "api/setting/newSmsVerify", callBack, "phone", phone, "code", code);
    }

    public static void modpaypasssms(Object tag, UniversalCallBack callBack) {
        post(tag, "api/member/modpaypasssms", callBack);
    }

    public static void modpaypasssmsverify(Object tag, String code, UniversalCallBack callBack) {
        post(tag, "api/member/modpaypasssmsverify", callBack, "code", code);
    }

    public static void oldpaypasssmsverify(Object tag, String paypass, UniversalCallBack callBack) {
        post(tag, "api/member/oldpaypasssmsverify", callBack, "paypass", paypass);
    }

    public static void modpaypass(Object tag, String paypass, UniversalCallBack callBack) {
        post(tag, "api/member/modpaypass", callBack, "paypass", paypass);
    }

    // ---- money ----

    public static void configType(Object tag, configTypeCallBack callBack) {
        post(tag, "api/config/type", new OkJsonParser<ConfigTypeBean>() {}, callBack);
    }

    /**
     * page and the three filters are passed on unchanged, null included.
     */
    public static void moneylog(Object tag, String page, String type, String startTime, String endTime, moneyLogCallBack callBack) {
        post(tag, "api/money/log", new OkJsonParser<MoneyLogBean>() {}, callBack,
                "page", page, "type", type, "startTime", startTime, "endTime", endTime);
    }

    public static void moneyLogInfo(Object tag, String logId, moneyLogInfoCallBack callBack) {
        post(tag, "api/money/logInfo", new OkJsonParser<MoneyLogInfoBean>() {}, callBack, "logId", logId);
    }

    public static void memberMoney(Object tag, memberMoneyCallBack callBack) {
        post(tag, "api/member/money", new OkJsonParser<MemberMoneyBean>() {}, callBack);
    }

    public static void cashInfo(Object tag, cashInfoCallBack callBack) {
        post(tag, "api/cash/info", new OkJsonParser<CashInfoBean>() {}, callBack);
    }

    public static void cashApply(Object tag, String amount, String cashPwd, UniversalCallBack callBack) {
        post(tag, "api/cash/apply", callBack, "amount", amount, "cashPwd", cashPwd);
    }

    /**
     * The completion-time bounds go as the strings the caller formats; nothing here checks their
     * order.
     */
    public static void cashItems(Object tag, String page, String completeTimeStart, String completeTimeEnd, cashItemsCallBack callBack) {
        post(tag, "api/cash/items", new OkJsonParser<CashItemsBean>() {}, callBack,
                "page", page, "completeTimeStart", completeTimeStart, "completeTimeEnd", completeTimeEnd);
    }

    public static void cashLogInfo(Object tag, String cashLogId, cashLogInfoCallBack callBack) {
        post(tag, "api/cash/logInfo", new OkJsonParser<CashLogInfo>() {}, callBack, "cashLogId", cashLogId);
    }

    public static void service(Object tag, getServiceCallBack callBack) {
        post(tag, "api/config/service", new OkJsonParser<ServiceBean>() {}, callBack);
    }

    // ---- group, shops ----

    public static void privateDomain(Object tag, String page, privateDomainCallBack callBack) {
        post(tag, "api/member/privateDomain", new OkJsonParser<PrivateDomainBean>() {}, callBack, "page", page);
    }

    public static void memberGroup(Object tag, String page, String type, getMemberGroupCallBack callBack) {
        post(tag, "api/member/group", new OkJsonParser<MemberGroupBean>() {}, callBack, "page", page, "type", type);
    }

    /**
     * Looks up by tel and parses the same MemberSearchBean as memberGroupInfo, which looks up by
     * uid instead.
     */
    public static void memberSearch(Object tag, String tel, memberSearchCallBack callBack) {
        post(tag, "api/member/search", new OkJsonParser<MemberSearchBean>() {}, callBack, "tel", tel);
    }

    public static void memberGroupInfo(Object tag, String uid, memberGroupInfoCallBack callBack) {
        post(tag, "api/member/groupInfo", new OkJsonParser<MemberSearchBean>() {}, callBack, "uid", uid);
    }

    public static void memberGroupDel(Object tag, String uid, UniversalCallBack callBack) {
        post(tag, "api/member/groupDel", callBack, "uid", uid);
    }

    /**
     * groupAdd and groupEdit send the same three fields and differ only in the path.
     */
    public static void memberGroupAdd(Object tag, String phone, String invitePhone, String code, UniversalCallBack callBack) {
        post(tag, "api/member/groupAdd", callBack, "phone", phone, "invitePhone", invitePhone, "code", code);
    }

    public static void memberGroupEdit(Object tag, String phone, String invitePhone, String code, UniversalCallBack callBack) {
        post(tag, "api/member/groupEdit", callBack, "phone", phone, "invitePhone", invitePhone, "code", code);
    }

    public static void memberAddGroupSms(Object tag, String tel, UniversalCallBack callBack) {
        post(tag, "api/member/addGroupSms", callBack, "tel", tel);
    }

    public static void memberModifyGroupSms(Object tag, String tel, UniversalCallBack callBack) {
        post(tag, "api/member/modifyGroupSms", callBack, "tel", tel);
    }

    /**
     * longitude and latitude are strings, sent exactly as the caller formats them.
     */
    public static void myshops(Object tag, String type, String page, String longitude, String latitude, getMyShopsCallBack callBack) {
        post(tag, "api/member/myshops", new OkJsonParser<MyShopsBean>() {}, callBack,
                "type", type, "page", page, "longitude", longitude, "latitude", latitude);
    }

    // ---- news, messages ----

    public static void getNews(Object tag, String page, getNewsCallBack callBack) {
        post(tag, "api/news/list", new OkJsonParser<NewsBean>() {}, callBack, "page", page);
    }

    public static void getMessage(Object tag, String page, String type, getMessageCallBack callBack) {
        post(tag, "api/message/list", new OkJsonParser<MessageBean>() {}, callBack, "page", page, "type", type);
    }

    /**
     * The ids go comma-joined in one field.
     */
    public static void messageRead(Object tag, String[] ids, UniversalCallBack callBack) {
        // For ids {"3","7"} the field is ids=3,7; an empty array sends an empty field.
        post(tag, "api/message/read", callBack, "ids", TextUtils.join(",", ids));
    }

    public static void getNoticeInfo(Object tag, String id, getNoticeInfoCallBack callBack) {
        post(tag, "api/news/info", new OkJsonParser<NoticeBean>() {}, callBack, "id", id);
    }

    // ---- banks, areas, agent registration ----

    public static void banksArea(Object tag, banksAreaCallBack callBack) {
        post(tag, "api/banks/area", new OkJsonParser<BankAreasBean>() {}, callBack);
    }

    public static void banksCode(Object tag, String province, String city, String name, String searchBank, banksCodeCallBack callBack) {
        post(tag, "api/banks/code", new OkJsonParser<BankResultBean>() {}, callBack,
                "province", province, "city", city, "name", name, "searchBank", searchBank);
    }

    public static void areas(Object tag, areasCallBack callBack) {
        post(tag, "api/areas", new OkJsonParser<ProvinceInfoBean>() {}, callBack);
    }

    /**
     * Each of the twelve arguments becomes its own field; the province, city and region names go
     * beside their codes, not in place of them.
     */
    public static void registerAgent(Object tag, String province, String provinceCode, String city, String cityCode,
                                     String region, String regionCode, String address, String email, String name,
                                     String idNo, String bankCode, String cardNo, UniversalCallBack callBack) {
        post(tag, "api/agent/register", callBack, "province", province, "provinceCode", provinceCode,
                "city", city, "cityCode", cityCode, "region", region, "regionCode", regionCode,
                "address", address, "email", email, "name", name, "idNo", idNo,
                "bankCode", bankCode, "cardNo", cardNo);
    }

    public static void registerAgentQuery(Object tag, registerAgentQueryCallBack callBack) {
        post(tag, "api/agent/registerQuery", new OkJsonParser<RegisterAgentQueryBean>() {}, callBack);
    }

    /**
     * isUpdate goes as "1" or "0" beside credentialType, and the file part is always named file.
     */
    public static void uploadAndUpdateCredential(Object tag, boolean isUpdate, String credentialType, File file, UniversalCallBack callBack) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", file);
        upload(tag, "api/agent/credential", files, callBack,
                "isUpdate", isUpdate ? "1" : "0", "credentialType", credentialType);
    }

    /**
     * One file part per list entry, named by its credentialType; none when the list is null.
     */
    public static void settlementCardAlteration(Object tag, String bankCode, String realname, String accountNo,
                                                String settlementPeriod, String settlementMode,
                                                List<SettlementCardAlterationBean> files, UniversalCallBack callBack) {
        // LinkedHashMap keeps the parts in list order, and two entries with the same
        // credentialType leave only the later file, because put replaces the earlier one.
        Map<String, File> parts = new LinkedHashMap<>();
        if (files != null) {
            for (SettlementCardAlterationBean bean : files) {
                // new File only wraps the path; nothing here checks that the file exists.
                parts.put(bean.credentialType, new File(bean.filePath));
            }
        }
        // A null or empty list still sends the request through postFiles, with an empty file map.
        upload(tag, "api/agent/settlementCardAlteration", parts, callBack, "bankCode", bankCode,
                "realname", realname, "accountNo", accountNo, "settlementPeriod", settlementPeriod,
                "settlementMode", settlementMode);
    }

    // ---- helpers ----

    /**
     * The name/value pairs plus the login token.
     */
    private static Map<String, String> form(String... pairs) {
        // LinkedHashMap keeps the fields in the order they were given, with the token last.
        Map<String, String> params = new LinkedHashMap<>();
        // pairs alternate name, value. An odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException before any request goes out, and a repeated name keeps
        // only its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        // Put after the pairs, so a caller pair named token is overwritten; the token is read on
        // every call, so a new sign-in applies from the next request on.
        params.put("token", UserInfoUtil.getInstance().getToken());
        return params;
    }

    /**
     * Adapts HttpCaller.CallBack<T> to CallBack<T>: the status code is dropped, while the parsed
     * value and any error are handed on as they arrive.
     */
    private static <T> void post(Object tag, String path, OkJsonParser<T> parser, final CallBack<T> callBack, String... pairs) {
        HttpCaller.post(tag, AppConfig.SERVER_URL + path, form(pairs), parser, new HttpCaller.CallBack<T>() {
            @Override
            public void succ(int code, T t) {
                callBack.succ(t);
            }

            @Override
            public void fail(Throwable e) {
                callBack.fail(e);
            }
        });
    }

    /**
     * Used for calls whose reply needs no bean of its own: the reply is parsed as
     * UniversalCallBackBean and answered through universal().
     */
    private static void post(Object tag, String path, UniversalCallBack callBack, String... pairs) {
        HttpCaller.post(tag, AppConfig.SERVER_URL + path, form(pairs), new OkJsonParser<UniversalCallBackBean>() {}, universal(callBack));
    }

    /**
     * Works like the plain post, but the form fields and the file parts go together in one
     * postFiles call.
     */
    private static void upload(Object tag, String path, Map<String, File> files, UniversalCallBack callBack, String... pairs) {
        HttpCaller.postFiles(tag, AppConfig.SERVER_URL + path, form(pairs), files, new OkJsonParser<UniversalCallBackBean>() {}, universal(callBack));
    }

    /**
     * Builds the adapter that the plain post and upload share. succ passes the parsed bean on;
     * fail takes no argument, so the Throwable goes no further than this adapter.
     */
    private static HttpCaller.CallBack<UniversalCallBackBean> universal(final UniversalCallBack callBack) {
        return new HttpCaller.CallBack<UniversalCallBackBean>() {
            @Override
            public void succ(int code, UniversalCallBackBean bean) {
                callBack.succ(bean);
            }

            @Override
            public void fail(Throwable e) {
                callBack.fail();
            }
        };
    }
}
