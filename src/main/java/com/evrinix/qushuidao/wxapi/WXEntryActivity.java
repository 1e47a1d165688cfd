/*
 * Runs the sign-in screen: it builds the agreement text with two tappable links, a list of sign-in
 * buttons driven by server config, and password, SMS-code, WX and ZFB entry points. Every sign-in
 * path is gated on the agreement tick, which rl_check toggles by showing or hiding iv_check.
 * Password and WX requests set login_type and go through checkPerm, which may first ask for the
 * storage permissions and then dispatches to submit or wxLogin. submit posts the credentials and
 * routes by the returned profile to the profile-completion screens or to MainActivity; onAuth
 * routes the same way for responses handed in by the base class. A first-launch protocol dialog
 * records an install timestamp so it is shown only until accepted.
 */
package com.evrinix.qushuidao.wxapi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.LoginRequest;
import com.wz.jltools.tools.ViewTools;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.LiveDataBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.html.HtmlActivity;
import com.evrinix.qushuidao.ac.login.AKeyLoginActivity;
import com.evrinix.qushuidao.ac.login.BaseLoginActivity;
import com.evrinix.qushuidao.ac.login.ForgotPasswordActivity;
import com.evrinix.qushuidao.ac.user.PerfectInformationActivity;
import com.evrinix.qushuidao.ac.user.PerfectInformationNextActivity;
import com.evrinix.qushuidao.adapter.LoginTypeAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.ProtocolDialog;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.CommonItemDecoration;
import com.evrinix.qushuidao.vo.AliLoginResponseVo;
import com.evrinix.qushuidao.vo.LoginTypeVo;
import com.evrinix.qushuidao.vo.config.AllConfigVo;
import com.evrinix.qushuidao.vo.type.Type_Gender;
import com.evrinix.qushuidao.vo.type.Type_Login;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.apache.commons.lang3.StringUtils;

public class WXEntryActivity extends BaseLoginActivity {

    /**
     * Captured from et_phone and et_code when the send-code or login button is pressed; submit
     * reads them later, so they hold whatever was typed at the last press.
     */
    private String phoneNumber;
    private String codeNumber;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void startthis(Context c) {
        c.startActivity(new Intent(c, WXEntryActivity.class));
    }


    /**
     * 判读是哪种登录
     */
    private int login_type = 1;   //1密码登录 2微信登录

