/*
 * Shows and edits the signed-in user's profile: avatar, nickname, account, phone, gender, birthday
 * and signature. onCreate takes the cached profile from ChatApplication and finishes if there is
 * none. onResume fetches the fuller profile through HttpManager and fills the views via initView.
 * Every edit ends in updateUserInfo, whichever way it starts: the gender and birthday popups,
 * child editor screens returning through onActivityResult, or the avatar flow (camera permission,
 * then pick, compress and upload). On success it copies the one changed field into rxUserInfoVo or
 * infoVo and saves rxUserInfoVo back to ChatApplication.
 */
package com.evrinix.qushuidao.ac.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.wz.common.rxvo.UserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateUserInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.frg.MainMeFragment;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.oss.UploadImage;
import com.evrinix.qushuidao.utils.LubanUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.weight.ChangeDatePopwindow;
import com.evrinix.qushuidao.weight.ChangeSexPopwindow;
import com.evrinix.qushuidao.weight.CommonPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {
    /**
     * Request codes compared in onActivityResult to decide which extra ("nickname", "account" or
     * "phone") to read from the returned Intent.
     */
    public static final int USER_INFO_NICKNAME_CODE = 100;
    public static final int USER_INFO_TMNUMBER_CODE = 101;
    public static final int USER_INFO_PHONE_CODE = 102;
    /**
     * Field tags passed to updateUserInfo so its success handler knows which cached field and
     * which view to update.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_GENDER = 2;
    public static final int TYPE_BIRTHDAY = 3;
    public static final int TYPE_NICKNAME = 4;
    public static final int TYPE_ACCOUNT = 5;
    public static final int TYPE_SIGN = 6;
    ImageView iv_user_header;
    TextView tv_user_sex;
    TextView tv_birthday;
    NestedScrollView nsv_user_info_room;
    TextView tv_user_name;
    TextView tv_user_tm_num;
    TextView tv_user_phone;
    TextView tv_is_bind_wx;
    TextView appName;
    TextView tv_sign;
    private CommonPopupWindow popupWindow;
    /**
     * Request codes handed to GalleryFinal for camera and gallery; the shared callback does not
     * look at which one fired.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Request code for the runtime camera permission, matched in onRequestPermissionsResult before
     * the photo popup is shown.
     */
    public static final int CAMERA_PERMISSIONS = 10001;
    private UploadImage uploadImage;
    private HttpManager httpManager;
    /**
     * Server-side profile (phone, signature, birthday), replaced on every onResume fetch; it is
     * null until the first fetch returns, which is why writes to it are null-checked.
     */
    private UserInfoVo infoVo;
    /**
     * Cached profile from ChatApplication; updateUserInfo writes successful changes into it and
     * saves it back.
     */
    private RxUserInfoVo rxUserInfoVo;
    private CosXmlService cosXmlService;
    /**
     * Gender labels in the order man, female, filled in onCreate.
     */
    private List<String> optionsItems = new ArrayList<>();

    /**
     * Handles both camera and gallery results. Only the first photo is used: it is compressed and
     * passed to loadHead for upload. The progress bar shown here is hidden by the compression
     * failure, by an upload failure, or by updateUserInfo's finish handler.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // A null list does nothing, and no progress bar is shown.
            if (resultList != null) {
                showProgressBar(null);
                LubanUtils.compressionImage(getActivity(), resultList.get(0).getPhotoPath(), new LubanUtils.OnCompressionImageListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        loadHead(new File(filePath));
                    }

                    @Override
                    public void onFail() {
                        hiddenProgressBar();
                        ToastUtils.show(getActivity(), "上传失败");
                    }
                });

            }
        }

        // Picker failures are ignored; no progress bar has been shown at this point, so there is
        // nothing to hide.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * The caller receives this screen's result under MainMeFragment.USER_INFO_UPDATE_CODE.
     */
    public static void startthis(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), UserInfoActivity.class), MainMeFragment.USER_INFO_UPDATE_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_user_info);
        // Fills the label by substituting the app_name string into the label_appName format
        // string.
        appName.setText(String.format(getString(R.string.label_appName), getString(R.string.app_name)));
        httpManager = new HttpManager(this);
        // The uploader's COS service is kept so loadHead can pass it to each upload.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        optionsItems.add(getString(R.string.man));
        optionsItems.add(getString(R.string.female));
        // Without a cached profile there is nothing to edit, so the activity closes.
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null)
            finish();
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before BaseActivity decides whether the bar is shown.
        xqtitle_center_textview.setText("个人信息");
        return super.showTitleBar();
    }

    /**
     * Fills the views from the two profile sources independently, so either one may be null. The
     * cached profile drives avatar, nickname, account, WeChat status and gender; the server
     * profile drives phone, signature and birthday.
     */
    private void initView(RxUserInfoVo rxUserInfoVo, UserInfoVo userInfoVo) {
        if (rxUserInfoVo != null) {
            Glide.with(getActivity()).load(rxUserInfoVo.getHead()).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def)
                    .error(R.mipmap.mine_img_def)).into(iv_user_header);
            tv_user_name.setText(rxUserInfoVo.getNickname());
            tv_user_tm_num.setText(rxUserInfoVo.getAccount_number());
            tv_is_bind_wx.setText(rxUserInfoVo.isIs_bind_wechat() ? "已关联" : "未绑定");
            // Gender "1" shows the man label; any other value, including null, shows the female
            // label.
            tv_user_sex.setText("1".equals(rxUserInfoVo.getGender()) ? R.string.man : R.string.female);
        }
        if (userInfoVo != null) {
            tv_user_phone.setText(userInfoVo.getMobile());
            tv_sign.setText(userInfoVo.getSignature());
            // A null or empty birthday shows the un_set string instead.
            tv_birthday.setText(TextUtils.isEmpty(userInfoVo.getBirthday()) ? getString(R.string.un_set) : userInfoVo.getBirthday());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in child screens such as the phone editor
        // appear on return. The result replaces infoVo and redraws the views together with the
        // current cached profile.
        httpManager.getUserInfo(new CallBack<UserInfoVo>() {
            @Override
            public void onResult(UserInfoVo userInfoVo) {
                infoVo = userInfoVo;
                initView(rxUserInfoVo, userInfoVo);
            }

            @Override
            public void onError(String errorDynamic) {
                showMsg(errorDynamic);
            }
        });
    }

    public void onClick(View view) {
        // Returns early when FastClickUtils reports the tap as too fast a repeat.
        if (!FastClickUtils.preventFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_user_phone:
                // Each child editor receives the currently shown text as its starting value.
                ChangePhoneActivity.startthis(getActivity(), tv_user_phone.getText().toString());
                break;
            case R.id.tv_user_name:
                UpDataUserNickNameActivity.startthis(getActivity(), tv_user_name.getText().toString(), false);
                break;
            case R.id.tv_user_tm_num:
                UpDataUserAccountActivity.startthis(getActivity(), tv_user_tm_num.getText().toString());
                break;
            case R.id.rl_choose_head: {
                // Camera permission is requested first; once it is granted,
                // onRequestPermissionsResult opens the same popup.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
                } else {
                    // Prevents a second popup from stacking on a visible one.
                    if (popupWindow != null && popupWindow.isShowing()) return;
                    // The popup inflates pup_pictures_choose and calls back into getChildView,
                    // which wires up its buttons.
                    popupWindow = new CommonPopupWindow.Builder(getActivity())
                            .setView(R.layout.pup_pictures_choose)
                            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimationStyle(R.style.AnimUp)
                            .setBackGroundLevel(0.75f)
                            .setViewOnclickListener(this)
                            .setOutsideTouchable(true)
                            .create();
                    popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                }
            }
            break;
            case R.id.ll_choose_sex:
                chooseSex();
                break;
            case R.id.ll_choose_birthday:
                chooseBirthday();
                break;
            case R.id.rl_qr_code:
                // The QR screen needs the cached profile, so the tap is ignored when there is
                // none.
                if (rxUserInfoVo != null)
                    MyQrCodeActivity.startthis(getActivity(), rxUserInfoVo.getNickname(), rxUserInfoVo.getHead(), rxUserInfoVo.getAccount_number());
                break;
            case R.id.tv_sign:
                // The signature reuses the nickname editor with the flag set to true. Its result
                // returns with result code RESULT_SIGN.
                UpDataUserNickNameActivity.startthis(getActivity(), tv_sign.getText().toString(), true);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the photo-choice popup once camera permission is granted, the same way the
        // rl_choose_head branch does.
        if (requestCode == CAMERA_PERMISSIONS) {
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (popupWindow != null && popupWindow.isShowing()) return;
                    popupWindow = new CommonPopupWindow.Builder(getActivity())
                            .setView(R.layout.pup_pictures_choose)
                            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setAnimationStyle(R.style.AnimUp)
                            .setBackGroundLevel(0.75f)
                            .setViewOnclickListener(this)
                            .setOutsideTouchable(true)
                            .create();
                    popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                } else {
                    // When the permission is denied and no rationale should be shown (for example
                    // after "don't ask again"), a dialog sends the user to app settings. A denial
                    // that still allows a rationale shows nothing.
                    if (!shouldShowRequestPermissionRationale(permissions[0]))
                        showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示用户去应用设置界面手动开启权限
     */
    private void showDialogTipUserGoToAppSettting(String title, String message) {
        // Non-cancelable, so the user must pick a button. The positive button opens this app's
        // details screen in system settings, using a package URI built from getPackageName.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    // 跳转到应用设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Called by CommonPopupWindow with the inflated layout; only pup_pictures_choose is
        // handled. Each button dismisses through the popupWindow field, so that field must hold
        // the popup that was just shown.
        switch (layoutResId) {
            case R.layout.pup_pictures_choose:
                view.findViewById(R.id.tv_talk_photo).setOnClickListener(e -> {
                    // Camera and gallery share mOnHanlderResultCallback; the gallery allows a
                    // single selection only.
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_choose_photo).setOnClickListener(e -> {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_clear).setOnClickListener(e -> {
                    popupWindow.dismiss();
                });
                break;
        }

    }

    /**
     * Shows the date popup. When a date is picked, it displays the date and sends it to the
     * server.
     */
    private void chooseBirthday() {
        String[] birArr = new String[10];
        ChangeDatePopwindow popwindow = new ChangeDatePopwindow(this);
        popwindow.showAtLocation(nsv_user_info_room, Gravity.BOTTOM, 0, 0);
        popwindow.setBirthdayListener((year, month, day) -> {
            StringBuilder sb = new StringBuilder();
            sb.append(year.substring(0, year.length() - 1)).append("-").append(month.substring(0, day.length() - 1)).append("-").append(day);
            // Joins the picker's year, month and day strings unchanged with "-"; this exact text
            // is both displayed and sent.
            birArr[0] = year + "-" + month + "-" + day;
            birArr[1] = sb.toString();
            // The label changes before the request, so it keeps the new date even if the server
            // rejects it.
            tv_birthday.setText(birArr[0]);
            UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
            infoRequest.setBirthday(birArr[0]);
            updateUserInfo(infoRequest, TYPE_BIRTHDAY);
        });
    }

    /**
     * Shows the gender popup and maps the picked label back to a code: the man label sends "1" and
     * anything else sends "2", which matches the "1" check in initView.
     */
    private void chooseSex() {
        ChangeSexPopwindow popwindow = new ChangeSexPopwindow(this);
        popwindow.showAtLocation(nsv_user_info_room, Gravity.BOTTOM, 0, 0);
        popwindow.setSexListener(sex -> {
            // The label changes at once, before the server replies.
            tv_user_sex.setText(sex);
            UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
            if (sex.equals(getString(R.string.man)))
                infoRequest.setGender("1");
            else
                infoRequest.setGender("2");
            updateUserInfo(infoRequest, TYPE_GENDER);
        });

    }

    /**
     * RESULT_OK results are routed by request code. The signature editor reports through its own
     * RESULT_SIGN result code, whatever the request code. Nickname and account go through
     * updateUserInfo, while phone only updates the label and infoVo locally, with no request from
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == USER_INFO_NICKNAME_CODE) {
                // data is read without a null check, so the child screen must return an Intent
                // that carries these extras.
                String nickname = data.getStringExtra("nickname");
                UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
                infoRequest.setNickname(nickname);
                updateUserInfo(infoRequest, TYPE_NICKNAME);
            }
            if (requestCode == USER_INFO_TMNUMBER_CODE) {
                String account = data.getStringExtra("account");
                UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
                infoRequest.setAccount_number(account);
                updateUserInfo(infoRequest, TYPE_ACCOUNT);
            }
            if (requestCode == USER_INFO_PHONE_CODE) {
                String phone = data.getStringExtra("phone");
                tv_user_phone.setText(phone);
                if (infoVo != null)
                    infoVo.setMobile(phone);
            }
        } else if (resultCode == UpDataUserNickNameActivity.RESULT_SIGN) {
            String sign = data.getStringExtra("sign");
            UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
            infoRequest.setSignature(sign);
            updateUserInfo(infoRequest, TYPE_SIGN);
        }
    }

    /**
     * On success the uploaded URL becomes the new head value sent to the server. On failure
     * the progress bar is hidden without a message.
     */
    private void loadHead(File file) {
        uploadImage.upLoadImage(cosXmlService, file, "");
        uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
            @Override
            public void onUpload(String accessUrl, String thumbnailUrl, String msgType) {
                UpdateUserInfoRequest infoRequest = new UpdateUserInfoRequest();
                infoRequest.setHead(accessUrl);
                updateUserInfo(infoRequest, TYPE_HEAD);
            }

            @Override
            public void onFail(String msgType) {
                hiddenProgressBar();
            }
        });
    }

    /**
     * Sends the change on the io scheduler and handles the reply on the main thread. code selects
     * which cached field and view to update on success; on failure only views that the caller
     * already set have changed. The server message is shown in both cases.
     */
    private void updateUserInfo(UpdateUserInfoRequest userInfoRequest, int code) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .updateUserInfo(userInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            switch (code) {
                                case TYPE_HEAD:
                                    // A new avatar, like a new nickname, is also passed to
                                    // MessageDaoUtils together with the uid and the current
                                    // nickname, then reloaded into the header image.
                                    rxUserInfoVo.setHead(userInfoRequest.getHead());
                                    ChatApplication.instance.getManager();
                                    MessageDaoUtils.upDataMyInfo(rxUserInfoVo.getUid(), rxUserInfoVo.getHead(), rxUserInfoVo.getNickname());
                                    Glide.with(UserInfoActivity.this).load(userInfoRequest.getHead()).apply(RequestOptions.circleCropTransform()).into(iv_user_header);
                                    break;
                                case TYPE_GENDER:
                                    // Gender and birthday labels were already set by their
                                    // pickers, so only the caches change here.
                                    rxUserInfoVo.setGender(userInfoRequest.getGender());
                                    break;
                                case TYPE_NICKNAME:
                                    tv_user_name.setText(userInfoRequest.getNickname());
                                    rxUserInfoVo.setNickname(userInfoRequest.getNickname());
                                    ChatApplication.instance.getManager();
                                    MessageDaoUtils.upDataMyInfo(rxUserInfoVo.getUid(), rxUserInfoVo.getHead(), rxUserInfoVo.getNickname());
                                    break;
                                case TYPE_ACCOUNT:
                                    tv_user_tm_num.setText(userInfoRequest.getAccount_number());
                                    rxUserInfoVo.setAccount_number(userInfoRequest.getAccount_number());
                                    break;
                                case TYPE_BIRTHDAY:
                                    if (infoVo != null)
                                        infoVo.setBirthday(userInfoRequest.getBirthday());
                                    break;
                                case TYPE_SIGN:
                                    tv_sign.setText(userInfoRequest.getSignature());
                                    if (infoVo != null)
                                        infoVo.setSignature(userInfoRequest.getSignature());
                                    break;
                            }
                            // Persists the cached profile after every successful update, including
                            // the cases that only changed infoVo.
                            ChatApplication.saveUserInfo(rxUserInfoVo);
                        }
                        showMsg(respBase.getMessage());
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                        // Runs after both success and error: posts true on RxBus, then hides the
                        // progress bar shown for avatar uploads.
                        RxBus.get().post(true);
                        hiddenProgressBar();
                    }
                });
    }
}
