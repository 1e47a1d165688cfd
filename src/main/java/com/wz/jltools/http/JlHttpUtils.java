/*
 * Builds the app's networking stack: an OkHttp client with fixed timeouts and optional
 * interceptors, one shared Retrofit instance that uses a FastJson converter and an RxJava 2 call
 * adapter, and proxies for request interfaces. init must run before getInterface, which throws
 * otherwise. The first successful init wins, so later calls return the same instance and ignore
 * their arguments.
 */
package com.wz.jltools.http;

import com.wz.jltools.http.convert.FastJsonConverterFactory;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class JlHttpUtils {
    /**
     * volatile makes the double-checked locking in init safe, so other threads see a fully built
     * instance.
     */
    private volatile static Retrofit retrofit;

    public static OkHttpClient getOkHttpCLient(Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        // A null varargs array gives a client with no extra interceptors.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    public static Retrofit init(String baseUrl, OkHttpClient okHttpClient) {
        if (retrofit == null) {
            synchronized (JlHttpUtils.class) {
                // This second check inside the lock stops two racing threads from both building an
                // instance.
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(baseUrl);
                    builder.addConverterFactory(FastJsonConverterFactory.create());
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    builder.client(okHttpClient);
                    retrofit = builder.build();
                }
            }

        }
        return retrofit;
    }

    public static <T> T getInterface(Class<T> tClass) {
        if (retrofit == null) {
            throw new RuntimeException("Please call init when you use it");
        }
        // getMethods also returns inherited public methods. Each must return exactly Observable,
        // so one method returning anything else rejects the whole interface before a proxy is
        // made.
        Method[] methods=tClass.getMethods();
        for (Method method:methods){
            if(!method.getReturnType().equals(Observable.class)){
                throw new RuntimeException("InterFace returnType must  be Observable");
            }
        }
        return retrofit.create(tClass);
    }


}