    /**
     * Builds the whole screen in one pass: agreement links, the sign-in type list, theme colours,
     * the first-launch dialog, the tick toggle, then the config request, and finally switches the
     * screen to the release panel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_login);

        SpannableStringBuilder style = new SpannableStringBuilder();
        String s = getString(R.string.read_protocol);
        SpannableString ss = new SpannableString(s);
        // The spans are placed around the last '和': span 0 covers the 8 characters before it and
        // span 1 everything after it. For example, with '和' at index 20, span 0 is 12..19 and span
        // 1 is 21..end. The string must contain '和' at index 8 or later, otherwise setSpan gets a
        // negative start and throws.
        int index = ss.toString().lastIndexOf('和');
        ss.setSpan(new MyClickSpan(0), index - 8, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new MyClickSpan(1), index + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_protocol.setText(style.append(ss));
        //设置部分文字点击事件
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());


        // Starts empty; getConfig fills it once the configuration arrives.
        mAdapter = new LoginTypeAdapter(getActivity());

        rv.setAdapter(mAdapter);
        // 38 dp converted to pixels for the current screen density, used as the gap between
        // sign-in buttons.
        int mSpace = ConvertUtils.dp2px(38f);
        //用法注意，不使用线性布局时，左右间隔一般不设置。
        rv.addItemDecoration(new CommonItemDecoration(mSpace, 0, 0));
        //item被点击了
        mAdapter.setOnItemClickListener(vo -> {
            int code = vo.getType().value();
            // The agreement counts as accepted only while iv_check is visible; no sign-in type
            // proceeds without it.
            boolean isCheck = iv_check.getVisibility() == View.VISIBLE;
            if (!isCheck) {
                showMsg(R.string.please_read_protocol);
                return;
            }
            if (code == Type_Login.PHONE.value()) {//手机号
                showMsg("功能开发中...");
            } else if (code == Type_Login.WX.value()) {//微信
                login_type = 2;
                checkPerm();
            } else if (code == Type_Login.ZFB.value()) {//支付宝
                //  获取支付宝登录信息
                JlHttpUtils.getInterface(WebApiPublicService.class)
                        .getAliLoginParams()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpSubscriber(this) {
                            @Override
                            public void onNetReqResult(RespBase base) {
                                // On success the result string is parsed into the ZFB parameters;
                                // if parsing yields null, nothing happens and no message is shown.
                                if (base.isSuccess()) {
                                    AliLoginResponseVo vo = Json.str2Obj(base.getResult(), AliLoginResponseVo.class);
                                    if (vo != null) {
                                        aliLogin(vo.getParams());
                                    }
                                } else {
                                    // 403 and 404 replies end here without a toast; every other
                                    // failure shows the server message.
                                    if (base.getCode() == 403 || base.getCode() == 404) {
                                        return;
                                    }
                                    ToastUtils.show(getActivity(), base.getMessage());
                                }
                            }
                        });
            }
        });
        //选中按钮
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        // Both login buttons must have a GradientDrawable background, or the cast throws
        // ClassCastException.
        ChangeColorUtils.setColors((GradientDrawable) tv_login.getBackground(), colors);
        ChangeColorUtils.setColors((GradientDrawable) tv_login_release.getBackground(), colors);


        //发送验证码
        ChangeColorUtils.setStrokeColor(this,
                (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_rounded_rectangle_radius_code),
                Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
        bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
        //选中圆圈
        ChangeColorUtils.setColor((GradientDrawable) ContextCompat.getDrawable(this, R.drawable.shape_538ef4_checkbox_circle),
                Color.parseColor(ThemeColor.chat_3d76f6), iv_check);

        // An empty install record marks a first launch, so the protocol dialog appears only until
        // the user accepts it once.
        if (TextUtils.isEmpty(ACacheHelper.getInstall(this))) {
            protocolDialog = new ProtocolDialog(this, "");
            protocolDialog.setOnOutClick(new ProtocolDialog.OnOutClick() {
                @Override
                public void onExit() {
                    ActivityUtils.finishAllActivities();
                }

                @Override
                public void onEnter() {
                    // Checked again so that a second accept does not overwrite the first recorded
                    // time.
                    if (TextUtils.isEmpty(ACacheHelper.getInstall(WXEntryActivity.this))) {
                        String timeinfo = TimeUtils.stringToDate2(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                        ACacheHelper.save(WXEntryActivity.this, timeinfo);
                        // Stores the acceptance time as "yyyy-MM-dd HH:mm" and posts "init" on the
                        // "key" channel so listeners on that channel can start work that waits for
                        // consent.
                        LiveDataBus.getDefault("key", String.class).postValue("init");
                    }
                }
            });
            protocolDialog.show();
        }

        // Consumes only ACTION_DOWN, so one touch toggles once; move and up events return false
        // and are not handled here.
        rl_check.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // rl_check must already carry a tag (the layout's initial value), otherwise
                    // getTag() is null and toString throws.
                    if (rl_check.getTag().toString().equals("selected")) {
                        rl_check.setTag("no_selected");
                        iv_check.setVisibility(View.GONE);
                        iv_check_tick.setVisibility(View.GONE);
                    } else {
                        rl_check.setTag("selected");
                        iv_check.setVisibility(View.VISIBLE);
                        iv_check_tick.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                return false;
            }
        });


        initConfig();

        // Hides the debug panel and shows the release panel; submit checks ll_debug to decide
        // between SMS-code and password sign-in.
        ll_debug.setVisibility(View.GONE);
        ll_release.setVisibility(View.VISIBLE);
    }

    /**
     * A null config leaves the logos and the sign-in list untouched.
     */
    @Override
    public void getConfig(AllConfigVo vo) {
        if (vo == null) return;
        Glide.with(getActivity()).load(vo.getApp_logo()).apply(RequestOptions
                .circleCropTransform().placeholder(R.mipmap.siyu_icon).error(R.mipmap.siyu_icon)).into(iv_logo);

        // The release logo is loaded as a Bitmap and set as the view's background through a custom
        // target, so the rounded-corner drawable replaces the target's default image setting.
        Glide.with(getActivity()).asBitmap().load(vo.getApp_logo())
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.siyu_icon).error(R.mipmap.siyu_icon))
                .into(new BitmapImageViewTarget(iv_logo_release) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                        // The corner radius is the chat_5dp dimension in pixels plus 2; for
                        // example, 15 px becomes 17.
                        int corner = (int) getActivity().getResources().getDimension(R.dimen.chat_5dp) + 2;
                        circularBitmapDrawable.setCornerRadius(corner);
                        iv_logo_release.setBackground(circularBitmapDrawable);
                    }
                });

        // Buttons are added in a fixed order, phone then WX then ZFB, each only if its flag is
        // set; with phone off and the other two on, the list is WX, ZFB.
        List<LoginTypeVo> list = new ArrayList<>();
        if (vo.isPhone()) {
            list.add(new LoginTypeVo(R.mipmap.login_btn_phone, Type_Login.PHONE));
        }

        if (vo.isWx()) {
            list.add(new LoginTypeVo(R.mipmap.login_btn_weixin, Type_Login.WX));
        }

        if (vo.isAli()) {
            list.add(new LoginTypeVo(R.mipmap.login_btn_zhifubao, Type_Login.ZFB));
        }

        // Replaces the adapter's items instead of appending, so a repeated config delivery does
        // not duplicate buttons.
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches every click handled on this screen; the sign-in actions check the agreement tick
     * first, while switching panels, sending a code and opening forgot-password do not.
     */
    public void onClick(View view) {
        // A false result means the click came too soon after the previous one and is ignored.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        boolean isCheck = iv_check.getVisibility() == View.VISIBLE;
        switch (view.getId()) {
            case R.id.tv_code_login:
                ll_password_login.setVisibility(View.GONE);
                ll_phone_login.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_password_login:
                // Stops the countdown when leaving the code panel; cancel does not call onFinish,
                // so the button keeps its last countdown appearance.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                ll_phone_login.setVisibility(View.GONE);
                ll_password_login.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login: // 发起登录
                if (!isCheck) {
                    showMsg(R.string.please_read_protocol);
                    return;
                }
                // The phone panel decides which fields are validated: phone and code when it is
                // visible, otherwise account and password.
                if (ll_phone_login.getVisibility() != View.GONE) {
                    //手机账号登录
                    phoneNumber = et_phone.getText().toString();
                    codeNumber = et_code.getText().toString();
                    if (StringUtils.isBlank(phoneNumber)) {
                        ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                        return;
                    }

                    if (!RegexUtils.isMobileSimple(phoneNumber)) {
                        ToastUtils.show(getActivity(), "请输入正确的手机号");
                        return;
                    }

                    if (StringUtils.isBlank(codeNumber)) {
                        ToastUtils.show(getActivity(), getString(R.string.please_input_code));
                        return;
                    }
                    // CountDownTimer.cancel does not invoke onFinish, so it is called directly to
                    // make the send-code button clickable again and restore its label.
                    if (timeCount != null) {
                        timeCount.cancel();
                        timeCount.onFinish();
                    }
                } else {
                    account = et_account.getText().toString();
                    password = et_password.getText().toString();
                    if (StringUtils.isBlank(account)) {
                        ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                        return;
                    }
                    if (!RegexUtils.isMobileSimple(account)) {
                        ToastUtils.show(getActivity(), "请输入正确的手机号");
                        return;
                    }
                    if (StringUtils.isBlank(password)) {
                        ToastUtils.show(getActivity(), "请输入密码");
                        return;
                    }
                }
                // Password and code sign-in both use type 1; submit tells them apart by which
                // panel is visible.
                login_type = 1;
                checkPerm();
                break;

            case R.id.ll_wx_release:    //微信登录
                if (!isCheck) {
                    showMsg(R.string.please_read_protocol);
                    return;
                }
                login_type = 2;
                checkPerm();
                break;

            // Shows the release password form and the logo in place of the WX panel;
            // tv_wx_login_release reverses all three changes.
            case R.id.tv_chet_login: //帐号密码登录
                ll_password_login_release.setVisibility(View.VISIBLE);
                ll_wx_release_room.setVisibility(View.GONE);
                iv_logo.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_wx_login_release:   //返回
                ll_password_login_release.setVisibility(View.GONE);
                ll_wx_release_room.setVisibility(View.VISIBLE);
                iv_logo.setVisibility(View.GONE);
                break;

            // Only the phone number is validated before requesting a code; the 60-second countdown
            // starts only after the server succeeds.
            case R.id.bt_send_code://发送验证码
                phoneNumber = et_phone.getText().toString();
                if (StringUtils.isBlank(phoneNumber)) {
                    showMsg(getString(R.string.please_input_phone));
                    return;
                }

                if (!RegexUtils.isMobileSimple(phoneNumber)) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                sendSmsCode();
                break;

            // Same checks as the password branch of tv_login, but reading the release panel's
            // fields.
            case R.id.tv_login_release://发起登录
                if (!isCheck) {
                    showMsg(R.string.please_read_protocol);
                    return;
                }
                account = et_account_release.getText().toString();
                password = et_password_release.getText().toString();
                if (StringUtils.isBlank(account)) {
                    ToastUtils.show(getActivity(), getString(R.string.please_input_phone));
                    return;
                }
                if (!RegexUtils.isMobileSimple(account)) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtils.show(getActivity(), "请输入密码");
                    return;
                }
                login_type = 1;
                checkPerm();
                break;

            case R.id.tv_forget_password:
                ForgotPasswordActivity.startthis(getActivity(),"");
                break;
        }
    }

    /**
     * 校验各项权限
     */
    private void checkPerm() {
        // From Android 6.0, storage read and write must both be granted before login runs; if
        // either is missing, the request result is handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 (WRITE_EXTERNAL_STORAGE) is the value
                // onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, WRITE_EXTERNAL_STORAGE);
            } else {
                // The emitter sends one true and never completes; throttleLast emits it at the end
                // of its one-second window and take(1) ends the stream, so login starts on the
                // main thread about a second later.
                Observable.create((ObservableEmitter<Boolean> e) -> {
                    e.onNext(true);
                }).throttleLast(1, TimeUnit.SECONDS).take(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean pair) throws Exception {
                        if (login_type == 1) {
                            submit();
                        } else {
                            wxLogin();
                        }
                    }
                });
            }
        } else {
            // Below Android 6.0 storage permissions are granted at install time, so login runs at
            // once.
            if (login_type == 1) {
                submit();
            } else {
                wxLogin();
            }
        }

    }


    /**
     * Continues the login chosen by login_type for request code 100, without reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            if (login_type == 1) {
                submit();
            } else {
                wxLogin();
            }

        }
    }

    /**
     * PERMISSIONS_CODE identifies the settings-screen result; WRITE_EXTERNAL_STORAGE identifies
     * the runtime permission request.
     */
    public static final int PERMISSIONS_CODE = 123;
    public static final int WRITE_EXTERNAL_STORAGE = 100;


    /**
     * Shows a non-cancelable dialog whose positive button opens this app's system settings page
     * with request code 123; the negative button only closes it.
     */
    private void showDialogTipUserGoToAppSettting(String title) {
        new AlertDialog.Builder(this).setTitle(title)
                .setMessage("请在-应用设置-权限-中，允许应用使用存储权限来保存用户数据")
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // 跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, PERMISSIONS_CODE);
                }).setNegativeButton("取消", (dialog, which) -> {
        }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The base implementation is still called, but false is returned so no title bar is shown.
     */
    @Override
    protected boolean showTitleBar() {
        super.showTitleBar();
        return false;
    }

    /**
     * 验证码倒计时
     */
    Button bt_send_code;

    /**
     * 登录
     */
    TextView tv_login, tv_login_release;

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }

    /**
     * 参考协议
     */
    TextView tv_protocol;

    /**
     * 选中按钮
     */
    ImageView iv_check, iv_check_tick, iv_logo, iv_logo_release;

    /**
     * 选中区域
     */
    RelativeLayout rl_check;

    /**
     * From Android 6.0 the content is pushed down by the status bar height so it does not sit
     * under the status bar.
     */
    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentView.setPadding(0, ViewTools.getStatusBarHeight(this), 0, 0);
        }
    }


    /**
     * 登录方式
     */
    LinearLayout ll_phone_login, ll_password_login;
    RecyclerView rv;
    private LoginTypeAdapter mAdapter;

    private ProtocolDialog protocolDialog;

    EditText et_account, et_code, et_password, et_phone;

    /**
     * setIntent makes getIntent return the new Intent, so the "code" extra comes from this
     * delivery and not the one that created the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int wx_login_type = 1;
        sendWxOrAlipayBind(wx_login_type, getIntent().getStringExtra("code"));
    }

    private void sendWxOrAlipayBind(int wx_login_type, String code) {
    }


    /**
     * Cancelling the timer stops ticks from updating bt_send_code after destroy; the dialog loses
     * its listener before it is cancelled so no exit or enter callback reaches this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (null != protocolDialog) {
            protocolDialog.setOnOutClick(null);
            protocolDialog.cancel();
            protocolDialog = null;
        }
    }

    //release组件
    LinearLayout ll_debug, ll_release, ll_password_login_release, ll_wx_release_room;
    EditText et_account_release, et_password_release;
    private TimeCount timeCount;

    /**
     * Does not call super: the home screen is brought forward instead, so this activity is not
     * finished and the user leaves the app without returning to earlier screens.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Routes a sign-in response: a complete profile (nickname, head and a gender other than NONE)
     * goes to phone binding if unbound, otherwise to MainActivity; an incomplete profile goes to
     * PerfectInformationActivity. A null response does nothing.
     */
    @Override
    public void onAuth(LoginResponseVo rep, int loginType) {
        if (null != rep) {
            if (!rep.getNickname().isEmpty() && !rep.getHead().isEmpty() && !Type_Gender.NONE.value().equals(rep.getGender())) {
                if (!rep.isIs_bind_mobile()) {
                    PerfectInformationNextActivity.startthis(this, rep, loginType);
                } else {
                    // MainActivity opens only if a user is already stored; otherwise the screen
                    // stays as it is.
                    if (ChatApplication.getUserInfo() != null) {
                        MainActivity.startthis(getActivity());
                        finish();
                    }
                }
            } else {
                PerfectInformationActivity.startthis(this, rep, loginType);
            }
        }
    }

    /**
     * Created lazily by sendSmsCode and reused for later code requests.
     */
    private HttpManager httpManager;

    /**
     * Opens the one-key login screen with the number from the last send-code or login press.
     */
    private void loginAuth() {
        AKeyLoginActivity.startthis(getActivity(), phoneNumber);
    }

    private void sendSmsCode() {

        if (httpManager == null) {
            httpManager = new HttpManager(this);
        }

        httpManager.sendSmsCode(phoneNumber, new CallBack<String>() {
            @Override
            public void onResult(String msg) {
                // A new 60-second timer ticking every second is created on each success; the
                // button is disabled by the first tick, not here.
                timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
                timeCount.start();
            }

            @Override
            public void onError(String msg) {
                showMsg(msg);
            }
        });
    }


    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * Drives the send-code button: each tick disables it and shows the seconds left, and
         * onFinish restores the label, colours and clickability.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (bt_send_code != null) {
                bt_send_code.setClickable(false);//设置不能点击
                bt_send_code.setBackgroundResource(R.drawable.shape_999999_rounded_rectangle_code);
                bt_send_code.setTextColor(getResources().getColor(R.color.chat_999999));
                // Integer division truncates, so 45500 ms shows "45S 重新发送" and the first tick,
                // just under 60000 ms, shows 59.
                bt_send_code.setText(String.format(Locale.getDefault(), "%dS 重新发送", millisUntilFinished / 1000));//设置倒计时时间
            }
        }

        @Override
        public void onFinish() {
            if (bt_send_code != null) {
                bt_send_code.setText(R.string.get_sms_code);
                bt_send_code.setTextColor(Color.parseColor(ThemeColor.chat_538ef4));
                ChangeColorUtils.setStrokeColor(getActivity(),
                        (GradientDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.shape_538ef4_rounded_rectangle_radius_code),
                        Color.parseColor(ThemeColor.chat_3d76f6), bt_send_code);
                bt_send_code.setClickable(true);//重新获得点击
            }
        }
    }

    private void submit() {
        LoginRequest request = new LoginRequest();
        // The phone panel (shown with the debug panel) signs in by SMS code, the others by password.
        boolean byCode = ll_debug.getVisibility() == View.VISIBLE && ll_phone_login.getVisibility() != View.GONE;
        // With ll_debug hidden, as onCreate leaves it, byCode is false and the account and
        // password are sent.
        request.setMobile(byCode ? phoneNumber : account);
        if (byCode) {
            request.setCode(codeNumber);
        } else {
            request.setPassword(password);
        }
        // The same request object goes to the code endpoint or the password endpoint, chosen by
        // the same flag.
        WebApiPublicService service = JlHttpUtils.getInterface(WebApiPublicService.class);
        (byCode ? service.mobileLogin(request) : service.passwordLogin(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            RxUserInfoVo vo = Json.str2Obj(base.getResult(), RxUserInfoVo.class);
                            // The user info is saved before the profile checks, so it is stored
                            // even when the user is sent on to complete the profile.
                            ChatApplication.saveUserInfo(vo);
                            //保存登录信息到本地
                            if (StringUtils.isEmpty(vo.getNickname()) || StringUtils.isEmpty(vo.getHead())) {
                                // An empty nickname or head sends the user to profile completion;
                                // only the access token is copied into the response object.
                                LoginResponseVo repvo = new LoginResponseVo();
                                repvo.setAccess_token(vo.getAccess_token());
                                // Only the access token is carried over. -2 and -1 fill the slot
                                // where onAuth passes its loginType.
                                PerfectInformationActivity.startthis(getActivity(), repvo, -2);
                            } else {
                                //手机号是否绑定成功
                                if (!vo.isIs_bind_mobile()) {
                                    //需要跳转至要给绑定界面
                                    PerfectInformationNextActivity.startthis(getActivity(), null, -1);
                                } else {
                                    // Reached only with a nickname, a head and a bound phone
                                    // number; the login screen then closes.
                                    MainActivity.startthis(getActivity());
                                    finish();
                                }
                            }
                        } else {
                            // Any failure shows the server message, and the user stays on this
                            // screen.
                            ToastUtils.show(getActivity(), base.getMessage());
                        }
                    }
                });
    }

    /**
     * 登录账号
     */
    private String account, password;

    /**
     * Link style for the two agreement links; the config is read from cache once, when the span is
     * built in onCreate, so a config cached later is not seen by these spans.
     */
    private class MyClickSpan extends ClickableSpan {
        private int pos;
        private AllConfigVo configVo;

        public MyClickSpan(int pos) {
            this.pos = pos;
            this.configVo = ACacheHelper.getAllConfig(WXEntryActivity.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(WXEntryActivity.this, R.color.chat_3d76f6));
            ds.setUnderlineText(true);
        }

        /**
         * pos 0 opens the user agreement and any other value the privacy policy; with no cached
         * config the tap does nothing.
         */
        @Override
        public void onClick(View widget) {
            //点击事件处理
            if (pos == 0) {
                if (null != configVo)
                    HtmlActivity.startthis(WXEntryActivity.this, "《用户服务协议》", configVo.getUser_agreement());
            } else {
                if (null != configVo)
                    HtmlActivity.startthis(WXEntryActivity.this, "《隐私政策》", configVo.getPrivacy_policy());
            }
        }
    }


}
