package com.evrinix.qushuidao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MessageOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; factory may be null for the default cursor.
     */
    public MessageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Migrate the tables of all listed DAOs to the new schema, keeping their data
        MigrationHelper.migrate(db, MyFriendListDao.class, ChatMessageDao.class, MessageListDao.class, GroupFriendDao.class,GroupMessageDao.class, SystemNoticeDao.class);
    }
}
