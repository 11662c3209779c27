// Stand-in for Realm (io.realm:realm-android-library; its native library does not run here):
// the (default) configuration.
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
