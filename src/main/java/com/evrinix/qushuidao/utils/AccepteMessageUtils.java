/*
 * Handles incoming WebSocket frames one at a time on a background executor. System frames are
 * stored as notices; all other frames are dispatched by msg_code to update the local message store
 * through ChatApplication's manager, change group, friend and clearing-timer records, and post
 * RxBus events that screens and the socket sender act on. getInstance must run first, because it
 * fills the static user info, context, ack envelope and executor that accepteMessage and its
 * helpers read. A frame's task ends by calling sendACK, which posts a one-entry acknowledgement
 * and, for frames that were not pushed live, an OfflineMessage. Group joins fetch group info and
 * members over HTTP before writing rows, and new chat messages can trigger a vibration or
 * notification sound.
 */
package com.evrinix.qushuidao.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.AccountVo;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.tools.DateUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.dao.GroupMessage;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.vo.AcceptVo;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.ClearingTimeVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.GroupInfoVo;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.MyGroupVo;
import com.evrinix.qushuidao.vo.RedInfoVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.vo.SendReadInfoVo;
import com.evrinix.qushuidao.vo.SendReadVo;
import com.evrinix.qushuidao.vo.UnReadVo;
import com.evrinix.qushuidao.vo.WebSocketAcceptMessageVo;
import com.evrinix.qushuidao.vo.WebSocketContentVo;
import com.evrinix.qushuidao.vo.WebSocketMessageVo;
import com.evrinix.qushuidao.vo.rxbus.AcceptWithdrawMessage;
import com.evrinix.qushuidao.vo.rxbus.AddFriend;
import com.evrinix.qushuidao.vo.rxbus.AddOrRemoveBlack;
import com.evrinix.qushuidao.vo.rxbus.ApplyFriend;
import com.evrinix.qushuidao.vo.rxbus.Banned;
import com.evrinix.qushuidao.vo.rxbus.NoticeMessage;
import com.evrinix.qushuidao.vo.rxbus.OfflineMessage;
import com.evrinix.qushuidao.vo.rxbus.ProtectMember;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.vo.rxbus.ScreenshotsNotice;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.vo.rxbus.SendMessageStatus;
import com.evrinix.qushuidao.vo.rxbus.UpdateRedVo;
import com.evrinix.qushuidao.vo.rxbus.WithdrawMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * 接受处理消息
 */


public class AccepteMessageUtils
{
    /**
     * Activity from the most recent getInstance call. It is used for toasts, for starting
     * MainActivity, for the HTTP subscribers, and for the vibrator and ringtone lookups.
     */
    private static BaseActivity context;
    /**
     * Reusable acknowledgement envelope whose action is fixed at "ack.message". sendACK replaces
     * its data for each frame before serializing it.
     */
    private static SendMessageVo sendMessageVo;
    /**
     * Logged-in user, re-read from ChatApplication on every getInstance call. Its uid scopes the
     * database queries made here and is written into the rows and notices built here.
     */
    private static RxUserInfoVo rxUserInfoVo;
    /**
     * Scratch list for sendACK. It holds one AcceptVo while the envelope is serialized and is
     * cleared straight afterwards.
     */
    private static List<AcceptVo> mDates;
    /**
     * Description of the foreground screen, stored by each task. Handlers test whether it contains
     * a screen name to decide whether to post UI events or open MainActivity. Callbacks that run
     * after a later frame's task has started see that later frame's value.
     */
    private static String activityInfo;
    /**
     * Single-thread executor, so queued frames are handled one after another in submission order.
     * Asynchronous work started by a task, such as the HTTP requests, is not waited for before the
     * next frame runs.
     */
    private static ExecutorService globalThreadPool;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully published instance.
     */
    private static volatile AccepteMessageUtils instance;
    /**
     * Created on the first vibration and reused for every later one.
     */
    private static Vibrator mVibrator;
    /**
     * Looked up on the first notification sound and replayed for every later one.
     */
    private static Ringtone mRingtone;
    /**
     * Copied from the prompt argument of the frame being handled. addChatMessage reads it to
     * decide whether to look up the conversation and vibrate or ring.
     */
    private static boolean is_prompt;

    /**
     * Only reached from getInstance. It repeats getInstance's setup of the ack envelope, ack list
     * and executor. After onDestroy, the next instance therefore replaces whatever executor the
     * earlier instance used with a new single-thread one. Assigning this.context writes the static
     * field.
     */
    private AccepteMessageUtils(BaseActivity context)
    {
        this.context = context;
        sendMessageVo = new SendMessageVo();
        sendMessageVo.setAction("ack.message");
        mDates = new ArrayList<>();
        globalThreadPool = Executors.newSingleThreadExecutor();
    }

    /**
     * Every call, not only the first, replaces the static user info and context, so the most
     * recent caller's activity is used for later toasts and navigation. Null shared fields are
     * recreated before the singleton check, so they are ready even when the instance already
     * exists. The instance itself is built once, and again only after onDestroy clears it.
     */
    public static AccepteMessageUtils getInstance(BaseActivity context)
    {
        // Refreshed here so that a change of logged-in account is picked up by the next frame
        // handled.
        rxUserInfoVo = ChatApplication.getUserInfo();
        AccepteMessageUtils.context = context;

        if (sendMessageVo == null)
        {
            sendMessageVo = new SendMessageVo();
            sendMessageVo.setAction("ack.message");
        }
        if (mDates == null)
        {
            mDates = new ArrayList<>();
        }

        if (globalThreadPool == null)
        {
            globalThreadPool = Executors.newSingleThreadExecutor();
        }

        // The unsynchronized check avoids taking the lock once the instance exists. The second
        // check, under the class lock, stops two threads that both saw null from each constructing
        // one.
        if (instance == null)
        {
            synchronized (AccepteMessageUtils.class)
            {
                if (instance == null)
                {
                    instance = new AccepteMessageUtils(AccepteMessageUtils.context);
                }
            }
        }
        return instance;
    }

