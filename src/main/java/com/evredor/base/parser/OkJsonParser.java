/*
 * Parses an OkHttp response body as JSON with Gson into the type held in mType.
 */
package com.evredor.base.parser;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Modifier;

import okhttp3.Response;

public abstract class OkJsonParser<T> extends OkBaseJsonParser<T> {
    protected Gson mGson;
    public OkJsonParser() {
        // From API 23, Gson also skips final fields; older devices use Gson's default, which skips
        // only static and transient fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .create();
        } else {
            mGson = new Gson();
        }
    }
    @Override
    public T parse(Response response) throws IOException {
        // Buffers the whole body as a string, and OkHttp lets a body be read only once.
        String jsonString = response.body().string();
        return mGson.fromJson(jsonString, mType);
    }
}
