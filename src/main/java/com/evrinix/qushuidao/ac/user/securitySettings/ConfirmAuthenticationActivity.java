/*
 * Real-name verification screen with two modes, chosen by the "edit" extra. Without that extra, it
 * masks the name and ID-card number it was given, shows them, and hides the submit button. With
 * it, it loads the saved record through info(). If there is no record, toReal makes the fields
 * editable. Otherwise it shows the record and its review status, and a rejected record offers
 * tv_again to resubmit. Submitting checks the fields and opens PaymentPasswordActivity.
 * onActivityResult then sends the name, the ID-card number and the returned payment password to
 * apply().
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.ApplyRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.CodeUtils;
import com.evrinix.qushuidao.utils.NumberInputFilter;
import com.evrinix.qushuidao.vo.UserRealVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 确认认证信息
 */
public class ConfirmAuthenticationActivity extends BaseActivity {
    private String name;
    private String idCard;
    EditText tv_name;
    EditText tv_id_card;
    TextView tv_over_authentication;
    private String pwd;
    /**
     * Mode flag. It stays false unless the "edit" extra is true.
     */
    private boolean edit;
    /**
     * editLayout and failLayout swap visibility. A rejected record shows failLayout, and tv_again
     * brings back editLayout.
     */
    View editLayout;
    View failLayout;
    TextView tv_sub;

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("实名认证中心");
        return super.showTitleBar();
    }

    /**
     * Display-mode entry point. onCreate reads these three extras only when "edit" is absent or
     * false.
     */
    public static void startthis(BaseActivity context, String name, String idCard, String password) {
        Intent intent = new Intent(context, ConfirmAuthenticationActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("idCard", idCard);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }


    /**
     * Edit-mode entry point. onCreate then loads the record from the server instead of reading
     * name or idCard extras.
     */
    public static void startthis(Context context, boolean edit) {
        Intent intent = new Intent(context, ConfirmAuthenticationActivity.class);
        intent.putExtra("edit", edit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_confirm_authentication);

        // The filter is set before any setText below. TextView.setText also runs input filters, so
        // the filter applies to the masked name and to the name from the server.
        tv_name.setFilters(new InputFilter[]{new NumberInputFilter()});

        // The default is the field's initial value, false, so a missing extra selects the display
        // path.
        edit = getIntent().getBooleanExtra("edit", edit);

        if (!edit) {
            name = getIntent().getStringExtra("name");
            idCard = getIntent().getStringExtra("idCard");

            //用户名脱敏
            if (!TextUtils.isEmpty(name)) {
                // From here on, the field name holds the masked value. The submit branch of
                // onClick copies fresh values from the inputs before the password screen can open.
                name = CodeUtils.nameMask(name);
            }
            //身份证号脱敏
            if (!TextUtils.isEmpty(idCard)) {
                // For an 18-character value made of 4 digits, 10 digits and 4 word characters, the
                // result is the first 4 characters, five asterisks and the last 4, so 13
                // characters in all. A value without such a run is left unchanged.
                idCard = idCard.replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1*****$2");
            }
            this.pwd = getIntent().getStringExtra("password");

            tv_name.setText(name);
            tv_id_card.setText(idCard);

            // The button is hidden in this mode, so the submit branch of onClick cannot fire until
            // toReal shows it.
            tv_over_authentication.setVisibility(View.GONE);

        } else {
            // The request is asynchronous, so the background-colour code at the end of onCreate
            // runs before the reply arrives.
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .info()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(this) {
                        @Override
                        public void onNetReqResult(RespBase resp) {
                            if (resp.isSuccess()) {
                                // A null UserRealVo and a null info both lead to toReal, which
                                // lets the user enter the details.
                                UserRealVo userRealVo = Json.str2Obj(resp.getResult(), UserRealVo.class);
                                if (userRealVo != null) {
                                    UserRealVo.InfoDTO info = userRealVo.getInfo();
                                    if (info == null) {
                                        toReal();
                                    } else {
                                        tv_name.setText(info.getReal_name());
                                        tv_id_card.setText(info.getIdentity_card());
                                        tv_over_authentication.setVisibility(View.GONE);
                                        // Statuses 0, 1 and 2 set the subtitle, and only 2 also
                                        // switches to failLayout. Any other value leaves tv_sub
                                        // unchanged.
                                        if (info.getStatus() == 0) {//待审核
                                            tv_sub.setText("认证信息(待审核)");
                                        } else if (1 == info.getStatus()) {//已通过
                                            tv_sub.setText("认证信息(已通过)");
                                        } else if (2 == info.getStatus()) {//已驳回
                                            tv_sub.setText("认证信息(已驳回)");
                                            failLayout.setVisibility(View.VISIBLE);
                                            editLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else toReal();
                            } else {
                                // On a failed request only the message is shown. The fields and
                                // buttons keep the state the layout gave them.
                                ToastUtils.show(getActivity(), resp.getMessage());
                            }
                        }
                    });
        }


        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        // The cast requires the button's background to be a GradientDrawable, otherwise it throws
        // ClassCastException. It runs in both modes.
        GradientDrawable drawable = (GradientDrawable) tv_over_authentication.getBackground();
        ChangeColorUtils.setColors(drawable, colors);
    }

    /**
     * Switches both fields to input mode, sets their hints, and shows the submit button. It is
     * called when no record exists and when tv_again is pressed.
     */
    private void toReal() {
        tv_name.setEnabled(true);
        tv_name.setHint("请输入姓名");
        tv_id_card.setHint("请输入身份证号码");
        tv_id_card.setEnabled(true);
        tv_over_authentication.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从支付密码页面 返回
        if (requestCode == PaymentPasswordActivity.REQUEST_CODE && resultCode == PaymentPasswordActivity.RESULT_CODE) {
            String newPayPassword = data.getStringExtra(PaymentPasswordActivity.PAY_PASSWORD);

            //请求参数
            ApplyRequest request = new ApplyRequest(name, idCard, newPayPassword);

            //调用接口
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .apply(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(this) {
                        @Override
                        public void onNetReqResult(RespBase resp) {
                            // Success closes the screen. Failure keeps it open with the entered
                            // data so the user can try again.
                            if (resp.isSuccess()) {
                                ToastUtils.show(getActivity(), resp.getMessage());
                                finish();
                            } else {
                                ToastUtils.show(getActivity(), resp.getMessage());
                            }
                        }
                    });
        }
    }


    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Resubmission after a rejection: the layouts swap back and the inputs become editable
            // again.
            case R.id.tv_again://重新提交
                failLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                toReal();
                break;
            case R.id.tv_over_authentication://完成认证
                // Values are taken as entered, without trimming. An empty field stops the flow
                // here with a message, and the password screen does not open.
                name = tv_name.getText().toString();
                idCard = tv_id_card.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入姓名");
                    break;
                }

                if (TextUtils.isEmpty(idCard)) {
                    showMsg("请输入身份证号码");
                    break;
                }

                // This screen handles the returned password in onActivityResult.
                PaymentPasswordActivity.startthis(getActivity());
                break;
            default:
                break;
        }
    }
}