    /**
     * Static entry point for one decoded frame. It returns at once and queues the work.
     * webSocketMessageVo carries the envelope (code, conversation type, sender, ids, times);
     * webSocketAcceptMessageVo carries the decoded payload. prompt enables vibration or sound for
     * new chat messages, and isPushed tells sendACK whether the frame came live or from an offline
     * fetch. If getInstance has not run, globalThreadPool is null and this call throws.
     */
    public static void accepteMessage(String acInfo, WebSocketMessageVo webSocketMessageVo, WebSocketAcceptMessageVo webSocketAcceptMessageVo, boolean prompt, boolean isPushed)
    {
        globalThreadPool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Stored in static fields rather than only captured, because helpers outside this
                // Runnable, such as addChatMessage and the DAO callbacks, read them.
                activityInfo = acInfo;
                is_prompt = prompt;
                int msg_code = webSocketMessageVo.getMsg_code();
                // System conversations are stored as notices only when SystemNoticeUtils.filter
                // accepts the code. Other system codes do nothing here but are still acknowledged
                // at the end of the task.
                if ("system".equals(webSocketMessageVo.getContent().getConversation_type()))
                {
                    if (SystemNoticeUtils.filter(msg_code))
                    {
                        // 接受系统通知或者公告
                        WebSocketContentVo content = webSocketMessageVo.getContent();
                        // Built from the frame content plus the current user's uid. FRIEND_APPLY
                        // below builds its notice with the same six arguments.
                        SystemNotice systemNotice = new SystemNotice(
                                content.getMsg_id(), content.getMsg_body(),
                                content.getCreated_at(), msg_code,
                                rxUserInfoVo.getUid(), 1);
                        // GROUP_WAIT_USER_CONFIRM uses the constructor with one extra trailing argument
                        // of 1. All other notice fields are the same.
                        if (msg_code == CustomIntentAction.GROUP_WAIT_USER_CONFIRM) {
                            systemNotice = new SystemNotice(
                                    content.getMsg_id(), content.getMsg_body(),
                                    content.getCreated_at(), msg_code,
                                    rxUserInfoVo.getUid(), 1, 1);
                        }

                        // Stores whichever notice was built. No RxBus event is posted for system
                        // notices in this branch.
                        ChatApplication.instance.getManager().insertOrReplace(
                                systemNotice);
                    }

                }
                else
                {
                    // Server result for one of this user's outgoing messages. The stored row's
                    // status is updated, and the open chat screen is told.
                    if (msg_code == CustomIntentAction.IM_PUSH_MSG_SUCCESS || msg_code == CustomIntentAction.IM_PUSH_MSG_ERROR)
                    {
                        // 更新消息发送状态
                        String msg_id = webSocketAcceptMessageVo.getMsg_id() != null && StringUtils.isNotBlank(webSocketAcceptMessageVo.getMsg_id()) ? webSocketAcceptMessageVo.getMsg_id() : webSocketMessageVo.getContent().getMsg_id();
                        // IM_PUSH_MSG_SUCCESS passes true and IM_PUSH_MSG_ERROR passes false. The UI event
                        // maps the same codes to status 1 and 2.
                        ChatApplication.instance.getManager().upDateChatMessage(msg_id, webSocketMessageVo.getContent().getConversation_type(), msg_code == CustomIntentAction.IM_PUSH_MSG_SUCCESS, new MessageDaoUtils.OnUpdateMessageStatusListener()
                        {

                            @Override
                            public void onSuccess()
                            {
                                // The status event is posted only while a single or group chat
                                // screen is showing. The database update happens regardless.
                                if (activityInfo.contains("ChatSingleMessageActivity") || activityInfo.contains("ChatGroupMessageActivity"))
                                {
                                    RxBus.get().post(new SendMessageStatus(msg_code == CustomIntentAction.IM_PUSH_MSG_SUCCESS ? 1 : 2, msg_id));
                                }
                            }
                        });
                    } else if (msg_code == CustomIntentAction.IM_SUB_NEW_MSG)
                    {
                        // 接受消息
                        addChatMessage(webSocketMessageVo, webSocketAcceptMessageVo);
                    } else if (msg_code == CustomIntentAction.IM_READ_MESSAGE)
                    {
                        // The peer has read this user's single-chat messages. The manager marks
                        // them read and returns the affected ids, which are serialized with
                        // Json.obj2Str and posted so an open chat can update those rows.
                        ChatApplication.instance.getManager().upDateMessageUnRead(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnUpDateMessageUnReadListener()
                        {
                            @Override
                            public void onUpUnRead(List<String> ids)
                            {
                                UnReadVo unReadVo = new UnReadVo();
                                unReadVo.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                                unReadVo.setUu_id(rxUserInfoVo.getUid());
                                // Hard-coded to "single"; the conversation type in the envelope is
                                // not consulted here.
                                unReadVo.setConversation_type("single");
                                unReadVo.setMsgIds(Json.obj2Str(ids));
                                RxBus.get().post(unReadVo);
                            }
                        });
                    } else if (msg_code == 20003 || msg_code == CustomIntentAction.GROUP_TRANSFER_OWNER)
                    {
                        // 加入群组
                        MyGroupVo myGroupVo = webSocketAcceptMessageVo.getGroup_info();

                        // For GROUP_TRANSFER_OWNER the sender id is used directly as the group id, and only
                        // the member list is refreshed.
                        if (msg_code == CustomIntentAction.GROUP_TRANSFER_OWNER)
                        {
                            getGroupFriend(webSocketMessageVo.getContent().getFrom_user_id(), true, null);
                        } else
                        {
                            // For a join, a group already stored locally only has its members
                            // refreshed. An unknown group is first fetched and stored by
                            // initGroupInfo, which then loads the members itself. Only the
                            // known-group path passes is_send true, so only it leads to a
                            // RefreshAllMessage event.
                            ChatApplication.instance.getManager().getMessageGroupLookRed(myGroupVo.getId(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupMessageListener()
                            {
                                @Override
                                public void onGroupMessage(GroupMessage groupMessage)
                                {
                                    if (groupMessage != null && groupMessage.getGroup_id() != null)
                                    {
                                        getGroupFriend(myGroupVo.getId(), true, null);
                                    } else
                                    {
                                        initGroupInfo(myGroupVo.getId());
                                    }
                                }
                            });
                        }

                    } else if (msg_code == CustomIntentAction.GROUP_DISSOLVE)
                    {
                        //群被解散
                        if (rxUserInfoVo != null)
                        {
                            // from_user_id is passed as the group id, as in the other group
                            // events. After the local group is deleted, a toast is shown and an
                            // UpdateGroupInfoRequest flagged as deleted is posted. MainActivity is
                            // then started unless the foreground screen is already MainActivity.
                            ChatApplication.instance.getManager().deletedGroup(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnDeletedGroupListener()
                            {
                                @Override
                                public void onDeletedGroup()
                                {
                                    // Runs inside the DAO callback, so it uses whatever activity
                                    // the latest getInstance stored.
                                    ToastUtils.show(context, "该群已被解散");
                                    UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
                                    updateGroupInfoRequest.setGid(webSocketMessageVo.getContent().getFrom_user_id());
                                    updateGroupInfoRequest.setIs_deleted_group(true);
                                    RxBus.get().post(updateGroupInfoRequest);
                                    if (!activityInfo.contains("MainActivity"))
                                    {
                                        MainActivity.startthis(context);
                                    }
                                }
                            });
                        }
                    } else if (msg_code == CustomIntentAction.FRIEND_SUCCESS)
                    {
                        //加好友成功
                        RxBus.get().post(new AddFriend(true));
                    } else if (msg_code == CustomIntentAction.FRIEND_DELETE)
                    {
                        //删除好友
                        deletedFriend(webSocketMessageVo.getContent().getFrom_user_id());
                    } else if (msg_code == CustomIntentAction.FRIEND_APPLY)
                    {
                        //好友申请
                        ApplyFriend applyFriend = ChatApplication.getApplyFriend();
                        // Pending friend-request counter kept by ChatApplication. A missing record
                        // is replaced by a new ApplyFriend, then the count is incremented, saved
                        // and posted; a stored count of 2 becomes 3.
                        if (applyFriend == null)
                        {
                            applyFriend = new ApplyFriend();
                        }
                        int number = applyFriend.getNumber() + 1;
                        applyFriend.setNumber(number);
                        ChatApplication.savaApplyFriend(applyFriend);
                        RxBus.get().post(applyFriend);

                        // A friend request is also kept as a notice row, built the same way as the
                        // filtered system notices above.
                        WebSocketContentVo content = webSocketMessageVo.getContent();
                        SystemNotice systemNotice = new SystemNotice(
                                content.getMsg_id(), content.getMsg_body(),
                                content.getCreated_at(), msg_code,
                                rxUserInfoVo.getUid(), 1);

                        ChatApplication.instance.getManager().insertOrReplace(
                                systemNotice);

                    } else if (msg_code == CustomIntentAction.IM_RETRACT_MESSAGE_SUCCESS || msg_code == CustomIntentAction.IM_RETRACT_MESSAGE_ERROR)
                    {
                        // 别人删除消息,自己删除消息
                        String msg_id = webSocketAcceptMessageVo.getMsg_id() != null && StringUtils.isNotBlank(webSocketAcceptMessageVo.getMsg_id()) ? webSocketAcceptMessageVo.getMsg_id() : webSocketMessageVo.getContent().getMsg_id();
                        // IM_RETRACT_MESSAGE_SUCCESS maps to type 1 and IM_RETRACT_MESSAGE_ERROR to type 2 in
                        // the withdraw event.
                        RxBus.get().post(new WithdrawMessage(msg_code == CustomIntentAction.IM_RETRACT_MESSAGE_SUCCESS ? 1 : 2, msg_id, webSocketMessageVo.getContent().getConversation_type()));

                    }else if (msg_code == CustomIntentAction.IM_RETRACT_MESSAGE){
                        // Another user retracted a message. addWithdrawMessage updates the stored
                        // row and then notifies listeners.
                        addWithdrawMessage(webSocketMessageVo,webSocketAcceptMessageVo);
                    } else if (msg_code == CustomIntentAction.GROUP_NOTICE_CHANGE)
                    {
                        // 群公告
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setIs_send(false);
                        chatMessage.setIsPlayVoice(false);
                        chatMessage.setSuccess(1);
                        chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                        chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
                        chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                        chatMessage.setIs_read(false);
                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                        chatMessage.setMsg_type("7");
                        chatMessage.setIs_read(false);
                        // The payload id is preferred when non-blank, otherwise the envelope id is
                        // used, the same rule as the status branches.
                        if (webSocketAcceptMessageVo.getMsg_id() != null && StringUtils.isNotBlank(webSocketAcceptMessageVo.getMsg_id()))
                        {
                            chatMessage.setMessage_id(webSocketAcceptMessageVo.getMsg_id());
                        } else
                        {
                            chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());
                        }

                        if (webSocketAcceptMessageVo.getGroup_info() != null || !webSocketAcceptMessageVo.getAdmin_info().equals("null"))
                        {
                            // Group fields come from group_info and the announcing admin's fields
                            // from admin_info. The admin's note is preferred over the nickname
                            // when it is non-blank.
                            chatMessage.setType(webSocketAcceptMessageVo.getGroup_info().getType());
                            chatMessage.setFrom_id(webSocketAcceptMessageVo.getGroup_info().getGroup_id());
                            chatMessage.setFrom_name(webSocketAcceptMessageVo.getGroup_info().getName());
                            chatMessage.setFrom_head(webSocketAcceptMessageVo.getGroup_info().getAvatar());
                            chatMessage.setFriend_head(webSocketAcceptMessageVo.getAdmin_info().getHead());
                            chatMessage.setFriend_name(StringUtils.isNotBlank(webSocketAcceptMessageVo.getAdmin_info().getNote()) ? webSocketAcceptMessageVo.getAdmin_info().getNote() : webSocketAcceptMessageVo.getAdmin_info().getNickname());
                            chatMessage.setFriend_id(webSocketAcceptMessageVo.getAdmin_info().getId());

                            // A blank notice stores an empty-text row; once it is added,
                            // setAllNoticeStatus runs for the group and only then is NoticeMessage
                            // posted. A non-blank notice stores the announcement text and posts
                            // NoticeMessage straight after the add.
                            if (StringUtils.isBlank(webSocketAcceptMessageVo.getGroup_info().getNotice()))
                            {
                                chatMessage.setMessage("");
                                // The flag passed to addChatMessage is false only when the group
                                // chat screen is open on this same group (group_from_id), and true
                                // otherwise. Every group-row add in this file uses that rule, and
                                // single chats use the matching rule with single_from_id.
                                ChatApplication.instance.getManager().addChatMessage(chatMessage, activityInfo.contains("ChatGroupMessageActivity") && chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id) ? false : true, new MessageDaoUtils.OnAddMessageListener()
                                {
                                    @Override
                                    public void onAddMsg()
                                    {
                                        ChatApplication.instance.getManager().setAllNoticeStatus(chatMessage.getFrom_id(), rxUserInfoVo.getUid(), "group", new MessageDaoUtils.OnUpdateRedStatusListener()
                                        {
                                            @Override
                                            public void onSuccess()
                                            {
                                                RxBus.get().post(new NoticeMessage(chatMessage));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail()
                                    {

                                    }
                                });
                            } else
                            {
                                // The text is the admin's nickname, or "我" when the admin is the
                                // current user, followed by "发布群公告：" and the notice. For example,
                                // nickname A and notice N give "A发布群公告：N".
                                chatMessage.setMessage((webSocketAcceptMessageVo.getAdmin_info().getId().equals(rxUserInfoVo.getUid()) ? "我" : webSocketAcceptMessageVo.getAdmin_info().getNickname()) + "发布群公告：" + webSocketAcceptMessageVo.getGroup_info().getNotice());
                                ChatApplication.instance.getManager().addChatMessage(chatMessage, activityInfo.contains("ChatGroupMessageActivity") && chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id) ? false : true, new MessageDaoUtils.OnAddMessageListener()
                                {
                                    @Override
                                    public void onAddMsg()
                                    {
                                        RxBus.get().post(new NoticeMessage(chatMessage));
                                    }

                                    @Override
                                    public void onFail()
                                    {

                                    }
                                });
                            }
                        }


                    } else if (msg_code == CustomIntentAction.GROUP_INFO_CHANGE)
                    {
                        //修改群
                        ChatApplication.instance.getManager().updateGroupInfo(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getParams().getName(), webSocketAcceptMessageVo.getParams().getAvatar(), new MessageDaoUtils.OnUpdateGroupInfoListener()
                        {

                            @Override
                            public void onUpDateGroupInfo()
                            {
                                // The posted request carries only the fields that are non-blank. A
                                // rename with a blank avatar posts a request that has only the
                                // name set.
                                UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
                                if (StringUtils.isNotBlank(webSocketAcceptMessageVo.getParams().getName()))
                                {
                                    updateGroupInfoRequest.setName(webSocketAcceptMessageVo.getParams().getName());
                                }
                                if (StringUtils.isNotBlank(webSocketAcceptMessageVo.getParams().getAvatar()))
                                {
                                    updateGroupInfoRequest.setAvatar(webSocketAcceptMessageVo.getParams().getAvatar());
                                }
                                RxBus.get().post(updateGroupInfoRequest);
                            }
                        });

                    } else if (msg_code == CustomIntentAction.GROUP_INVITE_USER_SUCCESS)
                    {
                        //被邀请进群
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setIs_send(false);
                        chatMessage.setIsPlayVoice(false);
                        chatMessage.setSuccess(1);
                        chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                        chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
                        chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                        chatMessage.setIs_read(false);
                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                        chatMessage.setMsg_type("5");
                        chatMessage.setIs_read(false);
                        chatMessage.setMessage(webSocketAcceptMessageVo.getAdmininfo().getNickname() + "邀请" + webSocketAcceptMessageVo.getUserinfo().getNickname() + "进群");
                        chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());
                        chatMessage.setFriend_head(webSocketAcceptMessageVo.getAdmininfo().getHead());
                        chatMessage.setFriend_name(StringUtils.isNotBlank(webSocketAcceptMessageVo.getAdmininfo().getNote()) ? webSocketAcceptMessageVo.getAdmininfo().getNote() : webSocketAcceptMessageVo.getAdmininfo().getNickname());
                        chatMessage.setFriend_id(webSocketAcceptMessageVo.getAdmininfo().getId());
                        // The group id is the frame's sender id. The row is stored and posted only
                        // after the group info, the inviter's member row and the full member list
                        // have been written.
                        initGroupInfo(webSocketMessageVo.getContent().getFrom_user_id(), chatMessage);

                    } else if (msg_code == CustomIntentAction.GROUP_USER_DELETE)
                    {
                        //群成员被踢出群聊
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setIs_send(false);
                        chatMessage.setIsPlayVoice(false);
                        chatMessage.setSuccess(1);
                        chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                        chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
                        chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                        chatMessage.setIs_read(false);
                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                        chatMessage.setMsg_type("5");
                        chatMessage.setIs_read(false);
                        // Nicknames are joined with a trailing comma, which the substring drops.
                        // ["A","B"] builds "A,B," and yields "A,B被踢出了群聊". An empty array leaves
                        // names empty, so substring(0, -1) throws, and the catch leaves the
                        // message unset.
                        if (webSocketAcceptMessageVo.getNickname_list() != null)
                        {
                            String names = "";
                            for (int i = 0; i < webSocketAcceptMessageVo.getNickname_list().length; i++)
                            {
                                names = names + webSocketAcceptMessageVo.getNickname_list()[i] + ",";
                            }
                            try
                            {
                                // 去掉末尾的逗号
                                chatMessage.setMessage(names.substring(0, names.length() - 1) + "被踢出了群聊");
                            } catch (StringIndexOutOfBoundsException e)
                            {

                            }
                        } else
                        {
                            chatMessage.setMessage("被踢出了群聊");
                        }
                        chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());
                        // Group fields are taken straight from the payload's group_info, not from
                        // the stored group.
                        chatMessage.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                        chatMessage.setFrom_name(webSocketAcceptMessageVo.getGroup_info().getName());
                        chatMessage.setFrom_head(webSocketAcceptMessageVo.getGroup_info().getAvatar());
                        chatMessage.setType(webSocketAcceptMessageVo.getGroup_info().getType());
                        // Removes the member rows for the kicked uids from this group's local
                        // member list.
                        ChatApplication.instance.getManager().deletedGroupFriend(webSocketAcceptMessageVo.getUids(), webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid());
                        ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatGroupMessageActivity") || !CustomIntentAction.group_from_id.equals(chatMessage.getFrom_id()), new MessageDaoUtils.OnAddMessageListener()
                        {
                            @Override
                            public void onAddMsg()
                            {
                                // The stored ChatMessage itself is the event, so open lists can
                                // append it.
                                RxBus.get().post(chatMessage);
                            }

                            @Override
                            public void onFail()
                            {

                            }
                        });

                    } else if (msg_code == 20012)
                    {
                        //被移除群
                        ChatApplication.instance.getManager().deletedGroup(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnDeletedGroupListener()
                        {
                            @Override
                            public void onDeletedGroup()
                            {
                                ToastUtils.show(context, "被退出群聊");
                                UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
                                updateGroupInfoRequest.setGid(webSocketMessageVo.getContent().getFrom_user_id());
                                RxBus.get().post(updateGroupInfoRequest);
                                if (!activityInfo.contains("MainActivity"))
                                {
                                    MainActivity.startthis(context);
                                }
                            }
                        });
                    } else if (msg_code == CustomIntentAction.GROUP_CONFIG_CHANGE)
                    {
                        // 群设置变更
                        if (webSocketAcceptMessageVo.getIs_protect_member() != null)
                        {
                            //保护群成员
                            ChatApplication.instance.getManager().setGroupProtectMember(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getIs_protect_member().equals("1") ? 1 : 0, new MessageDaoUtils.OnUpdateGroupLookRedListener()
                            {
                                @Override
                                public void onUpdateGroupLookRed()
                                {
                                    if (activityInfo.contains("ChatGroupMessageActivity") && webSocketMessageVo.getContent().getFrom_user_id().equals(CustomIntentAction.group_from_id))
                                    {
                                        RxBus.get().post(new ProtectMember(!webSocketAcceptMessageVo.getIs_protect_member().equals("0")));
                                    }
                                }
                            });
                        } else if (webSocketAcceptMessageVo.getIs_banned() != null)
                        {
                            //全员禁言 0否 1是
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.setIs_send(false);
                            chatMessage.setIsPlayVoice(false);
                            chatMessage.setSuccess(1);
                            chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                            chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
                            chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                            chatMessage.setIs_read(false);
                            chatMessage.setUu_id(rxUserInfoVo.getUid());
                            chatMessage.setUu_head(rxUserInfoVo.getHead());
                            chatMessage.setUu_name(rxUserInfoVo.getNickname());
                            chatMessage.setMsg_type("5");
                            chatMessage.setIs_read(false);
                            // "0" lifts the group-wide ban. The admin's nickname is left out of
                            // the text when the admin is the current user.
                            if (webSocketAcceptMessageVo.getIs_banned().equals("0"))
                            {
                                //解除全员禁言
                                chatMessage.setMessage(webSocketAcceptMessageVo.getAdmininfo().getId().equals(rxUserInfoVo.getUid()) ? "解除全员禁言" : webSocketAcceptMessageVo.getAdmininfo().getNickname() + "解除全员禁言");
                            } else
                            {
                                //开启全员禁言
                                chatMessage.setMessage(webSocketAcceptMessageVo.getAdmininfo().getId().equals(rxUserInfoVo.getUid()) ? "开启全员禁言" : webSocketAcceptMessageVo.getAdmininfo().getNickname() + "开启全员禁言");
                            }
                            chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());

                            // The tip row is stored only if the acting admin is found among the
                            // locally stored members of the group. Its group fields then come from
                            // the stored group record.
                            ChatApplication.instance.getManager().getGroupFriend(webSocketMessageVo.getContent().getFrom_user_id(), webSocketAcceptMessageVo.getAdmininfo().getId(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupFriendListener()
                            {
                                @Override
                                public void onGroupFriend(GroupFriend groupFriend)
                                {
                                    if (groupFriend != null)
                                    {
                                        chatMessage.setFriend_head(groupFriend.getFriend_head());
                                        chatMessage.setFriend_name(groupFriend.getFriend_name());
                                        chatMessage.setFriend_id(groupFriend.getFriend_id());

                                        ChatApplication.instance.getManager().getMessageGroupLookRed(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupMessageListener()
                                        {
                                            @Override
                                            public void onGroupMessage(GroupMessage groupMessage)
                                            {
                                                chatMessage.setFrom_id(groupMessage.getGroup_id());
                                                chatMessage.setFrom_name(groupMessage.getGroup_name());
                                                chatMessage.setFrom_head(groupMessage.getGroup_head());
                                                chatMessage.setType(groupMessage.getType());
                                                ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatGroupMessageActivity") || !CustomIntentAction.group_from_id.equals(chatMessage.getFrom_id()), new MessageDaoUtils.OnAddMessageListener()
                                                {
                                                    @Override
                                                    public void onAddMsg()
                                                    {
                                                        RxBus.get().post(chatMessage);
                                                    }

                                                    @Override
                                                    public void onFail()
                                                    {

                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            });

                        }else if (webSocketAcceptMessageVo.getScreenshots_notice() != null)
                        {
                            //截屏通知 0：关闭 1：开启
                            ChatApplication.instance.getManager().setMessageScreenshotsNotice(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getScreenshots_notice().equals("0") ? 0 : 1, new MessageDaoUtils.OnSetMessageDisturbOrTopListener()
                            {
                                @Override
                                public void onDisturbOrTop()
                                {
                                    if (activityInfo.contains("ChatGroupMessageActivity") && webSocketMessageVo.getContent().getFrom_user_id().equals(CustomIntentAction.group_from_id))
                                    {
                                        RxBus.get().post(new ScreenshotsNotice(webSocketAcceptMessageVo.getScreenshots_notice().equals("0") ? 0 : 1));
                                    }

                                }
                            });

                            ChatApplication.instance.getManager().getMessageGroupLookRed(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupMessageListener()
                            {
                                @Override
                                public void onGroupMessage(GroupMessage groupMessage)
                                {
                                    if (groupMessage.getGroup_id() != null)
                                    {
                                        // Unlike rows built from the frame, this tip gets a
                                        // locally generated message id, the device's current time,
                                        // is_send true and type 0. Its friend head is left empty.
                                        String messageId = MessageIdUtils.getMessageId();
                                        ChatMessage chatMessage = new ChatMessage();

                                        chatMessage.setIs_send(true);
                                        chatMessage.setSuccess(1);
                                        chatMessage.setIs_read(false);
                                        chatMessage.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                                        chatMessage.setFrom_head(groupMessage.getGroup_head());
                                        chatMessage.setFrom_name(groupMessage.getGroup_name());
                                        chatMessage.setFriend_id(webSocketAcceptMessageVo.getAdmininfo().getId());
                                        chatMessage.setFriend_name(webSocketAcceptMessageVo.getAdmininfo().getNickname());
                                        chatMessage.setFriend_head("");
                                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                                        chatMessage.setType(0);
                                        chatMessage.setMsg_type("5");
                                        chatMessage.setConversation_type("group");
                                        chatMessage.setIsPlayVoice(false);
                                        chatMessage.setExtras("");
                                        chatMessage.setMessage_id(messageId);
                                        chatMessage.setMsg_time(System.currentTimeMillis());
                                        // "0" produces the "关闭截屏通知" text after the admin's
                                        // nickname; any other value produces "开启截屏通知".
                                        chatMessage.setMessage(webSocketAcceptMessageVo.getScreenshots_notice().equals("0") ? webSocketAcceptMessageVo.getAdmininfo().getNickname() + "关闭截屏通知" : webSocketAcceptMessageVo.getAdmininfo().getNickname() + "开启截屏通知");

                                        ChatApplication.instance.getManager().addChatMessage(chatMessage, activityInfo.contains("ChatGroupMessageActivity") && chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id) ? false : true, new MessageDaoUtils.OnAddMessageListener()
                                        {
                                            @Override
                                            public void onAddMsg()
                                            {
                                                RxBus.get().post(chatMessage);
                                            }

                                            @Override
                                            public void onFail()
                                            {

                                            }
                                        });
                                    }

                                }
                            });

                        } else if (webSocketAcceptMessageVo.getIs_privacy() != null)
                        {
                            //定时清理
                            ChatApplication.instance.getManager().getMessageGroupLookRed(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupMessageListener()
                            {
                                @Override
                                public void onGroupMessage(GroupMessage groupMessage)
                                {
                                    if (groupMessage.getGroup_id() != null)
                                    {
                                        String messageId = MessageIdUtils.getMessageId();
                                        ChatMessage chatMessage = new ChatMessage();

                                        chatMessage.setIs_send(true);
                                        chatMessage.setSuccess(1);
                                        chatMessage.setIs_read(false);
                                        chatMessage.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                                        chatMessage.setFrom_head(groupMessage.getGroup_head());
                                        chatMessage.setFrom_name(groupMessage.getGroup_name());
                                        chatMessage.setFriend_id(webSocketAcceptMessageVo.getAdmininfo().getId());
                                        chatMessage.setFriend_name(webSocketAcceptMessageVo.getAdmininfo().getNickname());
                                        chatMessage.setFriend_head("");
                                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                                        chatMessage.setType(0);
                                        chatMessage.setMsg_type("5");
                                        chatMessage.setConversation_type("group");
                                        chatMessage.setIsPlayVoice(false);
                                        chatMessage.setExtras("");
                                        chatMessage.setMessage_id(messageId);
                                        chatMessage.setMsg_time(System.currentTimeMillis());
                                        // "0" produces "关闭定时清理" after the admin's nickname; any
                                        // other value produces "开启定时清理".
                                        chatMessage.setMessage(webSocketAcceptMessageVo.getIs_privacy().equals("0") ? webSocketAcceptMessageVo.getAdmininfo().getNickname() + "关闭定时清理" : webSocketAcceptMessageVo.getAdmininfo().getNickname() + "开启定时清理");

                                        ChatApplication.instance.getManager().addChatMessage(chatMessage, activityInfo.contains("ChatGroupMessageActivity") && chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id) ? false : true, new MessageDaoUtils.OnAddMessageListener()
                                        {
                                            @Override
                                            public void onAddMsg()
                                            {
                                                RxBus.get().post(chatMessage);
                                            }

                                            @Override
                                            public void onFail()
                                            {

                                            }
                                        });
                                    }

                                }
                            });

                            // Timers are matched on from id, owner uid and conversation type. The
                            // list is read, changed in memory and saved back whole.
                            List<ClearingTimeVo> clearingTimeVos = ChatApplication.getClearingTimeVos();

                            // "0" removes the first matching group timer and saves the list. If no
                            // list is stored, nothing is saved.
                            if (webSocketAcceptMessageVo.getIs_privacy().equals("0"))
                            {
                                if (clearingTimeVos != null)
                                {
                                    for (int i = 0; i < clearingTimeVos.size(); i++)
                                    {
                                        if (clearingTimeVos.get(i).getFrom_id().equals(webSocketMessageVo.getContent().getFrom_user_id())
                                                && clearingTimeVos.get(i).getUu_id().equals(rxUserInfoVo.getUid()) && clearingTimeVos.get(i).getConversation_type().equals("group"))
                                        {
                                            clearingTimeVos.remove(i);
                                            break;
                                        }
                                    }
                                    ChatApplication.saveClearingTimeVos(clearingTimeVos);
                                }

                            } else
                            {
                                // Any other value is parsed as an integer and multiplied by 1000,
                                // so "30" gives 30000, with the current time as the start. A
                                // non-numeric value makes parseInt throw, which ends the task
                                // before sendACK.
                                ClearingTimeVo clearingTimeVo = new ClearingTimeVo(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketMessageVo.getContent().getConversation_type(), System.currentTimeMillis(), Integer.parseInt(webSocketAcceptMessageVo.getIs_privacy()) * 1000, "");
                                if (clearingTimeVos == null)
                                {
                                    clearingTimeVos = new ArrayList<>();
                                }
                                // contains relies on ClearingTimeVo.equals. When it reports a
                                // match, the loop overwrites the entry with the same from id, uid
                                // and type; otherwise the new timer is appended.
                                if (clearingTimeVos.contains(clearingTimeVo))
                                {
                                    for (int i = 0; i < clearingTimeVos.size(); i++)
                                    {
                                        if (clearingTimeVos.get(i).getFrom_id().equals(clearingTimeVo.getFrom_id()) && clearingTimeVos.get(i).getUu_id().equals(clearingTimeVo.getUu_id()) && clearingTimeVos.get(i).getConversation_type().equals(clearingTimeVo.getConversation_type()))
                                        {
                                            clearingTimeVos.set(i, clearingTimeVo);
                                            break;
                                        }
                                    }
                                } else
                                {
                                    clearingTimeVos.add(clearingTimeVo);
                                }
                                ChatApplication.saveClearingTimeVos(clearingTimeVos);
                            }


                        } else if (webSocketAcceptMessageVo.getIs_show_red_price() != null)
                        {
                            //红包金额显示
                            ChatApplication.instance.getManager().setMessageGroupLookRed(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getIs_show_red_price().equals("1") ? 1 : 0, new MessageDaoUtils.OnUpdateGroupLookRedListener()
                            {
                                @Override
                                public void onUpdateGroupLookRed()
                                {
                                    // 更新群聊天界面
                                    RxBus.get().post(new UpdateRedVo(webSocketAcceptMessageVo.getIs_show_red_price().equals("1")));
                                }
                            });

                        }


                    } else if (msg_code == 20004)
                    {
                        //群成员禁言 0否 1是
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setIs_send(false);
                        chatMessage.setIsPlayVoice(false);
                        chatMessage.setSuccess(1);
                        chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                        chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
                        chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                        chatMessage.setIs_read(false);
                        chatMessage.setUu_id(rxUserInfoVo.getUid());
                        chatMessage.setUu_head(rxUserInfoVo.getHead());
                        chatMessage.setUu_name(rxUserInfoVo.getNickname());
                        chatMessage.setMsg_type("5");
                        chatMessage.setIs_read(false);
                        // "0" lifts the ban. Otherwise the text shows the end time, formatted as
                        // yyyy-MM-dd HH:mm:ss, from DateUtils.getDate() plus banned_time.
                        if (webSocketAcceptMessageVo.getIs_banned().equals("0"))
                        {
                            chatMessage.setMessage(webSocketAcceptMessageVo.getAdmininfo().getId().equals(rxUserInfoVo.getUid()) ? "解除" + webSocketAcceptMessageVo.getUserinfo().getNickname() + "的禁言" : webSocketAcceptMessageVo.getUserinfo().getNickname() + "已被" + webSocketAcceptMessageVo.getAdmininfo().getNickname() + "解除禁言");
                        } else
                        {
                            chatMessage.setMessage(webSocketAcceptMessageVo.getAdmininfo().getId().equals(rxUserInfoVo.getUid()) ? "禁言" + webSocketAcceptMessageVo.getUserinfo().getNickname() + "到" + DateUtils.timeStamp2Date((DateUtils.getDate() + webSocketAcceptMessageVo.getBanned_time()) + "", "yyyy-MM-dd HH:mm:ss") : webSocketAcceptMessageVo.getUserinfo().getNickname() + "被" + webSocketAcceptMessageVo.getAdmininfo().getNickname() + "禁言到" + DateUtils.timeStamp2Date((DateUtils.getDate() + webSocketAcceptMessageVo.getBanned_time()) + "", "yyyy-MM-dd HH:mm:ss"));
                        }
                        chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());
                        chatMessage.setFriend_head(webSocketAcceptMessageVo.getAdmininfo().getHead());
                        chatMessage.setFriend_name(StringUtils.isNotBlank(webSocketAcceptMessageVo.getAdmininfo().getNote()) ? webSocketAcceptMessageVo.getAdmininfo().getNote() : webSocketAcceptMessageVo.getAdmininfo().getNickname());

                        chatMessage.setFriend_id(webSocketAcceptMessageVo.getAdmininfo().getId());

                        ChatApplication.instance.getManager().getMessageGroupLookRed(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupMessageListener()
                        {
                            @Override
                            public void onGroupMessage(GroupMessage groupMessage)
                            {
                                // Nothing is stored or posted when the group is not known locally.
                                if (groupMessage != null && groupMessage.getGroup_id() != null)
                                {
                                    chatMessage.setFrom_id(groupMessage.getGroup_id());
                                    chatMessage.setFrom_name(groupMessage.getGroup_name());
                                    chatMessage.setFrom_head(groupMessage.getGroup_head());
                                    chatMessage.setType(groupMessage.getType());

                                    // The current user's uid is passed as the member id. The
                                    // stored value is 0 when the ban is lifted, otherwise
                                    // (getDate() + banned_time) * 1000; for example 1000 + 60
                                    // gives 1060000. Banned is posted with the same value, and
                                    // then the tip row is added.
                                    ChatApplication.instance.getManager().updateGroupFriend(rxUserInfoVo.getUid(), groupMessage.getGroup_id(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getIs_banned().equals("0") ? 0L : (DateUtils.getDate() + webSocketAcceptMessageVo.getBanned_time()) * 1000L, new MessageDaoUtils.OnGroupFriendBannedListener()
                                    {
                                        @Override
                                        public void onSuccess()
                                        {
                                            RxBus.get().post(new Banned(webSocketAcceptMessageVo.getIs_banned().equals("0") ? 0L : (DateUtils.getDate() + webSocketAcceptMessageVo.getBanned_time()) * 1000L));
                                            ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatGroupMessageActivity") || !chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id), new MessageDaoUtils.OnAddMessageListener()
                                            {
                                                @Override
                                                public void onAddMsg()
                                                {
                                                    RxBus.get().post(chatMessage);
                                                }

                                                @Override
                                                public void onFail()
                                                {

                                                }
                                            });
                                        }
                                    });

                                }
                            }
                        });
                    } else if (msg_code == CustomIntentAction.USER_NOTICE || msg_code == CustomIntentAction.USER_FREEZE_NOTICE)
                    {
                        // USER_NOTICE is posted as 403 and USER_FREEZE_NOTICE as 404.
                        RxBus.get().post(new AccountVo(msg_code == CustomIntentAction.USER_NOTICE ? 403 : 404, true, ""));
                    } else if (msg_code == CustomIntentAction.FRIEND_PRIVACY_CHANGE)
                    {
                        // Same timer bookkeeping as the group privacy case, but a removal matches
                        // conversation type "single" and no tip row is added. "30" again becomes
                        // 30000.
                        List<ClearingTimeVo> clearingTimeVos = ChatApplication.getClearingTimeVos();

                        if (webSocketAcceptMessageVo.getIs_privacy().equals("0"))
                        {
                            if (clearingTimeVos != null)
                            {
                                for (int i = 0; i < clearingTimeVos.size(); i++)
                                {
                                    if (clearingTimeVos.get(i).getFrom_id().equals(webSocketMessageVo.getContent().getFrom_user_id())
                                            && clearingTimeVos.get(i).getUu_id().equals(rxUserInfoVo.getUid()) && clearingTimeVos.get(i).getConversation_type().equals("single"))
                                    {
                                        clearingTimeVos.remove(i);
                                        break;
                                    }
                                }
                                ChatApplication.saveClearingTimeVos(clearingTimeVos);
                            }

                        } else
                        {
                            ClearingTimeVo clearingTimeVo = new ClearingTimeVo(webSocketMessageVo.getContent().getFrom_user_id(), rxUserInfoVo.getUid(), webSocketMessageVo.getContent().getConversation_type(), System.currentTimeMillis(), Integer.parseInt(webSocketAcceptMessageVo.getIs_privacy()) * 1000, "");
                            if (clearingTimeVos == null)
                            {
                                clearingTimeVos = new ArrayList<>();
                            }
                            if (clearingTimeVos.contains(clearingTimeVo))
                            {
                                for (int i = 0; i < clearingTimeVos.size(); i++)
                                {
                                    if (clearingTimeVos.get(i).getFrom_id().equals(clearingTimeVo.getFrom_id()) && clearingTimeVos.get(i).getUu_id().equals(clearingTimeVo.getUu_id()) && clearingTimeVos.get(i).getConversation_type().equals(clearingTimeVo.getConversation_type()))
                                    {
                                        clearingTimeVos.set(i, clearingTimeVo);
                                        break;
                                    }
                                }
                            } else
                            {
                                clearingTimeVos.add(clearingTimeVo);
                            }
                            ChatApplication.saveClearingTimeVos(clearingTimeVos);
                        }
                    } else if (msg_code == CustomIntentAction.ADD_OR_REMOVE_BLACK)
                    {
                        // 拉黑或移出黑名单
                        ChatApplication.instance.getManager().upDataMyFriend(webSocketAcceptMessageVo.getFid(), rxUserInfoVo.getUid(), !webSocketAcceptMessageVo.getStatus().equals("0") ? 2 : 0, new MessageDaoUtils.OnFriendBlackListener()
                        {

                            @Override
                            public void onSuccess()
                            {
                                if (activityInfo.contains("ChatSingleMessageActivity") && CustomIntentAction.single_from_id.equals(webSocketAcceptMessageVo.getFid()))
                                {
                                    RxBus.get().post(new AddOrRemoveBlack(!webSocketAcceptMessageVo.getStatus().equals("0") ? 1 : 0, webSocketMessageVo.getContent().getFrom_user_id()));
                                }
                            }
                        });
                    } else if (msg_code == CustomIntentAction.GROUP_PEOPLE_NICK)
                    {
                        //群成员修改群昵称
                        MyGroupVo myGroupVo = webSocketAcceptMessageVo.getGroup_info();
                        // Updates the stored group nickname of member uid in the payload's group.
                        // The completion callback does nothing.
                        ChatApplication.instance.getManager().updateGroupFriendInfo(myGroupVo.getId(), webSocketAcceptMessageVo.getUid(), rxUserInfoVo.getUid(), webSocketAcceptMessageVo.getGroup_nick(), new MessageDaoUtils.OnUpdateGroupInfoListener()
                        {
                            @Override
                            public void onUpDateGroupInfo()
                            {
                            }
                        });
                    }
                }
                // Reached after every branch, including unmatched codes and filtered system
                // notices. It does not wait for the HTTP requests or callbacks that a branch
                // started. An exception thrown earlier in run ends the task without an ack.
                sendACK(webSocketMessageVo,isPushed);
            }
        });
    }

