/*
 * Shared base for login screens that authorise through WeChat or Alipay and then exchange the
 * result for a server login. A subclass calls initConfig first: the WeChat API object exists only
 * after the config request returns, and wxLogin refuses to run without it. WeChat responses come
 * back through onNewIntent and handleIntent to onResp. Alipay runs authV2 on a worker thread and
 * posts its result map to mHandler. Both paths save the user when the account has a bound mobile,
 * then pass the parsed response to the subclass's onAuth.
 */
package com.evrinix.qushuidao.ac.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.WxLoginRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.LogUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.vo.AuthResult;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.wxapi.LoginResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Subclasses implement onAuth, which receives each successful login response, and getConfig, which
 * receives the fetched app config.
 */
public abstract class BaseLoginActivity extends BaseActivity implements IWXAPIEventHandler {

    private HttpManager mHttpManager;

    /**
     * Stays null until initConfig's config request succeeds; wxLogin and onNewIntent both check
     * for this.
     */
    private IWXAPI api;
    private Context mContext;

    //ali
    private static final int SDK_AUTH_FLAG = 2;
    //微信
    public static final int TYPE_WX = 3;
    /**
     * TYPE_WX and TYPE_ALI are the type values passed to onAuth. TYPE_ALI shares the value 2 with
     * SDK_AUTH_FLAG, but the two are used in separate places.
     */
    public static final int TYPE_ALI = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHttpManager = new HttpManager(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for later reads; handleIntent then dispatches any
        // WeChat response in the intent to onReq or onResp.
        this.setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    /**
     * 获取配置并初始化微信接口
     */
    public void initConfig() {
        // Calls made after api is set do nothing. If the request errors or returns null, api stays
        // null and wxLogin reports the id as not obtained.
        if (api == null) {
            mHttpManager.getAllConfig(true, new CallBack<AllConfigVo>() {
                @Override
                public void onResult(AllConfigVo allConfigVo) {
                    if (allConfigVo != null) {
                        api = WXAPIFactory.createWXAPI(mContext, allConfigVo.getOfficial_app_id(), true);
                        api.registerApp(allConfigVo.getOfficial_app_id());
                        // Processes the intent the activity is currently holding, so a WeChat
                        // response that arrived before api existed is still delivered.
                        api.handleIntent(getIntent(), BaseLoginActivity.this);

                        // getConfig runs only after api has been created and registered.
                        getConfig(allConfigVo);
                    }
                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    /**
     * 微信登录
     */
    public void wxLogin() {

        if (api == null) {
            showMsg(getString(R.string.wepay_id_not_obtained));
            return;
        }

        if (!api.isWXAppInstalled()) {
            showMsg(getString(R.string.please_install_weChat));
            return;
        }
        // The authorisation result returns through handleIntent to onResp; this scope requests the
        // user's info.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    public void logd(String s) {
        LogUtils.debug(String.format("----------- okhttp2 -----------:%s", s));
    }

    /**
     * 支付宝登录
     */
    public void aliLogin(String authInfo) {

        // authV2 blocks, so it runs on a new thread and hands its result map back through
        // mHandler.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(BaseLoginActivity.this);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(authInfo, true);

            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created during construction with no Looper argument, so it binds to the constructing
     * thread's looper, and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    logd("ali code received");

                    // resultStatus 为“9000”且result_code 为“200”时视为授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 用授权码向服务器登录
                        JlHttpUtils.getInterface(WebApiPublicService.class).aliLogin(new WxLoginRequest(authResult.getAuthCode())).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new HttpSubscriber(getActivity()) {
                                    @Override
                                    public void onNetReqResult(RespBase respBase) {
                                        // onAuth runs on every successful response, even when vo
                                        // fails to parse or no mobile is bound; only a bound
                                        // account is saved as the current user.
                                        if (respBase.isSuccess()) {
                                            LoginResponseVo vo = Json.str2Obj(respBase.getResult(), LoginResponseVo.class);

                                            //如果已绑定手机号
                                            if (vo != null && vo.isIs_bind_mobile()) {
                                                //保存用户信息
                                                ChatApplication.saveUserInfo(Json.str2Obj(respBase.getResult(), RxUserInfoVo.class));
                                            }

                                            showMsg(getString(R.string.auth_success));
                                            onAuth(vo, TYPE_ALI);

                                        } else {
                                            showMsg(respBase.getMessage());
                                        }
                                    }
                                });
                    } else {
                        // 其他状态值则为授权失败
                        showMsg(getString(R.string.auth_failed));
                    }
                    break;
                }
            }
        }
    };


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error codes other than the three checked here show no message.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast assumes that every successful response reaching this point is a SendAuth
            // response, i.e. one started by wxLogin.
            String code = ((SendAuth.Resp) baseResp).code;
            // The code is sent to the server on an IO thread, and the reply is handled on the main
            // thread.
            JlHttpUtils.getInterface(WebApiPublicService.class).wxLogin(new WxLoginRequest(code)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(this) {
                        @Override
                        public void onNetReqResult(RespBase baseVo) {
                            if (baseVo.isSuccess()) {

                                LoginResponseVo vo = Json.str2Obj(baseVo.getResult(), LoginResponseVo.class);

                                //如果已绑定手机号
                                if (vo != null && vo.isIs_bind_mobile()) {
                                    //保存用户信息
                                    ChatApplication.saveUserInfo(Json.str2Obj(baseVo.getResult(), RxUserInfoVo.class));
                                }

                                showMsg("授权成功");
                                onAuth(vo, TYPE_WX);

                            } else {
                                showMsg(baseVo.getMessage());
                            }
                        }
                    });

        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
            showMsg("授权拒绝");
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showMsg("授权取消");
        }

    }

    /**
     * type is TYPE_WX or TYPE_ALI; authVo may be null when the server result did not parse.
     */
    public abstract void onAuth(LoginResponseVo authVo, int type);

    /**
     * Not called when the config request fails or returns null.
     */
    public abstract void getConfig(AllConfigVo configVo);
}
