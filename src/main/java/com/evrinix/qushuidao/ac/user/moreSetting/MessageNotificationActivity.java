/*
 * Notification settings screen with two switches, sound and shake. initData loads the user's
 * configuration from the server, sets both switches from it and copies the string values into
 * static fields on CustomIntentAction. When the user toggles a switch, onCheckedChanged updates
 * the matching static field right away and sends a privacySetting request carrying only that one
 * flag as "1" or "0".
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PrivacyRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息通知设置
 */

public class MessageNotificationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, MessageNotificationActivity.class));
    }

    @BindView(R.id.btn_sound)
    SwitchButton btn_sound;
    @BindView(R.id.btn_shake)
    SwitchButton btn_shake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_notify_msg);
        // The activity implements the listener itself; both switches feed the same handler, which
        // tells them apart by id.
        btn_sound.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_shake.setOnCheckedChangeListener(this::onCheckedChanged);
        ChangeColorUtils.setSwitchColor(btn_sound);
        ChangeColorUtils.setSwitchColor(btn_shake);
        // initData runs after the listeners are attached, so its setChecked calls reach
        // onCheckedChanged and are filtered out there.
        initData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();
        // Programmatic setChecked calls, such as the ones in initData, are not pressed, so only a
        // real tap sends a request.
        if (!buttonView.isPressed()) {
            return;
        }
        // A fresh request carries just the toggled flag; the other field is left unset.
        PrivacyRequest privacyRequest = new PrivacyRequest();
        switch (id) {
            case R.id.btn_shake:
                privacyRequest.setOpen_shake_notice(isChecked ? "1" : "0");
                // The static flag takes the new value at once, whatever the request's outcome.
                CustomIntentAction.open_shake_notice = privacyRequest.getOpen_shake_notice();
                updateRequest(privacyRequest);
                break;
            case R.id.btn_sound:
                privacyRequest.setOpen_voice_notice(isChecked ? "1" : "0");
                CustomIntentAction.open_voice_notice = privacyRequest.getOpen_voice_notice();
                updateRequest(privacyRequest);
                break;
        }
    }

    /**
     * The server's message is shown as a toast whether the update succeeded or not.
     */
    private void updateRequest(PrivacyRequest privacyRequest) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .privacySetting(privacyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase repsVo) {
                        if (repsVo.isSuccess()) {
                            ToastUtils.show(MessageNotificationActivity.this, repsVo.getMessage());
                        } else {
                            ToastUtils.show(getActivity(), repsVo.getMessage());
                        }
                    }
                });
    }

    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .userConfigInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The parsed object's boolean getters drive the switches, while its
                            // string getters are copied into the static flags.
                            PrivacyRequest privacyRequest = Json.str2Obj(respBase.getResult(), PrivacyRequest.class);
                            btn_shake.setChecked(privacyRequest.isOpen_shake_notice());
                            btn_sound.setChecked(privacyRequest.isOpen_voice_notice());

                            CustomIntentAction.open_voice_notice = privacyRequest.getOpen_voice_notice();
                            CustomIntentAction.open_shake_notice = privacyRequest.getOpen_shake_notice();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }
                });

    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("消息通知");
        return super.showTitleBar();
    }

}
