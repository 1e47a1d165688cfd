/*
 * Process-wide constants and mutable flags shared across the app. The class holds two intent
 * action strings, one for relogin and one for exit, integer event and status codes grouped by
 * number range, and static fields that record the current screen and notification state. It has no
 * behaviour; other classes read and write the fields directly, so each value lasts only as long as
 * the process and starts again from the initialisers on every launch. functionConfig stays null
 * until WelComeActivity.setThemeConfig assigns it.
 */
package com.evrinix.qushuidao;

import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * Action
 */

public class CustomIntentAction {


    /**
     * ChatApplication.startUserLoginActivity builds its login Intent from this action, so the
     * activity that handles it must declare the same string.
     */
    public static final String actionFrRelogin = "com.evrinix.qushuidao.relogin";

    /**
     * WelComeActivity.dealIntent compares the incoming action with this string; on a match it
     * finishes instead of loading config.
     */
    public static final String actionFrExit = "com.evrinix.qushuidao.rsexit";


    public static boolean is_first_main = false;
    public static boolean is_became_foreground = true;

    public static boolean is_stop_offine = false;

    //    首页
    public static final int TYPE_WELCOME = -1;

    /**
     * This is a String while the other codes are ints, so it cannot sit in a switch with them.
     */
    public static final String TYPE_SYSTEM = "system";//系统消息


    /**
     * It continues the friend range after 10009, even though it is listed first.
     */
    public static final int ADD_OR_REMOVE_BLACK = 10010;// 添加  移除黑名单


    /**
     * Friend events use 10001 to 10010. Each value must stay unique, because two constants with
     * the same value could not be told apart by any comparison.
     */
    public static final int FRIEND_APPLY = 10002;//收到加好友消息

    public static final int FRIEND_SUCCESS = 10001;//加好友成功

    public static final int FRIEND_REFUND = 10003;//拒绝加好友消息

    public static final int FRIEND_DELETE = 10004;//删除好友

    public static final int FRIEND_DELETE_SESSION = 10005;//删除会话

    public static final int FRIEND_PRIVACY_CHANGE = 10006;//好友隐私设置

    public static final int FRIEND_DELETE_MESSAGE = 10007;//删除单聊群聊一条消息

    public static final int FRIEND_SCREENSHOTS_NOTICE = 10008;//开启或关闭用户截屏通知 message 0关闭  1开启

    public static final int FRIEND_SCREENSHOTS_NOTICE_CHANGE = 10009;//用户截屏通知某人


    /**
     * Group events use 20000 to 20024 but are listed out of numeric order, so check the whole list
     * before adding a value.
     */
    public static final int GROUP_USER_EXIT = 20017;  //用户退群

    public static final int GROUP_NOTICE_AUTH_USER_JOIN = 20007;//管理员等待用户加群审核

    public static final int GROUP_JOIN_FAIL = 20008;//用户加群失败

    public static final int GROUP_JOIN_SUCCESS = 20009;//用户加群成功

    public static final int GROUP_USER_UPDATE = 20003; //用户修改群头像，群昵称

    public static final int GROUP_NOTICE_CHANGE = 20000; //群公告变更

    public static final int GROUP_CONFIG_CHANGE = 20001;  //群配置开关推送

    public static final int GROUP_INFO_CHANGE = 20002;  //群信息变更

    public static final int GROUP_SET_BANNED = 20004;//群禁言设置全局禁言或解除全局禁言
    public static final int GROUP_TIMER_CLEAN = 20005;//管理员设置或取消自动销毁信息

    public static final int GROUP_SET_AUTH = 20014; //用户被提升为管理员
    public static final int GROUP_CANCEL_AUTH = 20015;  //管理员取消

    public static final int GROUP_TRANSFER_OWNER = 20016;  //群主身份转移

    public static final int GROUP_INVITE_USER_SUCCESS = 20010; //用户受邀成群成员

    public static final int GROUP_KICK_NOTICE_AUTH = 20013;//踢人提醒管理
    public static final int GROUP_KICK_NOTICE_USER = 20012;//普通用户提醒管理员审核

    public static final int GROUP_AUTH_CHECK_NOTICE = 20011;//提醒管理员审核加群请求

    public static final int GROUP_DISSOLVE = 20018;//解散群

    public static final int GROUP_WAIT_USER_CONFIRM = 20019;  //用户被群主或管理员直接踢出的

    public static final int GROUP_USER_DELETE = 20020;//普通用户被踢出群

    public static final int GROUP_AUTH_DELETE_MESSAGE = 20021;//群管理员或群主删除了一条信息

