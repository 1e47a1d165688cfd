package com.evrinix.qushuidao.utils;

import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.dao.SystemNotice;

/**
 * 系统通知
 * <p>
 * Which "system" pushes are kept as notices, their titles, and the row layout each one uses in
 * SystemMessageAdapter: 1 a request to act on (friend request, group invitation), 2 a text notice,
 * 3 a money notice with an amount and detail lines. -1 is the local welcome notice built from the
 * config.
 */
public class SystemNoticeUtils {

    /**
     * 好友申请 / 待确认的群邀请
     */
    public static final int TYPE_NORMAL = 1;

    /**
     * 文字通知
     */
    public static final int TYPE_TXT = 2;

    /**
     * 金额通知
     */
    public static final int TYPE_OTHER = 3;

    /**
     * The codes the notice list can show. Any other "system" push is acknowledged but not kept.
     */
    public static boolean filter(int msg_code) {
        switch (msg_code) {
            case CustomIntentAction.FRIEND_APPLY:
            case CustomIntentAction.GROUP_USER_UPDATE:
            case CustomIntentAction.GROUP_WAIT_USER_CONFIRM:
            case CustomIntentAction.WITHDRAW_SUCCESS:
            case CustomIntentAction.WITHDRAW_REFUND:
            case CustomIntentAction.WITHDRAW_APPLY:
            case CustomIntentAction.SYSTEM_NOTICE:
            case CustomIntentAction.RED_REFUND_NOTICE:
            case CustomIntentAction.USER_NOTICE:
            case CustomIntentAction.TRANSFER_ACCOUNTS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Row layout for a code; codes without their own layout show as text.
     */
    public static int getNoticeType(int msg_code) {
        switch (msg_code) {
            case CustomIntentAction.FRIEND_APPLY:
            case CustomIntentAction.GROUP_WAIT_USER_CONFIRM:
                return TYPE_NORMAL;
            case CustomIntentAction.WITHDRAW_SUCCESS:
            case CustomIntentAction.WITHDRAW_REFUND:
            case CustomIntentAction.WITHDRAW_APPLY:
            case CustomIntentAction.RED_REFUND_NOTICE:
            case CustomIntentAction.TRANSFER_ACCOUNTS:
                return TYPE_OTHER;
            default:
                return TYPE_TXT;
        }
    }

    public static String getNoticeTitle(SystemNotice systemNotice) {
        switch (systemNotice.getMsg_code()) {
            case CustomIntentAction.FRIEND_APPLY:
                return "好友申请";
            case CustomIntentAction.GROUP_WAIT_USER_CONFIRM:
                return "申请加入群";
            case CustomIntentAction.GROUP_USER_UPDATE:
                return "群通知";
            case CustomIntentAction.WITHDRAW_SUCCESS:
                return "提现成功";
            case CustomIntentAction.WITHDRAW_REFUND:
                return "提现驳回";
            case CustomIntentAction.WITHDRAW_APPLY:
                return "提现申请";
            case CustomIntentAction.SYSTEM_NOTICE:
                return "系统公告";
            case CustomIntentAction.RED_REFUND_NOTICE:
                return "红包退回";
            case CustomIntentAction.USER_NOTICE:
                return "账号通知";
            case CustomIntentAction.TRANSFER_ACCOUNTS:
                return "转账通知";
            default:
                return "系统通知";
        }
    }
}
