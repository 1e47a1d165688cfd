/*
 * Writes each OkHttp call to logcat when its level is BODY. The request line, headers and body are
 * logged before the call proceeds, and the status, URL, elapsed time, headers and a peeked copy of
 * the body after it returns. At NONE the request passes straight through with no logging. The
 * level is read once per request at the top of intercept, so setLevel takes effect on the next
 * call. A failed call is logged and its IOException is rethrown unchanged.
 */
package com.wz.jltools.http;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志: writes each request and response to logcat (tag "okhttp"). With Level.BODY the
 * request line, headers and bodies are logged; with Level.NONE nothing is.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "okhttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        /** 不打印 */
        NONE,
        /** 打印请求行、请求头、请求体以及响应 */
        BODY
    }

    /**
     * Volatile so that a level set on one thread is seen by requests running on OkHttp's threads;
     * it starts at NONE, so nothing is logged until setLevel(BODY) is called.
     */
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        log("--> " + request.method() + ' ' + request.url());
        logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                log("Content-Type: " + contentType);
            }
            // The body is copied into a scratch buffer to read it as text, and the network call
            // writes the same body again afterwards.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            // Uses the charset named in Content-Type, and falls back to UTF-8 when Content-Type
            // names none or is absent.
            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
            log(buffer.readString(charset));
            // contentLength() is -1 when the length is unknown, so this line can read "(-1-byte
            // body)".
            log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
        } else {
            log("--> END " + request.method());
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Covers only chain.proceed and truncates to whole milliseconds, e.g. 1 500 000 ns is
        // logged as 1ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        // peekBody leaves the real body unread for the converter.
        ResponseBody peek = response.peekBody(Long.MAX_VALUE);
        // peekBody(Long.MAX_VALUE) buffers the whole body in memory, so a large response is copied
        // in full just for the log.
        log(peek.string());
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String message) {
        Log.d(TAG, message);
    }
}
