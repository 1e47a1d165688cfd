/*
 * Lets the user edit either the group's name (type 1) or their own nickname within the group (any
 * other type), then saves the change on the server and in the local message store. A caller opens
 * it through startthis, which packs the group id, headings, current text and type into the intent
 * and starts it for a result. onCreate reads those extras back and picks the hint text by type.
 * onClick checks the input and routes it to upDateGroup or upDateMyName. Each of these posts a
 * request, updates local storage on success, and only then returns the request object with
 * RESULT_OK and finishes.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

// 用于编辑群名称编辑群昵称使用
public class UpDateGroupInfoActivity extends BaseActivity {
    /**
     * UpDateGroupInfoActivity_ViewBinding looks these four views up by id; this class never
     * assigns them.
     */
    TextView tv_group_details;
    EditText et_group_content;
    TextView tv_details, tv_save_data;
    private String group_id;
    private String title;
    private String content;
    private RxUserInfoVo rxUserInfoVo;
    private String topTitle;
    /**
     * 1 selects group-name editing. Every other value selects nickname editing, including the
     * default 0 used when the extra is missing.
     */
    private int type;

    public static void startthis(BaseActivity currentActivity, String group_id, String topTitle, String title, String content, int type) {
        Intent intent = new Intent(currentActivity, UpDateGroupInfoActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("topTitle", topTitle);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        // The result goes back to the caller under
        // SettingGroupInfoActivity.UPDATE_GROUP_NAME_CODE, carrying group_info and status (1 for a
        // name change, 2 for a nickname change).
        currentActivity.startActivityForResult(intent, SettingGroupInfoActivity.UPDATE_GROUP_NAME_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_update_group_info);
        int color1 = Color.parseColor(ThemeColor.chat_538ef4);
        int color2 = Color.parseColor(ThemeColor.chat_3d76f6);
        // The save button's background is cast to GradientDrawable, so the layout must give
        // tv_save_data a gradient shape background or this line throws ClassCastException; the two
        // theme colours become its gradient.
        GradientDrawable safeInGd = (GradientDrawable) tv_save_data.getBackground();
        ChangeColorUtils.setColors(safeInGd, new int[]{color1, color2});
        // Both save paths depend on this user. upDateMyName sends its uid, and upDateGroup's
        // success branch does nothing when it is null.
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        }
        group_id = getIntent().getStringExtra("group_id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        topTitle = getIntent().getStringExtra("topTitle");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tv_details.setText("修改群聊名称后，将在群内通知其他成员");
        } else {
            tv_details.setText("昵称修改后，只会在此群内显示，群内成员\n都可以看见");
        }
        xqtitle_center_textview.setText(topTitle);
        tv_group_details.setText(title);
        // A null, empty or whitespace-only content extra leaves the field empty; otherwise the
        // current value is prefilled for editing.
        et_group_content.setText(StringUtils.isNotBlank(content) ? content : "");
    }

    public void onClick(View v) {
        // Clicks are ignored whenever FastClickUtils.preventFastClick returns false, before any
        // view id is checked.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                // The close icon only empties the field; nothing is sent.
                et_group_content.setText("");
                break;
            case R.id.tv_save_data:
                String msg = et_group_content.getText().toString();
                // Whitespace-only text counts as blank. Entering three spaces shows the prompt for
                // the current type and returns without a request.
                if (StringUtils.isBlank(msg)) {
                    switch (type) {
                        case 1:
                            showMsg("请输入群名称");
                            break;
                        default:
                            showMsg("请输入我的群昵称");
                            break;
                    }
                    return;
                }
                // For example, type 1 with text "Team" calls upDateGroup("Team"); type 0 with the
                // same text calls upDateMyName("Team") instead.
                if (type == 1) {
                    upDateGroup(msg);
                } else {
                    upDateMyName(msg);
                }
                break;
        }
    }

    /**
     * Sends only gid and name. On success it writes the new name to the local group record for the
     * current uid, and the completion callback then returns the result.
     */
    private void upDateGroup(String content) {
        final UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
        updateGroupInfoRequest.setGid(group_id);
        updateGroupInfoRequest.setName(content);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setGroupInfo(updateGroupInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            if (rxUserInfoVo != null) {
                                ChatApplication.instance.getManager();
                                MessageDaoUtils.updateGroupInfo(group_id, rxUserInfoVo.getUid(), updateGroupInfoRequest.getName(), "", () -> {
                                    // The broadcast goes out before setType(1) is applied to this
                                    // same request object.
                                    RxBus.get().post(updateGroupInfoRequest);
                                    updateGroupInfoRequest.setType(1);
                                    Intent intent = new Intent();
                                    intent.putExtra("group_info", updateGroupInfoRequest);
                                    intent.putExtra("status", 1);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                });
                            }
                        } else {
                            // On a server failure the activity stays open and shows the server's
                            // message, so the user can edit the text and retry.
                            showMsg(result.getMessage());
                        }
                    }
                });
    }

    // 配置我的群昵称
    private void upDateMyName(String content) {
        // With no user there is no uid to send, so the method returns without showing any message.
        if (rxUserInfoVo == null) return;
        final UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
        updateGroupInfoRequest.setGid(group_id);
        updateGroupInfoRequest.setUid(rxUserInfoVo.getUid());
        // The nickname travels in the note field; name is left unset here, unlike in upDateGroup.
        updateGroupInfoRequest.setNote(content);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setUserNote(updateGroupInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            ChatApplication.instance.getManager();
                            // The current uid is passed for both uid arguments, and the new
                            // nickname comes from the method's content parameter.
                            MessageDaoUtils.updateGroupFriendInfo(group_id, rxUserInfoVo.getUid(), rxUserInfoVo.getUid(), content, () -> {
                                updateGroupInfoRequest.setType(1);
                                Intent intent = new Intent();
                                intent.putExtra("group_info", updateGroupInfoRequest);
                                // Status 2 marks this result as a nickname change, whereas
                                // upDateGroup sends status 1.
                                intent.putExtra("status", 2);
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                        } else {
                            showMsg(result.getMessage());
                        }
                    }
                });
    }
}
