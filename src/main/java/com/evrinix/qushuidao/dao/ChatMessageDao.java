/*
 * Maps ChatMessage objects to and from the CHAT_MESSAGE SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads copy an entity into an insert or
 * update statement, and the readEntity overloads build or refill an entity from a cursor row. All
 * of them depend on one fixed column order, the Properties ordinals 0 to 20, so a column must be
 * added or moved in every method at once. After an insert, the generated row id is written back
 * into the entity, which is how later updates and deletes find the row.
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
 * greenDAO DAO for CHAT_MESSAGE rows. The key is the autoincrement "_id"; the unique index over
 * MESSAGE_ID, CONVERSATION_TYPE and UU_ID makes insertOrReplace of a message that is already stored
 * replace that row instead of adding a second one.
 */
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary-key flag true; each ordinal is also the cursor column position
         * relative to the read offset, and each statement bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message_id = new Property(1, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property From_id = new Property(2, String.class, "from_id", false, "FROM_ID");
        public final static Property From_name = new Property(3, String.class, "from_name", false, "FROM_NAME");
        public final static Property From_head = new Property(4, String.class, "from_head", false, "FROM_HEAD");
        public final static Property Friend_id = new Property(5, String.class, "friend_id", false, "FRIEND_ID");
        public final static Property Friend_name = new Property(6, String.class, "friend_name", false, "FRIEND_NAME");
        public final static Property Friend_head = new Property(7, String.class, "friend_head", false, "FRIEND_HEAD");
        public final static Property Uu_id = new Property(8, String.class, "uu_id", false, "UU_ID");
        public final static Property Uu_name = new Property(9, String.class, "uu_name", false, "UU_NAME");
        public final static Property Uu_head = new Property(10, String.class, "uu_head", false, "UU_HEAD");
        public final static Property Msg_type = new Property(11, String.class, "msg_type", false, "MSG_TYPE");
        public final static Property Message = new Property(12, String.class, "message", false, "MESSAGE");
        public final static Property Conversation_type = new Property(13, String.class, "conversation_type", false, "CONVERSATION_TYPE");
        public final static Property Extras = new Property(14, String.class, "extras", false, "EXTRAS");
        public final static Property Msg_time = new Property(15, Long.class, "msg_time", false, "MSG_TIME");
        public final static Property Type = new Property(16, Integer.class, "type", false, "TYPE");
        public final static Property Success = new Property(17, int.class, "success", false, "SUCCESS");
        public final static Property Is_read = new Property(18, boolean.class, "is_read", false, "IS_READ");
        public final static Property Is_send = new Property(19, boolean.class, "is_send", false, "IS_SEND");
        public final static Property IsPlayVoice = new Property(20, boolean.class, "isPlayVoice", false, "IS_PLAY_VOICE");
    }


    public ChatMessageDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession; the config it passes is that session's own clone, carrying the session's
     * identity scope.
     */
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements gain IF NOT EXISTS, so a
        // second call changes nothing. With false, as OpenHelper.onCreate passes, a second call
        // fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing the id of a deleted row, so new ids only
        // grow. The four primitive-backed columns are NOT NULL, and bindValues always binds them.
        // The unique index created next gives insertOrReplace its replace behaviour: SQLite
        // REPLACE deletes the conflicting row and inserts a new one, so the replacement gets a new
        // _id unless the entity already carries the old id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: message_id
                "\"FROM_ID\" TEXT," + // 2: from_id
                "\"FROM_NAME\" TEXT," + // 3: from_name
                "\"FROM_HEAD\" TEXT," + // 4: from_head
                "\"FRIEND_ID\" TEXT," + // 5: friend_id
                "\"FRIEND_NAME\" TEXT," + // 6: friend_name
                "\"FRIEND_HEAD\" TEXT," + // 7: friend_head
                "\"UU_ID\" TEXT," + // 8: uu_id
                "\"UU_NAME\" TEXT," + // 9: uu_name
                "\"UU_HEAD\" TEXT," + // 10: uu_head
                "\"MSG_TYPE\" TEXT," + // 11: msg_type
                "\"MESSAGE\" TEXT," + // 12: message
                "\"CONVERSATION_TYPE\" TEXT," + // 13: conversation_type
                "\"EXTRAS\" TEXT," + // 14: extras
                "\"MSG_TIME\" INTEGER," + // 15: msg_time
                "\"TYPE\" INTEGER," + // 16: type
                "\"SUCCESS\" INTEGER NOT NULL ," + // 17: success
                "\"IS_READ\" INTEGER NOT NULL ," + // 18: is_read
                "\"IS_SEND\" INTEGER NOT NULL ," + // 19: is_send
                "\"IS_PLAY_VOICE\" INTEGER NOT NULL );"); // 20: isPlayVoice
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHAT_MESSAGE_MESSAGE_ID_DESC_CONVERSATION_TYPE_DESC_UU_ID_DESC" +
                " ON \"CHAT_MESSAGE\"" +
                " (\"MESSAGE_ID\" DESC,\"CONVERSATION_TYPE\" DESC,\"UU_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails in execSQL; dropping the
        // table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused, so this clears the bindings left from the previous entity; any
        // field skipped below because it is null is then bound as SQL NULL instead of keeping an
        // older value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value; a set id makes the statement target that row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind positions are the Properties ordinal plus one: message_id has ordinal 1 and goes to
        // parameter 2, and so on up to isPlayVoice at ordinal 20 and parameter 21.
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }
 
        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(3, from_id);
        }
 
        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(4, from_name);
        }
 
        String from_head = entity.getFrom_head();
        if (from_head != null) {
            stmt.bindString(5, from_head);
        }
 
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(6, friend_id);
        }
 
        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(7, friend_name);
        }
 
        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(8, friend_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(9, uu_id);
        }
 
        String uu_name = entity.getUu_name();
        if (uu_name != null) {
            stmt.bindString(10, uu_name);
        }
 
        String uu_head = entity.getUu_head();
        if (uu_head != null) {
            stmt.bindString(11, uu_head);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(12, msg_type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(13, message);
        }
 
        String conversation_type = entity.getConversation_type();
        if (conversation_type != null) {
            stmt.bindString(14, conversation_type);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(15, extras);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(16, msg_time);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer role is widened to long for binding and read back with getInt.
            stmt.bindLong(17, type);
        }
        // success and the three booleans are primitives and are always bound, matching their NOT
        // NULL columns; each boolean is stored as 1 for true and 0 for false.
        stmt.bindLong(18, entity.getSuccess());
        stmt.bindLong(19, entity.getIs_read() ? 1L: 0L);
        stmt.bindLong(20, entity.getIs_send() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsPlayVoice() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay identical, or rows written through one path would differ from rows
        // written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(2, message_id);
        }
 
        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(3, from_id);
        }
 
        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(4, from_name);
        }
 
        String from_head = entity.getFrom_head();
        if (from_head != null) {
            stmt.bindString(5, from_head);
        }
 
        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(6, friend_id);
        }
 
        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(7, friend_name);
        }
 
        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(8, friend_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(9, uu_id);
        }
 
        String uu_name = entity.getUu_name();
        if (uu_name != null) {
            stmt.bindString(10, uu_name);
        }
 
        String uu_head = entity.getUu_head();
        if (uu_head != null) {
            stmt.bindString(11, uu_head);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(12, msg_type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(13, message);
        }
 
        String conversation_type = entity.getConversation_type();
        if (conversation_type != null) {
            stmt.bindString(14, conversation_type);
        }
 
        String extras = entity.getExtras();
        if (extras != null) {
            stmt.bindString(15, extras);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(16, msg_time);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(17, type);
        }
        stmt.bindLong(18, entity.getSuccess());
        stmt.bindLong(19, entity.getIs_read() ? 1L: 0L);
        stmt.bindLong(20, entity.getIs_send() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsPlayVoice() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset 0 relative to where this entity's columns start in
        // the cursor, and returns null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Passes the 21 columns positionally to the all-arguments ChatMessage constructor, so this
        // order must match both that constructor and the table's column order. offset lets the
        // entity's columns start anywhere in a wider cursor row. Booleans are read with getShort
        // and any non-zero value becomes true; for example, a stored 2 still reads as true.
        ChatMessage entity = new ChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // from_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // from_head
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friend_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // friend_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // friend_head
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uu_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uu_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uu_head
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // msg_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // message
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // conversation_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // extras
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // msg_time
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // type
            cursor.getInt(offset + 17), // success
            cursor.getShort(offset + 18) != 0, // is_read
            cursor.getShort(offset + 19) != 0, // is_send
            cursor.getShort(offset + 20) != 0 // isPlayVoice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Refills an existing object in place rather than creating one; every field is
        // overwritten, including id, so this setter list must cover all 21 columns in the same
        // order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFrom_head(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriend_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFriend_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFriend_head(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUu_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUu_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUu_head(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMsg_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setConversation_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtras(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsg_time(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSuccess(cursor.getInt(offset + 17));
        entity.setIs_read(cursor.getShort(offset + 18) != 0);
        entity.setIs_send(cursor.getShort(offset + 19) != 0);
        entity.setIsPlayVoice(cursor.getShort(offset + 20) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Writes the SQLite row id returned by the insert back into the entity so it is recognised
        // as stored; for example, the first insert into a new table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity yields a null key here; hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // An entity whose id is null is treated as not yet stored, so id must be set before the
        // entity is updated or deleted by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because ChatMessage has a setter for every column, which the in-place
        // readEntity overload uses to overwrite an existing object.
        return true;
    }

}
