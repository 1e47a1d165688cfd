/*
 * Handles the copy, forward, delete and withdraw actions from the long-press popup on a single
 * message. The text, extras and message id of the pressed message are captured at construction.
 * Forward loads the user's conversations and passes them to ForwardContactObserver. Delete goes
 * through the message store to DeletedOrWithdrawListener, which refreshes the row. Withdraw only
 * posts a request on the bus.
 */
package com.evrinix.qushuidao.ac.single;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.weight.WithdrawOrDeletedMessagePopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息点击事件
 */
class MessageActionListener implements WithdrawOrDeletedMessagePopupWindow.OnItemClickListener {
    final ChatSingleMessageActivity activity;
    final String text;
    final String extras;
    final String msgId;

    MessageActionListener(ChatSingleMessageActivity activity, String text, String extras, String msgId) {
        this.activity = activity;
        this.text = text;
        this.extras = extras;
        this.msgId = msgId;
    }

    @Override
    public void onCopyClick() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the captured text on the system clipboard as a plain-text clip without a label.
        ClipData mClipData = ClipData.newPlainText(null, text);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    public void onForwardClick(String msgType) {
        ChatApplication.instance.getManager();
        // Loads the current user's conversations, maps each to a contact carrying head, name, id
        // and conversation type, and emits that list once.
        MessageDaoUtils.getMessageList(activity.rxUserInfoVo.getUid(),
                list -> Observable.<List<ContactBean>>create(emitter -> {
                    List<ContactBean> conversations = new ArrayList<>();
                    for (MessageList bean : list) {
                        conversations.add(new ContactBean(
                                bean.getFrom_head(),
                                bean.getFrom_name(),
                                bean.getFrom_id(),
                                bean.getConversation_type()));
                    }
                    emitter.onNext(conversations);
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ForwardContactObserver(MessageActionListener.this, msgType, text, extras))
        );
    }

    @Override
    public void onDeleteClick() {
        ChatApplication.instance.getManager();
        // Deletes msgId from the conversation with friend_id for the current user; the listener
        // then redraws the matching row, or the whole list on failure.
        MessageDaoUtils.deletedOrWithdrawChatMessage(activity.friend_id, msgId,
                activity.rxUserInfoVo.getUid(), true, "single",
                activity.uu_name, new DeletedOrWithdrawListener(MessageActionListener.this)
        );
    }

    @Override
    public void onWithdrawClick() { //撤回
        // Fills the withdraw request with the friend id, message id and extras, then stores it in
        // the activity's shared withdraw message. Each withdraw overwrites that shared object and
        // its JSON.
        SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
        sendMsgDataVo.setTarget_id(activity.friend_id);
        sendMsgDataVo.setMsg_id(msgId);
        sendMsgDataVo.setExtras(extras);
        activity.sendWithdrawMessageVo.setData(sendMsgDataVo);
        activity.sendMessage.setMessage(Json.obj2Str(activity.sendWithdrawMessageVo));
        // Posting on the bus hands the serialized request to whatever subscriber sends it; this
        // method does not touch local storage.
        RxBus.get().post(activity.sendMessage);
    }
}
