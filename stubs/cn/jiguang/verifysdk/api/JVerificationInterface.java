// Stand-in for JVerification (cn.jiguang.sdk:jverification): no verification service here, so
// init and the debug switch do nothing.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
