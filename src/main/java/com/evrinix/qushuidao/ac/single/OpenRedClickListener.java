/*
 * Passes a tap on the open-red-packet dialog to the chat activity's getRed, along with the packet
 * and message ids captured when the dialog was built.
 */
package com.evrinix.qushuidao.ac.single;

import com.evrinix.qushuidao.dialog.OpenRedDialog;

/**
 * 拆红包监听
 */
class OpenRedClickListener implements OpenRedDialog.OnClickListener {
    final RedStatusSubscriber listener;
    final String redId;
    final String msgId;

    OpenRedClickListener(RedStatusSubscriber listener, String redId, String msgId) {
        this.listener = listener;
        this.redId = redId;
        this.msgId = msgId;
    }

    @Override
    public void onClick() { //拆红包回调
        //加载拆红包页面
        listener.activity.getRed(redId, msgId);
    }
}
