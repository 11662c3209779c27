// Stand-in for Realm (io.realm:realm-android-library; its native library does not run here):
// the app stores nothing in it, so init and the default configuration do nothing.
package io.realm;

import android.content.Context;

public class Realm {
    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }
}
