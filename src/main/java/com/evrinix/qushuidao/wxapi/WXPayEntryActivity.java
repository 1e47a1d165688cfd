/*
 * Runs a payment screen for one top-up amount and routes the payment through Alipay or the WeChat
 * SDK. A caller starts it with startthis, passing the amount and a pay-way string. onCreate builds
 * a pager whose first page is a PayNowFragment, and the PayListener callbacks swap a
 * PayListFragment in and out as page two. initConfig fetches the configuration needed to create
 * the WeChat api and hands it the launching intent. toPay requests an order from the server and
 * then either runs Alipay on a worker thread, reporting through mHandler, or sends a WeChat PayReq
 * whose outcome arrives in onResp.
 */
package com.evrinix.qushuidao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wz.common.BaseActivity;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.JlBaseFragment;
import com.wz.jltools.adapter.BaseFrgPagerAdapter;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.TopUpRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.LogUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.databinding.AcDialogPayBinding;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.vo.PayListVo;
import com.evrinix.qushuidao.vo.PayOrderInfoVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.vo.type.Type_Pay;
import com.evrinix.qushuidao.wxapi.pay.PayListFragment;
import com.evrinix.qushuidao.wxapi.pay.PayListener;
import com.evrinix.qushuidao.wxapi.pay.PayNowFragment;
import com.evrinix.qushuidao.wxapi.pay.PayResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends AppCompatActivity implements PayListener, IWXAPIEventHandler {

    /**
     * Message.what tag that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code used by startthis; on success the returned result code is RESULT_CODE, not
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1421;
    public static final int RESULT_CODE = 1422;
    public static final String PAY_AMOUNT = "PAY_AMOUNT";
    public static final String PAY_WAY = "PAY_WAY";
    /**
     * Pages of the pager: index 0 is payNowFragment, and index 1 is the current payListFragment
     * while the list is open.
     */
    private ArrayList<JlBaseFragment> fragments = new ArrayList<>();
    private String payList;
    private String money;
    private PayNowFragment payNowFragment;
    private PayListFragment payListFragment;
    private BaseFrgPagerAdapter adapter;
    private AcDialogPayBinding binding;
    private HttpManager mHttpManager;
    /**
     * Stays null until the config request succeeds, so onNewIntent and the WeChat branch of toPay
     * both check it.
     */
    private IWXAPI api;

    public static void startthis(BaseActivity activity, String money, String payWay) {
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        intent.putExtra(PAY_AMOUNT, money);
        intent.putExtra(PAY_WAY, payWay);
        // The activity is started for a result, so the caller gets RESULT_CODE from result(), or
        // the default cancelled code if the screen closes another way.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcDialogPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        money = getIntent().getStringExtra(PAY_AMOUNT);
        payList = getIntent().getStringExtra(PAY_WAY);
        // The root view's width is forced to the screen's pixel width while the window wraps its
        // width and fills the height, so the window ends up as wide as the screen.
        ViewGroup.LayoutParams layoutParams = binding.root.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        binding.root.setLayoutParams(layoutParams);

        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        adapter = new BaseFrgPagerAdapter(getSupportFragmentManager(), fragments);


        // Only the pay-now page exists at first; onPayList adds the list page later.
        payNowFragment = PayNowFragment.newInstance(payList, money);
        payNowFragment.setPayListener(this);
        fragments.add(payNowFragment);
        binding.viewPager.setAdapter(adapter);

        initConfig();
    }

    private void initConfig() {
        if (mHttpManager == null) {
            mHttpManager = new HttpManager();
        }
        mHttpManager.getAllConfig(this, new CallBack<AllConfigVo>() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onResult(AllConfigVo t) {
                // Creates the api with the app id from the server config, then immediately lets it
                // handle the launching intent, which dispatches any WeChat response it carries to
                // onResp.
                api = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, t.getWechat_pay_app_id());
                api.handleIntent(getIntent(), WXPayEntryActivity.this);

            }
        });


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in result(), see this newest
        // intent.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    public void showMsg(String msg) {
        try {
            // Any exception thrown while showing the toast is printed instead of propagated.
            ToastUtils.show(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDismiss() {
        // Closes through the back path without calling setResult, so no RESULT_CODE is returned.
        onBackPressed();
    }


    @Override
    public void onPayList(List<PayListVo> listPayWay, int position) {
        // Removing any earlier list page first keeps at most one list page at index 1; while
        // payListFragment is still null, the removal does nothing.
        fragments.remove(payListFragment);
        payListFragment = PayListFragment.newInstance(listPayWay, position);
        fragments.add(payListFragment);
        payListFragment.setPayListener(this);
        adapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(1);

    }

    @Override
    public void onSelectPayWay(PayListVo payListVo, int position) {
        // The chosen way is pushed into the pay-now page and the pager returns to page 0; only
        // then is the list page removed.
        payNowFragment.setPosition(position);
        payNowFragment.setPayWay(payListVo);
        binding.viewPager.setCurrentItem(0);
        fragments.remove(payListFragment);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBack(View view) {
        binding.viewPager.setCurrentItem(0);
    }

    private void result() {
        // Returns the current intent, which carries PAY_AMOUNT and PAY_WAY unless onNewIntent
        // replaced it, as the result data.
        setResult(RESULT_CODE, getIntent());
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as success; any other code, including a user cancel, shows the
        // failure toast and leaves the screen open.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            showMsg(getString(R.string.pay_success));
            result();
        } else {
            showMsg(getString(R.string.pay_failed));
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void toPay(final String type) {
        // A null or empty type does nothing, so no request is sent.
        if (TextUtils.isEmpty(type))
            return;
        TopUpRequest request = new TopUpRequest(money, type);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .recharge(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RespBase>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RespBase respBase) {
                        // Only server code 200 proceeds, and any other code shows the server's
                        // message. A result that parses to null is logged and dropped.
                        if (respBase.getCode() == 200) {
                            final PayOrderInfoVo payOrderInfoVo = Json.str2Obj(respBase.getResult(), PayOrderInfoVo.class);
                            if (payOrderInfoVo == null) {
                                logd("empty");
                                return;
                            }
                            if (Type_Pay.ZFB.value().equals(type)) {
                                // payV2 blocks until Alipay finishes, so it runs on a new thread,
                                // and its result map returns to the main thread through mHandler.
                                Runnable payRunnable = () -> {
                                    PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                    Map<String, String> result = alipay.payV2(payOrderInfoVo.getPayInfo(), true);
                                    logd("ali:" + result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            } else if (Type_Pay.WX.value().equals(type)) {
                                try {
                                    if (api == null) {
                                        showMsg(getString(R.string.wepay_id_not_obtained));
                                        return;
                                    }
                                    // payInfo must be a JSON object holding every key read below.
                                    // If any key is missing, getString throws, the exception is
                                    // printed and no request is sent.
                                    JSONObject obj = new JSONObject(payOrderInfoVo.getPayInfo());
                                    PayReq req = new PayReq();
                                    req.appId = obj.getString("appid");
                                    req.partnerId = obj.getString("partnerid");
                                    req.prepayId = obj.getString("prepayid");
                                    req.nonceStr = obj.getString("noncestr");
                                    req.timeStamp = obj.getString("timestamp");
                                    req.packageValue = obj.getString("package");
                                    req.sign = obj.getString("sign");
                                    req.extData = "TopUp";
                                    // The outcome of this request does not come back here; it
                                    // arrives later through handleIntent into onResp.
                                    api.sendReq(req);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else if (Type_Pay.CARD.value().equals(type)) {

                            }

                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors from the recharge call end here and show the
                        // failure toast.
                        logd("recharge error:" + e);
                        showMsg(getString(R.string.pay_failed));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bound to the main looper so the Alipay result, produced on the worker thread, is handled on
     * the UI thread where the toast and finish() run.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == SDK_PAY_FLAG) {
                // The message object is the raw map from payV2, and PayResult reads the status
                // from it.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // "9000" is Alipay's success status
                if (TextUtils.equals(resultStatus, "9000")) {
                    showMsg(getString(R.string.pay_success));
                    result();
                } else {
                    showMsg(getString(R.string.pay_failed));
                }
            }
        }
    };


    public void logd(String str) {
        // Adds a fixed prefix to each message, e.g. logd("empty") logs the prefix followed by
        // :empty.
        LogUtils.debug(String.format("----------- okhttp2 -----------:%s", str));
    }
}