    /**
     * Synchronized because it changes the shared mDates list and sendMessageVo envelope. Each call
     * serializes an envelope whose body holds only the AcceptVo added here, with the frame's time
     * and msg_id. It posts that envelope as a SendMessage event for the socket sender.
     */
    public synchronized static void sendACK(WebSocketMessageVo webSocketMessageVo, boolean isPushed)
    {
        if (mDates == null)
        {
            mDates = new ArrayList<>();
        }
        AcceptVo acceptVo = new AcceptVo();
        acceptVo.setTimes(webSocketMessageVo.getContent().getTimes());
        acceptVo.setMsg_id(webSocketMessageVo.getContent().getMsg_id());
        mDates.add(acceptVo);
        SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
        sendMsgDataVo.setBody(mDates);
        sendMessageVo.setData(sendMsgDataVo);
        // The string is built before the clear, so the posted payload still contains the entry.
        // Clearing afterwards stops the next ack from repeating it.
        RxBus.get().post(new SendMessage(Json.obj2Str(sendMessageVo)));
        mDates.clear();

        // OfflineMessage is posted only for frames pulled by the offline fetch (isPushed false), which counts them.
        if (!isPushed)
        {
            RxBus.get().post(new OfflineMessage());
        }

    }

    /**
     * The chat id is the sender's id for single conversations and the group id (gid) otherwise.
     * The sender's nickname is passed with false as the store's flag. When the store finishes,
     * AcceptWithdrawMessage is posted with status 1, the message id, type, chat id and current
     * uid.
     */
    private static void addWithdrawMessage(WebSocketMessageVo webSocketMessageVo, WebSocketAcceptMessageVo webSocketAcceptMessageVo) {
        // 添加撤回消息
        ChatApplication.instance.getManager().deletedOrWithdrawChatMessage(webSocketMessageVo.getContent().getConversation_type().equals("single") ? webSocketMessageVo.getContent().getFrom_user_id() : webSocketMessageVo.getContent().getGid(), webSocketMessageVo.getContent().getMsg_id(), rxUserInfoVo.getUid(), false, webSocketMessageVo.getContent().getConversation_type(), webSocketAcceptMessageVo.getFrom_user_info().getNickname(), new MessageDaoUtils.OnDeletedOrWithdrawChatMessageListener()
        {
            @Override
            public void onDeletedOrWithdrawChatMessage()
            {
                RxBus.get().post(new AcceptWithdrawMessage(1, webSocketMessageVo.getContent().getMsg_id(), webSocketMessageVo.getContent().getConversation_type(), (webSocketMessageVo.getContent().getConversation_type().equals("single") ? webSocketMessageVo.getContent().getFrom_user_id() : webSocketMessageVo.getContent().getGid()), rxUserInfoVo.getUid()));
            }

            @Override
            public void onFail()
            {

            }
        });
    }

