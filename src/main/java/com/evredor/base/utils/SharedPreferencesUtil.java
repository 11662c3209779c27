package com.evredor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Private SharedPreferences file of the given name. Values are stored and read by their runtime
 * type: Boolean, or else String.
 */
public class SharedPreferencesUtil {
    private SharedPreferences sharedPreferences;

    public SharedPreferencesUtil(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Reads with the getter matching defaultValue's type and returns the value boxed.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else {
            return sharedPreferences.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
    }
}
