/*
 * Lets the user find another account by typed text or by a scanned QR code, then opens the
 * friend-details, add-friend or payment-receiving screen. A search typed into the input field goes
 * to the one-argument searchName, which switches between the result layout and an empty layout and
 * clears the input on a hit. The scan button checks the camera permission, asking for it under
 * CAMERA_PERMISSIONS if needed, then opens the scanner for request code 1000. onActivityResult
 * parses the returned JSON by its type field. Collect codes must pass the identity check in
 * isAutonym before the two-argument searchName opens the payment screen, while profile codes call
 * that same method with a null request to reach the friend screens.
 */
package com.evrinix.qushuidao.ac.friend;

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
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.CollectInfoRequest;
import com.wz.jltools.requestvo.ScanAddGroupRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.capture.MyCaptureActivity;
import com.evrinix.qushuidao.ac.user.receivables.ReceivablesActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.QrUtils;
import com.evrinix.qushuidao.vo.SearchFriendVo;
import com.evrinix.qushuidao.vo.type.Type_Code;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查找好友
 */
public class SearchFriendActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, so the context only needs to be able to start an activity.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, SearchFriendActivity.class));
    }

    /**
     * SearchFriendActivity_ViewBinding assigns the views below, and it throws if the layout lacks
     * any of these ids or holds a view of another type.
     */
    @BindView(R.id.et_search_message)
    EditText et_search_message;
    //空布局
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_search_friend)
    LinearLayout ll_search_friend;
    //主题色
    @BindView(R.id.iv_search_friend_scan)
    ImageView iv_search_friend_scan;
    @BindView(R.id.iv_search_friend_invitation)
    ImageView iv_search_friend_invitation;
    @BindView(R.id.iv_search_friend_cloning)
    ImageView iv_search_friend_cloning;
    @BindView(R.id.iv_no_image)
    ImageView iv_no_image;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Holds the last typed-search result, replaced on every hit and cleared in onDestroy; the scan
     * path keeps its results in local variables instead.
     */
    private SearchFriendVo searchFriendVo;

    /**
     * Created in onCreate and used only by isAutonym, so it must exist before any scan result
     * arrives.
     */
    private HttpManager httpManager;

    @Override
    protected boolean showTitleBar() {
        // Sets the title text as a side effect and keeps the base class's return value unchanged.
        xqtitle_center_textview.setText("添加好友");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_friend);

        httpManager = new HttpManager(this);

        //获取输入框回车事件
        et_search_message.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action key triggers a lookup, and every branch returns false, so the
            // event is never consumed and the keyboard's default handling still runs.
            if(actionId ==  EditorInfo.IME_ACTION_SEARCH){
                //获取输入框的数值
                String searchcontent = et_search_message.getText().toString();
                //判断是否为空
                if(StringUtils.isBlank(searchcontent)) {
                    showMsg("搜索内容不能为空");
                    // Blank means empty or whitespace only, and no request is sent; the message is
                    // the only feedback.
                    return false;
                }
                //请求网络接口
                searchName(searchcontent);

            }
            return false;
        });

        //监听输入框变化事件
        et_search_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After a search with no match, the typed text stays in the field; once the user
                // deletes it all, this fires with a blank string and swaps the search layout back
                // in for the empty layout.
                if(StringUtils.isBlank(s.toString())){
                    //判断空布局是否显示，如果显示则关闭
                    if(ll_no_data.getVisibility() == View.VISIBLE) {
                        ll_search_friend.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                    }
                }
            }
        });


        //设置主题色
        int[] arr = new int[2];
        // These two colors form the gradient applied to all three icon backgrounds.
        arr[0] = Color.parseColor(ThemeColor.chat_538ef4);
        arr[1] = Color.parseColor(ThemeColor.chat_3d76f6);
        // The cast requires each icon's background in the layout to be a GradientDrawable; any
        // other drawable type throws ClassCastException here.
        ChangeColorUtils.setColors((GradientDrawable)iv_search_friend_scan.getBackground(), arr);
        ChangeColorUtils.setColors((GradientDrawable)iv_search_friend_invitation.getBackground(), arr);
        ChangeColorUtils.setColors((GradientDrawable)iv_search_friend_cloning.getBackground(), arr);

    }

    /**
     * Handles the typed search: the request runs on an IO thread and the reply is handled on the
     * main thread, where views may be changed. A result string of exactly "false" means no match;
     * any other string is parsed as a SearchFriendVo.
     */
    private void searchName(String searchContent){
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .searchFriend(searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(currentActivity) {
                            @Override
                            public void onNetReqResult(RespBase httpResult) {
                                if (httpResult.isSuccess()) {
                                    // The no-match reply is the literal text false, and the input
                                    // is left as typed so the user can edit it.
                                    if(httpResult.getResult().equals("false")){
                                        //显示空布局
                                        ll_search_friend.setVisibility(View.GONE);
                                        ll_no_data.setVisibility(View.VISIBLE);
                                        iv_no_image.setImageResource(R.mipmap.default_img_sea);
                                        tv_no_data.setText("暂无搜索结果哦");
                                    }else {
                                        //关闭空布局
                                        ll_search_friend.setVisibility(View.VISIBLE);
                                        ll_no_data.setVisibility(View.GONE);

                                        // The parsed result is stored in the field; if parsing
                                        // gives null, the user sees only the layout switch and the
                                        // cleared input.
                                        searchFriendVo = Json.str2Obj(httpResult.getResult(), SearchFriendVo.class);
                                        //清空输入框
                                        et_search_message.setText("");
                                        if(searchFriendVo != null){
                                            //判断是否搜索到自己
                                            if(searchFriendVo.isMyself()){
                                                ToastUtils.show(getActivity(), "自己不能添加自己");
                                            }else {
                                                //判断是否是好友
                                                if(searchFriendVo.isIs_friend()){
                                                    //进入好友详情界面
                                                    FriendDetailsActivity.startthis(getActivity(), searchFriendVo.getId(), true);
                                                }else {
                                                    //不是好友进入到添加好友界面
                                                    AddFriendActivity.startthis(getActivity(), searchFriendVo);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // On a failed response only the server message is shown; the
                                    // layouts and the input are left unchanged.
                                    showMsg(httpResult.getMessage());
                                }
                            }
                        });
    }

    /**
     * The generated binding routes three views here. When FastClickUtils.preventFastClick returns
     * false the click is dropped before any branch runs, and the WeChat invitation case does
     * nothing.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_friend_clone://朋友分身
                FriendCloneActivity.startthis(getActivity());
                break;
            case R.id.tv_scan_code://扫码添加
                // 校验是否已具有相机权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult under CAMERA_PERMISSIONS,
                    // which opens the scanner only if the permission was granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
                } else {
                    openZxingSancode();
                }
                break;
            case R.id.tv_invite_friends_on_wechat://微信好友邀请
                break;
        }
    }

    /**
     * This request code links requestPermissions to onRequestPermissionsResult and differs from
     * the scanner's request code 1000.
     */
    public static final int CAMERA_PERMISSIONS = 10001;

    /**
     * 打开扫一扫扫码
     */
    private void openZxingSancode() {
        // The scanner is started for a result with code 1000, which onActivityResult matches to
        // read the decoded text. The config turns the beep off and shake on, allows barcodes too,
        // sets the react, frame-line and scan-line colors to white, and turns off full-screen
        // scanning.
        Intent intent = new Intent(getActivity(), MyCaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.white);
        config.setFrameLineColor(R.color.white);
        config.setScanLineColor(R.color.white);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 1000);
    }


    /**
     * 相机权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only CAMERA_PERMISSIONS is handled; any other request code does nothing.
        switch (requestCode) {
            case CAMERA_PERMISSIONS:
                try {
                    // An empty grantResults array fails this test and is treated like a denial.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        openZxingSancode();
                    } else {
                        //判断是否勾选了禁止后不再询问，是则引导用户去设置中开启
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                            return;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The dialog can't be dismissed by back or by an outside touch. The positive button opens this
     * app's system details page through a package URI, and the negative button only closes the
     * dialog.
     */
    private void showDialogTipUserGoToAppSettting(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("立即开启", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent); // 打开系统设置界面
                })
                .setNegativeButton("取消", (dialogInterface, i) -> {
                })
                .setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二维码识别
        if (requestCode == 1000) {
            // Without data there is nothing to read; resultCode is not checked.
            if (data == null) {
                return;
            }
            // Empty or missing content is ignored without any message.
            String content = data.getStringExtra(MyCaptureActivity.CODED_CONTENT);
            if (!TextUtils.isEmpty(content)) {
                System.out.println("code result=" + content);
                try {
                    // Text that is not a JSON object is only shown, after the code_result string.
                    if(!QrUtils.isJsonObject(content)) {
                        showMsg(getString(R.string.code_result) + content);
                        return;
                    }


                    JSONObject obj = new JSONObject(content);
                    // A JSON object without a type field is reported as an invalid code, and a
                    // type that matches none of the three Type_Code values is ignored.
                    if(obj.has("type")){
                        int type = obj.getInt("type");

                        if(type == Type_Code.COLLECT_CODE.value()){
                            // A collect code needs a non-empty user id, and then it goes through
                            // the identity check before the payment search.
                            CollectInfoRequest infoVo = QrUtils.getCollectCode(obj);
                            if(infoVo == null || TextUtils.isEmpty(infoVo.getuId())){
                                showMsg(getString(R.string.code_error_account));
                                return;
                            }
                            isAutonym(infoVo.getuId(), infoVo);
                        }else if(type == Type_Code.GROUP_CODE.value()){
                            ScanAddGroupRequest infoVo = QrUtils.getGroupCode(obj);
                            if(TextUtils.isEmpty(infoVo.getGid())){
                                showMsg(getString(R.string.code_error_group));
                                return;
                            }
                            ScanAddGroupActivity.startthis(this, infoVo);
                        }else if(type == Type_Code.PROFILE_CODE.value()){
                            // A profile code carries a user id, which goes to the two-argument
                            // search with a null request to select its add-friend branch.
                            String uid = QrUtils.getProfileCodeInfo(obj);
                            if(!TextUtils.isEmpty(uid)){
                                searchName(uid, null);
                                return;
                            }else {
                                showMsg(getString(R.string.code_error_account));
                            }
                        }

                    }else {
                        showMsg(getString(R.string.code_error));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a type that is not an integer is only logged; the user
                    // sees nothing.
                    e.printStackTrace();
                    logd("code result error:"+e.getMessage());
                }
            }
        }
    }

    /**
     * Created on first use and reused for later scans, while its click action is set again on each
     * show.
     */
    private OutLoginDialog dialog;
    /**
     * Asks HttpManager whether the account has passed identity verification before the scanned
     * collect code starts the payment flow. adcount is the user id taken from that code.
     */
    private void isAutonym(String adcount, final CollectInfoRequest infoVo) {
        httpManager.isAutonym(new CallBack<Boolean>() {
            @Override
            public void onResult(Boolean auth) {
                if(auth){
                    // The Observable emits once and its subscriber runs on the main thread, so
                    // searchName starts there whichever thread delivers this callback.
                    Observable.create(emitter -> {
                        emitter.onNext(true);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(obj->{
                                searchName(adcount, infoVo);
                            });
                }else {
                    if (dialog == null) {
                        dialog = new OutLoginDialog(getActivity(),
                                "是否进行实名认证?");
                    }
                    dialog.setOnOutClick(()->{
                        //进入实名绑定界面
                        ConfirmAuthenticationActivity.startthis(getActivity(), true);
                    });
                    dialog.show();
                }

            }

            @Override
            public void onError(String error) {
                // An error from the check is shown as text, and neither the dialog nor the search
                // follows.
                showMsg(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached typed-search result.
        searchFriendVo = null;
        // The field can be null once the binding's unbind has cleared it, hence the check.
        if(et_search_message != null){
            et_search_message.addTextChangedListener(null);
            et_search_message.setOnEditorActionListener(null);
        }
    }

    /**
     * Handles scan-driven lookups. A non-null infoVo means a collect code: a hit on another
     * account opens the receivables screen with the scanned request plus that account's avatar and
     * nickname. A null infoVo is the profile-code path, which copies the typed search's routing
     * but shows messages instead of the empty layout and neither clears the input nor stores the
     * result.
     */
    private void searchName(String code, final CollectInfoRequest infoVo){
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .searchFriend(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new HttpSubscriber(currentActivity) {
                            @Override
                            public void onNetReqResult(RespBase httpResult) {
                                if (httpResult.isSuccess()) {
                                    //如果是收款码
                                    if(infoVo != null){
                                        if(httpResult.getResult().equals("false")){
                                            showMsg("暂无搜索结果哦");
                                        }else {
                                            SearchFriendVo vo = Json.str2Obj(httpResult.getResult(), SearchFriendVo.class);
                                            if(vo.isMyself()){
                                                showMsg("自己不能给自己付款");
                                            }else {
                                                //打开收钱界面
                                                ReceivablesActivity.startthis(SearchFriendActivity.this, infoVo, vo.getHead(), vo.getNickname());
                                            }
                                        }
                                    }else {
                                        //添加好友
                                        if(httpResult.getResult().equals("false")){
                                            showMsg("暂无搜索结果哦");
                                        }else {
                                            SearchFriendVo vo = Json.str2Obj(httpResult.getResult(), SearchFriendVo.class);
                                            // The source is set only on this path; the typed
                                            // search passes its result on without it.
                                            vo.setSource("1");
                                            if(vo.isMyself()){
                                                showMsg("自己不能添加自己");
                                            }else {
                                                //判断是否是好友
                                                if(vo.isIs_friend()){
                                                    //进入好友详情界面
                                                    FriendDetailsActivity.startthis(getActivity(), vo.getId(), true);
                                                }else {
                                                    //不是好友进入到添加好友界面
                                                    AddFriendActivity.startthis(getActivity(), vo);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    showMsg(httpResult.getMessage());
                                }
                            }
                        });
    }

}
