/*
 * Handles the server's reply about a red packet's status in a one-to-one chat. On success it
 * writes the new status into the packet info, saves that info as JSON on the stored message, and
 * redraws the message's row. It then chooses what to show. A packet sent by the user or already
 * received opens the details screen; status "1" opens the open-packet dialog; any other status
 * also opens the details screen. A failed reply shows the server's message.
 */
package com.evrinix.qushuidao.ac.single;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.ac.red.RedPacketDetailsActivity;
import com.evrinix.qushuidao.dialog.OpenRedDialog;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.RedStatusVo;

/**
 * 查看红包状态
 */
class RedStatusSubscriber extends HttpSubscriber {
    final ChatSingleMessageActivity activity;
    final ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo;
    final String msgId;
    final String redId;

    RedStatusSubscriber(ChatSingleMessageActivity activity, BaseActivity baseActivity,
                        ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo, String msgId, String redId) {
        super(baseActivity);
        this.activity = activity;
        this.imageOrAudioOrRedInfoVo = imageOrAudioOrRedInfoVo;
        this.msgId = msgId;
        this.redId = redId;
    }

    @Override
    public void onNetReqResult(RespBase respBase) {
        if (respBase.isSuccess()) {
            final RedStatusVo redStatusVo = Json.str2Obj(respBase.getResult(), RedStatusVo.class);
            // A result that does not parse gives null; in that case nothing is saved or shown.
            if (redStatusVo == null) return;
            // The packet info is updated in memory first, so the saved JSON and the status passed
            // on below both carry the new value.
            imageOrAudioOrRedInfoVo.setRedStatus(redStatusVo.getStatus());
            ChatApplication.instance.getManager();
            MessageDaoUtils.upDataRedStatus(activity.friend_id, activity.uu_id, "single", msgId, Json.obj2Str(imageOrAudioOrRedInfoVo), () -> {
                // Stays false if no loaded row has msgId; then only receipt and status decide the
                // screen.
                boolean is_send = false;
                for (int i = 0; i < activity.mAdapter.getItemCount(); i++) {
                    if (activity.mAdapter.getItem(i).getMessage_id().equals(msgId)) {
                        is_send = activity.mAdapter.getItem(i).getIs_send();
                        activity.mAdapter.notifyItemChanged(i);
                        break;
                    }
                }

                // Example: the user's own packet with status "1" still opens details, because
                // is_send is true and the dialog branch is skipped.
                if (redStatusVo.isIs_receive() || is_send) {//自己发送的红包 或者已经领取的红包
                    //加载拆红包后页面
                    RedPacketDetailsActivity.startthis(activity.getActivity(), redId, msgId, imageOrAudioOrRedInfoVo.getRedStatus());
                } else {
                    if ("1".equals(redStatusVo.getStatus())) {
                        // Any earlier dialog is detached and cancelled first, so only one
                        // open-packet dialog exists at a time.
                        if (activity.openRedDialog != null) {
                            activity.openRedDialog.setOnClickListener(null);
                            activity.openRedDialog.cancel();
                            activity.openRedDialog = null;
                        }
                        activity.openRedDialog = new OpenRedDialog(activity.getActivity(), activity.rxUserInfoVo.getUid(), imageOrAudioOrRedInfoVo, "single");
                        // The listener keeps this subscriber, so a tap calls getRed with this
                        // packet's ids.
                        activity.openRedDialog.setOnClickListener(new OpenRedClickListener(RedStatusSubscriber.this, redId, msgId));
                        activity.openRedDialog.show();
                    } else {
                        //加载拆红包后页面
                        RedPacketDetailsActivity.startthis(activity.getActivity(), redId, msgId, imageOrAudioOrRedInfoVo.getRedStatus());
                    }
                }
            });
        } else {
            activity.showMsg(respBase.getMessage());
        }
    }
}
