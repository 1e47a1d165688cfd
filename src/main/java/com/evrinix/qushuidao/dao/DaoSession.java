/*
 * Builds one set of DAOs for one session. Each DAO gets its own copy of the config registered by
 * DaoMaster, set to the session's identity scope. Each DAO is also registered under its entity
 * class, so the session's generic calls find the right DAO. A session can only be built after
 * DaoMaster has registered all six DAO classes, because the constructor looks each one up in the
 * map.
 */
package com.evrinix.qushuidao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig groupFriendDaoConfig;
    private final DaoConfig groupMessageDaoConfig;
    private final DaoConfig messageListDaoConfig;
    private final DaoConfig myFriendListDaoConfig;
    private final DaoConfig systemNoticeDaoConfig;

    private final ChatMessageDao chatMessageDao;
    private final GroupFriendDao groupFriendDao;
    private final GroupMessageDao groupMessageDao;
    private final MessageListDao messageListDao;
    private final MyFriendListDao myFriendListDao;
    private final SystemNoticeDao systemNoticeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session, so entities cached in one session are not
        // shared with another session over the same database; a DAO class missing from the map
        // throws a NullPointerException here.
        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        groupFriendDaoConfig = daoConfigMap.get(GroupFriendDao.class).clone();
        groupFriendDaoConfig.initIdentityScope(type);

        groupMessageDaoConfig = daoConfigMap.get(GroupMessageDao.class).clone();
        groupMessageDaoConfig.initIdentityScope(type);

        messageListDaoConfig = daoConfigMap.get(MessageListDao.class).clone();
        messageListDaoConfig.initIdentityScope(type);

        myFriendListDaoConfig = daoConfigMap.get(MyFriendListDao.class).clone();
        myFriendListDaoConfig.initIdentityScope(type);

        systemNoticeDaoConfig = daoConfigMap.get(SystemNoticeDao.class).clone();
        systemNoticeDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped first, since each DAO takes its config, and with
        // it its cache, at construction.
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        groupFriendDao = new GroupFriendDao(groupFriendDaoConfig, this);
        groupMessageDao = new GroupMessageDao(groupMessageDaoConfig, this);
        messageListDao = new MessageListDao(messageListDaoConfig, this);
        myFriendListDao = new MyFriendListDao(myFriendListDaoConfig, this);
        systemNoticeDao = new SystemNoticeDao(systemNoticeDaoConfig, this);

        // Maps each entity class to its DAO so that AbstractDaoSession methods taking an entity,
        // such as insert or delete, can dispatch by the entity's class.
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(GroupFriend.class, groupFriendDao);
        registerDao(GroupMessage.class, groupMessageDao);
        registerDao(MessageList.class, messageListDao);
        registerDao(MyFriendList.class, myFriendListDao);
        registerDao(SystemNotice.class, systemNoticeDao);
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public GroupFriendDao getGroupFriendDao() {
        return groupFriendDao;
    }

    public GroupMessageDao getGroupMessageDao() {
        return groupMessageDao;
    }

    public MessageListDao getMessageListDao() {
        return messageListDao;
    }

    public MyFriendListDao getMyFriendListDao() {
        return myFriendListDao;
    }

    public SystemNoticeDao getSystemNoticeDao() {
        return systemNoticeDao;
    }

}
