/*
 * Sends a forwarded message once it has been stored. It builds a SendMessageVo whose action and
 * target field depend on the conversation type. It fills the data from the saved ChatMessage,
 * serializes it to JSON into the activity's shared sendMessage object, and posts that on RxBus. A
 * failed save does nothing, so the message is stored nowhere and never sent.
 */
package com.evrinix.qushuidao.ac.group;

import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.popup.ContactBean;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;

/**
 * 转发消息保存后的监听,保存成功后发送该消息
 */
class ForwardSendListener implements MessageDaoUtils.OnAddMessageListener {

    private final ContactBean contactBean;
    private final ChatMessage chatMessage;
    private final ForwardContactsObserver observer;

    ForwardSendListener(ForwardContactsObserver observer, ContactBean contactBean, ChatMessage chatMessage) {
        this.observer = observer;
        this.contactBean = contactBean;
        this.chatMessage = chatMessage;
    }

    @Override
    public void onAddMsg() {
        //组装转发消息并通过RxBus发出
        SendMessageVo sendMessageVo = new SendMessageVo();
        SendMsgDataVo sendMsgData = new SendMsgDataVo();

        // Group targets get action group.message and the gid from from_id, which
        // ForwardContactsObserver set to the chosen group. Any other type gets single.message and
        // target_id from friend_id.
        if (contactBean.getConversation_type().equals("group")) {
            sendMessageVo.setAction("group.message");
            sendMsgData.setGid(chatMessage.getFrom_id());
        } else {
            sendMessageVo.setAction("single.message");
            sendMsgData.setTarget_id(chatMessage.getFriend_id());
        }

        sendMsgData.setExtras(chatMessage.getExtras());
        sendMsgData.setContent(chatMessage.getMessage());
        sendMsgData.setMsg_id(chatMessage.getMessage_id());
        sendMsgData.setMsg_type(chatMessage.getMsg_type());

        sendMessageVo.setData(sendMsgData);
        // The activity's single sendMessage object is reused for every send, and its content is
        // overwritten with this payload before posting.
        observer.listener.activity.sendMessage.setMessage(Json.obj2Str(sendMessageVo));
        RxBus.get().post(observer.listener.activity.sendMessage);
    }


    @Override
    public void onFail() {

    }


}
