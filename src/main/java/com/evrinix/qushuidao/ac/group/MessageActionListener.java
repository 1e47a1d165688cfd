/*
 * Handles the long-press menu for one group message and keeps that message's text, id and extras
 * along with the activity. Copy puts the text on the clipboard. Forward loads the user's
 * conversation list and maps it to contacts on a computation thread, then hands them on the main
 * thread to ForwardContactsObserver. Delete goes through MessageDaoUtils with
 * DeleteOrWithdrawListener to refresh the list. Withdraw serializes a request into the activity's
 * shared sendMessage and posts it on RxBus.
 */
package com.evrinix.qushuidao.ac.group;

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
 * 长按点击操作监听
 */
class MessageActionListener implements WithdrawOrDeletedMessagePopupWindow.OnItemClickListener {

    /**
     * These fields are package-visible because the helper listeners read the activity and the
     * message id through this object.
     */
    final ChatGroupMessageActivity activity;
    final String messageText;
    final String msgId;
    final String extras;

    /**
     * The constructor takes messageText, extras, msgId in that order, which differs from the field
     * order, so callers must match the parameters.
     */
    MessageActionListener(ChatGroupMessageActivity activity, String messageText,
                          String extras, String msgId) {
        this.activity = activity;
        this.messageText = messageText;
        this.extras = extras;
        this.msgId = msgId;
    }

    /**
     * 复制
     */
    @Override
    public void onCopyClick() {
        //得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is copied as plain text with a null label.
        ClipData mClipData = ClipData.newPlainText(null, messageText);
        cmb.setPrimaryClip(mClipData);
    }

    /**
     * 转发
     */
    @Override
    public void onForwardClick(String msgType) {
        //获取消息列表
        ChatApplication.instance.getManager();
        // Each conversation becomes one contact, using its head, name, from_id and conversation
        // type; a null list yields an empty list, and the popup still opens.
        MessageDaoUtils.getMessageList(activity.rxUserInfoVo.getUid(),
                messageLists -> Observable.<List<ContactBean>>create(e -> {
                    List<ContactBean> contactBeans = new ArrayList<>();
                    if (messageLists != null) {
                        for (MessageList messageList : messageLists) {
                            contactBeans.add(new ContactBean(messageList.getFrom_head(), messageList.getFrom_name(),
                                    messageList.getFrom_id(), messageList.getConversation_type()));
                        }
                    }
                    // Only one onNext is emitted, with no onComplete, so the observer's onComplete
                    // is never reached.
                    e.onNext(contactBeans);
                })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ForwardContactsObserver(this, msgType, messageText, extras)));
    }

    /**
     * 删除
     */
    @Override
    public void onDeleteClick() {
        ChatApplication.instance.getManager();
        // The message is removed by group id, message id and the current user's uid, and
        // DeleteOrWithdrawListener redraws the affected row afterwards.
        MessageDaoUtils.deletedOrWithdrawChatMessage(activity.group_id, msgId, activity.rxUserInfoVo.getUid(), true,
                "group", activity.uu_name, new DeleteOrWithdrawListener(this));
    }

    /**
     * 撤回
     */
    @Override
    public void onWithdrawClick() {
        // This reuses the activity's sendWithdrawMessageVo and replaces its data with the group
        // id, message id and extras. Any exception is only printed, and if it happens before the
        // post, no withdraw request is sent.
        try {
            SendMsgDataVo sendData = new SendMsgDataVo();
            sendData.setGid(activity.group_id);
            sendData.setMsg_id(msgId);
            sendData.setExtras(extras);
            activity.sendWithdrawMessageVo.setData(sendData);
            //发送撤回消息
            activity.sendMessage.setMessage(Json.obj2Str(activity.sendWithdrawMessageVo));
            RxBus.get().post(activity.sendMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