    /**
     * Called only from the IM_SUB_NEW_MSG branch, on the executor thread. msg_type "10000" deletes
     * a whole conversation, "4" is a red packet whose JSON content becomes extras, and any other
     * type is stored with the content as text. After the row is queued, is_prompt decides whether
     * vibration or sound is considered.
     */
    private static void addChatMessage(WebSocketMessageVo webSocketMessageVo, WebSocketAcceptMessageVo webSocketAcceptMessageVo)
    {
        if (webSocketAcceptMessageVo.getMsg_type().equals("10000"))
        {
            // 清空某人的聊天记录
            ChatApplication.instance.getManager().deleteAppointMessageList(webSocketMessageVo.getContent().getConversation_type().equals("single") ? webSocketMessageVo.getContent().getFrom_user_id() : webSocketMessageVo.getContent().getGid(), rxUserInfoVo.getUid(), webSocketMessageVo.getContent().getConversation_type(), new MessageDaoUtils.OnDeleteAppointMessageListListener()
            {
                @Override
                public void onDeleteAppointMessageList()
                {
                    ClearingChatVo clearingChatVo = new ClearingChatVo();
                    clearingChatVo.setClearing(true);
                    clearingChatVo.setClearTime(0L);
                    clearingChatVo.setFrom_id(webSocketMessageVo.getContent().getConversation_type().equals("single") ? webSocketMessageVo.getContent().getFrom_user_id() : webSocketMessageVo.getContent().getGid());
                    clearingChatVo.setUu_id(rxUserInfoVo.getUid());
                    clearingChatVo.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
                    RxBus.get().post(clearingChatVo);
                }

                @Override
                public void onFail()
                {

                }
            });
        } else
        {
            ChatMessage chatMessage = new ChatMessage();
            // is_send is true when the frame's sender id equals the current user's uid.
            chatMessage.setIs_send(webSocketMessageVo.getContent().getFrom_user_id().equals(rxUserInfoVo.getUid()) ? true : false);
            chatMessage.setIsPlayVoice(false);
            chatMessage.setSuccess(1);
            chatMessage.setConversation_type(webSocketMessageVo.getContent().getConversation_type());
            chatMessage.setMsg_time(webSocketMessageVo.getContent().getTimes());
            chatMessage.setIs_read(false);
            chatMessage.setUu_id(rxUserInfoVo.getUid());
            chatMessage.setUu_head(rxUserInfoVo.getHead());
            chatMessage.setUu_name(rxUserInfoVo.getNickname());
            if (webSocketAcceptMessageVo.getMsg_type().equals("4"))
            {
                //红包消息
                chatMessage.setMsg_type(webSocketAcceptMessageVo.getMsg_type());
                chatMessage.setMessage("红包");
                // Content that does not parse returns before anything is stored or prompted; the
                // caller still sends the ack.
                RedInfoVo redInfoVo = Json.str2Obj(webSocketAcceptMessageVo.getContent(), RedInfoVo.class);
                if (redInfoVo == null)
                {
                    return;
                }

                // Single red packets take the sender's name and head, or "" when null, as the chat
                // title. Group packets take the target id, group name and avatar carried in the
                // packet, with the packet's user_type as the row type.
                if (chatMessage.getConversation_type().equals("single"))
                {
                    chatMessage.setType(0);
                    chatMessage.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                    chatMessage.setFrom_name(redInfoVo.getNickname() == null ? "" : redInfoVo.getNickname());
                    chatMessage.setFrom_head(redInfoVo.getHead() == null ? "" : redInfoVo.getHead());
                } else
                {
                    chatMessage.setType(redInfoVo.getUser_type());
                    chatMessage.setFrom_id(redInfoVo.getTarget_id());
                    chatMessage.setFrom_name(redInfoVo.getGroup_name());
                    chatMessage.setFrom_head(redInfoVo.getGroup_avatar());
                }

                chatMessage.setFriend_head(redInfoVo.getHead());
                chatMessage.setFriend_name(redInfoVo.getNickname() == null ? "" : redInfoVo.getNickname());
                chatMessage.setFriend_id(webSocketMessageVo.getContent().getFrom_user_id());

                // Extras holds the packet status, description, amount, ids, type, nickname and
                // head as JSON. exclusive_name is copied only when the packet type is "3".
                ImageOrAudioOrRedInfoVo imageOrAudioOrRedInfoVo = new ImageOrAudioOrRedInfoVo();
                imageOrAudioOrRedInfoVo.setRedStatus(redInfoVo.getStatus());
                imageOrAudioOrRedInfoVo.setRedDetails(redInfoVo.getDesc());
                imageOrAudioOrRedInfoVo.setMoney(redInfoVo.getMoney());
                imageOrAudioOrRedInfoVo.setRed_id(redInfoVo.getId());
                imageOrAudioOrRedInfoVo.setExclusive_uid(redInfoVo.getExclusive_uid());
                imageOrAudioOrRedInfoVo.setType(redInfoVo.getType());
                imageOrAudioOrRedInfoVo.setNickname(redInfoVo.getNickname() != null ? redInfoVo.getNickname() : "");
                imageOrAudioOrRedInfoVo.setHead(redInfoVo.getHead());
                if (redInfoVo.getType().equals("3"))
                {
                    imageOrAudioOrRedInfoVo.setExclusive_name(redInfoVo.getExclusive_name());
                }
                chatMessage.setExtras(Json.obj2Str(imageOrAudioOrRedInfoVo));
            } else
            {
                chatMessage.setExtras(webSocketAcceptMessageVo.getExtras());
                chatMessage.setMsg_type(webSocketAcceptMessageVo.getMsg_type());
                // An is_at_self value other than "0" prefixes the content with an HTML font-tag
                // marker. A null or "0" value keeps the raw content.
                if (webSocketMessageVo.getContent().getIs_at_self() != null)
                {
                    if (webSocketMessageVo.getContent().getIs_at_self().equals("0"))
                    {
                        chatMessage.setMessage(webSocketAcceptMessageVo.getContent());
                    } else
                    {
                        chatMessage.setMessage("<font color='#FF416C'>[有人@你]</font>" + webSocketAcceptMessageVo.getContent());
                    }
                } else
                {
                    chatMessage.setMessage(webSocketAcceptMessageVo.getContent());
                }

                if (chatMessage.getConversation_type().equals("single"))
                {
                    chatMessage.setType(0);

                    chatMessage.setFrom_id(webSocketMessageVo.getContent().getFrom_user_id());
                    // For single chats, the sender's note is preferred over the nickname when it
                    // is non-blank; the same choice names the friend below.
                    chatMessage.setFrom_name(StringUtils.isNotBlank(webSocketAcceptMessageVo.getFrom_user_info().getNote()) ? webSocketAcceptMessageVo.getFrom_user_info().getNote() : webSocketAcceptMessageVo.getFrom_user_info().getNickname());
                    chatMessage.setFrom_head(webSocketAcceptMessageVo.getFrom_user_info().getHead());
                } else
                {
                    // For group chats, the row type comes from group_info's user type and the chat
                    // id from the envelope's gid.
                    chatMessage.setType(webSocketAcceptMessageVo.getGroup_info().getUserType());
                    chatMessage.setFrom_id(webSocketMessageVo.getContent().getGid());
                    chatMessage.setFrom_name(webSocketAcceptMessageVo.getGroup_info().getName());
                    chatMessage.setFrom_head(webSocketAcceptMessageVo.getGroup_info().getAvatar());
                }
                chatMessage.setFriend_head(webSocketAcceptMessageVo.getFrom_user_info().getHead());
                chatMessage.setFriend_name(StringUtils.isNotBlank(webSocketAcceptMessageVo.getFrom_user_info().getNote()) ? webSocketAcceptMessageVo.getFrom_user_info().getNote() : webSocketAcceptMessageVo.getFrom_user_info().getNickname());
                chatMessage.setFriend_id(webSocketMessageVo.getContent().getFrom_user_id());

            }

            // The envelope's msg_id is always used here, unlike the status branches that prefer
            // the payload id.
            chatMessage.setMessage_id(webSocketMessageVo.getContent().getMsg_id());

            if (chatMessage.getConversation_type().equals("single"))
            {
                // The flag is false only when the single chat screen is open on this sender
                // (single_from_id). In that case the read request below is posted too.
                ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatSingleMessageActivity") || !CustomIntentAction.single_from_id.equals(chatMessage.getFrom_id()), new MessageDaoUtils.OnAddMessageListener()
                {
                    @Override
                    public void onAddMsg()
                    {
                        RxBus.get().post(chatMessage);
                        if (activityInfo.contains("ChatSingleMessageActivity") && CustomIntentAction.single_from_id.equals(chatMessage.getFrom_id()))
                        {
                            // A SendReadVo with action "single.read.message" targeting the sender
                            // is posted. It is sent only while that exact chat is open.
                            SendReadVo sendReadVo = new SendReadVo();
                            sendReadVo.setAction("single.read.message");
                            SendReadInfoVo sendReadInfoVo = new SendReadInfoVo();
                            sendReadInfoVo.setTarget_id(chatMessage.getFrom_id());
                            sendReadVo.setData(sendReadInfoVo);
                            RxBus.get().post(sendReadVo);
                        }
                    }

                    @Override
                    public void onFail()
                    {

                    }
                });
            } else
            {
                ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatGroupMessageActivity") || !chatMessage.getFrom_id().equals(CustomIntentAction.group_from_id), new MessageDaoUtils.OnAddMessageListener()
                {
                    @Override
                    public void onAddMsg()
                    {
                        RxBus.get().post(chatMessage);
                    }

                    @Override
                    public void onFail()
                    {

                    }
                });
            }

