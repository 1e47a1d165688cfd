/*
 * Settings screen with two actions, each behind a confirmation OutLoginDialog and dispatched
 * through onClick, which the view binding attaches to both views. Confirming the first action
 * clears the current user's chat history through MessageDaoUtils. In its completion callback it
 * then clears the manager's chat state, posts an UpdateGroupInfoRequest on RxBus so subscribers
 * can refresh, and hides the progress bar.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.MessageDaoUtils;

/**
 * 设置页面
 */

public class CurrencySettingActivity extends BaseActivity {

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, CurrencySettingActivity.class));
    }

    private RxUserInfoVo rxUserInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_currency_setting);
        rxUserInfoVo = ChatApplication.getUserInfo();
        // Without user info there is no uid to clear history for, so the screen closes itself.
        if (rxUserInfoVo == null) {
            finish();
        }
    }

    /**
     * Called by the view binding for both clickable views. The click is ignored whenever
     * FastClickUtils.preventFastClick returns false.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_message_notification:
                // An earlier dialog is detached and cancelled first, so only one dialog and one
                // confirm callback exist at a time.
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                outLoginDialog = new OutLoginDialog(getActivity(), "确定要清空聊天记录吗？");
                outLoginDialog.setOnOutClick(() -> {
                    // The progress bar stays up until ClearChatHistory's callback runs and hides
                    // it.
                    showProgressBar(null);
                    ChatApplication.instance.getManager();
                    MessageDaoUtils.ClearChatHistory(rxUserInfoVo.getUid(), () -> {
                        ToastUtils.show(getActivity(), "清除成功");
                        ChatApplication.instance.getManager().clearChat();
                        // The request carries no data of its own; posting it only signals RxBus
                        // subscribers.
                        RxBus.get().post(new UpdateGroupInfoRequest());
                        hiddenProgressBar();
                    });
                });
                outLoginDialog.show();

                break;
            case R.id.tv_privacy_settings:
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                outLoginDialog = new OutLoginDialog(getActivity(), "确定要删除交易记录吗？");
                outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                    }
                });
                outLoginDialog.show();
                break;
        }
    }

    private OutLoginDialog outLoginDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and cancels any open dialog, so it does not outlive the activity's window.
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_currency);
        return super.showTitleBar();
    }

}
