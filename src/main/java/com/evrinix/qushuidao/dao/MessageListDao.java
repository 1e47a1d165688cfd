/*
 * Maps MessageList objects to rows of the MESSAGE_LIST SQLite table for greenDAO's AbstractDao,
 * keyed by the Long id stored in "_id". The Properties ordinals, the column order in createTable,
 * the 1-based bind positions in both bindValues overloads and the cursor offsets in readEntity all
 * follow one layout: column n is bound at n+1 and read at offset+n. Changing that layout means
 * editing all of these places together. On insert, AbstractDao calls bindValues, and
 * updateKeyAfterInsert then writes the new row id back into the object.
 */
package com.evrinix.qushuidao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MessageListDao extends AbstractDao<MessageList, Long> {

    public static final String TABLENAME = "MESSAGE_LIST";

    /**
     * Properties of entity MessageList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, and it must match the column's
         * position in createTable. Id is the only one flagged as primary key, and it maps to the
         * "_id" column rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property From_id = new Property(1, String.class, "from_id", false, "FROM_ID");
        public final static Property From_name = new Property(2, String.class, "from_name", false, "FROM_NAME");
        public final static Property From_head = new Property(3, String.class, "from_head", false, "FROM_HEAD");
        public final static Property Uu_id = new Property(4, String.class, "uu_id", false, "UU_ID");
        public final static Property Msg_type = new Property(5, String.class, "msg_type", false, "MSG_TYPE");
        public final static Property Message = new Property(6, String.class, "message", false, "MESSAGE");
        public final static Property Msg_num = new Property(7, Integer.class, "msg_num", false, "MSG_NUM");
        public final static Property Conversation_type = new Property(8, String.class, "conversation_type", false, "CONVERSATION_TYPE");
        public final static Property Top_time = new Property(9, Long.class, "top_time", false, "TOP_TIME");
        public final static Property Msg_time = new Property(10, Long.class, "msg_time", false, "MSG_TIME");
        /**
         * The four flags are primitive booleans, so their columns are declared NOT NULL and are
         * stored as 0 or 1 rather than left empty.
         */
        public final static Property Is_disturb = new Property(11, boolean.class, "is_disturb", false, "IS_DISTURB");
        public final static Property Is_top = new Property(12, boolean.class, "is_top", false, "IS_TOP");
        public final static Property Is_read = new Property(13, boolean.class, "is_read", false, "IS_READ");
        public final static Property Is_send = new Property(14, boolean.class, "is_send", false, "IS_SEND");
    }


    public MessageListDao(DaoConfig config) {
        super(config);
    }
    
    public MessageListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes to both the table and the index statement, so a
        // repeat call with true leaves an existing schema untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ID\" TEXT," + // 1: from_id
                "\"FROM_NAME\" TEXT," + // 2: from_name
                "\"FROM_HEAD\" TEXT," + // 3: from_head
                "\"UU_ID\" TEXT," + // 4: uu_id
                "\"MSG_TYPE\" TEXT," + // 5: msg_type
                "\"MESSAGE\" TEXT," + // 6: message
                "\"MSG_NUM\" INTEGER," + // 7: msg_num
                "\"CONVERSATION_TYPE\" TEXT," + // 8: conversation_type
                "\"TOP_TIME\" INTEGER," + // 9: top_time
                "\"MSG_TIME\" INTEGER," + // 10: msg_time
                "\"IS_DISTURB\" INTEGER NOT NULL ," + // 11: is_disturb
                "\"IS_TOP\" INTEGER NOT NULL ," + // 12: is_top
                "\"IS_READ\" INTEGER NOT NULL ," + // 13: is_read
                "\"IS_SEND\" INTEGER NOT NULL );"); // 14: is_send
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_LIST_FROM_ID_DESC_CONVERSATION_TYPE_DESC_UU_ID_DESC" +
                " ON \"MESSAGE_LIST\"" +
                " (\"FROM_ID\" DESC,\"CONVERSATION_TYPE\" DESC,\"UU_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // No separate drop is needed for the unique index, because SQLite removes a table's
        // indexes along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageList entity) {
        // Statements are reused across entities, so old bindings must be cleared first. Otherwise
        // a null field would silently keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and the AUTOINCREMENT primary key supplies a new
        // id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(2, from_id);
        }
 
        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(3, from_name);
        }
 
        String from_head = entity.getFrom_head();
        if (from_head != null) {
            stmt.bindString(4, from_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(5, uu_id);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(6, msg_type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
 
        Integer msg_num = entity.getMsg_num();
        if (msg_num != null) {
            // The Integer is widened to long because SQLite integers are bound as 64-bit values.
            stmt.bindLong(8, msg_num);
        }
 
        String conversation_type = entity.getConversation_type();
        if (conversation_type != null) {
            stmt.bindString(9, conversation_type);
        }
 
        Long top_time = entity.getTop_time();
        if (top_time != null) {
            stmt.bindLong(10, top_time);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            // Bind position is the Property ordinal plus one. For example, msg_time has ordinal
            // 10, so it is bound at 11.
            stmt.bindLong(11, msg_time);
        }
        // Booleans are always bound, written as 1L for true and 0L for false, which satisfies the
        // NOT NULL constraint.
        stmt.bindLong(12, entity.getIs_disturb() ? 1L: 0L);
        stmt.bindLong(13, entity.getIs_top() ? 1L: 0L);
        stmt.bindLong(14, entity.getIs_read() ? 1L: 0L);
        stmt.bindLong(15, entity.getIs_send() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageList entity) {
        // This overload receives Android's raw SQLiteStatement instead of greenDAO's Database
        // wrapper. It must bind exactly the same positions as the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(2, from_id);
        }
 
        String from_name = entity.getFrom_name();
        if (from_name != null) {
            stmt.bindString(3, from_name);
        }
 
        String from_head = entity.getFrom_head();
        if (from_head != null) {
            stmt.bindString(4, from_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(5, uu_id);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(6, msg_type);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(7, message);
        }
 
        Integer msg_num = entity.getMsg_num();
        if (msg_num != null) {
            stmt.bindLong(8, msg_num);
        }
 
        String conversation_type = entity.getConversation_type();
        if (conversation_type != null) {
            stmt.bindString(9, conversation_type);
        }
 
        Long top_time = entity.getTop_time();
        if (top_time != null) {
            stmt.bindLong(10, top_time);
        }
 
        Long msg_time = entity.getMsg_time();
        if (msg_time != null) {
            stmt.bindLong(11, msg_time);
        }
        stmt.bindLong(12, entity.getIs_disturb() ? 1L: 0L);
        stmt.bindLong(13, entity.getIs_top() ? 1L: 0L);
        stmt.bindLong(14, entity.getIs_read() ? 1L: 0L);
        stmt.bindLong(15, entity.getIs_send() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor, so the key sits at offset
        // + 0. It comes back as null when the row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageList readEntity(Cursor cursor, int offset) {
        // The constructor arguments are read in column order and must stay in the order of
        // MessageList's full constructor. Each nullable column is checked with isNull first, so a
        // NULL is returned as null rather than 0.
        MessageList entity = new MessageList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // from_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // from_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from_head
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uu_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // message
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // msg_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // conversation_type
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // top_time
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // msg_time
            cursor.getShort(offset + 11) != 0, // is_disturb
            cursor.getShort(offset + 12) != 0, // is_top
            cursor.getShort(offset + 13) != 0, // is_read
            cursor.getShort(offset + 14) != 0 // is_send
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageList entity, int offset) {
        // This fills an existing object in place rather than allocating a new one. Every field is
        // overwritten, including id, so nothing from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom_head(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUu_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_num(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setConversation_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTop_time(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setMsg_time(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIs_disturb(cursor.getShort(offset + 11) != 0);
        entity.setIs_top(cursor.getShort(offset + 12) != 0);
        entity.setIs_read(cursor.getShort(offset + 13) != 0);
        entity.setIs_send(cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MessageList entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite's row id is the id column itself.
        // Storing rowId therefore gives the object the key the row was saved under.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageList entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MessageList entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write changes to existing rows by key, besides inserting
        // new ones.
        return true;
    }
    
}