    public static final int GROUP_VIOLATIONS = 20022;//普通用户撤回提醒管理员

    public static final int GROUP_SCREENSHOTS_NOTICE = 20023;//开启或关闭用户截屏通知  message 0关闭  1开启

    public static final int GROUP_PEOPLE_NICK = 20024;//有关闭截图通知用户上线


    /**
     * Withdrawal codes take 60000 to 60002; the red-packet codes below use 40002 and 80000,
     * outside that range.
     */
    public static final int WITHDRAW_SUCCESS = 60000; //提现成功

    public static final int WITHDRAW_REFUND = 60001;    //提现失败

    public static final int WITHDRAW_APPLY = 60002;    //存在一笔提现待处理


    public static final int RED_RECEIVE = 40002; //收到红包

    public static final int RED_REFUND_NOTICE = 80000; //红包退回


    /**
     * IM status codes have four digits and are grouped by thousands: 1xxx for connection and
     * parsing errors, 2xxx for login state, 3xxx for friend checks, 4xxx for group checks and 5xxx
     * for send, retract and read results. So they never collide with the five-digit event codes.
     */
    public static final int IM_LOGIN_MPOP = 2003; //该账号在其他地方登陆或已过期

    public static final int IM_LOGIN_SUCCESS = 2004;    //登陆成功

    public static final int IM_JSON_DECODE_ERROR = 1005;//json解析错误 未知


    public static final int IM_UID_ERROR = 1003;//连接参数错误 未连接的错误
    public static final int IM_PARAMS_ERROR = 1004;//参数错误 未连接的错误
    public static final int IM_SERVER_ERROR = 1006;//服务器内部错误导致 未连接的错误


    public static final int IM_NOT_FRIEND = 3003;//对方已不是你的好友

    public static final int IM_IN_BLACK_LIST = 3004;//已被对方加入黑名单 (不可以与对方沟通)
    public static final int IM_USER_FORBIDDEN = 2005;//禁止登陆


    public static final int IM_NOT_JOIN_GROUP = 4003;//不是群成员 不可操作

    public static final int IM_GROUP_ALL_DISABLED = 4004; //全员禁言

    public static final int IM_GROUP_SET_DISABLED = 4005;//禁言


    public static final int IM_RETRACT_MESSAGE = 5007;//撤回消息通知

    public static final int IM_RETRACT_MESSAGE_SUCCESS = 5008; //撤回消息通知成功

    public static final int IM_RETRACT_MESSAGE_ERROR = 5009; //撤回消息通知失败

    public static final int IM_READ_MESSAGE = 5010;//消息已读通知

    public static final int IM_READ_MESSAGE_SUCCESS = 5011;//阅读消息通知成功

    public static final int IM_READ_MESSAGE_ERROR = 5012;//阅读消息通知失败

    public static final int SYSTEM_NOTICE = 70000;  //系统公告

    public static final int USER_NOTICE = 90000;  //用户公告

    /**
     * 50001 has five digits, so it stays distinct from the four-digit 500x IM codes.
     */
    public static final int MESSAGE_WITHDRAW = 50001;    //对方撤回一条信息

    public static final int TRANSFER_ACCOUNTS = 90001;    //转账

    public static final int USER_FREEZE_NOTICE = 90002;  //账户冻结

    public static final int USER_CHANGE_INFO = 30001;//用户修改信息   包括头像 昵称 电话 其他后台修改信息


    public static final int IM_PUSH_MSG_SUCCESS = 5003;//消息发送成功

    public static final int IM_PUSH_MSG_ERROR = 5004;// 消息发送失败

    public static final int IM_SUB_NEW_MSG = 5005;    // 收到新推送消息  响应前端收到新推送消息 推送到前台页面

    public static final int IM_EXIT_PUSH_THIS = 5006;// 直接退出 他人账号在别的设备登录 退出本地APP

    /**
     * These start as the string "0", not null, so a read before any assignment gets "0".
     */
    public static String single_from_id = "0";

    public static String group_from_id = "0";// 当前操作界面

    /**
     * These notification switches are strings that default to "0", not booleans.
     */
    public static String open_voice_notice = "0";// 我的 语音通知赋值

    public static String open_shake_notice = "0";// 我的 震动通知赋值

    /**
     * Neither field has an initialiser, so offlineNumber starts at 0 and uu_id starts at null.
     */
    public static int offlineNumber;// 推送过来的离线消息

    public static String uu_id;//当前用户

    public static boolean is_no_notice=true;

    public static boolean is_close_websocket=true;


    /***
     *    GalleryFinal     功能配置
     */
    public static FunctionConfig functionConfig = null;


}
