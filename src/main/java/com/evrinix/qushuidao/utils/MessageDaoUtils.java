package com.evrinix.qushuidao.utils;

import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dao.ChatMessageDao;
import com.evrinix.qushuidao.dao.DaoSession;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.dao.GroupFriendDao;
import com.evrinix.qushuidao.dao.GroupMessage;
import com.evrinix.qushuidao.dao.GroupMessageDao;
import com.evrinix.qushuidao.dao.MessageList;
import com.evrinix.qushuidao.dao.MessageListDao;
import com.evrinix.qushuidao.dao.MyFriendList;
import com.evrinix.qushuidao.dao.MyFriendListDao;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.dao.SystemNoticeDao;
import com.evrinix.qushuidao.vo.ContactListVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.ImageOrAudioOrRedInfoVo;
import com.evrinix.qushuidao.vo.MyGroupVo;
import com.evrinix.qushuidao.vo.UnReadMessageVo;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * Static access layer for the chat database. It covers friends, group records and members, chat
 * messages, conversation rows and system notices. Almost every query is scoped to an owner id,
 * uu_id, so rows of different accounts sit side by side in the same tables. Every listener and
 * event call arrives later on the main thread, never during the call that started it.
 */
public class MessageDaoUtils {

    private static volatile MessageDaoUtils manager;

    private static MyFriendListDao myFriendListDao;// 联系人列表数据库

    private static ChatMessageDao chatMessageDao;// 聊天记录库

    private static ExecutorService globalThreadPool;//定义全局线程池

    private static MessageListDao messageListDao;//消息列表

    private static GroupFriendDao groupFriendDao;//群组成员

    private static SystemNoticeDao systemNoticeVoDao;//系统通知消息

    private static GroupMessageDao groupMessageDao;//群组信息


    /**
     * 单例模式
     **/
    public static MessageDaoUtils getInstance() {
        if (manager == null) {
            synchronized (MessageDaoUtils.class) {
                manager = new MessageDaoUtils();
            }
        }
        return manager;
    }

