/*
 * Builds GET, form POST and multipart POST requests, tags each one, and passes it to enqueue,
 * which runs it on the shared client and routes every outcome through one parse-and-deliver path.
 * init must run before any other method, because client and handler stay null until then. succ and
 * fail are posted through the main-thread handler. Each posted task checks isCanceled again, so a
 * cancel that lands after the reply arrives but before delivery still suppresses the callback.
 */
package com.evredor.base.net;

import android.os.Handler;
import android.os.Looper;

import com.evredor.base.parser.OkBaseJsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs requests on one shared OkHttpClient. Each request carries a tag (usually the screen that
 * made it), so cancel(tag) can drop a screen's calls. Replies are parsed on the network thread
 * and delivered on the main thread; an I/O error, an HTTP error or an unparsable body goes to
 * fail. A cancelled call gets no callback.
 */
public class HttpCaller {
    private static OkHttpClient client;
    private static Handler handler;

    public interface CallBack<T> {
        void succ(int code, T t);

        void fail(Throwable e);
    }

    /**
     * Because of the lock and the null check, repeated calls keep the first client and handler.
     * Timeouts are 15 s to connect, 30 s to read and 60 s to write.
     */
    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Cancels the queued and running calls whose tag is this object.
     */
    public static void cancel(Object tag) {
        // Both the waiting list and the in-flight list are walked, because a call can be in either
        // one. tag must be non-null, since equals is called on it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static <T> void get(Object tag, String url, OkBaseJsonParser<T> parser, CallBack<T> callBack) {
        enqueue(new Request.Builder().url(url).tag(tag).build(), parser, callBack);
    }

    /**
     * POST as application/x-www-form-urlencoded (UTF-8).
     */
    public static <T> void post(Object tag, String url, Map<String, String> params, OkBaseJsonParser<T> parser, CallBack<T> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one form field, in the map's iteration order, and a null params
        // map throws here.
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), parser, callBack);
    }

    /**
     * POST as multipart/form-data: the params as text parts, then one file part per entry of
     * files, named by its key.
     */
    public static <T> void postFiles(Object tag, String url, Map<String, String> params, Map<String, File> files, OkBaseJsonParser<T> parser, CallBack<T> callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        // Each part's filename is the file's own name, and the file is read when the request body
        // is written, not here.
        for (Map.Entry<String, File> e : files.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), parser, callBack);
    }

    private static <T> void enqueue(Request request, final OkBaseJsonParser<T> parser, final CallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFail(call, e, callBack);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // The status code is captured before the response is closed, so that succ can
                // still report it later on the main thread.
                final int code = response.code();
                final T result;
                try {
                    // Non-2xx replies are turned into an IOException so they take the same fail
                    // route as parse errors. For example, a 404 reaches fail with the message
                    // "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + code);
                    }
                    result = parser.parse(response);
                    // A parser that returns null counts as a failure, so succ never receives a
                    // null result.
                    if (result == null) {
                        throw new IOException("empty reply");
                    }
                } catch (Exception e) {
                    deliverFail(call, e, callBack);
                    return;
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return after a failure.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callBack.succ(code, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Failures are posted to the main thread, where succ also runs. The isCanceled check drops the
     * IOException that cancel(tag) itself causes, which would otherwise reach fail.
     */
    private static <T> void deliverFail(final Call call, final Throwable e, final CallBack<T> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callBack.fail(e);
                }
            }
        });
    }
}
