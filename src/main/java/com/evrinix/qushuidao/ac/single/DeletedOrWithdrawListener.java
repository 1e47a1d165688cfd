/*
 * Updates the chat list after the message store reports on a delete or withdraw. On success it
 * redraws only the first row whose message id equals the listener's msgId. On failure it redraws
 * every row.
 */
package com.evrinix.qushuidao.ac.single;

import com.evrinix.qushuidao.utils.MessageDaoUtils;

/**
 * 删除或撤回消息监听
 */
class DeletedOrWithdrawListener implements MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener {
    final MessageActionListener listener;

    DeletedOrWithdrawListener(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDeletedOrWithdrawChatMessage() {
        // A linear scan; if no row matches, no row is redrawn.
        for (int i = 0; i < listener.activity.mAdapter.getItemCount(); i++) {
            if (listener.activity.mAdapter.getItem(i).getMessage_id().equals(listener.msgId)) {
                listener.activity.mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onFail() { //删除消息失败
        listener.activity.mAdapter.notifyDataSetChanged();
    }
}
