/*
 * RxJava observer for RespBase responses that shows and hides an optional BaseActivity's progress
 * bar around a request and routes every result to the subclass's onNetReqResult. Its onNext
 * decides success from the response code: only 200 succeeds, 401 sends the user to login, 403 and
 * 404 post an AccountVo on RxBus, and 500 sets a server-error message and may close the page.
 * onError maps the exception type or text to a message, then finishes the current page unless its
 * toString contains "MainActivity", and only then delivers the failure. Every callback except
 * onSubscribe returns early once the activity is destroyed or finishing.
 */
package com.wz.common.http;

import com.wz.common.BaseActivity;
import com.wz.common.XhxBaseApp;
import com.wz.common.rxvo.AccountVo;
import com.wz.jltools.util.LogUtils;
import com.wz.jltools.util.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class HttpSubscriber implements Observer<RespBase> {

    /**
     * 子类需要自己实现的方法
     * 处理网络数据的返回
     */
    public abstract void onNetReqResult(RespBase respBase);


    /**
     * 网络连接开始
     */
    public void onNetReqStart(Disposable d) {
        if(activity != null){
            activity.showProgressBar(d);
        }
    }

    //网络请求结束
    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
        if(activity != null){
            activity.hiddenProgressBar();
        }
    }

    private BaseActivity activity;

    public HttpSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    public HttpSubscriber() {
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        onNetReqStart(d);
    }

    /**
     * Last response from onNext, passed to onNetReqFinshed when the stream completes; null if
     * nothing was emitted.
     */
    private RespBase respBase;
    @Override
    public final void onComplete() {
        if(activity != null && (activity.isXqAcDestroy() || activity.isFinishing())){
            LogUtils.error("oonComplete() 页面已销毁，不再返回数据");
            return;
        }
        onNetReqFinshed(false,null,respBase);
    }

    @Override
    public final void onError(Throwable e) {
        RespBase respBase = new RespBase();
        respBase.setSuccess(false);
        if (e instanceof ConnectException) {// 异常1：网络异常，请检查网络连接情况
            respBase.setMessage("网络连接异常");
        }else if(e instanceof SocketTimeoutException){//服务器响应超时
            respBase.setMessage("网络连接超时");
        }else if(e.toString().indexOf("10000") != -1){
            respBase.setMessage("登录过期，请重新登录");
            XhxBaseApp.getAppLication().startUserLoginActivity(activity, true);
        }else if(e.toString().indexOf("500") != -1){
            respBase.setMessage("网络异常");
        }
        if(activity != null && (activity.isXqAcDestroy() || activity.isFinishing())){
            LogUtils.error("onError()，页面已销毁，不再返回数据");
            return;
        }
        // Past the early return the activity is live, so this closes any non-null page whose
        // toString lacks "MainActivity" before the subclass sees the failure.
        if(activity != null && (!activity.isXqAcDestroy() || !activity.isFinishing()) && !activity.toString().contains("MainActivity")){
            activity.finish();
        }
        onNetReqResult(respBase);
        onNetReqFinshed(true, e,null);
    }

    @Override
    public final void onNext(RespBase respBase) {
        //这是网络数据返回后的总入口：
        this.respBase = respBase;
        if(activity != null && (activity.isXqAcDestroy() || activity.isFinishing())){
            LogUtils.error("onNext()页面已销毁，不再返回数据");
            return;
        }
        // These code checks are separate ifs, not else-if, so a 401 still falls through and is
        // marked failed by the last check.
        if (respBase.getCode() == 401) {
            respBase.setMessage("登录过期，请重新登录");
            XhxBaseApp.getAppLication().startUserLoginActivity(activity, true);
        }
        if(respBase.getCode() == 403 || respBase.getCode() == 404){
            // The event carries the code, a true flag and an empty string, so listeners can tell
            // 403 from 404.
            RxBus.get().post(new AccountVo(respBase.getCode(),true,""));
        }
        if(respBase.getCode() == 500){
            respBase.setMessage("服务器错误");
            if(activity != null && (!activity.isXqAcDestroy() || !activity.isFinishing()) && !activity.toString().contains("MainActivity")){
                activity.finish();
            }
        }
        // Only exactly 200 is success; 201 or 204, for example, are marked failed.
        if (respBase.getCode() == 200) {
            respBase.setSuccess(true);
        }else{
            respBase.setSuccess(false);
        }
        onNetReqResult(respBase);
    }

}
