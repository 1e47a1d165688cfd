/*
 * Launch screen that prepares the app and then moves on. It checks the network, loads all config
 * through HttpManager, starts Bugly with the app id from that config, then fetches theme colours
 * and applies them to GalleryFinal and to the default SmartRefreshLayout header and footer.
 * Finally it routes by the saved user. The steps run in a fixed chain: getSystemConfig, then
 * getThemeConfig inside its result callback, then routing in onNetReqFinshed, which ignores
 * isError and resp. An exit action finishes at once instead. With no network, a dialog sends the
 * user to system settings, and the check repeats through onActivityResult.
 */
package com.evrinix.qushuidao.ac;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.dialog.TipDialog;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.tools.NetworkUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.user.PerfectInformationActivity;
import com.evrinix.qushuidao.ac.user.PerfectInformationNextActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.CheckVersionDialog;
import com.evrinix.qushuidao.listener.GlidePauseOnScrollListener;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.GlideImageLoader;
import com.evrinix.qushuidao.vo.ThemeConfigVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.wxapi.LoginResponseVo;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 引导页面
 */
public class WelComeActivity extends BaseActivity {
    /**
     * The request code for the settings screen; onActivityResult matches it and ignores
     * resultCode.
     */
    public static final int NETWORK_CONNECTED = 0x01;
    private HttpManager mHttpManager;

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, so both this call and a later rerun from onActivityResult see the
        // newest intent, not the one that created the activity.
        setIntent(intent);
        dealIntent(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_welcome);
        dealIntent(getIntent());
    }

    private void dealIntent(Intent intent) {
        // An exit request also finishes lacherActivity when it is non-null.
        if (StringUtils.equals(intent.getAction(), CustomIntentAction.actionFrExit)) {
            if (lacherActivity != null) {
                lacherActivity.finish();
            }
            finish();
            onBackPressed();
            return;
        }


        if (!NetworkUtils.isNetworkConnected(this)) {
            // 网络连接
            new TipDialog(xqBaseActivity).builder(false, false, () -> {
                if (!NetworkUtils.isNetworkConnected(xqBaseActivity)) {
                    // 打开设置网络界面
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), NETWORK_CONNECTED);
                } else {
                    ToastUtils.show(xqBaseActivity, "网络已恢复，请稍等...");

                    getSystemConfig();
                }
            }).setMessage("无网络连接，请检查当前网络权限")
                    .show(null);

        } else {
            getSystemConfig();
        }
    }


    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    private void getThemeConfig() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getThemeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase resp) {

                        if (resp.isSuccess()) {
                            ThemeConfigVo vo = Json.str2Obj(resp.getResult(), ThemeConfigVo.class);

                            // Gradual_color is split on commas. For "a,b", chat_538ef4 becomes a
                            // and chat_3d76f6 becomes b. A single value sets only chat_538ef4 and
                            // leaves chat_3d76f6 unchanged.
                            if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getInfo().getGradual_color())) {
                                String[] split = vo.getInfo().getGradual_color().split(",");
                                if (split != null) {
                                    if (split.length > 1) ThemeColor.chat_3d76f6 = split[1];
                                    ThemeColor.chat_538ef4 = split[0];
                                }
                            }


                            // Both theme steps run after the colours are updated because both read
                            // ThemeColor.chat_3d76f6 through Color.parseColor, which throws
                            // IllegalArgumentException for a string that is not a colour.
                            setThemeConfig();

                            upRefreshColor();

                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase resp) {

                        RxUserInfoVo userInfo = ChatApplication.getUserInfo();
                        if (userInfo != null) {
                            // A missing nickname or head goes to profile completion, carrying only
                            // the access token. Otherwise an unbound phone goes to the next step,
                            // and otherwise the user reaches the main screen. When there is no
                            // saved user, it goes to WXEntryActivity.
                            if (StringUtils.isEmpty(userInfo.getNickname()) || StringUtils.isEmpty(userInfo.getHead())) {//是否设置头像昵称 第二步 完善信息

                                LoginResponseVo loginResponse = new LoginResponseVo();
                                loginResponse.setAccess_token(userInfo.getAccess_token());

                                PerfectInformationActivity.startthis(getActivity(), loginResponse, -2);


                            } else if (!userInfo.isIs_bind_mobile()) {// 是否绑定手机号第三步
                                PerfectInformationNextActivity.startthis(getActivity(), null, -1);

                            } else {
                                MainActivity.startthis(getActivity());
                            }
                        } else {
                            WXEntryActivity.startthis(xqBaseActivity);
                        }


                        // The welcome screen finishes after starting the next one, so pressing
                        // back there does not return here.
                        overridePendingTransition(R.anim.progress_dialog_show, R.anim.progress_dialog_dismiss);
                        finish();


                    }
                });
    }


    private void getSystemConfig() {
        if (mHttpManager == null) {
            mHttpManager = new HttpManager(this);
        }
        mHttpManager.getAllConfig(true, new CallBack<AllConfigVo>() {
            @Override
            public void onResult(AllConfigVo obj) {
                // A null config skips Bugly setup but still continues to getThemeConfig.
                if (obj != null) {
                    Beta.autoCheckUpgrade = false;
                    Bugly.init(getApplicationContext(), obj.getBugly_app_id(), false);

                }

                //获取主题配置
                getThemeConfig();
            }


            @Override
            public void onError(String message) {
                // On failure only a message is shown; the theme request and routing never run, so
                // this screen stays open.
                showMsg(message);
            }
        });
    }


    private CheckVersionDialog checkVersionDialog;


    private void upRefreshColor() {

        // These creators are global defaults for every SmartRefreshLayout made afterwards. They
        // read chat_3d76f6 each time a header or footer is built, not at this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            MaterialHeader header = new MaterialHeader(context);

            header.setColorSchemeColors(Color.parseColor(ThemeColor.chat_3d76f6));
            return header;
        });


        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer，默认是 BallPulseFooter
            ClassicsFooter footer = new ClassicsFooter(context);

            footer.setAccentColor(Color.parseColor(ThemeColor.chat_3d76f6));
            footer.setPrimaryColor(Color.TRANSPARENT);
            footer.setFinishDuration(100);
            footer.setDrawableSize(14);
            footer.setTextSizeTitle(14);

            return footer;

        });
    }

    private void setThemeConfig() {


        // The colour is parsed at once, so an invalid string throws here, before GalleryFinal.init
        // is reached.
        int titleBarBgColor = Color.parseColor(ThemeColor.chat_3d76f6);

        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(titleBarBgColor) //设置标题栏背景颜色
                .build();
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        GlideImageLoader imageloader = new GlideImageLoader();

        GlidePauseOnScrollListener glidePauseOnScrollListener = new GlidePauseOnScrollListener(false, true);

        // The same FunctionConfig object is stored in CustomIntentAction.functionConfig and given
        // to CoreConfig, so code reading that field gets the config GalleryFinal was initialised
        // with.
        CustomIntentAction.functionConfig = functionConfigBuilder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(CustomIntentAction.functionConfig)
                .setPauseOnScrollListener(glidePauseOnScrollListener)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case NETWORK_CONNECTED:// 网络连接回调
                // Reruns the whole intent check, so coming back still offline shows the dialog
                // again.
                dealIntent(getIntent());
                break;
            default:
                break;
        }
    }
}
