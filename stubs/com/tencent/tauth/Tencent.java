// Stand-in for the Tencent QQ SDK (com.tencent.tauth:qqopensdk). There is no QQ app to hand over
// to: login completes at once (posted on the main thread) as the phone's one QQ user, the same
// for every login in this process: {"ret":0,"openid":…,"access_token":…,"expires_in":"7776000"};
// shareToQQ reports onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN_SECONDS = 7776000L;
    private static final String OPEN_ID = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private static final String ACCESS_TOKEN = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String accessToken;
    private long expiresAt;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            accessToken = ACCESS_TOKEN;
            expiresAt = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000;
            response.put("ret", 0);
            response.put("openid", OPEN_ID);
            response.put("access_token", accessToken);
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError());
            }
        });
    }

    /** Results come straight from login/shareToQQ, never through onActivityResult. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
