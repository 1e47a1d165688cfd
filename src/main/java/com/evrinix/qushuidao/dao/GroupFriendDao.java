/*
 * Maps GroupFriend objects to the GROUP_FRIEND table for greenDAO, in the same way ChatMessageDao
 * handles chat rows. It covers schema creation and removal, binding an entity's fields into
 * statements, and reading rows back, all tied to the nine Properties ordinals 0 to 8. Every column
 * is nullable, so each field is bound only when set and is read back as null when the column is
 * NULL.
 */
package com.evrinix.qushuidao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for GROUP_FRIEND rows. The key is the autoincrement "_id"; the unique index over
 * GROUP_ID, UU_ID and FRIEND_ID makes insertOrReplace replace the stored member row.
 */
public class GroupFriendDao extends AbstractDao<GroupFriend, Long> {

    public static final String TABLENAME = "GROUP_FRIEND";

    /**
     * Properties of entity GroupFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset+n and statement parameter n+1; for example Is_banned,
         * ordinal 8, is parameter 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Uu_id = new Property(2, String.class, "uu_id", false, "UU_ID");
        public final static Property Friend_id = new Property(3, String.class, "friend_id", false, "FRIEND_ID");
        public final static Property Friend_name = new Property(4, String.class, "friend_name", false, "FRIEND_NAME");
        public final static Property Friend_head = new Property(5, String.class, "friend_head", false, "FRIEND_HEAD");
        public final static Property Group_nick = new Property(6, String.class, "group_nick", false, "GROUP_NICK");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property Is_banned = new Property(8, Long.class, "is_banned", false, "IS_BANNED");
    }


    public GroupFriendDao(DaoConfig config) {
        super(config);
    }

    public GroupFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS applies to both the table and its unique index, so with ifNotExists true,
        // repeated calls leave an existing table as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, unlike the status columns of CHAT_MESSAGE. The following unique
        // index covers GROUP_ID, UU_ID and FRIEND_ID. So an insertOrReplace for the same member,
        // group and owner deletes the old row and inserts the new one, which receives a new _id
        // when the entity's id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_FRIEND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"UU_ID\" TEXT," + // 2: uu_id
                "\"FRIEND_ID\" TEXT," + // 3: friend_id
                "\"FRIEND_NAME\" TEXT," + // 4: friend_name
                "\"FRIEND_HEAD\" TEXT," + // 5: friend_head
                "\"GROUP_NICK\" TEXT," + // 6: group_nick
                "\"TYPE\" INTEGER," + // 7: type
                "\"IS_BANNED\" INTEGER);"); // 8: is_banned
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_FRIEND_GROUP_ID_DESC_UU_ID_DESC_FRIEND_ID_DESC" +
                " ON \"GROUP_FRIEND\"" +
                " (\"GROUP_ID\" DESC,\"UU_ID\" DESC,\"FRIEND_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupFriend entity) {
        // Resets all parameters first, so fields skipped below as null go in as SQL NULL, not as a
        // value left from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        // A null id lets SQLite pick the next AUTOINCREMENT value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(3, uu_id);
        }
 
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(4, friend_id);
        }
 
        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(5, friend_name);
        }
 
        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(6, friend_head);
        }
 
        String group_nick = entity.getGroup_nick();
        if (group_nick != null) {
            stmt.bindString(7, group_nick);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        // is_banned is bound as a long, where 0 means not muted; a null leaves the column NULL,
        // which reads back as null rather than 0.
        Long is_banned = entity.getIs_banned();
        if (is_banned != null) {
            stmt.bindLong(9, is_banned);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupFriend entity) {
        // Must mirror the DatabaseStatement overload exactly, as greenDAO may bind through either
        // statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(3, uu_id);
        }
 
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(4, friend_id);
        }
 
        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(5, friend_name);
        }
 
        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(6, friend_head);
        }
 
        String group_nick = entity.getGroup_nick();
        if (group_nick != null) {
            stmt.bindString(7, group_nick);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        Long is_banned = entity.getIs_banned();
        if (is_banned != null) {
            stmt.bindLong(9, is_banned);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which starts at offset within the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupFriend readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow the GroupFriend constructor's parameter order;
        // type is read as an int and is_banned as a long.
        GroupFriend entity = new GroupFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uu_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // friend_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friend_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friend_head
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // group_nick
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // is_banned
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupFriend entity, int offset) {
        // Overwrites all nine fields of an existing object, id included, so the object ends up
        // matching the stored row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUu_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFriend_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriend_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriend_head(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup_nick(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_banned(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupFriend entity, long rowId) {
        // Copies the insert's row id into the entity so that later updates and deletes by key
        // reach this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupFriend entity) {
        // A null entity gives a null key here, while hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupFriend entity) {
        // An entity with a null id is treated as not stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because GroupFriend has a setter for every column, which the in-place readEntity
        // uses.
        return true;
    }

}
