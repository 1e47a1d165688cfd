/*
 * RxJava observer for RespBase responses that ties one request to an optional BaseActivity:
 * subscribing shows the page's progress bar and completion or error hides it. onNext stores the
 * response, marks it successful only when its status is 0, and hands it to the subclass's
 * onNetReqResult. onError builds a failed RespBase whose message is chosen from the exception type
 * or text, and delivers it the same way. Each terminal callback returns early while the activity
 * is destroyed or finishing, so subclasses get nothing for a dead page.
 */
package com.wz.common.http;

import com.wz.common.BaseActivity;
import com.wz.common.XhxBaseApp;
import com.wz.jltools.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class CylinderHttpSubscriber implements Observer<RespBase> {
    private BaseActivity activity;

    public void onNetReqStart(Disposable d) {
        if (activity != null) {
            activity.showProgressBar(d);
        }
    }

    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
        if (activity != null) {
            activity.hiddenProgressBar();
        }
    }

    public abstract void onNetReqResult(RespBase respBase);

    public CylinderHttpSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    public CylinderHttpSubscriber() {
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        onNetReqStart(d);
    }

    /**
     * Last response seen by onNext, handed to onNetReqFinshed on completion; stays null if the
     * stream completes without emitting.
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
        // The login redirect above has already run even when this check then drops the result.
        if(activity != null && (activity.isXqAcDestroy() || activity.isFinishing())){
            LogUtils.error("onError()，页面已销毁，不再返回数据");
            return;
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
        // Any non-zero status, such as 1 or -1, counts as failure; only 0 means success.
        if (respBase.getStatus() != 0){
            respBase.setSuccess(false);
        }else{
            respBase.setSuccess(true);
        }
        onNetReqResult(respBase);
    }
}
