/*
 * Shows seven privacy switches, fills them from the server, and sends each change the user makes
 * back to the server as a one-field update. onCreate points every switch at onCheckedChanged, then
 * calls initData, which fetches userConfigInfo and calls setChecked on each switch.
 * onCheckedChanged builds a fresh PrivacyRequest holding only the toggled option as "1" or "0" and
 * passes it to updateRequest. The isPressed check in onCheckedChanged separates the user's taps
 * from these programmatic changes. The switch and name fields are assigned by
 * PrivacySettingsActivity_ViewBinding and must be bound before onCreate uses them.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.PrivacyRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 隐私设置界面
 */

public class PrivacySettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each switch maps to one PrivacyRequest field, and the same pairing is used when loading and
     * when saving.
     */
    SwitchButton btn_card;

    SwitchButton btn_add_group;

    SwitchButton btn_add_user;

    SwitchButton btn_code;

    SwitchButton add_group_validate;

    SwitchButton btn_num;

    SwitchButton btn_phone;

    TextView tv_name;

    /**
     * Needs no extras, because initData fetches every value the screen shows.
     */
    public static void startthis(Context mainActivity) {
        mainActivity.startActivity(new Intent(mainActivity, PrivacySettingsActivity.class));
    }

    /**
     * One handler serves all seven switches and tells them apart by view id.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // setChecked calls from initData also fire this listener but are not pressed, so they
        // return here and are not echoed back to the server.
        if (!buttonView.isPressed())
            return;
        // Only the toggled field is set and the others stay unset. For example, turning btn_phone
        // on sends find_by_mobile "1" and nothing else.
        PrivacyRequest request = new PrivacyRequest();
        switch (id) {
            case R.id.btn_card:

                request.setAdd_by_card(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            case R.id.btn_add_group:
                request.setAdd_group_validate(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            case R.id.btn_add_user:
                request.setAdd_user_validate(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            case R.id.btn_code:
                request.setAdd_by_code(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            // This switch writes add_by_group, while btn_add_group writes add_group_validate.
            // initData reads the two fields back with the same crossed pairing.
            case R.id.add_group_validate:
                request.setAdd_by_group(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            case R.id.btn_num:
                request.setFind_by_account_number(isChecked ? "1" : "0");
                updateRequest(request);
                break;
            case R.id.btn_phone:
                request.setFind_by_mobile(isChecked ? "1" : "0");
                updateRequest(request);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_privacy_settings);
        // Listeners are attached before initData runs, so the isPressed check in the handler is
        // what keeps the loaded values from being re-sent.
        btn_card.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_add_group.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_add_user.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_code.setOnCheckedChangeListener(this::onCheckedChanged);
        add_group_validate.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_num.setOnCheckedChangeListener(this::onCheckedChanged);
        btn_phone.setOnCheckedChangeListener(this::onCheckedChanged);

        // Inserts the app name into the label_appName format string.
        tv_name.setText(String.format(getString(R.string.label_appName),getString(R.string.app_name)));

        ChangeColorUtils.setSwitchColor(btn_card);
        ChangeColorUtils.setSwitchColor(btn_add_group);
        ChangeColorUtils.setSwitchColor(btn_add_user);
        ChangeColorUtils.setSwitchColor(btn_code);
        ChangeColorUtils.setSwitchColor(add_group_validate);
        ChangeColorUtils.setSwitchColor(btn_num);
        ChangeColorUtils.setSwitchColor(btn_phone);
        // Runs last, after the listeners and colours are set up.
        initData();
    }

    /**
     * The request runs on an IO thread and the reply is handled on the main thread. The server
     * message is shown for any reply, and the switch keeps the position the user gave it.
     */
    private void updateRequest(PrivacyRequest request) {
        JlHttpUtils.getInterface(WebApiPublicService.class).privacySetting(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        showMsg(result.getMessage());
                    }
                });


    }

    /**
     * Loads the saved options and sets each switch from the matching flag.
     */
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).userConfigInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()){
                            // If the result cannot be parsed into a PrivacyRequest, the null check
                            // leaves every switch in its layout default.
                            PrivacyRequest request= Json.str2Obj(result.getResult(),PrivacyRequest.class);
                            if (request!=null){
                                btn_card.setChecked(request.isAdd_by_card());
                                btn_phone.setChecked(request.isFind_by_mobile());
                                btn_num.setChecked(request.isFind_by_account_number());
                                btn_code.setChecked(request.isAdd_by_code());
                                btn_add_user.setChecked(request.isAdd_user_validate());
                                add_group_validate.setChecked(request.isAdd_by_group());
                                btn_add_group.setChecked(request.isAdd_group_validate());
                            }
                        }else {
                            showMsg(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Repeated fast clicks are dropped first. Only the black list entry has an action.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        int id = view.getId();
        if (id == R.id.tv_black_list) {
            BlackListActivity.startthis(getActivity());
        }
    }


    /**
     * Sets the title text, then defers to the base class for whether the bar is shown.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("隐私设置");
        return super.showTitleBar();
    }
}
