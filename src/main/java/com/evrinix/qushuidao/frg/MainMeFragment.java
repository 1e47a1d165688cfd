/*
 * Shows the signed-in user's profile header (avatar, account id and nickname) and sends taps on
 * its controls to other screens. After the view is created it pushes the title bar below the
 * status bar, creates the HTTP helper and fills the header from ChatApplication's cached user
 * info. The header is refilled whenever the page is selected or the user-info screen returns with
 * code 103. Tapping the wallet first asks the server whether the user is verified and then opens
 * either the payment screen or the authentication screen.
 */
package com.evrinix.qushuidao.frg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseFragment;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ScreenUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.user.MoreSettingActivity;
import com.evrinix.qushuidao.ac.user.MyQrCodeActivity;
import com.evrinix.qushuidao.ac.user.PaymentActivity;
import com.evrinix.qushuidao.ac.user.UserInfoActivity;
import com.evrinix.qushuidao.ac.user.securitySettings.ConfirmAuthenticationActivity;
import com.evrinix.qushuidao.manager.CallBack;
import com.evrinix.qushuidao.manager.HttpManager;

public class MainMeFragment extends BaseFragment {

    /**
     * Created in afteronCreateView, so initData must not run before that point.
     */
    private HttpManager httpManager;
    /**
     * The request code that onActivityResult watches for. When it arrives, the header is redrawn
     * from the cached user info.
     */
    public static final int USER_INFO_UPDATE_CODE = 103;
    /**
     * These view fields are package-private so that the binding class in this package can assign
     * them.
     */
    LinearLayout ll_main_me_titleimage;
    ImageView iv_my_head;
    TextView tv_account_number;
    TextView tv_name;
    private RxUserInfoVo rxUserInfoVo;

    public static MainMeFragment newInstance(Bundle args) {
        MainMeFragment fragment = new MainMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frm_main_me;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The cast assumes the title view's parent is a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_main_me_titleimage.getLayoutParams();
        //状态栏高度
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getActivity());
        // The params object is set back onto the view so the new top margin is applied.
        ll_main_me_titleimage.setLayoutParams(layoutParams);
        httpManager = new HttpManager(getBaseActivity());
        initView();
    }

    /**
     * If there is no cached user, the views keep whatever they last showed. Otherwise the avatar
     * is loaded cropped to a circle, with the default image used while loading and on failure.
     */
    private void initView() {

        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo != null) {

            RequestOptions options = RequestOptions
                    .circleCropTransform()

                    .placeholder(R.mipmap.mine_img_def)
                    .error(R.mipmap.mine_img_def);
            Glide.with(getActivity())
                    .load(rxUserInfoVo.getHead())
                    .apply(options)
                    .into(iv_my_head);

            // label_id is used as a format string, and the account number fills its placeholder.
            tv_account_number.setText(String.format(getString(R.string.label_id), rxUserInfoVo.getAccount_number()));
            tv_name.setText(rxUserInfoVo.getNickname());
        }
    }

    /**
     * Asks the server whether the user is verified before opening the wallet.
     */
    private void initData() {
        httpManager.isAutonym(new CallBack<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // A null result is treated like false, so the user is sent to authentication and
                // not to payment.
                if (result != null && result) {
                    PaymentActivity.startthis(getActivity());
                } else {
                    ConfirmAuthenticationActivity.startthis(getActivity(), true);
                }
            }

            @Override
            public void onError(String msg) {
                showMsg(msg);
            }
        });

    }

    public void onClick(View view) {
        // A tap is ignored when the helper reports that it came too soon after the last one. This
        // is on top of the debouncing in the binding.
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            //更多设置
            case R.id.tv_more_setting:
                MoreSettingActivity.startthis(getActivity());
                break;
            //我的钱包
            case R.id.tv_my_wallet:
                initData();
                break;
            case R.id.iv_my_head:
                UserInfoActivity.startthis(this);
                break;
            case R.id.iv_scanning:
                ((MainActivity) getActivity()).zxingSancode();
                break;
            case R.id.iv_erweima:
                // The user info is read again at tap time, and nothing opens if it is missing.
                RxUserInfoVo userInfo = ChatApplication.getUserInfo();
                if (userInfo != null) {
                    MyQrCodeActivity.startthis(getActivity(),
                            userInfo.getNickname(),
                            userInfo.getHead(),
                            userInfo.getAccount_number());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. resultCode and data are ignored, so any return with
        // code 103 refreshes the header.
        switch (requestCode) {
            case USER_INFO_UPDATE_CODE:
                initView();
                break;
        }
    }


    @Override
    public void pageSelected() {
        super.pageSelected();
        // The status-bar text helper is called only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        initView();
    }
}
