/*
 * Updates the chat list after a delete or withdraw. On success it redraws only the first adapter
 * row whose message id equals the clicked message's id; on failure it redraws the whole list.
 */
package com.evrinix.qushuidao.ac.group;

import com.evrinix.qushuidao.utils.MessageDaoUtils;

/**
 * 撤回或删除消息监听
 */
class DeleteOrWithdrawListener implements MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener {

    private final MessageActionListener listener;

    DeleteOrWithdrawListener(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDeletedOrWithdrawChatMessage() {
        // This is a linear scan that stops at the first match; if no row has that id, nothing is
        // redrawn.
        for (int i = 0; i < listener.activity.mAdapter.getItemCount(); i++) {
            if (listener.activity.mAdapter.getItem(i).getMessage_id().equals(listener.msgId)) {
                listener.activity.mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFail() {
        listener.activity.mAdapter.notifyDataSetChanged();
    }


}
