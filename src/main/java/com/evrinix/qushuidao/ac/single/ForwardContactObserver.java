/*
 * Receives the user's conversation list, shows it in a bottom popup over the chat activity, and
 * builds a new outgoing message for the contact the user picks. For a group contact, the friend
 * fields hold the current user, and the message type and display name come from the user's
 * group-member record, which is fetched asynchronously. For any other contact, the friend fields
 * take the chosen contact and the type is 0. Both paths end in the activity's sendForward, along
 * with the original type, text and extras captured at construction.
 */
package com.evrinix.qushuidao.ac.single;

import android.view.Gravity;
import android.view.View;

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
 * 转发消息
 */
class ForwardContactObserver implements Observer<List<ContactBean>> {
    final MessageActionListener listener;
    final String msgType;
    final String text;
    /**
     * Message type, text and extras of the message being forwarded, passed unchanged to
     * sendForward.
     */
    final String extras;

    ForwardContactObserver(MessageActionListener listener, String msgType, String text, String extras) {
        this.listener = listener;
        this.msgType = msgType;
        this.text = text;
        this.extras = extras;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<ContactBean> list) {
        // A new popup is built for each emitted list, anchored to the bottom of the activity's
        // content root.
        ForwardPopupWindow forwardPopupWindow;
        forwardPopupWindow = new ForwardPopupWindow(listener.activity, list);
        forwardPopupWindow.showAtLocation((View) listener.activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        //选择转发对象
        forwardPopupWindow.setOnItemClickListener(bean -> {// bean 发送给的人
            // The id is generated before the branch, so the group path's delayed callback still
            // sends under this id.
            String messageId = MessageIdUtils.getMessageId();
            ChatMessage newchatMessage = new ChatMessage();
            // Marked as outgoing, unread, and with success 0 until sending updates it.
            newchatMessage.setIs_send(true);//设置为发送的消息
            newchatMessage.setSuccess(0);
            newchatMessage.setIs_read(false);
            // In both branches the from fields take the chosen contact's id, head and nickname.
            newchatMessage.setFrom_id(bean.getId());
            newchatMessage.setFrom_head(bean.getHead());
            newchatMessage.setFrom_name(bean.getNickname());
            newchatMessage.setUu_id(listener.activity.uu_id);
            newchatMessage.setUu_head(listener.activity.uu_head);

            // Only the exact value "group" takes this path; any other conversation type is handled
            // as one-to-one.
            if (bean.getConversation_type().equals("group")){
                newchatMessage.setFriend_id(listener.activity.uu_id);
                newchatMessage.setFriend_head(listener.activity.uu_head);
                ChatApplication.instance.getManager();
                // The send is inside the lookup callback, so it waits until the group-member
                // record has arrived.
                MessageDaoUtils.getGroupFriend(bean.getId(), listener.activity.uu_id, listener.activity.uu_id, groupFriend -> {
                    newchatMessage.setType(groupFriend.getType());
                    // A blank group nickname falls back to the user's own name for both name
                    // fields.
                    if (StringUtils.isNotBlank(groupFriend.getGroup_nick())) {
                        newchatMessage.setUu_name(groupFriend.getGroup_nick());
                        newchatMessage.setFriend_name(groupFriend.getGroup_nick());
                    } else {
                        newchatMessage.setUu_name(listener.activity.uu_name);
                        newchatMessage.setFriend_name(listener.activity.uu_name);
                    }

                    listener.activity.sendForward(newchatMessage, msgType, bean, messageId, text, extras);
                });
            }else {
                //我是谁
                newchatMessage.setUu_name(listener.activity.uu_name);
                //消息是给哪个人
                newchatMessage.setFriend_id(bean.getId());
                newchatMessage.setFriend_name(bean.getNickname());
                newchatMessage.setFriend_head(bean.getHead());
                // Type 0 is set for one-to-one messages; in the group branch the type comes from
                // the member record.
                newchatMessage.setType(0);
                listener.activity.sendForward(newchatMessage, msgType, bean, messageId, text, extras);
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        // On error the trace is only printed, so the popup never appears.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
