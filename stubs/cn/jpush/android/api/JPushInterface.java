// Stand-in for JPush (cn.jiguang.sdk:jpush): no push service here; the alias is only kept.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void resumePush(Context context) {
    }

    public static String getAlias() {
        return alias;
    }
}
