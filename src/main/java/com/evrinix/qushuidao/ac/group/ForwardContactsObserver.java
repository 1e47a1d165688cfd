/*
 * Receives the contacts a message can be forwarded to and shows them in a popup anchored at the
 * bottom of the activity's content view. Picking a contact builds a new outgoing ChatMessage that
 * carries the original text, message type and extras. The message is posted on RxBus at once and
 * then saved through MessageDaoUtils. ForwardSendListener sends it over the connection only after
 * the save succeeds.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.Gravity;
import android.view.View;

import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.MessageIdUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.weight.ForwardPopupWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 转发聊天消息的好友获取
 */
class ForwardContactsObserver implements Observer<List<ContactBean>> {

    /**
     * Package-visible so that ForwardSendListener can reach the activity's shared send objects
     * through this observer.
     */
    final MessageActionListener listener;
    private final String msgType;
    private final String extras;
    private final String messageText;

    ForwardContactsObserver(MessageActionListener listener, String msgType, String messageText, String extras) {
        this.listener = listener;
        this.msgType = msgType;
        this.messageText = messageText;
        this.extras = extras;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<ContactBean> contactBeans) {
        // Each emitted list opens its own popup; the click handler is attached right after the
        // popup is shown.
        ForwardPopupWindow popupWindow = new ForwardPopupWindow(listener.activity.getActivity(), contactBeans);
        popupWindow.showAtLocation((View) listener.activity.findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
        popupWindow.setOnItemClickListener(contactBean -> {
            // A fresh id is made for every pick, and the same id goes into the stored row and the
            // send payload, so each forward is a separate message.
            String message_id = MessageIdUtils.getMessageId();
            ChatMessage chatMessage = new ChatMessage();
            // The message starts as sent by this user, with success 0 and unread, and is stored in
            // that state before any network send.
            chatMessage.setIs_send(true);
            chatMessage.setSuccess(0);
            chatMessage.setIs_read(false);
            // The from_* fields hold the chosen contact; for a group target ForwardSendListener
            // later reads from_id as the group id.
            chatMessage.setFrom_id(contactBean.getId());
            chatMessage.setFrom_head(contactBean.getHead());
            chatMessage.setFrom_name(contactBean.getNickname());
            chatMessage.setUu_id(listener.activity.uu_id);
            // A non-blank group nickname wins over the user's name; for example, a group_nick of
            // only spaces falls back to uu_name.
            chatMessage.setUu_name(StringUtils.isNotBlank(listener.activity.group_nick)
                    ? listener.activity.group_nick : listener.activity.uu_name);
            chatMessage.setUu_head(listener.activity.uu_head);
            // For a group target, the friend_* fields carry the current user's own id, name and
            // head; for a single chat, they carry the contact's.
            if (contactBean.getConversation_type().equals("group")) {
                chatMessage.setFriend_id(listener.activity.uu_id);
                chatMessage.setFriend_name(StringUtils.isNotBlank(listener.activity.group_nick)
                        ? listener.activity.group_nick : listener.activity.uu_name);
                chatMessage.setFriend_head(listener.activity.uu_head);
            } else {
                chatMessage.setFriend_id(contactBean.getId());
                chatMessage.setFriend_name(contactBean.getNickname());
                chatMessage.setFriend_head(contactBean.getHead());
            }
            chatMessage.setType(listener.activity.type);
            chatMessage.setMsg_type(msgType);
            chatMessage.setMessage(messageText);
            chatMessage.setConversation_type(contactBean.getConversation_type());
            chatMessage.setIsPlayVoice(false);
            chatMessage.setExtras(extras);
            chatMessage.setMessage_id(message_id);
            chatMessage.setMsg_time(System.currentTimeMillis());

            // The message is posted before saving, so subscribers receive it whether or not the
            // save below succeeds.
            RxBus.get().post(chatMessage);

            //保存消息,保存成功后再发送
            ChatApplication.instance.getManager();
            // This observer is handed on so ForwardSendListener can reach the activity once the
            // save reports success.
            MessageDaoUtils.addChatMessage(chatMessage, false, new ForwardSendListener(this, contactBean, chatMessage));
        });
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, so no popup appears and the user gets no feedback.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }


}
