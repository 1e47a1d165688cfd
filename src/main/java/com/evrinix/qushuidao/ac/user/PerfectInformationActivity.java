/*
 * Collects a new user's avatar, nickname and gender, then either submits them to the server or
 * hands them on to a follow-up screen. Launch data arrives through startthis as a LoginResponseVo
 * and an int login type. When a LoginResponseVo is present, its head URL, nickname and gender
 * prefill the form. Tapping the avatar checks camera permission and shows a bottom popup; the
 * chosen photo passes through GalleryFinal, Luban compression and a COS upload, and the returned
 * URL becomes head. The head, name and sex fields are state shared with the submit branch of
 * onClick, which chooses between setUserInfo and PerfectInformationNextActivity.
 */
package com.evrinix.qushuidao.ac.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.cos.xml.CosXmlService;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UserInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.oss.UploadImage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.LubanUtils;
import com.evrinix.qushuidao.view.ThemeCheckBoxView;
import com.evrinix.qushuidao.vo.type.Type_Gender;
import com.evrinix.qushuidao.weight.CommonPopupWindow;
import com.evrinix.qushuidao.wxapi.LoginResponseVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 完善信息
 */

public class PerfectInformationActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches on it to
     * open the photo popup once access is granted.
     */
    public static final int CAMERA_PERMISSIONS = 10001;
    /**
     * Intent extra keys written by startthis and read back in onCreate; both sides must use the
     * same strings.
     */
    private static final String WX_INFO = "WX_INFO";
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    /**
     * Created in initView, so setUserInfo depends on onCreate having run before any submit click.
     */
    private UserInfoRequest userInfoRequest;
    private LoginResponseVo loginResponseVo;
    private UploadImage uploadImage;
    private CosXmlService cosXmlService;
    /**
     * Package-visible so the generated view binding can assign them; these fields stay null until
     * binding has run.
     */
    ImageView iv_check_man_tick;
    ImageView iv_check_woman_tick;
    ThemeCheckBoxView iv_man;
    ThemeCheckBoxView iv_woman;
    EditText et_nickname;
    ImageView iv_head;
    TextView tv_over;

    /**
     * Avatar URL, set from the launch data or from the upload callback; submit is refused while it
     * is blank.
     */
    private String head;
    private String name;
    /**
     * Defaults to male, so the gender check on submit passes even if no gender option is ever
     * tapped.
     */
    private String sex = Type_Gender.MALE.value();

    /**
     * Comes from the LOGIN_TYPE extra and is 0 when absent. A value of -2 submits directly in
     * onClick; other values are passed on to the next screen.
     */
    private int loginType;
    private CommonPopupWindow popupWindow;

    /**
     * Shared by the camera and gallery actions. Only the first PhotoInfo is used; it is compressed
     * and then uploaded through loadHead.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            if (resultList != null) {
                // The progress bar shown here is hidden either by the compression failure branch
                // or by loadHead's upload listener.
                PerfectInformationActivity.this.showProgressBar(null);
                LubanUtils.compressionImage(PerfectInformationActivity.this.getActivity(), resultList.get(0).getPhotoPath(), new LubanUtils.OnCompressionImageListener() {
                    @Override
                    public void onSuccess(String path) {
                        // The progress bar stays visible here; loadHead hides it when the upload
                        // succeeds or fails.
                        PerfectInformationActivity.this.loadHead(new File(path));
                    }

                    @Override
                    public void onFail() {
                        PerfectInformationActivity.this.hiddenProgressBar();
                        ToastUtils.show(PerfectInformationActivity.this.getActivity(), "上传失败");
                    }
                });
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Passed to GalleryFinal. The shared callback ignores its request code, so camera and gallery
     * results are handled the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    /**
     * loginResponseVo may be null for a token login. In that case onClick builds its own
     * LoginResponseVo from the user info stored in ChatApplication.
     */
    public static void startthis(Context context, LoginResponseVo loginResponseVo, int type) {
        Intent intent = new Intent(context, PerfectInformationActivity.class);
        intent.putExtra(WX_INFO, loginResponseVo);
        intent.putExtra(LOGIN_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_perfect_information);
        // Null when the extra is missing, which skips the prefill below and selects the
        // token-login branch on submit.
        loginResponseVo = (LoginResponseVo) getIntent().getSerializableExtra(WX_INFO);
        loginType = getIntent().getIntExtra(LOGIN_TYPE, 0);

        // Paints the submit button's two-colour gradient. The cast requires tv_over's layout
        // background to be a GradientDrawable.
        int[] colors = {Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_over.getBackground(), colors);

        if (loginResponseVo != null) {
            //微信直接填上微信的头像
            Glide.with(getActivity()).load(loginResponseVo.getHead())
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.mipmap.mine_img_def)
                            .error(R.mipmap.mine_img_def)).into(iv_head);
            head = loginResponseVo.getHead();
            et_nickname.setText(loginResponseVo.getNickname());
            // Any other gender value, including null, falls back to male. This keeps the two check
            // boxes and sex consistent.
            if (Type_Gender.FEMALE.value().equals(loginResponseVo.getGender())) {
                iv_man.setChecked(false);
                iv_woman.setChecked(true);
                sex = Type_Gender.FEMALE.value();
            } else {
                iv_man.setChecked(true);
                iv_woman.setChecked(false);
                sex = Type_Gender.MALE.value();
            }
        }

        // Runs after the prefill; it only prepares the upload helper and the request object, which
        // are not used until a click.
        initView();
    }

    private void initView() {
        // cosXmlService is taken once here and passed to every upload in loadHead.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        userInfoRequest = new UserInfoRequest();
    }

    /**
     * Keeps the two check boxes mutually exclusive and mirrors the choice into sex.
     */
    private void changeSex(boolean isMan) {
        iv_man.setChecked(isMan);
        iv_woman.setChecked(!isMan);
        sex = isMan ? Type_Gender.MALE.value() : Type_Gender.FEMALE.value();
    }

    /**
     * One click handler for every bound view. FastClickUtils rejects clicks that come too close
     * together, in addition to the binding's own debouncing.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;

        switch (view.getId()) {
            case R.id.rl_man:
            case R.id.iv_man:
                changeSex(true);
                break;
            case R.id.rl_woman:
            case R.id.iv_woman:
                changeSex(false);
                break;
            case R.id.iv_head:
                chooseHead();
                break;
            case R.id.tv_over:
                // Checks run in order: head, then name, then sex. The first blank one shows a
                // toast and stops. A whitespace-only nickname counts as blank.
                name = et_nickname.getText().toString();
                if (StringUtils.isBlank(head)) {
                    ToastUtils.show(getActivity(), "请选择头像");
                    return;
                }
                if (StringUtils.isBlank(name)) {
                    ToastUtils.show(getActivity(), "请输入昵称");
                    return;
                }
                if (StringUtils.isBlank(sex)) {
                    ToastUtils.show(getActivity(), "请选择性别");
                    return;
                }
                // Login type -2 submits directly using the access token from loginResponseVo,
                // converted to a String by concatenation.
                if (-2 == loginType) {
                    userInfoRequest.setNickname(name);
                    userInfoRequest.setGender(sex);
                    userInfoRequest.setHead(head);
                    userInfoRequest.setToken(loginResponseVo.getAccess_token() + "");
                    setUserInfo();
                } else if (loginResponseVo != null) {//微信登录的
                    // A user with a bound mobile submits here. Otherwise nickname, head and gender
                    // are written onto loginResponseVo and carried to the next screen.
                    if (loginResponseVo.isIs_bind_mobile()) {
                        userInfoRequest.setNickname(name);
                        userInfoRequest.setGender(sex);
                        userInfoRequest.setHead(head);
                        userInfoRequest.setToken(loginResponseVo.getAccess_token() + "");
                        setUserInfo();
                    } else {
                        loginResponseVo.setNickname(name);
                        loginResponseVo.setHead(head);
                        loginResponseVo.setGender(sex);
                        PerfectInformationNextActivity.startthis(this, loginResponseVo, loginType);
                    }
                } else {//token登录的
                    // Token login: the form values and the stored access token travel to the next
                    // screen in a new LoginResponseVo. If no user info is stored, the click does
                    // nothing.
                    RxUserInfoVo userInfo = ChatApplication.getUserInfo();
                    if (userInfo != null) {
                        LoginResponseVo vo = new LoginResponseVo();
                        vo.setNickname(name);
                        vo.setAccess_token(userInfo.getAccess_token());
                        vo.setHead(head);
                        vo.setGender(sex);
                        PerfectInformationNextActivity.startthis(this, vo, loginType);
                    }
                }
                break;
        }
    }

    /**
     * 注册用户
     */
    private void setUserInfo() {
        // Sends userInfoRequest on the IO scheduler and handles the reply on the main thread. On
        // success it stores the returned JSON as RxUserInfoVo, opens MainActivity and closes this
        // screen; on failure it shows the server message.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setUserInfo(userInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            ChatApplication.saveUserInfo(
                                    Json.str2Obj(result.getResult(), RxUserInfoVo.class));
                            MainActivity.startthis(PerfectInformationActivity.this.getActivity());
                            // Called right after the start call so the custom animations apply to
                            // that transition.
                            PerfectInformationActivity.this.overridePendingTransition(R.anim.progress_dialog_show, R.anim.progress_dialog_dismiss);
                            PerfectInformationActivity.this.finish();
                        } else {
                            PerfectInformationActivity.this.showMsg(result.getMessage());
                        }
                    }
                });

    }

    /**
     * If camera permission is not yet granted, it requests it and returns, and the popup is opened
     * from onRequestPermissionsResult instead. A popup that is already showing is not built again.
     */
    private void chooseHead() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
            return;
        }

        if (popupWindow != null
                && popupWindow.isShowing()) return;
        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(getActivity());
        // This activity is the ViewInterface passed here, so getChildView wires the popup's
        // buttons.
        popupWindow = builder.setView(R.layout.pup_pictures_choose)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimUp)
                .setBackGroundLevel(0.75f)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // 设置好参数之后再show
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSIONS:
                try {
                    // A grant opens the same popup as chooseHead. A denial checks whether the
                    // system would still show a rationale.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        if (popupWindow != null
                                && popupWindow.isShowing()) return;
                        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(getActivity());
                        popupWindow = builder.setView(R.layout.pup_pictures_choose)
                                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setAnimationStyle(R.style.AnimUp)
                                .setBackGroundLevel(0.75f)
                                .setViewOnclickListener(this)
                                .setOutsideTouchable(true)
                                .create();
                        // 设置好参数之后再show
                        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

                    } else {
                        // 判断是否勾选禁止后不再询问
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                        // In this state a new request would not reach the user, so only the
                        // settings page can restore access.
                        if (!showRequestPermission) {
                            showDialogTipUserGoToAppSettting(
                                    "相机权限不可用",
                                    "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its positive button opens this app's system details
     * page through a package: URI; its negative button only closes it.
     */
    private void showDialogTipUserGoToAppSettting(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // 跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);

                })
                .setNegativeButton("取消", (dialog, which) -> {

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Called by CommonPopupWindow with the inflated layout. The lambdas read popupWindow only when
     * tapped, after the builder's result has been stored in that field.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pup_pictures_choose:
                // Camera and gallery both report to mOnHanlderResultCallback and dismiss the popup
                // once launched; tv_clear only dismisses it.
                view.findViewById(R.id.tv_talk_photo).setOnClickListener(v -> {
                    GalleryFinal.openCamera(
                            REQUEST_CODE_CAMERA,
                            CustomIntentAction.functionConfig,
                            mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_choose_photo).setOnClickListener(v -> {
                    GalleryFinal.openGallerySingle(
                            REQUEST_CODE_GALLERY,
                            CustomIntentAction.functionConfig,
                            mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_clear).setOnClickListener(v -> {
                    popupWindow.dismiss();
                });
                break;
        }
    }

    /**
     * Starts the upload and registers the listener on the shared UploadImage instance. On success
     * the returned URL becomes head and is shown cropped to a circle.
     */
    private void loadHead(File file) {
        uploadImage.upLoadImage(cosXmlService, file, "");
        uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
            @Override
            public void onUpload(String imgUrl, String ossImgUrl, String msgType) {
                head = imgUrl;
                Glide.with(PerfectInformationActivity.this.getActivity()).load(head)
                        .apply(RequestOptions.circleCropTransform()).into(iv_head);
                hiddenProgressBar();
            }

            @Override
            public void onFail(String msgType) {
                // head keeps its earlier value, so submit stays blocked if no avatar was set
                // before.
                hiddenProgressBar();
            }
        });
    }
}
