/*
 * Shows a group reached by scanning a QR code and lets the current user join it. onCreate reads
 * the scanned ScanAddGroupRequest from the intent, and initGroupInfo loads the group's details
 * into the header views and keeps them in groupInfoVo; if that reply carries a "type" key, the
 * screen opens the group chat at once and closes. Tapping submit runs a chain of calls:
 * joinGroupByQrcode, then a local save of the group through MessageDaoUtils.addGroup, whose
 * callback fetches the member list, saves it with addGroupFriend and finally opens
 * ChatGroupMessageActivity. The join chain reads groupInfoVo and rxUserInfoVo, so it relies on the
 * info request having returned first.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.ScanAddGroupRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.group.ChatGroupMessageActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.GroupInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:添加群组
 */
public class ScanAddGroupActivity extends BaseActivity {

    @BindView(R.id.tv_friend_name)
    TextView tv_friend_name;//昵称
    @BindView(R.id.tv_friend_code_id)
    TextView tv_friend_code_id;//群号
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_add_friend_submit)
    TextView tv_add_friend_submit;
    /**
     * Read from the "SearchFriendVo" extra in onCreate; it supplies the gid for initGroupInfo and
     * is passed whole to joinGroupByQrcode.
     */
    private ScanAddGroupRequest groupRequest;//通过扫码，获取到的用户信息以及群组信息
    /**
     * Null until the getGroupInfo reply parses. While it is null, a successful join skips the
     * local save and only hides the progress bar.
     */
    private GroupInfoVo groupInfoVo;
    /**
     * Logged-in user taken from ChatApplication; its uid tags the group and members saved locally.
     */
    private RxUserInfoVo rxUserInfoVo;

    /**
     * The request travels under the key "SearchFriendVo", the same key onCreate reads, so the two
     * must change together.
     */
    public static void startthis(Context context, ScanAddGroupRequest groupRequest) {
        Intent intent = new Intent(context, ScanAddGroupActivity.class);
        intent.putExtra("SearchFriendVo", groupRequest);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // Paints the title bar white, then leaves the decision to show it to the base class.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_group);
        // Must come before initGroupInfo, which reads the gid from this request.
        groupRequest = (ScanAddGroupRequest) this.getIntent().getSerializableExtra("SearchFriendVo");
        // Two theme colours are applied as the submit button's gradient; the cast requires the
        // button's background to be a GradientDrawable.
        int[] colors = {
                Color.parseColor(ThemeColor.chat_538ef4),
                Color.parseColor(ThemeColor.chat_3d76f6)
        };
        ChangeColorUtils.setColors((GradientDrawable) tv_add_friend_submit.getBackground(), colors);
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        }
        initGroupInfo();
    }

    /**
     * Fetches the group by gid on an IO thread and handles the reply on the main thread, filling
     * in the name, number and avatar views.
     */
    private void initGroupInfo() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupInfo(groupRequest.getGid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            groupInfoVo = Json.str2Obj(respBase.getResult(), GroupInfoVo.class);
                            if (groupInfoVo != null) {
                                tv_friend_name.setText(groupInfoVo.getName());
                                // The number line comes from the label_appNum format, with the
                                // fixed "群账" text and the group number as its two arguments.
                                tv_friend_code_id.setText(String.format(getString(R.string.label_appNum), "群账", groupInfoVo.getGroup_number()));
                                // A blank avatar leaves the layout's own image in place; otherwise
                                // Glide loads it cropped to a circle, using the group icon as both
                                // placeholder and error image.
                                if (StringUtils.isNotBlank(groupInfoVo.getAvatar())) {
                                    Glide.with(getActivity()).load(groupInfoVo.getAvatar()).apply(RequestOptions
                                            .circleCropTransform()
                                            .placeholder(R.mipmap.talking_icon_group)
                                            .error(R.mipmap.talking_icon_group)).into(iv_header);
                                }
                                // The raw result is parsed a second time only to test for a "type"
                                // key. When the key is present, the join screen is skipped and the
                                // chat opens directly. A parse failure is only logged, and the
                                // screen stays open.
                                try {
                                    JSONObject object = new JSONObject(respBase.getResult());
                                    if (object.has("type")) {
                                        ChatGroupMessageActivity.startthis(getActivity(),
                                                groupInfoVo.getGroup_id(), groupInfoVo.getName(),
                                                groupInfoVo.getAvatar());
                                        finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // On a failed reply only the server message is shown; the header views
                            // keep their layout defaults.
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * Wired up by the binding class. A tap is ignored when preventFastClick returns false.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        int id = view.getId();
        if (id == R.id.tv_add_friend_submit) {
            // addGroup or getGroupFriend hides this progress bar when the chain ends or fails.
            showProgressBar(null);
            addGroup(groupRequest);
        }
    }

    /**
     * Sends the scanned request to joinGroupByQrcode. On success the group is saved locally, and
     * after that save getGroupFriend continues the chain.
     */
    private void addGroup(ScanAddGroupRequest groupRequest) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .joinGroupByQrcode(groupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            showMsg(respBase.getMessage());
                            if (groupInfoVo != null) {
                                ChatApplication.instance.getManager();
                                // The member count is passed as an int: "12" becomes 12, and a
                                // blank string becomes 0. The lambda runs after the save and
                                // starts the member fetch with send set to false and no message.
                                MessageDaoUtils.addGroup(groupInfoVo.getGroup_id(),
                                        groupInfoVo.getName(),
                                        groupInfoVo.getAvatar(),
                                        rxUserInfoVo.getUid(),
                                        groupInfoVo.getType(),
                                        groupInfoVo.getIs_privacy(),
                                        groupInfoVo.getDisturb(),
                                        StringUtils.isNotBlank(groupInfoVo.getMember_count()) ? Integer.parseInt(groupInfoVo.getMember_count()) : 0,groupInfoVo.getIs_show_red_price(),groupInfoVo.getNotice(),groupInfoVo.getScreenshots_notice(),groupInfoVo.getIs_protect_member(),
                                        () -> getGroupFriend(groupInfoVo.getGroup_id(),
                                                false,
                                                null));
                            } else {
                                hiddenProgressBar();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                            hiddenProgressBar();
                        }
                    }
                });
    }


    /**
     * Loads the group's members and stores them with addGroupFriend. The success and failure
     * callbacks of that save both hide the bar and open the group chat, so a failed local save
     * still ends on the chat screen.
     */
    private void getGroupFriend(String group_id, boolean send, ChatMessage chatMessage) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<GroupFriendVo> list = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                            if (list != null) {
                                // With no user the method returns here, and the progress bar stays
                                // visible.
                                if (rxUserInfoVo == null)
                                    return;
                                ChatApplication.instance.getManager();
                                MessageDaoUtils.addGroupFriend(list, group_id, rxUserInfoVo.getUid(), send, new MessageDaoUtils.OnAddGroupFriendListener() {
                                    @Override
                                    public void onAddGroupFriend() {
                                        hiddenProgressBar();
                                        if (groupInfoVo != null) {
                                            ChatGroupMessageActivity.startthis(getActivity(), groupInfoVo.getGroup_id(), groupInfoVo.getName(), groupInfoVo.getAvatar());
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onAddGroupFriendFail() {
                                        hiddenProgressBar();
                                        if (groupInfoVo != null) {
                                            ChatGroupMessageActivity.startthis(getActivity(), groupInfoVo.getGroup_id(), groupInfoVo.getName(), groupInfoVo.getAvatar());
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                // With no list, the screen stays open and only the bar is hidden.
                                hiddenProgressBar();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                            hiddenProgressBar();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the scanned request so the destroyed activity no longer holds it.
        groupRequest = null;

    }
}
