package com.wz.common.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每次请求写入公共请求头: RequestHeader.getHeaders() (token, equipment-info, signature) plus the
 * app's version code.
 */
public class HeaderInterceptor implements Interceptor {
    private final int versionCode;

    public HeaderInterceptor(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The header map is rebuilt for every request, so a new login token applies at once.
        for (Map.Entry<String, String> entry : RequestHeader.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.header("version", String.valueOf(versionCode));
        return chain.proceed(builder.build());
    }
}
