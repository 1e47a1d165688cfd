/*
 * Shows the security settings screen and fetches the user's real-name info from the public web API
 * each time it resumes. The result is kept in infoDTO and decides whether the layout is shown.
 * onClick, reached through the paired binding class, reads that cached infoDTO to choose how the
 * real-name screen is opened and which identity card number goes to the password-change screen. So
 * what a click does depends on the last fetch that returned.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.vo.UserRealVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SecuritySettingsActivity extends BaseActivity {

    /**
     * Assigned by the binding class; hidden while no real-name info is known.
     */
    ViewGroup layout;

    /**
     * Null until a successful response carries info; a later success whose body parses to null
     * keeps the earlier value.
     */
    private UserRealVo.InfoDTO infoDTO;


    public static void startthis(Context context) {
        context.startActivity(new Intent(context, SecuritySettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_security_settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means returning from a screen opened by onClick shows the current
        // real-name state.
        initData();
    }

    private void initData() {
        // The request runs on the io scheduler and delivers on the main thread, which the
        // visibility and toast updates in the callback need.
        JlHttpUtils.getInterface(WebApiPublicService.class).info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            UserRealVo vo = Json.str2Obj(resp.getResult(), UserRealVo.class);
                            if (vo!=null){
                                infoDTO = vo.getInfo();
                            }
                            // Uses infoDTO after the update: a success without info leaves the
                            // layout GONE if nothing was fetched before, but VISIBLE if an earlier
                            // fetch filled it.
                            layout.setVisibility(infoDTO == null ? View.GONE : View.VISIBLE);
                        } else {
                            ToastUtils.show(SecuritySettingsActivity.this.getActivity(), resp.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.safety_setting);
        return super.showTitleBar();
    }

    public void onClick(View v) {
        // The click is dropped when preventFastClick returns false, on top of the binding's own
        // debounce.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }

        switch (v.getId()) {
            // With no info yet the overload taking true is used; otherwise the known name and
            // identity card are passed with an empty third argument.
            case R.id.realInfo:
                //实名
                if (infoDTO == null) {
                    ConfirmAuthenticationActivity.startthis(getActivity(), true);
                } else {
                    ConfirmAuthenticationActivity.startthis(getActivity(),
                            infoDTO.getReal_name(), infoDTO.getIdentity_card(), "");
                }
                break;
            case R.id.updatePwd:
                //修改密码
                ChangePaymentPwdActivity.startthis(this, infoDTO.getIdentity_card());
                break;
            case R.id.findPwd:
                //忘记支付密码
                FindPayPasswordActivity.startthis(this);
                break;
        }
    }
}
