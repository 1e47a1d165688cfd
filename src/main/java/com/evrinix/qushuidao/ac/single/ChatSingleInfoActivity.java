/*
 * Shows and edits a friend's single-chat settings. onCreate reads friend_id and uu_id from the
 * intent and wires the do-not-disturb and pin switches. initData then fetches the friend's details
 * to fill the name, avatar, switch states and the current periodic-clearing label. Switch changes
 * go through setSingleCofige, which updates the server first and the local manager only when the
 * server reports success. onClick opens group creation, complaints, search, a clear-history
 * dialog, or the periodic-clearing popup, whose list getChildView builds from timeConfigVos.
 * Picking an interval updates the locally saved clearing schedule for this conversation and then
 * reports it to the server through setPrivacy.
 */
package com.evrinix.qushuidao.ac.single;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.chat.SearchChatContentActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsListActivity;
import com.evrinix.qushuidao.ac.group.CreateGroupChatActivity;
import com.evrinix.qushuidao.adapter.RegularlyCleanedAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dialog.CleanMessageDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageIdUtils;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.ClearingTimeVo;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.vo.TimeConfigVo;
import com.evrinix.qushuidao.vo.rxbus.MessageTop;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.weight.CommonPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 单聊信息
 */

public class ChatSingleInfoActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    /**
     * Shows the title of the current clearing interval, set either by the match in initData or by
     * a choice in the popup.
     */
    TextView tv_regularly_cleaned;
    private String friend_id;
    private CommonPopupWindow popupWindow;
    private RecyclerView rv_regularly_cleaned;
    private RegularlyCleanedAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Interval options taken from ChatApplication in onCreate; they feed both the label match in
     * initData and the popup list, and onDestroy clears and drops them.
     */
    private List<TimeConfigVo> timeConfigVos;
    ImageView iv_friend_head;
    TextView tv_friend_name;
    /**
     * Stays null until initData succeeds, so onClick checks it before reading the head.
     */
    private FriendDetailsVo friendDetailsVo;
    SwitchButton switch_button_message_disturb;
    SwitchButton switch_button_message_top;
    /**
     * Sent with every local manager call and clearing record to identify this conversation, and
     * compared with "1" when the clear dialog is built.
     */
    private String uu_id;
    /**
     * At most one dialog is kept; onClick cancels any earlier one before creating the next.
     */
    private CleanMessageDialog cleanMessageDialog;

    /**
     * Request code ChatSingleMessageActivity.SINGLE_SETTING_INFO_CODE is what the caller's
     * onActivityResult sees. uu_id must not be null before the clear-history item is clicked,
     * since it is dereferenced there.
     */
    public static void startthis(BaseActivity activity, String friend_id, String uu_id) {
        Intent intent = new Intent(activity, ChatSingleInfoActivity.class);
        // The extra keys here must match the ones read back in onCreate.
        intent.putExtra("friend_id", friend_id);
        intent.putExtra("uu_id", uu_id);
        activity.startActivityForResult(intent, ChatSingleMessageActivity.SINGLE_SETTING_INFO_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chat_single_info);
        // Used as fid in every config request and as from_id in the local clearing records.
        friend_id = getIntent().getStringExtra("friend_id");
        timeConfigVos = ChatApplication.getTimeConfigs();
        uu_id = getIntent().getStringExtra("uu_id");
        ChangeColorUtils.setSwitchColor(switch_button_message_disturb);
        ChangeColorUtils.setSwitchColor(switch_button_message_top);
        // Listeners are attached before initData, which sets the loaded state without running
        // setSingleCofige.
        switch_button_message_disturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Type 1 selects the disturb field in setSingleCofige.
            setSingleCofige(isChecked, 1);
        });
        switch_button_message_top.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Type 2 selects the is_top field in setSingleCofige.
            setSingleCofige(isChecked, 2);
        });
        // The request is asynchronous, so the switches and labels show layout defaults until the
        // response arrives.
        initData();
    }

    private void initData() {
        // The result is delivered on the main thread, so the callback can touch views directly.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getFriendInfo(friend_id, "1", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase jlHttp) {
                        if (jlHttp.isSuccess()) {
                            // If parsing yields null, the views keep their defaults and no
                            // interval label is matched.
                            friendDetailsVo = Json.str2Obj(jlHttp.getResult(), FriendDetailsVo.class);
                            if (friendDetailsVo != null) {
                                // setCheckedNoEvent keeps the listeners from firing, so showing
                                // the loaded state does not send a config change back to the
                                // server; any nonzero value counts as on.
                                switch_button_message_disturb.setCheckedNoEvent(friendDetailsVo.getDisturb() !=0);
                                switch_button_message_top.setCheckedNoEvent(friendDetailsVo.getIs_top() !=0);
                                // A non-blank note takes precedence over the nickname.
                                tv_friend_name.setText(StringUtils.isNotBlank(friendDetailsVo.getNote()) ?
                                        friendDetailsVo.getNote() : friendDetailsVo.getNickname());
                                // With a blank head the image view is left untouched; otherwise
                                // the image is circle-cropped, with the default avatar shown while
                                // loading and on error.
                                if (StringUtils.isNotBlank(friendDetailsVo.getHead())) {
                                    Glide.with(ChatSingleInfoActivity.this.getActivity()).load(friendDetailsVo.getHead())
                                            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def))
                                            .into(iv_friend_head);
                                }

                            }
                            if (timeConfigVos != null && friendDetailsVo != null) {
                                for (TimeConfigVo configVo : timeConfigVos) {
                                    // Option times are compared after dividing by 1000 against
                                    // is_privacy, e.g. a time of 86400000 matches is_privacy
                                    // 86400. Options with time 0 are skipped, so a zero privacy
                                    // value leaves the label as it was.
                                    if (configVo.getTime() != 0 && configVo.getTime() / 1000 == friendDetailsVo.getIs_privacy()) {
                                        tv_regularly_cleaned.setText(configVo.getTitle());
                                        // The first matching option wins.
                                        break;
                                    }
                                }
                            }
                        } else {
                            showMsg(jlHttp.getMessage());
                        }
                    }
                });
    }

    /**
     * 修改单聊配置
     */
    private void setSingleCofige(boolean isChecked, int type) {
        // Only fid and the one field chosen by type are set; the other fields are left unset.
        GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
        groupConfigRequest.setFid(friend_id);
        // type 1 sets disturb, type 2 sets is_top, and any other value sets screenshots_notice,
        // each as "1" or "0".
        if (type == 1) {
            groupConfigRequest.setDisturb(isChecked ? "1" : "0");
        } else if (type == 2) {
            groupConfigRequest.setIs_top(isChecked ? "1" : "0");
        } else {
            groupConfigRequest.setScreenshots_notice(isChecked ? "1" : "0");
        }
        // The server is updated first; local state changes only inside the success branch below.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .editFriendConfig(groupConfigRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase jlHttp) {
                        if (jlHttp.isSuccess()) {
                            if (type == 1) {
                                // After the local disturb flag is stored, the callback posts a
                                // ChatMessage carrying this conversation's from_id, uu_id and type
                                // "single" on RxBus.
                                ChatApplication.instance.getManager().setMessageDisturb(friend_id, uu_id,
                                        "single", isChecked, () -> {
                                            ChatMessage message = new ChatMessage();
                                            message.setFrom_id(friend_id);
                                            message.setUu_id(uu_id);
                                            message.setConversation_type("single");
                                            RxBus.get().post(message);
                                        });
                            } else if (type == 2) {
                                ChatApplication.instance.getManager().setMessageTop(friend_id, uu_id,
                                        "single", isChecked, () -> {
                                            // Posts the new pin state on RxBus once the local top
                                            // flag is saved.
                                            RxBus.get().post(new MessageTop(isChecked));

                                        });
                                //置顶
                            } else {
                                // Any other type stores isChecked as 1 or 0 through
                                // setMyFriendListS.
                                ChatApplication.instance.getManager().setMyFriendListS(friend_id, uu_id, isChecked ? 1 : 0);
                            }
                        } else {
                            // On failure only the server message is shown, and the switch stays in
                            // its toggled position.
                            showMsg(jlHttp.getMessage());
                        }
                    }

                    // These empty overrides replace the HttpSubscriber start and finish hooks for
                    // this request.
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase jlHttp) {

                    }
                });
    }

    public void onClick(View view) {
        // preventFastClick returning false means the click came too soon after the last one, so it
        // is ignored.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add_group:
                CreateGroupChatActivity.startthis(getActivity(), true, friend_id);
                break;
            case R.id.ll_clear_single_message:
                // The old dialog's listener is detached before cancelling, so a stale dialog
                // cannot trigger a second clear.
                if (cleanMessageDialog != null) {
                    cleanMessageDialog.setOnCleanMessageListener(null);
                    cleanMessageDialog.cancel();
                    cleanMessageDialog = null;
                }
                // Until friendDetailsVo has loaded, the dialog gets no head and shows its default.
                cleanMessageDialog = new CleanMessageDialog(getActivity(),uu_id.equals("1"),"single",friendDetailsVo != null ? friendDetailsVo.getHead() : null);
                // sendNotice comes from the dialog and decides whether the friend is told about
                // the clear.
                cleanMessageDialog.setOnCleanMessageListener(sendNotice -> {
                    // Local history for this conversation is cleared first; the callback then
                    // announces it on RxBus with a ClearingChatVo marked clearing with clearTime
                    // 0.
                    ChatApplication.instance.getManager().clearingChatHistory(friend_id,uu_id,"single",()->{

                                ClearingChatVo vo = new ClearingChatVo();
                                vo.setClearing(true);
                                vo.setClearTime(0L);
                                vo.setConversation_type("single");
                                vo.setUu_id(uu_id);
                                vo.setFrom_id(friend_id);
                                RxBus.get().post(vo);
                                ToastUtils.show(getActivity(),"清除成功");
                                // The notice is a "single.message" action aimed at friend_id with
                                // msg_type "10000" and a fresh message id, serialized to JSON and
                                // handed to RxBus inside a SendMessage.
                                if (sendNotice){//发送通知
                                    String id = MessageIdUtils.getMessageId();
                                    SendMessage sendMessage = new SendMessage();
                                    SendMessageVo sendMessageVo = new SendMessageVo();
                                    SendMsgDataVo sendMsgData = new SendMsgDataVo();
                                    //消息体Action
                                    sendMessageVo.setAction("single.message");
                                    //消息体内容
                                    sendMsgData.setTarget_id(friend_id);
                                    sendMsgData.setExtras("");
                                    sendMsgData.setContent("清空聊天记录");
                                    sendMsgData.setMsg_id(id);
                                    sendMsgData.setMsg_type("10000");
                                    sendMessageVo.setData(sendMsgData);
                                    sendMessage.setMessage(Json.obj2Str(sendMessageVo));
                                    RxBus.get().post(sendMessage);
                                }
                    });
                });
                cleanMessageDialog.show();
                break;
            case R.id.ll_single_chat_complaints:
                ComplaintsListActivity.startthis(getActivity(), friend_id, "2");
                break;
            case R.id.tv_regularly_cleaned:
                // A second tap while the popup is open does nothing, so only one popup exists at a
                // time.
                if (popupWindow != null && popupWindow.isShowing()) {
                    return;
                }
                // This activity is registered as the ViewInterface; getChildView below fills the
                // pup_regularly_cleaned layout.
                popupWindow = new CommonPopupWindow.Builder(getActivity())
                        .setView(R.layout.pup_regularly_cleaned)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimUp)
                        .setBackGroundLevel(0.75f)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
                //设置popupwindow的位置
                popupWindow.showAtLocation((View) this.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_search_chat_content://搜索聊天内容
                // Search is scoped to this conversation by friend_id, uu_id and "single".
                SearchChatContentActivity.startthis(getActivity(), friend_id, uu_id, "single");
                break;
        }
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the clearing-interval layout is handled; other layout ids are ignored.
        switch (layoutResId) {
            case R.layout.pup_regularly_cleaned:
                rv_regularly_cleaned = view.findViewById(R.id.rv_regularly_cleaned);
                // The popup is rebuilt on each open, so the layout manager and adapter fields are
                // replaced each time.
                layoutManager = new LinearLayoutManager(getActivity());
                mAdapter = new RegularlyCleanedAdapter(this);
                rv_regularly_cleaned.setLayoutManager(layoutManager);
                rv_regularly_cleaned.setAdapter(mAdapter);
                // The list is cleared before adding, so reopening never duplicates options.
                mAdapter.clearItems();
                // The list stays empty when timeConfigVos is null.
                if (timeConfigVos != null) {
                    mAdapter.getmItems().addAll(timeConfigVos);
                }
                mAdapter.notifyDataSetChanged();
                // A choice updates the label, then the saved clearing records, then the server,
                // and finally closes the popup.
                mAdapter.setOnItemClickListener(position -> {
                    tv_regularly_cleaned.setText(mAdapter.getItem(position).getTitle());
                    List<ClearingTimeVo> clearingTimeVos=ChatApplication.getClearingTimeVos();
                    // A time of 0 means no periodic clearing. The first record keyed by this
                    // from_id, uu_id and "single" is removed, and the list is saved even if none
                    // matched. A null list saves nothing.
                    if(mAdapter.getItem(position).getTime()==0){
                        if(clearingTimeVos!=null){
                            for(int i=0;i<clearingTimeVos.size();i++){
                                if(clearingTimeVos.get(i).getFrom_id().equals(friend_id)&&
                                        clearingTimeVos.get(i).getUu_id().equals(uu_id)&&
                                        clearingTimeVos.get(i).getConversation_type().equals("single")){
                                    clearingTimeVos.remove(i);
                                    break;
                                }
                            }
                            ChatApplication.saveClearingTimeVos(clearingTimeVos);
                        }
                    }else {
                        // The record stores the current time as its start, plus the chosen
                        // interval and title.
                        ClearingTimeVo clearingTimeVo=new ClearingTimeVo(friend_id,uu_id,"single",System.currentTimeMillis(),
                                mAdapter.getItem(position).getTime(),
                                mAdapter.getItem(position).getTitle());
                        if(clearingTimeVos==null){
                            clearingTimeVos=new ArrayList<>();
                        }
                        // contains relies on ClearingTimeVo.equals. When it reports a match, the
                        // loop overwrites the first record with the same from_id, uu_id and
                        // conversation type; otherwise the record is appended.
                        if(clearingTimeVos.contains(clearingTimeVo)){
                            for(int i=0;i<clearingTimeVos.size();i++){
                                if(clearingTimeVos.get(i).getFrom_id().equals(clearingTimeVo.getFrom_id())&&
                                        clearingTimeVos.get(i).getUu_id().equals(clearingTimeVo.getUu_id())&&
                                        clearingTimeVos.get(i).getConversation_type().equals(clearingTimeVo.getConversation_type())){
                                    clearingTimeVos.set(i,clearingTimeVo);
                                    break;
                                }
                            }
                        }else {
                            clearingTimeVos.add(clearingTimeVo);
                        }
                        ChatApplication.saveClearingTimeVos(clearingTimeVos);
                    }
                    // Runs after the local save whatever the server later answers, so the local
                    // schedule can differ from the server if the request fails.
                    setPrivacy(mAdapter.getItem(position));
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_clear).setOnClickListener(v -> popupWindow.dismiss());
                break;
        }
    }

    /**
     * 设置隐私模式
     */
    private void setPrivacy(TimeConfigVo item) {
        // Exceptions thrown while building or subscribing are only printed, so the UI gets no
        // error.
        try {
            GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
            groupConfigRequest.setFid(friend_id);
            // is_privacy is sent as whole seconds, e.g. a time of 3600000 becomes "3600", and 0
            // becomes "0".
            groupConfigRequest.setIs_privacy(item.getTime() / 1000 + "");
            JlHttpUtils.getInterface(WebApiPublicService.class)
                    .setPrivacy(groupConfigRequest)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(getActivity()) {
                        @Override
                        public void onNetReqResult(RespBase jlHttp) {
                            // Success is silent; only a failure shows the server message.
                            if (!jlHttp.isSuccess()) {
                                showMsg(jlHttp.getMessage());
                            }
                        }

                        @Override
                        public void onNetReqStart(Disposable d) {

                        }

                        @Override
                        public void onNetReqFinshed(boolean isError, Throwable ex, RespBase jlHttp) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy so it does not outlive its window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Listeners are detached before the references are dropped, so no late toggle reaches
        // setSingleCofige.
        if (switch_button_message_disturb != null) {
            switch_button_message_disturb.setOnCheckedChangeListener(null);
            switch_button_message_disturb = null;
        }
        if (switch_button_message_top != null) {
            switch_button_message_top.setOnCheckedChangeListener(null);
            switch_button_message_top = null;
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (layoutManager != null) {
            layoutManager = null;
        }
        if (rv_regularly_cleaned != null) {
            // Detaching the adapter releases the popup list's hold on it.
            rv_regularly_cleaned.setAdapter(null);
        }
        if (timeConfigVos != null) {
            // This clears the list object that onCreate obtained from
            // ChatApplication.getTimeConfigs.
            timeConfigVos.clear();
            timeConfigVos = null;
        }
        // The dialog's listener is removed first, so a pending clear callback cannot run after the
        // screen is gone.
        if (cleanMessageDialog != null) {
            cleanMessageDialog.setOnCleanMessageListener(null);
            cleanMessageDialog.cancel();
            cleanMessageDialog = null;
        }
        friendDetailsVo = null;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text and a white title bar before the base class decides whether to show
        // it.
        xqtitle_center_textview.setText("聊天详情");
        xqtitle_room.setBackgroundResource(R.color.white);
        return super.showTitleBar();
    }

}