    /**
     * Every other method reads the static DAO fields and the pool set here. Those fields are
     * filled on the computation scheduler, and initDao returns before that work runs. Nothing else
     * in this class can be used until it has completed.
     */
    public static void initDao(final DaoSession daoSession) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                //创建一个具有缓存功能的线程池
                globalThreadPool = Executors.newCachedThreadPool();
                systemNoticeVoDao = daoSession.getSystemNoticeDao();
                myFriendListDao = daoSession.getMyFriendListDao();
                chatMessageDao = daoSession.getChatMessageDao();
                messageListDao = daoSession.getMessageListDao();
                groupMessageDao = daoSession.getGroupMessageDao();
                groupFriendDao = daoSession.getGroupFriendDao();
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Object end) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 系统通知
     *
     * @param systemNotice
     */
    public void insertOrReplace(final SystemNotice systemNotice) {
        // The pool thread only subscribes. subscribeOn moves the database work to the computation
        // scheduler, and observeOn hands results and listener calls to the main thread. Most
        // methods below follow this same three-step shape.
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                        systemNoticeVoDao.insertOrReplace(systemNotice);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object end) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                // Posted only after the write has completed, so subscribers
                                // reading the table find the notice there.
                                RxBus.get().post(systemNotice);
                            }
                        });
            }
        });
    }

    /**
     * 清空全部记录
     */
    public void clearChat() {
        RxUserInfoVo userInfoVo = ChatApplication.getUserInfo();
        if (userInfoVo != null) {
            setSystemRead(userInfoVo.getUid());
        }
        // Deletes chat messages and conversation rows of every account, not only the logged-in
        // one. System notices are only marked read, not removed.
        chatMessageDao.deleteAll();
        messageListDao.deleteAll();
    }

    /**
     * 将通知消息设置为已读
     */
    public void setSystemRead(String account) {
        // Marks every notice of the account read by setting Count to 0, in one transaction. An
        // account with none does nothing.
        List<SystemNotice> systemNotices = getAllSystemNotice(account);
        if (systemNotices == null || systemNotices.isEmpty()) {
            return;
        }
        List<SystemNotice> systemNoticeList = new ArrayList<>();
        for (SystemNotice systemNotice : systemNotices) {
            systemNotice.setCount(0);
            systemNoticeList.add(systemNotice);
        }
        if (!systemNoticeList.isEmpty()) {
            systemNoticeVoDao.updateInTx(systemNoticeList);
        }
    }

    /**
     * 清空系统通知记录
     */
    public static void clearAllSystemNotice(String uu_id) {
        // Each notice is deleted in its own transaction, so a failure part way leaves the earlier
        // ones gone.
        List<SystemNotice> systemNotices = getAllSystemNotice(uu_id);
        for (SystemNotice l : systemNotices) {
            systemNoticeVoDao.deleteInTx(l);
        }
    }

    /**
     * 获取系统通知未读消息数量
     *
     * @return 数量
     */

    public static Integer getSystemNoticeCount(String id) {
        // Only notices whose Count is exactly 1 are counted; setSystemRead writes 0. The result is
        // never null: 0 when nothing matches.
        List<SystemNotice> systemNotices = systemNoticeVoDao.queryBuilder().where(SystemNoticeDao.Properties.Id.eq(id))
                .where(SystemNoticeDao.Properties.Count.eq(1)).list();
        return systemNotices == null ? 0 : systemNotices.size();
    }

    /**
     * 获取用户的系统通知
     *
     * @return 系统记录
     */
    public static List<SystemNotice> getAllSystemNotice(String id) {
        // Oldest first.
        return systemNoticeVoDao.queryBuilder().where(SystemNoticeDao.Properties.Id.eq(id)).orderAsc(SystemNoticeDao.Properties.Created_at).build().list();
    }

    /**
     * 获取用户系统通知
     *
     * @return 最后一条系统通知
     */
    public SystemNotice getSystem(String id) {
        // Newest first. Returns null when the account has none.
        List<SystemNotice> systemNoticeVoList = systemNoticeVoDao.queryBuilder().where(SystemNoticeDao.Properties.Id.eq(id))
                .orderDesc(SystemNoticeDao.Properties.Created_at).list();
        return systemNoticeVoList != null && !systemNoticeVoList.isEmpty() ? systemNoticeVoList.get(0) : null;
    }

    /**
     * 添加好友
     *
     * @param friend_id         好友id
     * @param friend_name       名称
     * @param friend_head       头像
     * @param screenshots_notice 截屏通知
     * @param is_black          是否拉黑
     * @param disturb           免打扰
     * @param is_privacy        隐私设置
     */
    public static void addMyFriend(final String friend_id, final String friend_name, final String friend_head,
                                   final int screenshots_notice,
                                   final int is_black,
                                   final int disturb,
                                   final int is_privacy,
                                   final String uu_id,
                                   final String note) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // insertOrReplace overwrites any matching friend row completely, note and
                        // flags included.
                        MyFriendList list = new MyFriendList(friend_id, friend_name, friend_head, screenshots_notice, is_black, disturb, is_privacy, uu_id, note);
                        myFriendListDao.insertOrReplace(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 添加好友列表
     */
    public static void addMyFriendList(final List<ContactListVo> contactListVos, final OnAddFriendsListener onAddFriendsListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // A null or empty list writes nothing and still completes.
                        if (contactListVos != null && contactListVos.size() > 0) {
                            for (ContactListVo vo : contactListVos) {
                                MyFriendList list;
                                // The display name is the note when one is set, otherwise the
                                // nickname. The note is also stored on its own, and the owner
                                // comes from each item's from_uid, not a parameter.
                                list = new MyFriendList(vo.getFriend_info().getId(), StringUtils.isNotBlank(vo.getNote()) ? vo.getNote() : vo.getFriend_info().getNickname(),
                                        vo.getFriend_info().getHead(), vo.getScreenshots_notice(), vo.getIs_black(), vo.getDisturb(), vo.getIs_privacy(), vo.getFrom_uid(), vo.getNote());
                                myFriendListDao.insertOrReplace(list);
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // The listener fires after an error too, so hearing from it does
                                // not mean every row was written.
                                if (onAddFriendsListener != null) {
                                    onAddFriendsListener.onSuccess();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onAddFriendsListener != null) {
                                    onAddFriendsListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 搜索好友
     */
    public static void searchMyFriend(final String uu_id, final String content, final SearchMyFriendListCallBack onMyFriendListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<MyFriendList>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MyFriendList>> emitter) throws Exception {
                        // Leaves out the owner's own entry, stored with Friend_id equal to uu_id.
                        // content is placed inside a LIKE pattern, so % and _ in it act as
                        // wildcards, and an empty content matches every non-null name. This stream
                        // emits one list and never completes.
                        List<MyFriendList> myFriendLists = myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Uu_id.eq(uu_id))
                                .where(MyFriendListDao.Properties.Friend_id.notEq(uu_id))
                                .where(MyFriendListDao.Properties.Friend_name.like("%" + content + "%"))
                                .build().list();
                        if (myFriendLists != null) {
                            emitter.onNext(myFriendLists);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<MyFriendList>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<MyFriendList> myFriendList) {
                                if (onMyFriendListListener != null) {
                                    onMyFriendListListener.onResult(myFriendList);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 搜索群组
     */
    public static void searchGroup(final String uu_id, final String content, final OnGroupMessagesListener onGroupMessagesListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<GroupMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<GroupMessage>> emitter) throws Exception {
                        // Same LIKE rule as the friend search: % and _ in content are wildcards,
                        // and an empty content matches every group with a non-null name.
                        List<GroupMessage> groupMessages = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Uu_id.eq(uu_id))
                                .where(GroupMessageDao.Properties.Group_name.like("%" + content + "%"))
                                .build().list();
                        if (groupMessages != null) {
                            emitter.onNext(groupMessages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<GroupMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<GroupMessage> groupMessages) {
                                if (onGroupMessagesListener != null) {
                                    onGroupMessagesListener.onGroupMessage(groupMessages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 查询用户的好友信息
     *
     * @param friend_id 联系人id
     */
    public static void getMyFriend(final String friend_id, final String uu_id, final OnLookMyFriendListener onMyFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<MyFriendList>() {
                    @Override
                    public void subscribe(ObservableEmitter<MyFriendList> emitter) throws Exception {
                        // With no match, an empty MyFriendList is passed rather than null, so
                        // callers have to check its fields. More than one match makes unique()
                        // throw, and then nothing is passed.
                        MyFriendList myFriendList = myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Friend_id.eq(friend_id))
                                .where(MyFriendListDao.Properties.Uu_id.eq(uu_id))
                                .build().unique();
                        if (myFriendList != null) {
                            emitter.onNext(myFriendList);
                        } else {
                            emitter.onNext(new MyFriendList());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyFriendList>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull MyFriendList myFriendList) {
                                if (onMyFriendListener != null) {
                                    onMyFriendListener.onMyFriend(myFriendList);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 添加拉黑记录
     */
    public static void upDataMyFriend(final String friend_id, final String uu_id, final int is_black, final OnFriendBlackListener onFriendBlackListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        MyFriendList myFriendList = myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Friend_id.eq(friend_id))
                                .where(MyFriendListDao.Properties.Uu_id.eq(uu_id))
                                .build().unique();
                        // With no matching friend row nothing is written, yet the listener still
                        // fires.
                        if (myFriendList != null) {
                            myFriendList.setIs_black(is_black);
                            myFriendListDao.update(myFriendList);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onFriendBlackListener != null) {
                                    onFriendBlackListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 删除朋友
     */
    public static void deletedMyFriend(final String friend_id, final String uu_id, final OnDeletedMyFriendListener onDeletedMyFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Removes the friend row, that friend's single-chat messages and their
                // conversation row, all for this owner. Messages from the same person in groups
                // stay.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        //删除好友
                        myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Friend_id.eq(friend_id))
                                .where(MyFriendListDao.Properties.Uu_id.eq(uu_id))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        //删除聊天记录
                        chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(friend_id))
                                .where(ChatMessageDao.Properties.Uu_id.eq(uu_id))
                                .where(ChatMessageDao.Properties.Conversation_type.eq("single"))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        //删除消息列表
                        messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(friend_id))
                                .where(MessageListDao.Properties.Uu_id.eq(uu_id))
                                .where(MessageListDao.Properties.Conversation_type.eq("single"))
                                .buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onDeletedMyFriendListener != null) {
                                    onDeletedMyFriendListener.onSuccess();
                                }
                                // The single-chat conversation row is already gone, so this call
                                // finds nothing to reset and serves to recount the badge.
                                updateMessageListUnread(friend_id, uu_id, "single", new OnUpDateMessageListUnreadListener() {
                                    @Override
                                    public void onUpDateUnread() {

                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * 得到好友列表
     */
    public static void getMyFriendList(final String uu_id, final SearchMyFriendListCallBack onMyFriendListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<MyFriendList>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MyFriendList>> emitter) throws Exception {
                        // Includes the owner's own entry. An empty result is passed as an empty
                        // list, never null.
                        List<MyFriendList> myFriendLists = myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Uu_id.eq(uu_id))
                                .build().list();
                        if (myFriendLists != null && myFriendLists.size() > 0) {
                            emitter.onNext(myFriendLists);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<MyFriendList>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<MyFriendList> myFriendList) {
                                if (onMyFriendListListener != null) {
                                    onMyFriendListListener.onResult(myFriendList);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 添加聊天信息
     *
     * @param chatDbVo  聊天信息
     * @param is_unread 是否计入未读
     */
    public static void addChatMessage(final ChatMessage chatDbVo, final boolean is_unread, final OnAddMessageListener onAddMessageListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The duplicate lookup below must run before insertOrReplace. Once the row is
                // written, the lookup would always find it and every message would look old. A
                // message already stored under the same message id, conversation type and owner is
                // rewritten in place, but its conversation row, preview, time and unread count are
                // left alone. unique() throws if more than one stored row matches those three
                // keys, which ends in onFail with nothing else changed.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        //查找是否有相同id的信息
                        ChatMessage chatMessage = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.Message_id.eq(
                                        chatDbVo.getMessage_id()
                                ), ChatMessageDao.Properties.Conversation_type.eq(chatDbVo.getConversation_type()),
                                        ChatMessageDao.Properties.Uu_id.eq(chatDbVo.getUu_id())).build().unique();
                        //添加聊天记录
                        chatMessageDao.insertOrReplace(chatDbVo);
                        //只有新消息才更新消息列表
                        if (chatMessage == null) {
                            // There is one conversation row per from_id, owner and conversation
                            // type. For a group, from_id carries the group id, so all members'
                            // messages feed the same row.
                            MessageList messageList = messageListDao.queryBuilder()
                                    .where(MessageListDao.Properties.From_id.eq(chatDbVo.getFrom_id()),
                                            MessageListDao.Properties.Uu_id.eq(chatDbVo.getUu_id()),
                                            MessageListDao.Properties.Conversation_type.eq(chatDbVo.getConversation_type())).build().unique();
                            if (messageList == null) {
                                MessageList messages = new MessageList();
                                messages.setUu_id(chatDbVo.getUu_id());
                                messages.setFrom_id(chatDbVo.getFrom_id());
                                messages.setIs_read(chatDbVo.getIs_read());
                                messages.setFrom_name(chatDbVo.getFrom_name());
                                messages.setFrom_head(chatDbVo.getFrom_head());
                                // Group previews are prefixed with the speaker's name: the owner's
                                // own name when the owner sent it, otherwise the sender's name. A
                                // group image from Bob reads "Bob:[图片]"; a single-chat image reads
                                // just "[图片]". Types 2 to 4 get fixed labels in place of their
                                // body, and types 5 and 6 are shown verbatim.
                                if (chatDbVo.getMsg_type().equals("1")) {
                                    messages.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + chatDbVo.getMessage() : chatDbVo.getMessage());
                                } else if (chatDbVo.getMsg_type().equals("2")) {
                                    messages.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[图片]" : "[图片]");
                                } else if (chatDbVo.getMsg_type().equals("3")) {
                                    messages.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[语音]" : "[语音]");
                                } else if (chatDbVo.getMsg_type().equals("4")) {
                                    messages.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[红包]" : "[红包]");
                                } else if (chatDbVo.getMsg_type().equals("5") || chatDbVo.getMsg_type().equals("6")) {
                                    messages.setMessage(chatDbVo.getMessage());
                                }
                                // A new row whose type is outside 1 to 6, including 7, gets no
                                // preview text at all.
                                messages.setMsg_type(chatDbVo.getMsg_type());
                                messages.setConversation_type(chatDbVo.getConversation_type());
                                messages.setMsg_time(chatDbVo.getMsg_time());
                                // A brand new conversation starts at 1 unread only when the caller
                                // counts this message, otherwise at 0.
                                if (is_unread) {
                                    //增加未读数量
                                    messages.setMsg_num(1);
                                } else {
                                    messages.setMsg_num(0);
                                }
                                // New conversations start unpinned and not muted. setMessageTop
                                // and setMessageDisturb change these later.
                                messages.setTop_time(0L);//置顶
                                messages.setIs_disturb(false);//免打扰
                                messages.setIs_send(chatDbVo.getIs_send());
                                messageListDao.insert(messages);
                            } else {
                                messageList.setUu_id(chatDbVo.getUu_id());
                                messageList.setFrom_id(chatDbVo.getFrom_id());
                                messageList.setIs_read(chatDbVo.getIs_read());
                                messageList.setFrom_name(chatDbVo.getFrom_name());
                                messageList.setFrom_head(chatDbVo.getFrom_head());
                                // For group text, everything up to and including the last '>'
                                // stays in front of the speaker's name. Example: "<b>x</b>hello"
                                // from Bob has its last '>' at index 7. That splits it into
                                // "<b>x</b>" and "hello", giving "<b>x</b>Bob:hello". Without any
                                // '>' the name simply prefixes the whole text, and single chats
                                // always keep the text as is.
                                if (chatDbVo.getMsg_type().equals("1")) {
                                    int lastTagEnd = chatDbVo.getMessage().lastIndexOf(">");
                                    String oldMessage = "";
                                    String rebuildMessage = "";
                                    if (lastTagEnd != -1) {
                                        oldMessage = chatDbVo.getMessage().substring(0, lastTagEnd + 1);
                                        rebuildMessage = chatDbVo.getMessage().substring(lastTagEnd + 1, chatDbVo.getMessage().length());
                                    }
                                    messageList.setMessage(chatDbVo.getConversation_type().equals("group") ? (lastTagEnd != -1 ? oldMessage + (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + rebuildMessage : (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + chatDbVo.getMessage()) : chatDbVo.getMessage());
                                } else if (chatDbVo.getMsg_type().equals("2")) {
                                    messageList.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[图片]" : "[图片]");
                                } else if (chatDbVo.getMsg_type().equals("3")) {
                                    messageList.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[语音]" : "[语音]");
                                } else if (chatDbVo.getMsg_type().equals("4")) {
                                    messageList.setMessage(chatDbVo.getConversation_type().equals("group") ? (chatDbVo.getIs_send() ? chatDbVo.getUu_name() : chatDbVo.getFriend_name()) + ":" + "[红包]" : "[红包]");
                                } else if (chatDbVo.getMsg_type().equals("5") || chatDbVo.getMsg_type().equals("6")) {
                                    messageList.setMessage(chatDbVo.getMessage());
                                } else if (chatDbVo.getMsg_type().equals("7")) {
                                    // Type 7 is only previewed on a conversation that already
                                    // exists. A blank body falls back to the fixed text.
                                    messageList.setMessage(StringUtils.isBlank(chatDbVo.getMessage()) ? "公告撤回" : chatDbVo.getMessage());
                                }
                                messageList.setMsg_type(chatDbVo.getMsg_type());
                                // An existing count grows by one per counted message: 3 becomes 4,
                                // and a null count becomes 1. A message the caller does not count
                                // resets the whole count to 0 rather than leaving it alone.
                                if (is_unread) {
                                    messageList.setMsg_num(messageList.getMsg_num() == null ? 1 : messageList.getMsg_num() + 1);
                                } else {
                                    messageList.setMsg_num(0);
                                }
                                // Keeps the current pin time and turns a missing one into 0, so
                                // the list ordering on Top_time still places it among unpinned
                                // rows.
                                messageList.setTop_time(messageList.getTop_time() == null ? 0L : messageList.getTop_time());
                                messageList.setIs_disturb(messageList.getIs_disturb());
                                messageList.setConversation_type(chatDbVo.getConversation_type());
                                messageList.setMsg_time(chatDbVo.getMsg_time());
                                messageList.setIs_send(chatDbVo.getIs_send());
                                messageListDao.update(messageList);
                            }
                        }
                        emitter.onComplete();
                    }
                    // One message after another on the single scheduler: two messages that open
                    // a conversation together would otherwise both insert its row.
                }).subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                if (onAddMessageListener != null) {
                                    onAddMessageListener.onFail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // The order after a write is: the caller hears first, then the
                                // badge total is recounted and posted on RxBus, then stored names
                                // and heads are refreshed from this message's sender details.
                                if (onAddMessageListener != null) {
                                    onAddMessageListener.onAddMsg();
                                }
                                //通知未读数量
                                getUnReadNumber(chatDbVo.getUu_id());
                                upDataChatInfo(chatDbVo.getFrom_id(), chatDbVo.getFriend_id(), chatDbVo.getUu_id(), chatDbVo.getConversation_type(), chatDbVo.getFriend_name(), chatDbVo.getFriend_head());
                            }
                        });
            }
        });
    }

    /**
     * 修改聊天记录信息
     */
    public static void upDataChatInfo(final String from_id, final String friend_id, final String uu_id, final String conversation_type, final String name, final String head) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // This flag is set only when a stored name or head differed. Without it
                        // the method stops before touching chat rows and posts no refresh.
                        boolean unread = false;
                        if (conversation_type.equals("single")) {
                            MyFriendList myFriendList = myFriendListDao.queryBuilder()
                                    .where(MyFriendListDao.Properties.Friend_id.eq(friend_id), MyFriendListDao.Properties.Uu_id.eq(uu_id)).build().unique();
                            if (myFriendList != null) {
                                // Stored heads and names are compared with equals on the stored
                                // value, so they must be non-null here.
                                if (!myFriendList.getFriend_head().equals(head) || !myFriendList.getFriend_name().equals(name)) {
                                    myFriendList.setFriend_head(head);
                                    myFriendList.setFriend_name(name);
                                    unread = true;
                                    myFriendListDao.update(myFriendList);
                                }
                            }
                            // Returning from subscribe without onComplete leaves the stream
                            // silent. RefreshAllMessage is therefore only posted when something
                            // was actually changed.
                            if (!unread) {
                                return;
                            }
                            // In a single chat the conversation rows are keyed by from_id, while
                            // the friend row above is keyed by friend_id.
                            List<MessageList> messageLists = messageListDao.queryBuilder()
                                    .where(MessageListDao.Properties.Uu_id.eq(uu_id), MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Conversation_type.eq("single")).build().list();
                            if (messageLists != null) {
                                for (MessageList l : messageLists) {
                                    if (!l.getFrom_head().equals(head) || !l.getFrom_name().equals(name)) {
                                        l.setFrom_head(head);
                                        l.setFrom_name(name);
                                        messageListDao.update(l);
                                    }
                                }
                            }

                        } else {

                            // In a group, from_id is the group id and friend_id is the member who
                            // spoke. The member row is matched on all three ids.
                            GroupFriend groupFriend = groupFriendDao.queryBuilder()
                                    .where(GroupFriendDao.Properties.Friend_id.eq(friend_id), GroupFriendDao.Properties.Uu_id.eq(uu_id), GroupFriendDao.Properties.Group_id.eq(from_id))
                                    .build().unique();

                            if (groupFriend != null) {
                                if (!groupFriend.getFriend_head().equals(head) || !groupFriend.getFriend_name().equals(name)) {
                                    groupFriend.setFriend_head(head);
                                    groupFriend.setFriend_name(name);
                                    unread = true;
                                    groupFriendDao.update(groupFriend);
                                }
                            }
                            if (!unread) {
                                return;
                            }
                        }

                        // Only this speaker's messages in this one conversation are touched, not
                        // the speaker's messages elsewhere.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Friend_id.eq(friend_id), ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().list();

                        if (chatMessages != null) {
                            for (ChatMessage c : chatMessages) {
                                // friend_id equal to uu_id means the speaker is the owner, whose
                                // name and head are kept in the Uu_ fields. Any other speaker's
                                // are kept in the Friend_ fields.
                                if (friend_id.equals(uu_id)) {
                                    if (!c.getUu_head().equals(head) || !c.getUu_name().equals(name)) {
                                        c.setUu_head(head);
                                        c.setUu_name(name);
                                        chatMessageDao.update(c);
                                    }
                                } else {
                                    if (!c.getFriend_head().equals(head) || !c.getFriend_name().equals(name)) {
                                        c.setFriend_head(head);
                                        c.setFriend_name(name);
                                        chatMessageDao.update(c);
                                    }
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                // Reached only after one of the branches found a changed name or
                                // head (see the early returns).
                                RxBus.get().post(new RefreshAllMessage(true));
                            }
                        });
            }
        });
    }

    /**
     * 更新发送状态
     */
    public static void upDateChatMessage(final String msg_id, final String conversation_type, final boolean is_success, final OnUpdateMessageStatusListener onUpdateMessageStatusListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        ChatMessage chatMessage = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.Message_id.eq(msg_id),
                                        ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().unique();
                        if (chatMessage != null) {
                            // Success codes as this class uses them: 0 still sending, 1 sent, 2
                            // failed. When no row matches the id and conversation type, nothing is
                            // written and the listener still fires.
                            chatMessage.setSuccess(is_success ? 1 : 2);
                            chatMessageDao.update(chatMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateMessageStatusListener != null) {
                                    onUpdateMessageStatusListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 更新发送状态
     */
    public static void upDateChatMessages(final String msg_id, final String conversation_type, final boolean is_success, final OnUpdateMessageStatusListener onUpdateMessageStatusListener) {
        // Same work as upDateChatMessage, but it subscribes from the caller's thread instead of
        // going through the pool. The database work still runs on the computation scheduler.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                ChatMessage chatMessage = chatMessageDao.queryBuilder()
                        .where(ChatMessageDao.Properties.Message_id.eq(msg_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().unique();
                if (chatMessage != null) {
                    chatMessage.setSuccess(is_success ? 1 : 2);
                    chatMessageDao.update(chatMessage);
                }
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Object obj) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (onUpdateMessageStatusListener != null) {
                            onUpdateMessageStatusListener.onSuccess();
                        }
                    }
                });

    }

    /**
     * 更新未读状态
     */
    public static void updateMessageListUnread(final String from_id, final String uu_id, final String conversation_type, final OnUpDateMessageListUnreadListener onUpDateMessageListUnreadListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        MessageList messageList = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id),
                                        MessageListDao.Properties.Conversation_type.eq(conversation_type)
                                )
                                .build().unique();
                        if (messageList != null) {
                            // Resets only the count. The preview and read flag are left as they
                            // are.
                            messageList.setMsg_num(0);
                            messageListDao.update(messageList);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpDateMessageListUnreadListener != null) {
                                    onUpDateMessageListUnreadListener.onUpDateUnread();
                                }
                                // The badge total is recomputed after every reset, after the
                                // caller has heard back.
                                getUnReadNumber(uu_id);
                            }
                        });
            }
        });
    }

    /**
     * 获取历史聊天记录
     * 20条一次往上刷
     */
    public static void getChatHistoricalRecord(final String from_id, final String uu_id, final String conversation_type, final int offset, final OnChatMessageListener onHistoricalRecordListener) {
        Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                // offset counts pages of 20, newest first. Offset 0 returns the 20 latest
                // messages; offset 2 skips 40 and returns the 41st to 60th newest. The page is a
                // fresh query, so messages added meanwhile shift later pages.
                List<ChatMessage> messages = chatMessageDao.queryBuilder()
                        .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type))
                        .offset(offset * 20)
                        .limit(20)
                        .orderDesc(ChatMessageDao.Properties.Msg_time)
                        .list();
                if (messages != null && messages.size() > 0) {
                    emitter.onNext(messages);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChatMessage>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChatMessage> messages) {
                        if (onHistoricalRecordListener != null) {
                            onHistoricalRecordListener.onChatMessage(messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 获取历史聊天记录
     * 一次性刷出所有消息
     */
    public static void getChatHistoricalRecord(final String from_id, final String uu_id, final String conversation_type, final OnChatMessageListener onHistoricalRecordListener) {
        Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                // No ordering is applied, so messages come back in database order and without any
                // limit.
                List<ChatMessage> messages = chatMessageDao.queryBuilder()
                        .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type))
                        .build().list();
                if (messages != null && messages.size() > 0) {
                    emitter.onNext(messages);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChatMessage>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChatMessage> messages) {
                        if (onHistoricalRecordListener != null) {
                            onHistoricalRecordListener.onChatMessage(messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取历史聊天记录
     * 以指定时间为界，不刷新时取之后的全部消息，刷新时分页取之前的消息
     */
    public static void getChatMessageContent(final String from_id, final String uu_id, final String conversation_type, final long msg_time, final int offset, final boolean isRefresh, final OnChatMessageListener onHistoricalRecordListener) {
        Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                List<ChatMessage> messages;
                // Without refresh, it returns every message at or after msg_time, newest first and
                // unbounded. With refresh, it returns only messages strictly before msg_time, so
                // the boundary message is not returned twice, paged 20 at a time newest first.
                // Example: msg_time 1000 with refresh and offset 1 returns the 21st to 40th newest
                // messages older than 1000.
                if (!isRefresh) {
                    messages = chatMessageDao.queryBuilder()
                            .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Msg_time.ge(msg_time))
                            .orderDesc(ChatMessageDao.Properties.Msg_time)
                            .list();
                } else {
                    messages = chatMessageDao.queryBuilder()
                            .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Msg_time.lt(msg_time))
                            .offset(offset * 20)
                            .limit(20)
                            .orderDesc(ChatMessageDao.Properties.Msg_time)
                            .list();
                }

                if (messages != null && messages.size() > 0) {
                    emitter.onNext(messages);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChatMessage>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChatMessage> messages) {
                        if (onHistoricalRecordListener != null) {
                            onHistoricalRecordListener.onChatMessage(messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取队列中未发送的消息
     */
    public static void getChatSending(final String from_id, final String uu_id, final String conversation_type, final OnChatMessageListener onHistoricalRecordListener) {
        Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                // Any message still at 0 (sending) when this runs is rewritten as 2 (failed). The
                // emitted rows already carry 2, and the list is empty when none were pending.
                List<ChatMessage> messages = chatMessageDao.queryBuilder()
                        .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Success.eq(0))
                        .build().list();
                if (messages != null && messages.size() > 0) {
                    for (ChatMessage messageVo : messages) {
                        //修改成发送失败
                        messageVo.setSuccess(2);
                        chatMessageDao.update(messageVo);
                    }
                    emitter.onNext(messages);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChatMessage>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull List<ChatMessage> messages) {
                        if (onHistoricalRecordListener != null) {
                            onHistoricalRecordListener.onChatMessage(messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 得到消息列表
     */
    public static void getMessageList(final String uu_id, final OnMessageListListener onMessageListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<MessageList>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MessageList>> emitter) throws Exception {
                        // Pinned conversations sort by pin time, most recently pinned first.
                        // Unpinned rows hold Top_time 0 and fall below them, ordered by their
                        // latest message time.
                        List<MessageList> messageLists = messageListDao.queryBuilder()
                                .orderDesc(MessageListDao.Properties.Top_time, MessageListDao.Properties.Msg_time)
                                .where(MessageListDao.Properties.Uu_id.eq(uu_id))
                                .build().list();
                        if (messageLists != null && messageLists.size() > 0) {
                            emitter.onNext(messageLists);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<MessageList>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<MessageList> messageLists) {
                                if (onMessageListListener != null) {
                                    onMessageListListener.onMessageList(messageLists);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 获取消息列表(不包括当前fromid)
     */
    public static void getMessageLists(final String from_id, final String uu_id, final OnMessageListListener onMessageListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<MessageList>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MessageList>> emitter) throws Exception {
                        // Excludes every conversation whose from_id matches, whatever its
                        // conversation type. A single chat and a group sharing the id are both
                        // left out.
                        List<MessageList> messageLists = messageListDao.queryBuilder()
                                .orderDesc(MessageListDao.Properties.Top_time, MessageListDao.Properties.Msg_time)
                                .where(MessageListDao.Properties.Uu_id.eq(uu_id))
                                .where(MessageListDao.Properties.From_id.notEq(from_id))
                                .build().list();
                        if (messageLists != null && messageLists.size() > 0) {
                            emitter.onNext(messageLists);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<MessageList>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<MessageList> messageLists) {
                                if (onMessageListListener != null) {
                                    onMessageListListener.onMessageList(messageLists);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 获取列表中图片信息
     *
     * @param from_id                          fromid
     * @param uu_id                            uuid
     * @param conversation_type                会话类型
     * @param imagePath                        选中的图片
     * @param onHistoricalRecordImageListener 图片列表及选中图片的位置
     */
    public static void getSearchHistoryImage(final String from_id, final String uu_id, final String conversation_type, final String imagePath, final OnHistoricalRecordImageListener onHistoricalRecordImageListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final int[] selected = new int[1];
                Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                        final ArrayList<String> list = new ArrayList<>();
                        // Only type 2 messages are taken, oldest first, so the reported index
                        // counts from the oldest image.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().orderAsc(ChatMessageDao.Properties.Msg_time).where(
                                ChatMessageDao.Properties.From_id.eq(from_id),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                ChatMessageDao.Properties.Msg_type.eq("2"),
                                ChatMessageDao.Properties.Conversation_type.eq(conversation_type)
                        ).build().list();
                        if (chatMessages != null && chatMessages.size() > 0) {
                            for (int i = 0; i < chatMessages.size(); i++) {
                                list.add(chatMessages.get(i).getMessage());
                                // list and chatMessages grow together, so list.get(i) is the body
                                // just added. When several images share the same path, the last
                                // one wins.
                                if (imagePath.equals(list.get(i))) {
                                    selected[0] = i;
                                }
                            }
                        }
                        emitter.onNext(list);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ArrayList<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull ArrayList<String> messageLists) {
                                if (onHistoricalRecordImageListener != null) {
                                    onHistoricalRecordImageListener.onHistoricalImage(messageLists, selected[0]);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 设置消息免打扰
     *
     * @param from_id
     * @param uu_id
     * @param conversation_type
     * @param is_disturb
     */
    public static void setMessageDisturb(final String from_id, final String uu_id, final String conversation_type, final boolean is_disturb, final OnSetMessageDisturbOrTopListener onSetMessageDisturbOrTopListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        MessageList messageList = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(from_id),
                                        MessageListDao.Properties.Uu_id.eq(uu_id),
                                        MessageListDao.Properties.Conversation_type.eq(conversation_type)
                                )
                                .build().unique();
                        // Muting changes only Is_disturb. getUnReadNumber then leaves this
                        // conversation out of the badge total and the unread flag.
                        if (messageList != null) {
                            messageList.setIs_disturb(is_disturb);
                            messageListDao.update(messageList);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onSetMessageDisturbOrTopListener != null) {
                                    onSetMessageDisturbOrTopListener.onDisturbOrTop();
                                }
                            }
                        });
            }
        });
    }


    /**
     * 设置消息置顶
     *
     * @param from_id
     * @param uu_id
     * @param conversation_type
     * @param is_top  是否置顶
     */
    public static void setMessageTop(final String from_id, final String uu_id, final String conversation_type, final boolean is_top, final OnSetMessageDisturbOrTopListener onSetMessageDisturbOrTopListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        MessageList messageList = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(from_id),
                                        MessageListDao.Properties.Uu_id.eq(uu_id),
                                        MessageListDao.Properties.Conversation_type.eq(conversation_type)
                                )
                                .build().unique();
                        // Pinning stores the current time in Top_time, which getMessageList sorts
                        // on, so the latest pinned conversation comes first. Unpinning writes 0.
                        if (messageList != null) {
                            messageList.setIs_top(is_top);
                            if (is_top) {
                                messageList.setTop_time(System.currentTimeMillis());
                            } else {
                                messageList.setTop_time(0L);
                            }
                            messageListDao.update(messageList);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onSetMessageDisturbOrTopListener != null) {
                                    onSetMessageDisturbOrTopListener.onDisturbOrTop();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 设置好友截屏通知
     *
     * @param friend_id
     * @param uu_id
     * @param screenshots_notice
     */
    public static void setMyFriendListS(final String friend_id, final String uu_id, final int screenshots_notice) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        MyFriendList myFriendLists = myFriendListDao.queryBuilder()
                                .where(MyFriendListDao.Properties.Friend_id.eq(friend_id),
                                        MyFriendListDao.Properties.Uu_id.eq(uu_id)
                                )
                                .build().unique();
                        if (myFriendLists != null) {
                            myFriendLists.setScreenshots_notice(screenshots_notice);
                            myFriendListDao.update(myFriendLists);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 设置截屏通知
     */
    public static void setMessageScreenshotsNotice(final String from_id, final String uu_id, final int screenshots_notice, final OnSetMessageDisturbOrTopListener onSetMessageDisturbOrTopListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Here from_id is a group id. Only the group record changes, not any
                        // conversation row or friend row.
                        GroupMessage groupMessage = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Group_id.eq(from_id),
                                        GroupMessageDao.Properties.Uu_id.eq(uu_id)
                                )
                                .build().unique();
                        if (groupMessage != null) {
                            groupMessage.setScreenshots_notice(screenshots_notice);
                            groupMessageDao.update(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onSetMessageDisturbOrTopListener != null) {
                                    onSetMessageDisturbOrTopListener.onDisturbOrTop();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 设置群保护成员
     *
     * @param group_id
     * @param uu_id
     * @param is_protect_member
     */
    public static void setGroupProtectMember(final String group_id, final String uu_id, final int is_protect_member, final OnUpdateGroupLookRedListener onUpdateGroupLookRedListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Group_id.eq(group_id),
                                        GroupMessageDao.Properties.Uu_id.eq(uu_id)
                                )
                                .build().unique();
                        if (groupMessage != null) {
                            groupMessage.setIs_protect_member(is_protect_member);
                            groupMessageDao.update(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // Called on error as well as on completion.
                                if (onUpdateGroupLookRedListener != null) {
                                    onUpdateGroupLookRedListener.onUpdateGroupLookRed();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupLookRedListener != null) {
                                    onUpdateGroupLookRedListener.onUpdateGroupLookRed();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 设置群红包记录可见性
     *
     * @param group_id
     * @param uu_id
     * @param is_lookRed
     */
    public static void setMessageGroupLookRed(final String group_id, final String uu_id, final int is_lookRed, final OnUpdateGroupLookRedListener onUpdateGroupLookRedListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Group_id.eq(group_id),
                                        GroupMessageDao.Properties.Uu_id.eq(uu_id)
                                )
                                .build().unique();
                        if (groupMessage != null) {
                            groupMessage.setIs_lookRed(is_lookRed);
                            groupMessageDao.update(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupLookRedListener != null) {
                                    onUpdateGroupLookRedListener.onUpdateGroupLookRed();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 得到群组信息
     *
     * @param group_id
     * @param uu_id
     */
    public static void getMessageGroupLookRed(final String group_id, final String uu_id, final OnGroupMessageListener onGroupMessageListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<GroupMessage>() {
                    @Override
                    public void subscribe(ObservableEmitter<GroupMessage> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Group_id.eq(group_id),
                                        GroupMessageDao.Properties.Uu_id.eq(uu_id)
                                )
                                .build().unique();
                        // With no match, an empty GroupMessage is passed rather than null.
                        if (groupMessage != null) {
                            emitter.onNext(groupMessage);
                        } else {
                            emitter.onNext(new GroupMessage());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GroupMessage>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull GroupMessage groupMessage) {
                                if (onGroupMessageListener != null) {
                                    onGroupMessageListener.onGroupMessage(groupMessage);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 得到指定列表消息
     *
     * @param from_id           fromid
     * @param uu_id             uuid
     * @param conversation_type 会话类别
     */
    public static void getAppointMessageList(final String from_id, final String uu_id, final String conversation_type, final OnAppointMessageListListener onAppointMessageListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<MessageList>() {
                    @Override
                    public void subscribe(ObservableEmitter<MessageList> emitter) throws Exception {
                        MessageList messageList = messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id), MessageListDao.Properties.Conversation_type.eq(conversation_type)).build().unique();
                        emitter.onNext(messageList);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MessageList>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull MessageList messageList) {
                                if (onAppointMessageListListener != null) {
                                    onAppointMessageListListener.onAppointMessageList(messageList);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 获取未读消息数量
     */
    public static void getUnReadNumber(final String uu_id) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<UnReadMessageVo>() {
                    @Override
                    public void subscribe(ObservableEmitter<UnReadMessageVo> emitter) throws Exception {
                        List<MessageList> messageLists = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.Uu_id.eq(uu_id))
                                .build().list();
                        // The flag turns true only from conversation counts. System notices add to
                        // the number but never set it.
                        boolean is_read = false;//是否有未读信息
                        int number = 0;//未读信息总数量
                        if (messageLists != null && messageLists.size() > 0) {
                            for (MessageList l : messageLists) {
                                // Muted conversations never count toward the total or the flag.
                                // Example: counts 3 and 2, a muted 5 and one unread system notice
                                // give number 6 and unread true. Msg_num and Is_disturb are
                                // unboxed here, so every conversation row of this owner must have
                                // both set; rows created by addChatMessage always do.
                                if (l.getMsg_num() > 0 && !l.getIs_disturb()) {
                                    is_read = true;
                                    number += l.getMsg_num();
                                }
                            }
                        }
                        RxUserInfoVo rxUserInfoVo = ChatApplication.getUserInfo();
                        if (rxUserInfoVo != null) {
                            // The notice count uses the logged-in user, not uu_id. With no
                            // logged-in user it adds nothing.
                            Integer systemNum = getSystemNoticeCount(rxUserInfoVo.getUid());
                            if (systemNum != null) {
                                number += systemNum;
                            }
                        }

                        UnReadMessageVo vo = new UnReadMessageVo();
                        vo.setUnRead(is_read);
                        vo.setUnreadNumber(number);
                        emitter.onNext(vo);
                    }
                    // Counted on the single scheduler, after the messages written there: the
                    // count delivered last is never an older one.
                }).subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UnReadMessageVo>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull UnReadMessageVo unReadMessageVo) {
                                // The result goes out on RxBus rather than to a listener, so every
                                // subscriber to UnReadMessageVo receives each recount.
                                RxBus.get().post(unReadMessageVo);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 删除指定列表聊天记录
     */
    public static void deleteAppointMessageList(final String from_id, final String uu_id, final String conversation_type, final OnDeleteAppointMessageListListener onDeleteAppointMessageListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Removes messages of every type, then the conversation row. The badge is
                        // recounted once the caller has heard back.
                        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Uu_id.eq(uu_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                        messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id), MessageListDao.Properties.Conversation_type.eq(conversation_type)).buildDelete().executeDeleteWithoutDetachingEntities();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                if (onDeleteAppointMessageListListener != null) {
                                    onDeleteAppointMessageListListener.onFail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onDeleteAppointMessageListListener != null) {
                                    onDeleteAppointMessageListListener.onDeleteAppointMessageList();
                                }
                                //更新未读数量
                                getUnReadNumber(uu_id);
                            }
                        });
            }
        });
    }

    /**
     * 清空聊天记录
     */
    public static void clearingChatHistory(final String from_id, final String uu_id, final String conversation_type, final OnClearingChatHistoryListener onClearingChatHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id), MessageListDao.Properties.Conversation_type.eq(conversation_type)).buildDelete().executeDeleteWithoutDetachingEntities();
                        // Type 6 messages survive this clearing. deleteAppointMessageList removes
                        // every type.
                        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Msg_type.notEq("6")).buildDelete().executeDeleteWithoutDetachingEntities();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onClearingChatHistoryListener != null) {
                                    onClearingChatHistoryListener.onClearingChatHistory();
                                }
                                // The conversation row was already deleted, so this finds nothing
                                // to reset and in effect only triggers the unread recount.
                                updateMessageListUnread(from_id, uu_id, conversation_type, new OnUpDateMessageListUnreadListener() {
                                    @Override
                                    public void onUpDateUnread() {
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * 清空聊天记录
     */
    public static void clearingChatHistory(final String from_id, final String uu_id, final String conversation_type, final long time,
                                           final OnClearingChatHistoryListeners onClearingChatHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                        // Read before deleting so the removed messages can be handed to the
                        // listener. The list holds those messages, not what remains.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type),
                                        ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Msg_time.le(time))
                                .build().list();
                        // The conversation row goes only when its latest message time is strictly
                        // before time, while chat rows timed exactly at time are deleted too.
                        // Example: time 500 deletes a message at 500 but keeps a row whose
                        // Msg_time is 500.
                        messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id),
                                MessageListDao.Properties.Msg_time.lt(time), MessageListDao.Properties.Conversation_type.eq(conversation_type
                                )).buildDelete().executeDeleteWithoutDetachingEntities();
                        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Msg_time.le(time)).buildDelete().executeDeleteWithoutDetachingEntities();
                        if (chatMessages != null && chatMessages.size() > 0) {
                            emitter.onNext(chatMessages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChatMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<ChatMessage> obj) {
                                if (onClearingChatHistoryListener != null) {
                                    onClearingChatHistoryListener.onSuccess(obj);
                                }
                                // The recount is started from onNext because this stream emits a
                                // list and never completes.
                                updateMessageListUnread(from_id, uu_id, conversation_type, new OnUpDateMessageListUnreadListener() {
                                    @Override
                                    public void onUpDateUnread() {
                                    }
                                });
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                if (onClearingChatHistoryListener != null) {
                                    onClearingChatHistoryListener.onFail();
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }


    /**
     * 查询聊天内容
     */
    public static void getSearchChatHistoryImage(final String from_id, final String uu_id, final String conversation_type, final String msg_type, final OnSearchHistoryListener onSearchHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                        List<ChatMessage> messages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Msg_type.eq(msg_type),
                                ChatMessageDao.Properties.Conversation_type.eq(conversation_type)
                        ).build().list();
                        if (messages != null && messages.size() > 0) {
                            emitter.onNext(messages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChatMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<ChatMessage> messages) {
                                if (onSearchHistoryListener != null) {
                                    onSearchHistoryListener.onSearchContent(messages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 得到搜索聊天记录
     */
    public static void getSearchHistoryText(final String from_id, final String uu_id, final String conversation_type, final String content, final OnSearchHistoryListener onSearchHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                        List<ChatMessage> messages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Msg_type.eq("1"),
                                ChatMessageDao.Properties.Conversation_type.eq(conversation_type),
                                ChatMessageDao.Properties.Message.like("%" + content + "%")).build().list();
                        if (messages != null && messages.size() > 0) {
                            emitter.onNext(messages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChatMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<ChatMessage> messages) {
                                if (onSearchHistoryListener != null) {
                                    onSearchHistoryListener.onSearchContent(messages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 得到日期范围内的历史记录
     *
     * @param from_id           fromid
     * @param uu_id             uuid
     * @param conversation_type 会话类型
     * @param startTime         开始时间
     * @param endTime           记录结束时间
     * @param offset            偏移量
     */
    public static void getSearchDateHistory(final String from_id, final String uu_id, final String conversation_type, final Long startTime, final Long endTime, final int offset,
                                            final OnSearchHistoryListener onSearchHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                        // startTime is the upper bound and endTime the lower. startTime 2000 with
                        // endTime 1000 returns messages timed 1000 to 2000 inclusive, newest
                        // first, 20 per page. Swapping them returns nothing.
                        List<ChatMessage> messages = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(from_id),
                                        ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                        ChatMessageDao.Properties.Conversation_type.eq(conversation_type),
                                        ChatMessageDao.Properties.Msg_time.ge(endTime), ChatMessageDao.Properties.Msg_time.le(startTime)
                                )
                                .offset(offset * 20)
                                .limit(20)
                                .orderDesc(ChatMessageDao.Properties.Msg_time)
                                .list();
                        if (messages != null && messages.size() > 0) {
                            emitter.onNext(messages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChatMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<ChatMessage> messages) {
                                if (onSearchHistoryListener != null) {
                                    onSearchHistoryListener.onSearchContent(messages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 更新单聊聊天记录已读状态
     */
    public static void upDateMessageUnRead(final String from_id, final String uu_id, final OnUpDateMessageUnReadListener onUpDateMessageUnReadListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                        // Rebuilt at the start of each run and emitted as that run's result.
                        List<String> msgIds = new ArrayList<>();
                        // Only marks the owner's own sent, successfully delivered (Success 1),
                        // still-unread single-chat messages. Their ids are collected for the
                        // listener.
                        List<ChatMessage> messages = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(from_id),
                                        ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                        ChatMessageDao.Properties.Conversation_type.eq("single"),
                                        ChatMessageDao.Properties.Is_read.eq(false), ChatMessageDao.Properties.Is_send.eq(true),
                                        ChatMessageDao.Properties.Success.eq(1)).build().list();
                        if (messages != null && messages.size() > 0) {
                            for (ChatMessage chatMessage : messages) {
                                msgIds.add(chatMessage.getMessage_id());
                                chatMessage.setIs_read(true);
                                chatMessageDao.update(chatMessage);
                            }
                        }

                        MessageList messageList = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(from_id),
                                        MessageListDao.Properties.Uu_id.eq(uu_id),
                                        MessageListDao.Properties.Conversation_type.eq("single")).build().unique();

                        // The conversation row is marked read even when no message matched above.
                        if (messageList != null) {
                            messageList.setIs_read(true);
                            messageListDao.update(messageList);
                        }
                        emitter.onNext(msgIds);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<String> strings) {
                                // The listener only hears when at least one message was marked,
                                // never with an empty list.
                                if (strings.size() > 0) {
                                    if (onUpDateMessageUnReadListener != null) {
                                        onUpDateMessageUnReadListener.onUpUnRead(strings);
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 添加群成员
     */
    public static void addGroupFriend(final List<GroupFriendVo> groupFriendVos, final String group_id, final String uu_id, final boolean is_update, final OnAddGroupFriendListener onAddGroupFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // groupFriendVos must be non-null. An empty list writes nothing and still
                        // completes.
                        for (GroupFriendVo vo : groupFriendVos) {
                            GroupFriend groupFriend = new GroupFriend();
                            groupFriend.setGroup_id(group_id);
                            groupFriend.setUu_id(uu_id);
                            groupFriend.setFriend_id(vo.getId());
                            groupFriend.setFriend_head(vo.getHead());
                            groupFriend.setFriend_name(vo.getNickname());
                            groupFriend.setGroup_nick(vo.getGroup_nick());
                            groupFriend.setType(vo.getType());
                            groupFriend.setIs_banned(vo.getIs_banned());
                            groupFriendDao.insertOrReplace(groupFriend);

                            // With is_update, each member's role type is copied onto their past
                            // messages in this group. The group's chat history is loaded again for
                            // every member in the list.
                            if (is_update) {
                                List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(group_id), ChatMessageDao.Properties.Uu_id.eq(uu_id)
                                        , ChatMessageDao.Properties.Conversation_type.eq("group")).build().list();
                                if (chatMessages != null) {
                                    for (ChatMessage c : chatMessages) {
                                        if (c.getFriend_id().equals(vo.getId())) {
                                            c.setType(vo.getType());
                                            chatMessageDao.update(c);
                                        }
                                    }
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                if (onAddGroupFriendListener != null) {
                                    onAddGroupFriendListener.onAddGroupFriendFail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onAddGroupFriendListener != null) {
                                    onAddGroupFriendListener.onAddGroupFriend();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 更新群成员数量
     */
    public static void upDateGroupNumber(final String group_id, final String uu_id, final int number, final OnUpdateGroupNumebrListener updateGroupNumebrListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder()
                                .where(GroupMessageDao.Properties.Group_id.eq(group_id),
                                        GroupMessageDao.Properties.Uu_id.eq(uu_id))
                                .build().unique();
                        // Replaces the stored member count with number; it does not add to it.
                        if (groupMessage != null) {
                            groupMessage.setMember_count(number);
                            groupMessageDao.update(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (updateGroupNumebrListener != null) {
                                    updateGroupNumebrListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 添加群组成员实现
     */
    public static void addGroupFriends(final List<GroupFriendVo> groupFriendVos, final String group_id, final String uu_id, final OnAddGroupFriendListener onAddGroupFriendListener) {
        // Subscribes from the caller's thread instead of the pool. On error, no listener is called
        // at all.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                for (GroupFriendVo vo : groupFriendVos) {
                    GroupFriend groupFriend = new GroupFriend();
                    groupFriend.setGroup_id(group_id);
                    groupFriend.setUu_id(uu_id);
                    groupFriend.setFriend_id(vo.getId());
                    groupFriend.setFriend_head(vo.getHead());
                    groupFriend.setFriend_name(vo.getNickname());
                    groupFriend.setGroup_nick(vo.getGroup_nick());
                    groupFriend.setType(vo.getType());
                    groupFriend.setIs_banned(vo.getIs_banned());
                    groupFriendDao.insertOrReplace(groupFriend);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (onAddGroupFriendListener != null) {
                            onAddGroupFriendListener.onAddGroupFriend();
                        }
                    }
                });
    }

    /**
     * 删除群成员
     */
    public static void deletedGroupFriend(final List<GroupFriendVo> groupFriendVos, final String group_id, final String uu_id, final OnAddGroupFriendListener onAddGroupFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        for (GroupFriendVo vo : groupFriendVos) {
                            groupFriendDao.queryBuilder()
                                    .where(GroupFriendDao.Properties.Group_id.eq(group_id),
                                            GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                            GroupFriendDao.Properties.Friend_id.eq(vo.getId())
                                    )
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();

                            List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(group_id), ChatMessageDao.Properties.Conversation_type.eq("group"),
                                    ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Friend_id.eq(vo.getId())).build().list();

                            if (chatMessages != null) {
                                for (ChatMessage c : chatMessages) {
                                    // Messages from a removed member keep their content but drop
                                    // to type 0.
                                    c.setType(0);
                                    chatMessageDao.update(c);
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onAddGroupFriendListener != null) {
                                    onAddGroupFriendListener.onAddGroupFriend();
                                }
                            }
                        });
            }
        });
    }


    /**
     * 删除群成员
     */
    public static void deletedGroupFriend(final String[] friend_ids, final String group_id, final String uu_id) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Unlike the list overload, this only removes member rows. Past messages
                        // keep their type, and no listener is told.
                        for (int i = 0; i < friend_ids.length; i++) {
                            groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                    GroupFriendDao.Properties.Friend_id.eq(friend_ids[i])).buildDelete().executeDeleteWithoutDetachingEntities();
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 禁言或解禁群成员
     */
    public static void updateGroupFriend(final String friend_id, final String group_id, final String uu_id, final Long is_banned, final OnGroupFriendBannedListener onGroupFriendBannedListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupFriend groupFriend = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                GroupFriendDao.Properties.Friend_id.eq(friend_id)).build().unique();
                        if (groupFriend != null) {
                            groupFriend.setIs_banned(is_banned);
                            groupFriendDao.update(groupFriend);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onGroupFriendBannedListener != null) {
                                    onGroupFriendBannedListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 添加群成员
     */
    public static void addGroupFriend(final String friend_id, final String friend_name, final String friend_head, final String group_id, final String uu_id, final int type, final Long is_banned, final String group_nick, final OnAddGroupFriendListener onAddGroupFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupFriend groupFriend = new GroupFriend();
                        groupFriend.setGroup_id(group_id);
                        groupFriend.setUu_id(uu_id);
                        groupFriend.setFriend_id(friend_id);
                        groupFriend.setFriend_head(friend_head);
                        groupFriend.setFriend_name(friend_name);
                        groupFriend.setGroup_nick(group_nick);
                        groupFriend.setType(type);
                        groupFriend.setIs_banned(is_banned);
                        // insertOrReplace overwrites a matching member row completely, so every
                        // field must be passed again, not just the changed ones.
                        groupFriendDao.insertOrReplace(groupFriend);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onAddGroupFriendListener != null) {
                                    onAddGroupFriendListener.onAddGroupFriend();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 添加群
     *
     * @param group_id               群id
     * @param group_name             群名
     * @param group_head             群头像
     * @param uu_id                  uuid
     * @param type                   类型
     * @param is_privacy             隐私设置
     * @param disturb                禁言设置
     * @param member_count           群成员数
     * @param is_lookRed             群红包记录可见性
     * @param notice                 公告
     * @param screenshots_notice     截屏通知
     * @param is_protect_member      保护成员设置
     * @param onAddGroupListener 回调
     */
    public static void addGroup(final String group_id, final String group_name, final String group_head, final String uu_id, final int type, final Long is_privacy,
                                final int disturb, final int member_count, final int is_lookRed, final String notice, final int screenshots_notice, final int is_protect_member, final OnAddGroupListener onAddGroupListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupFriend = new GroupMessage();
                        groupFriend.setGroup_id(group_id);
                        groupFriend.setGroup_name(group_name);
                        groupFriend.setGroup_head(group_head);
                        groupFriend.setUu_id(uu_id);
                        groupFriend.setType(type);
                        groupFriend.setIs_privacy(is_privacy);
                        groupFriend.setDisturb(disturb);
                        groupFriend.setMember_count(member_count);
                        groupFriend.setIs_lookRed(is_lookRed);
                        groupFriend.setNotice(notice);
                        groupFriend.setScreenshots_notice(screenshots_notice);
                        groupFriend.setIs_protect_member(is_protect_member);
                        groupMessageDao.insertOrReplace(groupFriend);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onAddGroupListener != null) {
                                    onAddGroupListener.onAddGroup();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 添加群列表
     */
    public static void addGroups(final List<MyGroupVo> myGroupVos, final String uu_id, final OnAddGroupListener onAddGroupListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // myGroupVos must be non-null. Each group record is replaced in full with
                        // the values from its item.
                        for (MyGroupVo groupVo : myGroupVos) {
                            GroupMessage groupMessage = new GroupMessage();
                            groupMessage.setGroup_id(groupVo.getId());
                            groupMessage.setGroup_name(groupVo.getName());
                            groupMessage.setGroup_head(groupVo.getAvatar());
                            groupMessage.setUu_id(uu_id);
                            groupMessage.setType(groupVo.getType());
                            groupMessage.setIs_privacy(groupVo.getIs_privacy());
                            groupMessage.setDisturb(groupVo.getDisturb());
                            groupMessage.setMember_count(groupVo.getMember_count());
                            groupMessage.setIs_lookRed(groupVo.getIs_show_red_price());
                            groupMessage.setScreenshots_notice(groupVo.getScreenshots_notice());
                            groupMessage.setIs_protect_member(groupVo.getIs_protect_member());
                            groupMessage.setNotice(groupVo.getNotice());
                            groupMessageDao.insertOrReplace(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // Fires on error as well as completion, so it only says the
                                // attempt ended.
                                if (onAddGroupListener != null) {
                                    onAddGroupListener.onAddGroup();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onAddGroupListener != null) {
                                    onAddGroupListener.onAddGroup();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 得到群成员
     */
    public static void getGroupFriend(final String group_id, final String friend_id, final String uu_id, final OnGroupFriendListener onGroupFriendListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<GroupFriend>() {
                    @Override
                    public void subscribe(ObservableEmitter<GroupFriend> emitter) throws Exception {
                        GroupFriend groupFriend = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                GroupFriendDao.Properties.Friend_id.eq(friend_id)).build().unique();
                        // With no match, an empty GroupFriend is passed rather than null.
                        if (groupFriend == null) {
                            emitter.onNext(new GroupFriend());
                        } else {
                            emitter.onNext(groupFriend);
                        }
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GroupFriend>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull GroupFriend obj) {
                                if (onGroupFriendListener != null) {
                                    onGroupFriendListener.onGroupFriend(obj);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 判断当前用户是否有群组
     *
     * @param onGroupListListener 是否存在
     */
    public static void getGroupList(final String uu_id, final OnGroupListListener onGroupListListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        List<GroupMessage> groupFriends = groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Uu_id.eq(uu_id)).build().list();
                        // True when the owner has at least one group record.
                        emitter.onNext(groupFriends != null && groupFriends.size() != 0);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Boolean groupMessage) {
                                if (onGroupListListener != null) {
                                    onGroupListListener.onGroupList(groupMessage);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
    }

    /**
     * 修改群信息
     */
    public static void updateGroupInfo(final String group_id, final String uu_id, final String group_name, final String group_head, final OnUpdateGroupInfoListener onUpdateGroupInfoListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Uu_id.eq(uu_id), GroupMessageDao.Properties.Group_id.eq(group_id)).build().unique();
                        if (groupMessage != null) {
                            // A blank name or head keeps the stored value. The record is written
                            // back either way.
                            if (StringUtils.isNotBlank(group_name)) {
                                if (!groupMessage.getGroup_name().equals(group_name)) {
                                    groupMessage.setGroup_name(group_name);
                                }
                            }
                            if (StringUtils.isNotBlank(group_head)) {
                                if (!groupMessage.getGroup_head().equals(group_head)) {
                                    groupMessage.setGroup_head(group_head);
                                }
                            }
                            groupMessageDao.update(groupMessage);
                        }

                        // The group's conversation row mirrors the new name and head, so the list
                        // shows them without another fetch.
                        MessageList messageList = messageListDao.queryBuilder()
                                .where(MessageListDao.Properties.From_id.eq(group_id),
                                        MessageListDao.Properties.Uu_id.eq(uu_id),
                                        MessageListDao.Properties.Conversation_type.eq("group")).build().unique();

                        if (messageList != null) {
                            if (StringUtils.isNotBlank(group_name)) {
                                if (!messageList.getFrom_name().equals(group_name)) {
                                    messageList.setFrom_name(group_name);
                                }
                            }
                            if (StringUtils.isNotBlank(group_head)) {
                                if (!messageList.getFrom_head().equals(group_head)) {
                                    messageList.setFrom_head(group_head);
                                }
                            }

                            messageListDao.update(messageList);
                        }

                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupInfoListener != null) {
                                    onUpdateGroupInfoListener.onUpDateGroupInfo();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 修改群成员信息
     */
    public static void updateGroupFriendInfo(final String group_id, final String friend_id, final String uu_id, final String group_nick, final OnUpdateGroupInfoListener onUpdateGroupInfoListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupFriend groupFriend = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Friend_id.eq(friend_id),
                                GroupFriendDao.Properties.Uu_id.eq(uu_id)).build().unique();
                        if (groupFriend != null) {
                            // A blank nickname changes nothing, neither the member row nor any
                            // message.
                            if (StringUtils.isNotBlank(group_nick)) {
                                if (!groupFriend.getGroup_nick().equals(group_nick)) {
                                    groupFriend.setGroup_nick(group_nick);
                                }
                                groupFriendDao.update(groupFriend);
                            }
                        }

                        //修改聊天记录姓名
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(group_id), ChatMessageDao.Properties.Uu_id.eq(uu_id)
                                , ChatMessageDao.Properties.Conversation_type.eq("group")).build().list();

                        if (chatMessages != null) {
                            for (ChatMessage c : chatMessages) {
                                if (StringUtils.isNotBlank(group_nick)) {
                                    if (friend_id.equals(c.getFriend_id())) {
                                        // The owner's own messages keep the name in Uu_name; other
                                        // members' messages keep it in Friend_name.
                                        if (friend_id.equals(uu_id)) {
                                            c.setUu_name(group_nick);
                                        } else {
                                            c.setFriend_name(group_nick);
                                        }
                                        chatMessageDao.update(c);
                                    }
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupInfoListener != null) {
                                    onUpdateGroupInfoListener.onUpDateGroupInfo();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 修改群成员类型，指定成员设为type，其余成员重置为0
     */
    public static void updateGroupFriendInfos(final String group_id, final String friend_id, final String uu_id, final int type, final OnUpdateGroupInfoListener onUpdateGroupInfoListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        //设置群成员
                        List<GroupFriend> groupFriends = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Uu_id.eq(uu_id)).build().list();
                        if (groupFriends != null) {
                            for (GroupFriend g : groupFriends) {
                                // After this, at most the named member keeps a non-zero type in
                                // this group. The member gets type, everyone else is reset to 0,
                                // and their chat messages follow the same rule.
                                if (g.getFriend_id().equals(friend_id)) {
                                    g.setType(type);
                                } else {
                                    g.setType(0);
                                }
                                groupFriendDao.update(g);
                            }
                        }

                        //设置聊天人
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(group_id), ChatMessageDao.Properties.Uu_id.eq(uu_id)
                                , ChatMessageDao.Properties.Conversation_type.eq("group")).build().list();

                        if (chatMessages != null) {
                            for (ChatMessage c : chatMessages) {
                                // Messages with no friend_id are left as they are.
                                if (c.getFriend_id() != null) {
                                    if (c.getFriend_id().equals(friend_id)) {
                                        c.setType(type);
                                    } else {
                                        c.setType(0);
                                    }
                                    chatMessageDao.update(c);
                                }
                            }
                        }

                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupInfoListener != null) {
                                    onUpdateGroupInfoListener.onUpDateGroupInfo();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 删除群组及其成员和聊天记录
     */
    public static void deletedGroup(final String group_id, final String uu_id, final OnDeletedGroupListener onDeletedGroupListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Removes the group record, its members, its chat messages and its
                        // conversation row, all for this owner only.
                        groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Group_id.eq(group_id), GroupMessageDao.Properties.Uu_id.eq(uu_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                        groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Uu_id.eq(uu_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(group_id), ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq("group")).buildDelete().executeDeleteWithoutDetachingEntities();
                        messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(group_id), MessageListDao.Properties.Conversation_type.eq("group"), MessageListDao.Properties.Uu_id.eq(uu_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // Called on error as well, so the caller hears back either way.
                                if (onDeletedGroupListener != null) {
                                    onDeletedGroupListener.onDeletedGroup();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onDeletedGroupListener != null) {
                                    onDeletedGroupListener.onDeletedGroup();
                                }
                                // The group's conversation row is already gone, so this only leads
                                // to the unread recount.
                                updateMessageListUnread(group_id, uu_id, "group", new OnUpDateMessageListUnreadListener() {
                                    @Override
                                    public void onUpDateUnread() {
                                    }
                                });
                            }
                        });
            }
        });
    }


    /**
     * 修改群公告
     */
    public static void updateGroupNotice(final String group_id, final String uu_id, final String notice, final OnUpdateGroupNoticeListener onUpdateGroupNoticeListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        GroupMessage groupMessage = groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Group_id.eq(group_id), GroupMessageDao.Properties.Uu_id.eq(uu_id)).build().unique();
                        if (groupMessage != null) {
                            groupMessage.setNotice(notice);
                            groupMessageDao.update(groupMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateGroupNoticeListener != null) {
                                    onUpdateGroupNoticeListener.onUpdateGroupNotice();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 修改管理员权限
     */
    public static void updateAdmin(final String from_id, final String friend_id, final String uu_id, final int type, final String conversation_type) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Updates the member's type and copies it onto their past messages in this
                        // conversation, then asks screens to refresh through RefreshAllMessage.
                        // Messages are updated even when the member row is missing.
                        GroupFriend groupFriend = groupFriendDao.queryBuilder()
                                .where(GroupFriendDao.Properties.Group_id.eq(from_id), GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                        GroupFriendDao.Properties.Friend_id.eq(friend_id))
                                .build().unique();
                        if (groupFriend != null) {
                            groupFriend.setType(type);
                            groupFriendDao.update(groupFriend);
                        }

                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                        ChatMessageDao.Properties.Friend_id.eq(friend_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type))
                                .build().list();

                        if (chatMessages != null) {
                            for (ChatMessage message : chatMessages) {
                                message.setType(type);
                                chatMessageDao.update(message);
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                RxBus.get().post(new RefreshAllMessage(true));
                            }
                        });
            }
        });
    }

    /**
     * Same as the single-member updateAdmin for several members. All member rows are changed
     * first, then all their messages, with one refresh event at the end.
     */
    public static void updateAdmin(final String from_id, final String[] friend_ids, final String uu_id, final int type, final String conversation_type) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        for (int i = 0; i < friend_ids.length; i++) {
                            GroupFriend groupFriend = groupFriendDao.queryBuilder()
                                    .where(GroupFriendDao.Properties.Group_id.eq(from_id), GroupFriendDao.Properties.Uu_id.eq(uu_id),
                                            GroupFriendDao.Properties.Friend_id.eq(friend_ids[i]))
                                    .build().unique();
                            if (groupFriend != null) {
                                groupFriend.setType(type);
                                groupFriendDao.update(groupFriend);
                            }
                        }

                        for (int i = 0; i < friend_ids.length; i++) {
                            List<ChatMessage> chatMessages = chatMessageDao.queryBuilder()
                                    .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                            ChatMessageDao.Properties.Friend_id.eq(friend_ids[i]), ChatMessageDao.Properties.Conversation_type.eq(conversation_type))
                                    .build().list();

                            if (chatMessages != null) {
                                for (ChatMessage message : chatMessages) {
                                    message.setType(type);
                                    chatMessageDao.update(message);
                                }
                            }
                        }

                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                RxBus.get().post(new RefreshAllMessage(true));
                            }
                        });
            }
        });
    }

    /**
     * 查询群成员
     */
    public static void getGroupFriends(final String group_id, final String uu_id, final String friend_name, final OnGroupFriendsListener onGroupFriendsListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<GroupFriend>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<GroupFriend>> emitter) throws Exception {
                        // The where conditions and the whereOr group are ANDed: this group, this
                        // owner, not the owner themself, and a name or group nickname containing
                        // friend_name. Members with both fields null never match.
                        List<GroupFriend> groupFriends = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id), GroupFriendDao.Properties.Friend_id.notEq(uu_id),
                                GroupFriendDao.Properties.Uu_id.eq(uu_id)).whereOr(GroupFriendDao.Properties.Friend_name.like("%" + friend_name + "%"), GroupFriendDao.Properties.Group_nick.like("%" + friend_name + "%")).build().list();
                        if (groupFriends != null) {
                            emitter.onNext(groupFriends);
                        } else {
                            emitter.onNext(new ArrayList<GroupFriend>());
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<GroupFriend>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<GroupFriend> obj) {
                                if (onGroupFriendsListener != null) {
                                    onGroupFriendsListener.onGroupFriends(obj);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 得到群成员列表
     *
     * @param onGroupFriendsListener 群成员
     */
    public static void getAllGroupFriends(final String group_id, final String uu_id, final String friend_name, final OnGroupFriendsListener onGroupFriendsListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<GroupFriend>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<GroupFriend>> emitter) throws Exception {
                        // Like getGroupFriends, but it keeps the owner's own member row.
                        List<GroupFriend> groupFriends = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Group_id.eq(group_id),
                                GroupFriendDao.Properties.Uu_id.eq(uu_id)).whereOr(GroupFriendDao.Properties.Friend_name.like("%" + friend_name + "%"), GroupFriendDao.Properties.Group_nick.like("%" + friend_name + "%")).build().list();
                        if (groupFriends != null) {
                            emitter.onNext(groupFriends);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<GroupFriend>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<GroupFriend> obj) {
                                if (onGroupFriendsListener != null) {
                                    onGroupFriendsListener.onGroupFriends(obj);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 查询群好友的聊天记录
     */
    public static void getGroupFriendChatMessage(final String from_id, final String friend_id, final String uu_id, final String conversation_type, final int offset, final OnSearchHistoryListener onSearchHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<List<ChatMessage>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ChatMessage>> emitter) throws Exception {
                        // Pages of 20 in database order, since no ordering is applied. Offset 1
                        // returns rows 21 to 40.
                        List<ChatMessage> messages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Friend_id.eq(friend_id),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).offset(offset * 20).limit(20).build().list();
                        if (messages != null) {
                            emitter.onNext(messages);
                        } else {
                            emitter.onNext(new ArrayList<>());
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<ChatMessage>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull List<ChatMessage> messages) {
                                if (onSearchHistoryListener != null) {
                                    onSearchHistoryListener.onSearchContent(messages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 删除或撤回聊天信息
     *
     * @param msg_id
     */
    public static void deletedOrWithdrawChatMessage(final String from_id, final String msg_id, final String uu_id, final boolean is_deleted, final String conversation_type, final String name, final OnDeletedOrWithdrawChatMessageListener onDeletedOrWithdrawChatMessageListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        ChatMessage chatMessage = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Message_id.eq(msg_id),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().unique();
                        if (chatMessage != null) {
                            // The stored message becomes type 5 with a fixed notice text, and
                            // conversation previews show type 5 verbatim.
                            String changeMessage = "你撤回了一条消息";
                            if (is_deleted) {
                                // A delete in a single chat always reads as the owner's action. A
                                // withdrawal there depends on who sent the message. In groups both
                                // name the actor passed in.
                                if (conversation_type.equals("single")) {
                                    changeMessage = "你删除了一条信息";
                                } else {
                                    changeMessage = "" + name + "：删除了一条信息";
                                }
                            } else {
                                if (conversation_type.equals("single")) {
                                    if (chatMessage.getIs_send()) {
                                        changeMessage = "你撤回了一条消息";
                                    } else {
                                        changeMessage = "对方撤回了一条消息";
                                    }
                                } else {
                                    changeMessage = "" + name + "：撤回了一条消息";
                                }
                            }

                            chatMessage.setMessage(changeMessage);
                            chatMessage.setMsg_type("5");
                            chatMessageDao.update(chatMessage);
                        }

                        // The conversation preview gets the same notice text whether or not msg_id
                        // was its latest message, and even when the message itself was not found.
                        MessageList messageList = messageListDao.queryBuilder().where(MessageListDao.Properties.From_id.eq(from_id), MessageListDao.Properties.Uu_id.eq(uu_id),
                                MessageListDao.Properties.Conversation_type.eq(conversation_type)).build().unique();

                        if (messageList != null) {
                            String changeMessage = "你撤回了一条消息";
                            if (is_deleted) {
                                if (conversation_type.equals("single")) {
                                    changeMessage = "你删除了一条信息";
                                } else {
                                    changeMessage = "" + name + "：删除了一条信息";
                                }
                            } else {
                                if (conversation_type.equals("single")) {
                                    if (messageList.getIs_send()) {
                                        changeMessage = "你撤回了一条消息";
                                    } else {
                                        changeMessage = "对方撤回了一条消息";
                                    }
                                } else {
                                    changeMessage = "" + name + "：撤回了一条消息";
                                }
                            }
                            messageList.setMessage(changeMessage);
                            messageListDao.update(messageList);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                if (onDeletedOrWithdrawChatMessageListener != null) {
                                    onDeletedOrWithdrawChatMessageListener.onFail();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (onDeletedOrWithdrawChatMessageListener != null) {
                                    onDeletedOrWithdrawChatMessageListener.onDeletedOrWithdrawChatMessage();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 判断是否有公告
     */
    public static void getIsNotice(final String from_id, final String uu_id, final String conversation_type, final OnHaveNoticeListener onHaveNoticeListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<ChatMessage>() {
                    @Override
                    public void subscribe(ObservableEmitter<ChatMessage> emitter) throws Exception {
                        // No ordering is applied, so the last unread notice in database order is
                        // the one emitted.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Msg_type.eq("7"),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().list();
                        ChatMessage chatMessage = null;
                        if (chatMessages != null) {
                            for (ChatMessage c : chatMessages) {
                                if (!c.getIs_read()) {
                                    chatMessage = c;
                                }
                            }
                        }
                        emitter.onNext(chatMessage);
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ChatMessage>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(@NonNull ChatMessage messages) {
                                if (onHaveNoticeListener != null) {
                                    onHaveNoticeListener.onNotice(messages);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 设置公告状态为已读
     */
    public static void setNoticeStatus(final String from_id, final String uu_id, final String conversation_type, final String msg_id) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Type 7 is the notice type here. Only the one notice with this id is
                        // marked read.
                        ChatMessage chatMessage = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Msg_type.eq("7"),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Message_id.eq(msg_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().unique();
                        if (chatMessage != null) {
                            chatMessage.setIs_read(true);
                            chatMessageDao.update(chatMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 设置全部公告为已读
     */
    public static void setAllNoticeStatus(final String from_id, final String uu_id, final String conversation_type, final OnUpdateRedStatusListener onUpdateRedStatusListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Msg_type.eq("7"),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type)).build().list();

                        if (chatMessages != null && chatMessages.size() > 0) {
                            for (ChatMessage chatMessage : chatMessages) {
                                chatMessage.setIs_read(true);
                                chatMessageDao.update(chatMessage);
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateRedStatusListener != null) {
                                    onUpdateRedStatusListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 更改本人头像或昵称
     */
    public static void upDataMyInfo(final String uu_id, final String head, final String name) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // The owner's own entry in the friend list, and in every group, is the row
                        // whose Friend_id equals uu_id.
                        MyFriendList myFriendList = myFriendListDao.queryBuilder().where(MyFriendListDao.Properties.Uu_id.eq(uu_id), MyFriendListDao.Properties.Friend_id.eq(uu_id)).build().unique();
                        if (myFriendList != null) {
                            if (StringUtils.isNotBlank(head)) {
                                myFriendList.setFriend_head(head);
                            }

                            if (StringUtils.isNotBlank(name)) {
                                myFriendList.setFriend_name(name);
                            }

                            myFriendListDao.update(myFriendList);
                        }

                        List<GroupFriend> groupFriends = groupFriendDao.queryBuilder().where(GroupFriendDao.Properties.Uu_id.eq(uu_id), GroupFriendDao.Properties.Friend_id.eq(uu_id)).build().list();

                        if (groupFriends != null) {
                            for (GroupFriend f : groupFriends) {
                                if (StringUtils.isNotBlank(head)) {
                                    f.setFriend_head(head);
                                }

                                if (StringUtils.isNotBlank(name)) {
                                    f.setFriend_name(name);
                                }

                                groupFriendDao.update(f);
                            }
                        }

                        // Every chat message of this owner gets the new head and name in the Uu_
                        // fields, received ones included. Blank values leave fields untouched, no
                        // listener is told, and no refresh is posted.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.Uu_id.eq(uu_id)).build().list();
                        if (chatMessages != null) {
                            for (ChatMessage f : chatMessages) {
                                if (StringUtils.isNotBlank(head)) {
                                    f.setUu_head(head);
                                }

                                if (StringUtils.isNotBlank(name)) {
                                    f.setUu_name(name);
                                }

                                chatMessageDao.update(f);
                            }
                        }

                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * 修改红包状态
     */
    public static void upDataRedStatus(final String from_id, final String uu_id, final String conversation_type, final String msgId, final String extra,
                                       final OnUpdateRedStatusListener onUpdateRedStatusListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        ChatMessage chatMessage = chatMessageDao.queryBuilder()
                                .where(ChatMessageDao.Properties.From_id.eq(from_id), ChatMessageDao.Properties.Uu_id.eq(uu_id),
                                        ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Message_id.eq(msgId))
                                .build().unique();
                        // Replaces the whole extras string of the message with this id. Nothing is
                        // merged.
                        if (chatMessage != null) {
                            chatMessage.setExtras(extra);
                            chatMessageDao.update(chatMessage);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object end) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateRedStatusListener != null) {
                                    onUpdateRedStatusListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }


    /**
     * 修改红包状态
     */
    public static void upDataRedStatusId(final String from_id, final String uu_id, final String conversation_type, final String red_id, final String extra,
                                         final OnUpdateRedStatusListener onUpdateRedStatusListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // Red packet messages are type 4. Each one's extras string is parsed to
                        // read its red id.
                        List<ChatMessage> chatMessages = chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.From_id.eq(from_id),
                                ChatMessageDao.Properties.Uu_id.eq(uu_id), ChatMessageDao.Properties.Conversation_type.eq(conversation_type), ChatMessageDao.Properties.Msg_type.eq("4")).build().list();

                        if (chatMessages != null) {
                            for (int i = 0; i < chatMessages.size(); i++) {
                                ChatMessage chatMessage = chatMessages.get(i);
                                ImageOrAudioOrRedInfoVo redInfoVo = Json.str2Obj(chatMessage.getExtras(), ImageOrAudioOrRedInfoVo.class);
                                // Stops at the first match, so at most one message gets the new
                                // extras.
                                if (redInfoVo.getRed_id().equals(red_id)) {
                                    chatMessage.setExtras(extra);
                                    chatMessageDao.update(chatMessage);
                                    break;
                                }
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object end) {

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onUpdateRedStatusListener != null) {
                                    onUpdateRedStatusListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 清空聊天记录
     */
    public static void ClearChatHistory(final String uu_id, final OnClearChatHistoryListener onClearChatHistoryListener) {
        globalThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Removes every chat message of this owner across all conversations, single and
                // group alike.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        //清空聊天记录
                        chatMessageDao.queryBuilder().where(ChatMessageDao.Properties.Uu_id.eq(uu_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                        //消息列表保留但是清空消息
                        List<MessageList> messageLists = messageListDao.queryBuilder().where(MessageListDao.Properties.Uu_id.eq(uu_id), MessageListDao.Properties.Message.notEq("")).build().list();
                        // The query skips rows already holding "", and rows whose message is NULL
                        // too, since SQL "<> ''" is never true for NULL.
                        if (messageLists != null) {
                            for (MessageList l : messageLists) {
                                l.setMessage("");
                                messageListDao.update(l);
                            }
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                            }

                            @Override
                            public void onNext(@NonNull Object obj) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                if (onClearChatHistoryListener != null) {
                                    onClearChatHistoryListener.onSuccess();
                                }
                            }
                        });
            }
        });
    }

    //清空聊天记录监听
    public interface OnClearChatHistoryListener {
        void onSuccess();
    }

    //更改红包状态
    public interface OnUpdateRedStatusListener {
        void onSuccess();
    }

    public interface OnDeletedOrWithdrawChatMessageListener {
        void onDeletedOrWithdrawChatMessage();

        void onFail();
    }

    //添加好友回调
    public interface OnAddFriendsListener {
        void onSuccess();
    }

    //设置黑名单
    public interface OnFriendBlackListener {
        void onSuccess();
    }

    public interface OnDeletedMyFriendListener {
        void onSuccess();
    }

    public interface OnAddMessageListener {
        void onAddMsg();

        void onFail();
    }

    public interface OnUpdateMessageStatusListener {
        void onSuccess();
    }


    //得到群成员
    public interface OnGroupFriendListener {
        void onGroupFriend(GroupFriend groupFriend);
    }

    /**
     * 禁言或解禁
     */
    public interface OnGroupFriendBannedListener {
        void onSuccess();
    }

    /**
     * 更新群成员数量
     */
    public interface OnUpdateGroupNumebrListener {
        void onSuccess();
    }

    public interface OnUpdateGroupLookRedListener {
        void onUpdateGroupLookRed();
    }

    //添加群监听
    public interface OnAddGroupListener {
        void onAddGroup();
    }

    //监听群成员信息
    public interface OnGroupFriendsListener {
        void onGroupFriends(List<GroupFriend> groupFriends);
    }

    //得到搜索群组
    public interface OnGroupMessagesListener {
        void onGroupMessage(List<GroupMessage> groupMessages);
    }

    public interface OnGroupMessageListener {
        void onGroupMessage(GroupMessage groupMessage);
    }

    //添加群成员监听
    public interface OnAddGroupFriendListener {
        void onAddGroupFriend();

        void onAddGroupFriendFail();
    }

    //通知已读
    public interface OnUpDateMessageUnReadListener {
        /**
         * Ids of the messages just marked read. The list is never empty when this is called.
         */
        void onUpUnRead(List<String> msgid);
    }

    //得到聊天记录信息
    public interface OnSearchHistoryListener {
        void onSearchContent(List<ChatMessage> searchs);
    }

    //得到好友列表监听
    public interface SearchMyFriendListCallBack {
        void onResult(List<MyFriendList> myFriendList);
    }

    //得到好友信息
    public interface OnLookMyFriendListener {
        void onMyFriend(MyFriendList myFriend);
    }

    //得到聊天记录的监听
    public interface OnChatMessageListener {
        void onChatMessage(List<ChatMessage> chatMessages);
    }

    //得到聊天图片记录的监听
    public interface OnHistoricalRecordImageListener {
        /**
         * index is the position in chatMessages of the selected image, counting from the oldest.
         */
        void onHistoricalImage(ArrayList<String> chatMessages, int index);
    }

    public interface OnMessageListListener {
        void onMessageList(List<MessageList> messageLists);
    }

    //修改未读状态
    public interface OnUpDateMessageListUnreadListener {
        void onUpDateUnread();
    }

    //得到是否存在群组
    public interface OnGroupListListener {
        void onGroupList(boolean messageGroup);
    }

    /**
     * 修改群名称和头像
     */
    public interface OnUpdateGroupInfoListener {
        void onUpDateGroupInfo();
    }

    //删除群
    public interface OnDeletedGroupListener {
        void onDeletedGroup();
    }

    //更改群公告
    public interface OnUpdateGroupNoticeListener {
        void onUpdateGroupNotice();
    }

    //是否有通知
    public interface OnHaveNoticeListener {
        void onNotice(ChatMessage messages);
    }

    //得到指定列表信息
    public interface OnAppointMessageListListener {
        void onAppointMessageList(MessageList messageList);
    }

    //删除聊天记录
    public interface OnDeleteAppointMessageListListener {
        void onDeleteAppointMessageList();

        void onFail();
    }

    //清空聊天记录
    public interface OnClearingChatHistoryListener {
        void onClearingChatHistory();
    }

    public interface OnClearingChatHistoryListeners {
        /**
         * messages are the ones just deleted, or an empty list.
         */
        void onSuccess(List<ChatMessage> messages);

        void onFail();
    }

    //免打扰，置顶
    public interface OnSetMessageDisturbOrTopListener {
        void onDisturbOrTop();
    }
}
