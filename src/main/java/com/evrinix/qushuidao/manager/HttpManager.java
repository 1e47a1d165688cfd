/*
 * Wraps calls to the public web API. Each method subscribes on the io scheduler, delivers on the
 * main thread and turns the RespBase reply into a CallBack result or error message. Replies go
 * through an HttpSubscriber bound to the stored activity. The exception is getAllConfig(Context,
 * ...), which uses a plain Observer and reports transport failures itself. System config is read
 * from ACacheHelper first when allowed and written back after every successful fetch, and that
 * cache is where UploadImage reads its storage settings.
 */
package com.evrinix.qushuidao.manager;

import android.content.Context;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.vo.AutonymVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求接口管理类
 */

public class HttpManager {

    /**
     * Stays null after the no-argument constructor. Every method except getAllConfig(Context, ...)
     * passes it to HttpSubscriber, ACacheHelper or OutLoginDialog.
     */
    private BaseActivity activity;

    public HttpManager() {
    }

    public HttpManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 注销账号
     *
     * @param callBack
     */
    public void accountCancellation(final CallBack<String> callBack) {
        JlHttpUtils.getInterface(WebApiPublicService.class).accountCancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A successful reply with code 200 yields the result. A successful
                            // reply with any other code gets no callback at all and opens
                            // OutLoginDialog with the server message instead.
                            if(respBase.getCode()==200){
                                callBack.onResult(respBase.getResult());
                            }else {
                                OutLoginDialog outLoginDialog = new OutLoginDialog(activity, respBase.getMessage(), true);
                                outLoginDialog.show();
                            }
                        } else {
                            callBack.onError(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param callBack
     */
    public void getUserInfo(final CallBack<UserInfoVo> callBack) {
        JlHttpUtils.getInterface(WebApiPublicService.class).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The result string is parsed as JSON into UserInfoVo before it is
                            // handed to the callback.
                            UserInfoVo userInfoVo = Json.str2Obj(respBase.getResult(), UserInfoVo.class);
                            callBack.onResult(userInfoVo);
                        } else {
                            callBack.onError(respBase.getMessage());
                        }
                    }

                    // The start and finish hooks are left empty, so only onNetReqResult reacts to
                    // this request here.
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable e, RespBase s) {

                    }
                });
    }

    /**
     * 获取所有的系统配置
     *
     * @param callBack
     */
    public void getAllConfig(boolean isFirst,final CallBack<AllConfigVo> callBack) {
        // When isFirst is true, the cache is tried first and the network is used only on a miss;
        // when it is false, the config is always fetched and the cache refreshed. Example: with a
        // cached config and isFirst true, onResult runs synchronously before this method returns,
        // and no request is made.
        if (isFirst) {
            AllConfigVo allConfigVo = ACacheHelper.getAllConfig(activity);
            if (allConfigVo != null) {
                callBack.onResult(allConfigVo);
            } else {
                JlHttpUtils.getInterface(WebApiPublicService.class).getAllSystemConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpSubscriber(activity) {
                            @Override
                            public void onNetReqResult(RespBase respBase) {
                                if (respBase.isSuccess()) {
                                    AllConfigVo allConfigVo = Json.str2Obj(respBase.getResult(), AllConfigVo.class);
                                    callBack.onResult(allConfigVo);
                                    // The callback runs before the save, so a callback that reads
                                    // ACacheHelper still sees the previous cached config, or none.
                                    ACacheHelper.save(activity, allConfigVo);
                                } else {
                                    callBack.onError(respBase.getMessage());
                                }
                            }

                            @Override
                            public void onNetReqStart(Disposable d) {

                            }

                            @Override
                            public void onNetReqFinshed(boolean success, Throwable e, RespBase s) {

                            }
                        });
            }
        } else {
            // Same request and handling as the cache-miss branch above, but run whatever the cache
            // holds.
            JlHttpUtils.getInterface(WebApiPublicService.class).getAllSystemConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(activity) {
                        @Override
                        public void onNetReqResult(RespBase respBase) {
                            if (respBase.isSuccess()) {
                                AllConfigVo allConfigVo = Json.str2Obj(respBase.getResult(), AllConfigVo.class);
                                callBack.onResult(allConfigVo);
                                ACacheHelper.save(activity, allConfigVo);
                            } else {
                                callBack.onError(respBase.getMessage());
                            }
                        }

                        @Override
                        public void onNetReqStart(Disposable d) {

                        }

                        @Override
                        public void onNetReqFinshed(boolean success, Throwable e, RespBase s) {

                        }
                    });
        }
    }

    /**
     * 获取所有的系统配置, from the cache when it holds them. Unlike the (boolean, CallBack) overload
     * it needs only a Context: a fetch shows no progress or error UI, and its errors go to callBack.
     *
     * @param callBack
     */
    public void getAllConfig(Context context,final CallBack<AllConfigVo> callBack) {
        // There is no flag here, so whenever a config is cached it is returned and no request is
        // made.
        AllConfigVo allConfigVo = ACacheHelper.getAllConfig(context);
        if (allConfigVo != null) {
            callBack.onResult(allConfigVo);
        } else {
            JlHttpUtils.getInterface(WebApiPublicService.class).getAllSystemConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RespBase>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RespBase respBase) {
                            if (respBase.isSuccess()) {
                                AllConfigVo allConfigVo = Json.str2Obj(respBase.getResult(), AllConfigVo.class);
                                callBack.onResult(allConfigVo);
                                ACacheHelper.save(context, allConfigVo);
                            } else {
                                callBack.onError(respBase.getMessage());
                            }
                        }

                        // A transport error reaches the callback as the Throwable's message, which
                        // may be null.
                        @Override
                        public void onError(Throwable e) {
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 是否是实名认证用户
     *
     * @param callBack
     */
    public void isAutonym(final CallBack<Boolean> callBack) {
        JlHttpUtils.getInterface(WebApiPublicService.class).isAutonym()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            AutonymVo autonymVo = Json.str2Obj(respBase.getResult(), AutonymVo.class);
                            // The reply is parsed into AutonymVo, and only its is_autonym flag is
                            // passed on.
                            callBack.onResult(autonymVo.isIs_autonym());
                        } else {
                            callBack.onError(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable e, RespBase s) {

                    }
                });
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param callback
     */
    public void sendSmsCode(String phone, final CallBack<String> callback) {
        JlHttpUtils.getInterface(WebApiPublicService.class).sendSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The result string is returned as is, with no JSON parsing.
                            callback.onResult(respBase.getResult());
                        } else callback.onError(respBase.getMessage());
                    }

                });
    }
}
