/*
 * Maps SystemNotice objects to rows of the SYSTEM_NOTICE SQLite table for greenDAO, keyed by the
 * string msg_id rather than a SQLite rowid. The same seven columns appear in the same order in
 * four places: the Properties ordinals, the column order in createTable, the 1-based indexes in
 * both bindValues methods, and the cursor positions in readKey and readEntity. These must change
 * together. greenDAO's AbstractDao calls bindValues when writing and readEntity when turning query
 * rows into objects, and takes keys from getKey and hasKey.
 */
package com.evrinix.qushuidao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SystemNoticeDao extends AbstractDao<SystemNotice, String> {

    public static final String TABLENAME = "SYSTEM_NOTICE";

    /**
     * Properties of entity SystemNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor column offset + n and bind index n + 1; only Msg_id has the
         * primary-key flag set.
         */
        public final static Property Msg_id = new Property(0, String.class, "msg_id", true, "MSG_ID");
        public final static Property Msg_body = new Property(1, String.class, "msg_body", false, "MSG_BODY");
        /**
         * created_at is a long in an INTEGER column and is read back with getLong, so values
         * beyond the int range survive the round trip.
         */
        public final static Property Created_at = new Property(2, long.class, "created_at", false, "CREATED_AT");
        public final static Property Msg_code = new Property(3, int.class, "msg_code", false, "MSG_CODE");
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Deal = new Property(6, int.class, "deal", false, "DEAL");
    }


    public SystemNoticeDao(DaoConfig config) {
        super(config);
    }

    public SystemNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CREATED_AT, MSG_CODE, COUNT and DEAL are NOT NULL, matching the primitive fields, while
        // MSG_ID is the TEXT primary key and MSG_BODY and ID accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_NOTICE\" (" + //
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: msg_id
                "\"MSG_BODY\" TEXT," + // 1: msg_body
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 2: created_at
                "\"MSG_CODE\" INTEGER NOT NULL ," + // 3: msg_code
                "\"ID\" TEXT," + // 4: id
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"DEAL\" INTEGER NOT NULL );"); // 6: deal
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Mirrors createTable's IF NOT EXISTS handling, with the table name repeated as a literal.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemNotice entity) {
        // Clears earlier bindings so a null text field becomes SQL NULL instead of keeping the
        // last entity's value.
        stmt.clearBindings();

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(1, msg_id);
        }

        String msg_body = entity.getMsg_body();
        if (msg_body != null) {
            stmt.bindString(2, msg_body);
        }
        // getCreated_at returns a Long boxed from the primitive field, so unboxing it here cannot
        // hit null.
        stmt.bindLong(3, entity.getCreated_at());
        stmt.bindLong(4, entity.getMsg_code());

        // The related id at index 5 may be null and is then left unbound.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getDeal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemNotice entity) {
        // Must stay identical to the DatabaseStatement overload, index for index.
        stmt.clearBindings();

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(1, msg_id);
        }

        String msg_body = entity.getMsg_body();
        if (msg_body != null) {
            stmt.bindString(2, msg_body);
        }
        stmt.bindLong(3, entity.getCreated_at());
        stmt.bindLong(4, entity.getMsg_code());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getDeal());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads msg_id at offset + 0; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SystemNotice readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are msg_id at 0 through deal at 6, and with offset 7 they are
        // 7 through 13. Only the TEXT columns get isNull checks, and the values go to the
        // seven-argument constructor in the same order.
        SystemNotice entity = new SystemNotice( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // msg_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg_body
                cursor.getLong(offset + 2), // created_at
                cursor.getInt(offset + 3), // msg_code
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
                cursor.getInt(offset + 5), // count
                cursor.getInt(offset + 6) // deal
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SystemNotice entity, int offset) {
        // Overwrites every field of the given object from the row, including the key.
        entity.setMsg_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsg_body(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreated_at(cursor.getLong(offset + 2));
        entity.setMsg_code(cursor.getInt(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setDeal(cursor.getInt(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(SystemNotice entity, long rowId) {
        // The key is the msg_id supplied by the entity, so the insert's rowId is not used.
        return entity.getMsg_id();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SystemNotice entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getMsg_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemNotice entity) {
        // A notice without msg_id counts as keyless; greenDAO's save uses this to choose between
        // update and insert.
        return entity.getMsg_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, consistent with the setter form of readEntity above.
        return true;
    }

}