            // The prompt needs the stored conversation, so nothing happens when
            // getAppointMessageList finds none. A message with is_at_self "1" vibrates and rings,
            // each gated by its global setting being "1", even when is_disturb is set. Any other
            // message does so only when is_disturb is false.
            if (is_prompt)
            {
                ChatApplication.instance.getManager().getAppointMessageList(chatMessage.getFrom_id(), chatMessage.getUu_id(), chatMessage.getConversation_type(), new MessageDaoUtils.OnAppointMessageListListener()
                {
                    @Override
                    public void onAppointMessageList(MessageList messageList)
                    {
                        if (messageList != null)
                        {
                            if (webSocketMessageVo.getContent().getIs_at_self() != null)
                            {
                                if (webSocketMessageVo.getContent().getIs_at_self().equals("1"))
                                {
                                    if (CustomIntentAction.open_shake_notice.equals("1"))
                                    {
                                        playVibrator();
                                    }

                                    if (CustomIntentAction.open_voice_notice.equals("1"))
                                    {
                                        playSound();
                                    }
                                    return;
                                } else
                                {
                                    if (!messageList.getIs_disturb())
                                    {
                                        if (CustomIntentAction.open_shake_notice.equals("1"))
                                        {
                                            playVibrator();
                                        }

                                        if (CustomIntentAction.open_voice_notice.equals("1"))
                                        {
                                            playSound();
                                        }
                                    }
                                }
                            } else
                            {
                                if (!messageList.getIs_disturb())
                                {
                                    if (CustomIntentAction.open_shake_notice.equals("1"))
                                    {
                                        playVibrator();
                                    }

                                    if (CustomIntentAction.open_voice_notice.equals("1"))
                                    {
                                        playSound();
                                    }
                                }
                            }
                        }

                    }
                });
            }
        }

    }

    /**
     * Synchronized so the cached Vibrator is created once. The pattern {0, 200} with repeat -1
     * vibrates once for 200 ms with no delay. Any exception, including a null service, is
     * swallowed.
     */
    private synchronized static void playVibrator()
    {
        try
        {
            if (mVibrator == null)
            {
                //获取系统震动服务
                mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            mVibrator.vibrate(new long[]{0, 200}, -1);
        } catch (Exception e)
        {
        }
    }

    /**
     * Synchronized so the ringtone is looked up once from the default notification URI. Later
     * calls replay that same Ringtone object, so a change of system default is not picked up while
     * the field is set. Exceptions are swallowed.
     */
    private synchronized static void playSound()
    {
        try
        {
            if (mRingtone == null)
            {
                // 获取系统通知铃声
                RingtoneManager mRingtoneManager = new RingtoneManager(context);
                Uri uri = mRingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                mRingtone = RingtoneManager.getRingtone(context, uri);
            }
            mRingtone.play();
        } catch (Exception e)
        {

        }
    }

    /**
     * 刪除好友
     *
     * @param fromUserId
     */
    private static void deletedFriend(String fromUserId)
    {
        // After the friend row is deleted, an empty UpdateGroupInfoRequest is posted and
        // MainActivity is started unless it is already showing.
        ChatApplication.instance.getManager().deletedMyFriend(fromUserId, rxUserInfoVo.getUid(), new MessageDaoUtils.OnDeletedMyFriendListener()
        {
            @Override
            public void onSuccess()
            {
                RxBus.get().post(new UpdateGroupInfoRequest());
                if (!activityInfo.contains("MainActivity"))
                {
                    MainActivity.startthis(context);
                }
            }
        });
    }

    /**
     * 获取群聊的基本信息
     *
     * @param group_id
     */
    private static void initGroupInfo(String group_id, ChatMessage chatMessage)
    {
        // The request runs on the io scheduler and its result is handled on the main thread. On
        // success the group is stored with the member count parsed from a string (blank gives 0).
        // The message's group fields are then filled and getGroupFriend stores the members and the
        // message. A server failure toasts the server's message.
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupInfo(group_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context)
                {
                    @Override
                    public void onNetReqStart(Disposable disposable)
                    {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase)
                    {
                        if (respBase.isSuccess())
                        {
                            GroupInfoVo groupInfoVo = Json.str2Obj(respBase.getResult(), GroupInfoVo.class);
                            ChatApplication.instance.getManager().addGroup(groupInfoVo.getGroup_id(), groupInfoVo.getName(), groupInfoVo.getAvatar(), rxUserInfoVo.getUid(), groupInfoVo.getType(), groupInfoVo.getIs_privacy(), groupInfoVo.getDisturb(), StringUtils.isNotBlank(groupInfoVo.getMember_count()) ? Integer.parseInt(groupInfoVo.getMember_count()) : 0, groupInfoVo.getIs_show_red_price(), groupInfoVo.getNotice(), groupInfoVo.getScreenshots_notice(), groupInfoVo.getIs_protect_member(), new MessageDaoUtils.OnAddGroupListener()
                            {
                                @Override
                                public void onAddGroup()
                                {
                                    chatMessage.setFrom_id(groupInfoVo.getGroup_id());
                                    chatMessage.setFrom_name(groupInfoVo.getName());
                                    chatMessage.setFrom_head(groupInfoVo.getAvatar());
                                    chatMessage.setType(groupInfoVo.getType());
                                    // is_send false, so this path posts the message itself but no
                                    // RefreshAllMessage.
                                    getGroupFriend(group_id, false, chatMessage);
                                }
                            });


                        } else
                        {
                            ToastUtils.show(context, respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase respBase)
                    {

                    }
                });
    }

    /**
     * 获取群聊的基本信息
     *
     * @param group_id
     */
    private static void initGroupInfo(String group_id)
    {
        // Same request and storage as the overload above, but only the member list follows.
        // is_send is false, so no RefreshAllMessage is posted.
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupInfo(group_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context)
                {
                    @Override
                    public void onNetReqStart(Disposable disposable)
                    {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase)
                    {
                        if (respBase.isSuccess())
                        {
                            GroupInfoVo groupInfoVo = Json.str2Obj(respBase.getResult(), GroupInfoVo.class);
                            ChatApplication.instance.getManager().addGroup(groupInfoVo.getGroup_id(), groupInfoVo.getName(), groupInfoVo.getAvatar(), rxUserInfoVo.getUid(), groupInfoVo.getType(), groupInfoVo.getIs_privacy(), groupInfoVo.getDisturb(), StringUtils.isNotBlank(groupInfoVo.getMember_count()) ? Integer.parseInt(groupInfoVo.getMember_count()) : 0, groupInfoVo.getIs_show_red_price(), groupInfoVo.getNotice(), groupInfoVo.getScreenshots_notice(), groupInfoVo.getIs_protect_member(), new MessageDaoUtils.OnAddGroupListener()
                            {
                                @Override
                                public void onAddGroup()
                                {
                                    getGroupFriend(group_id, false, null);
                                }
                            });


                        } else
                        {
                            ToastUtils.show(context, respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase respBase)
                    {

                    }
                });
    }

    /**
     * 获取群聊成员
     *
     * @param group_id
     */
    private static void getGroupFriend(String group_id, boolean is_send, ChatMessage chatMessage)
    {
        // Fetches the member list on the io scheduler and continues on the main thread. With a
        // chat message (invite flow), it writes the inviter as a member, then the message row,
        // then the full member list, and finally posts the message; a failing step ends the chain
        // with no event. Without a message, only the member list is stored. is_send true adds a
        // RefreshAllMessage once the members are written.
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(context)
                {
                    @Override
                    public void onNetReqStart(Disposable disposable)
                    {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase)
                    {
                        if (respBase.isSuccess())
                        {
                            // Each response keeps its own member list, so the callbacks below
                            // write this group's members.
                            List<GroupFriendVo> groupFriendVos = Json.str2List(respBase.getResult(), GroupFriendVo.class);

                              if (chatMessage != null){
                                  // The inviter's row is written from the message's friend fields,
                                  // with 0, 0L and "" for the remaining values, before the message
                                  // row is added.
                                  ChatApplication.instance.getManager().addGroupFriend(chatMessage.getFriend_id(), chatMessage.getFriend_name(), chatMessage.getFriend_head(), chatMessage.getFrom_id(), rxUserInfoVo.getUid(), 0, 0L, "", new MessageDaoUtils.OnAddGroupFriendListener()
                                  {
                                      @Override
                                      public void onAddGroupFriend()
                                      {
                                          ChatApplication.instance.getManager().addChatMessage(chatMessage, !activityInfo.contains("ChatGroupMessageActivity") || !CustomIntentAction.group_from_id.equals(chatMessage.getFrom_id()), new MessageDaoUtils.OnAddMessageListener()
                                          {
                                              @Override
                                              public void onAddMsg()
                                              {
                                                  ChatApplication.instance.getManager().addGroupFriend(groupFriendVos, group_id, rxUserInfoVo.getUid(), is_send, new MessageDaoUtils.OnAddGroupFriendListener()
                                                  {
                                                      @Override
                                                      public void onAddGroupFriend()
                                                      {
                                                          if (is_send){
                                                              // The refresh event is posted before the message
                                                              // itself.
                                                              RxBus.get().post(new RefreshAllMessage(true));
                                                          }
                                                          RxBus.get().post(chatMessage);
                                                      }

                                                      @Override
                                                      public void onAddGroupFriendFail()
                                                      {

                                                      }
                                                  });
                                              }

                                              @Override
                                              public void onFail()
                                              {

                                              }
                                          });
                                      }

                                      @Override
                                      public void onAddGroupFriendFail()
                                      {

                                      }
                                  });

                            } else {
                                  // Used when there is no message to store. The member list is
                                  // written with the caller's is_send flag.
                                  ChatApplication.instance.getManager().addGroupFriend(groupFriendVos, group_id, rxUserInfoVo.getUid(), is_send, new MessageDaoUtils.OnAddGroupFriendListener()
                                  {
                                      @Override
                                      public void onAddGroupFriend()
                                      {
                                          if (is_send){
                                              RxBus.get().post(new RefreshAllMessage(true));
                                          }
                                      }

                                      @Override
                                      public void onAddGroupFriendFail()
                                      {

                                      }
                                  });
                            }


                        } else
                        {
                            ToastUtils.show(context, respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable throwable, RespBase respBase)
                    {

                    }
                });
    }


    /**
     * Only the singleton reference is dropped. The other static fields keep their values until the
     * next getInstance overwrites them.
     */
    public static void onDestroy()
    {
        // A later getInstance therefore builds a new instance, and its constructor replaces the
        // executor, ack envelope and ack list.
        instance = null;
    }
}
