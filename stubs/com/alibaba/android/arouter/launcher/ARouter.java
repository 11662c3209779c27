// Stand-in for ARouter (com.alibaba:arouter-api): the served library finds its routes by scanning
// the APK's dex files, which a JVM host has none of. Here a path's group is its first segment,
// and the routes of group g are loaded from the generated
// class com.alibaba.android.arouter.routes.ARouter$$Group$$g. An ACTIVITY route starts its
// destination from the application context given to init, with the postcard's extras and flags
// plus FLAG_ACTIVITY_NEW_TASK.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context context;
    private static boolean debuggable;
    private final Map<String, RouteMeta> routes = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        context = application;
    }

    public static void openLog() {
        debuggable = true;
    }

    public static void openDebug() {
        debuggable = true;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Postcard postcard) {
        RouteMeta meta = find(postcard.getPath());
        if (meta == null || meta.getType() != RouteType.ACTIVITY) {
            Log.w(TAG, "No route for path [" + postcard.getPath() + "]");
            return null;
        }
        if (debuggable) {
            Log.i(TAG, "Navigate to " + postcard.getPath());
        }
        Intent intent = new Intent(context, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }

    private synchronized RouteMeta find(String path) {
        if (!routes.containsKey(path) && path != null && path.startsWith("/")) {
            String group = path.substring(1).split("/")[0];
            try {
                Class<?> groupClass = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
                ((IRouteGroup) groupClass.getDeclaredConstructor().newInstance()).loadInto(routes);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "No route group [" + group + "]");
            }
        }
        return routes.get(path);
    }
}
