/*
 * Edits a group's announcement and saves it to the server. The editor is prefilled with the
 * incoming notice text, and the title bar's confirm button sends the current content. After the
 * server accepts it, the notice is written to the local message store. Only when that write's
 * callback runs does the screen show a message, return the request as its result and finish. On
 * failure the server message is shown and the screen stays open.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.weight.CountEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class GroupAnnouncementActivity extends BaseActivity {
    private String group_id;
    private String notification;
    CountEditText cet_announcement_content;
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Not read anywhere in this class.
     */
    private int num = 50;

    /**
     * Started for result with request code SettingGroupInfoActivity.UPDATE_GROUP_NAME_CODE. On
     * success the caller gets RESULT_OK with "group_info": the request carrying gid, notice and
     * type 3.
     */
    public static void startthis(BaseActivity baseActivity, String group_id, String notification) {
        Intent intent = new Intent(baseActivity, GroupAnnouncementActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("notification", notification);
        baseActivity.startActivityForResult(intent, SettingGroupInfoActivity.UPDATE_GROUP_NAME_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_announcement);
        rxUserInfoVo = ChatApplication.getUserInfo();
        group_id = getIntent().getStringExtra("group_id");
        notification = getIntent().getStringExtra("notification");
        initView();
    }

    private void initView() {
        // A null or blank notice gives an empty editor rather than showing "null".
        cet_announcement_content.setContent(StringUtils.isNotBlank(notification) ? notification : "");

    }


    @Override
    protected boolean showTitleBar() {
        // Sets up the title bar: title, a visible confirm button with the theme gradient, and a
        // click that sends whatever the editor holds at that moment.
        xqtitle_center_textview.setText("群公告");
        tv_confirm.setVisibility(View.VISIBLE);
        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        setColor(colors);
        tv_confirm.setText("确定");
        tv_confirm.setOnClickListener(v -> {
            upNotification(cet_announcement_content.getContent());
        });
        return super.showTitleBar();
    }

    /**
     * content is final so the same text goes to the server and to the local store.
     */
    private void upNotification(final String content) {
        final UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
        updateGroupInfoRequest.setGid(group_id);
        updateGroupInfoRequest.setNotice(content);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setGroupNotice(updateGroupInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {

                    @Override
                    public void onNetReqResult(RespBase baseResultData) {
                        if (baseResultData.isSuccess()) {
                            ChatApplication.instance.getManager();
                            // The result is set inside the local update's callback, so the caller
                            // gets RESULT_OK only after the local notice is written.
                            MessageDaoUtils.updateGroupNotice(group_id, rxUserInfoVo.getUid(), content, () -> {
                                GroupAnnouncementActivity.this.showMsg("设置成功");
                                // The same request object sent to the server is returned, so its
                                // gid and notice match what was saved.
                                updateGroupInfoRequest.setType(3);
                                Intent intent = new Intent();
                                intent.putExtra("group_info", updateGroupInfoRequest);
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                        } else {
                            // The screen stays open with the typed content, so the user can
                            // confirm again.
                            GroupAnnouncementActivity.this.showMsg(baseResultData.getMessage());
                        }
                    }
                });
    }

}
