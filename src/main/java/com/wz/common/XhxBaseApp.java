/*
 * Abstract application that registers itself in a static field during onCreate and then configures
 * the shared HTTP client. The client uses the subclass's base URL and a header interceptor built
 * from its version code. User info is cached in ACache under one fixed key. Subclasses supply the
 * login, welcome-screen and configuration methods, and BaseActivity and LancherActivity call into
 * them.
 */
package com.wz.common;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.wz.common.http.HeaderInterceptor;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.HttpLoggingInterceptor;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.tools.ACache;

/**
 *  基础的application
 */
public abstract class XhxBaseApp extends MultiDexApplication {

    public static XhxBaseApp xhxBaseApp;

    public static RxUserInfoVo getUserInfo() {
        // Returns null when nothing is cached under the key. The static getter is null before
        // onCreate, so calling this earlier fails.
        Object object = ACache.get(getAppLication()).getAsObject("zxkj_user_info");
        if (object == null) {
            return null;
        }
        return (RxUserInfoVo) object;
    }

    public static void saveUserInfo(RxUserInfoVo rxUserInfoVo) {
        // Passing null clears the cached user rather than storing null.
        if(rxUserInfoVo==null){
            ACache.get(getAppLication()).remove("zxkj_user_info");
        }else{
            ACache.get(getAppLication()).put("zxkj_user_info", rxUserInfoVo);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        xhxBaseApp = this;

        // getApiBaseUrl and getAppVersionCode run inside onCreate, so subclass values they depend
        // on must be ready by then.
        initHttp(getApiBaseUrl());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    public abstract String getApiBaseUrl();
    public abstract int getClientKind();

    public abstract void startUserLoginActivity(BaseActivity activity, boolean isFinish);

    public abstract String getAppSdCardRootDir();

    public abstract int getAppVersionCode();
    public abstract Class<?> getWelComeActivity();

    public static XhxBaseApp getAppLication() {
        return xhxBaseApp;
    }

    public void initHttp(String baseUrl) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including headers.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 初始化请求框架
        JlHttpUtils.init(baseUrl, JlHttpUtils.getOkHttpCLient(new HeaderInterceptor(getAppVersionCode()), logInterceptor));
    }


}
