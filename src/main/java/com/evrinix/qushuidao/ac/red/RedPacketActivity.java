/*
 * One-to-one red-packet screen. The user enters an amount and an optional note, and the total
 * label mirrors the amount as it is typed. Tapping send opens a PayDialog. The payment code from
 * that dialog triggers releaseRed with a request whose target, type code and count of one are
 * fixed in onCreate. On success the created packet goes back to the chat screen with RESULT_OK and
 * the screen finishes; a server failure only shows its message.
 */
package com.evrinix.qushuidao.ac.red;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SendRedRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.PayDialog;
import com.evrinix.qushuidao.utils.CashierInputFilter;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.SendRedVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class RedPacketActivity extends BaseActivity {

    /**
     * Opens the screen for result with the single chat's request code; friend_id is the recipient
     * and becomes the request target.
     */
    public static void startthis(BaseActivity activity, String friend_id){
        Intent intent = new Intent(activity, RedPacketActivity.class);
        intent.putExtra("friend_id", friend_id);
        activity.startActivityForResult(intent, ChatSingleMessageActivity.RED_RESULT_CODE);
    }

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @BindView(R.id.et_money)
    EditText et_money;

    @BindView(R.id.et_money_content)
    EditText et_money_content;

    @BindView(R.id.tv_send_red_packet)
    TextView tv_send_red_packet;

    /**
     * Gradient colors applied to the send button's background in onCreate.
     */
    private int[] colors = {Color.parseColor(ThemeColor.chat_538ef4),
            Color.parseColor(ThemeColor.chat_3d76f6)};

    private SendRedRequest sendRedRequest;
    private String friend_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_red_packet);

        ChangeColorUtils.setColors((GradientDrawable) tv_send_red_packet.getBackground(), colors);

        friend_id = getIntent().getStringExtra("friend_id");
        // Fields that stay the same for this screen are set once here; sendRed fills the money,
        // note and payment code on each send.
        sendRedRequest = new SendRedRequest();
        sendRedRequest.setTarget_id(friend_id);
        sendRedRequest.setTarget_type("1");
        sendRedRequest.setType("2");
        sendRedRequest.setNumber("1");
        initView();
    }

    private void initView(){
        // CashierInputFilter filters edits to the amount field. The watcher then copies the text
        // into the total unchanged, so "5" shows as ￥5 rather than a formatted amount, and an
        // empty field shows ￥0.00.
        InputFilter[] filters = {new CashierInputFilter()};
        et_money.setFilters(filters);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().length()>0){
                    tv_total_money.setText("￥"+s.toString());
                }else{
                    tv_total_money.setText("￥0.00");
                }
            }
        });
    }

    private PayDialog payDialog;//支付弹框

    public void onClick(View v){

        if(!FastClickUtils.preventFastClick()){
            return;
        }

        switch (v.getId()){

            //发送红包
            case R.id.tv_send_red_packet:
                // The texts are read at tap time and captured by the lambda, so edits made while
                // the dialog is open are not sent. Only a blank amount is rejected here; the count
                // is fixed at one.
                String money = et_money.getText().toString();
                String money_content = et_money_content.getText().toString();
                if(StringUtils.isBlank(money)){
                    showMsg("请输入红包金额");
                    return;
                }
                // An earlier dialog is detached and cancelled first, so only the newest one can
                // call sendRed.
                if (payDialog != null) {
                    payDialog.setOnPayClick(null);
                    payDialog.cancel();
                    payDialog = null;
                }
                payDialog = new PayDialog(getActivity());
                payDialog.setOnPayClick((paymentCode) -> {
                    sendRed(money, StringUtils.isNotBlank(money_content) ? money_content : "恭喜发财，大吉大利", paymentCode);
                });
                payDialog.show();
                break;
        }
    }

    /**
     * Fills the per-send fields, posts on an IO thread and handles the reply on the main thread.
     * On success red_info is copied into the vo returned to the caller, without the
     * exclusive-recipient fields the group screen copies. If the result does not parse, the screen
     * simply stays open.
     */
    private void sendRed(String money, String desc, String paymentCode){
        sendRedRequest.setMoney(money);
        sendRedRequest.setDesc(desc);
        sendRedRequest.setPayment_code(paymentCode);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .releaseRed(sendRedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            SendRedVo sendRedVo = Json.str2Obj(respBase.getResult(), SendRedVo.class);
                            if(sendRedVo != null) {
                                ImageOrAudioOrRedInfoVo redInfoVo = new ImageOrAudioOrRedInfoVo();
                                redInfoVo.setMoney(sendRedVo.getRed_info().getMoney());
                                redInfoVo.setRedDetails(sendRedVo.getRed_info().getDesc());
                                redInfoVo.setRedStatus(sendRedVo.getRed_info().getStatus());
                                redInfoVo.setRed_id(sendRedVo.getRed_info().getId());
                                redInfoVo.setType(sendRedVo.getRed_info().getType());
                                redInfoVo.setNickname(sendRedVo.getRed_info().getNickname());
                                redInfoVo.setHead(sendRedVo.getRed_info().getHead());

                                Intent intent = new Intent();
                                intent.putExtra("ImageOrAudioOrRedInfoVo", redInfoVo);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }else{
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("发红包");
        return super.showTitleBar();
    }

    /**
     * Detaching the listener keeps a dialog that is still pending from calling sendRed after the
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(payDialog != null){
            payDialog.setOnPayClick(null);
            payDialog.cancel();
            payDialog = null;
        }
    }

    private Disposable disposable;
}
