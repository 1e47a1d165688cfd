/*
 * Maps MyFriendList objects to rows of the MY_FRIEND_LIST SQLite table for greenDAO, keyed by the
 * string friend_id rather than a SQLite rowid. The same nine columns appear in the same order in
 * four places: the Properties ordinals, the column order in createTable, the 1-based bind indexes
 * in both bindValues methods, and the cursor positions in readKey and readEntity. A column added
 * or moved must therefore change all of them together. greenDAO's AbstractDao calls bindValues
 * when it writes an entity and readEntity when it turns query rows back into objects. getKey and
 * hasKey give it the key it uses for updates, deletes and its identity scope.
 */
package com.evrinix.qushuidao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyFriendListDao extends AbstractDao<MyFriendList, String> {

    /**
     * Must equal the table name quoted in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "MY_FRIEND_LIST";

    /**
     * Properties of entity MyFriendList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; ordinal
         * n is the column at cursor offset + n and bind index n + 1, so Friend_id at ordinal 0 is
         * bound at index 1.
         */
        public final static Property Friend_id = new Property(0, String.class, "friend_id", true, "FRIEND_ID");
        public final static Property Friend_name = new Property(1, String.class, "friend_name", false, "FRIEND_NAME");
        public final static Property Friend_head = new Property(2, String.class, "friend_head", false, "FRIEND_HEAD");
        /**
         * The int properties map to INTEGER NOT NULL columns, which is why they are bound and read
         * without null checks.
         */
        public final static Property Screenshots_notice = new Property(3, int.class, "screenshots_notice", false, "SCREENSHOTS_NOTICE");
        public final static Property Is_black = new Property(4, int.class, "is_black", false, "IS_BLACK");
        public final static Property Disturb = new Property(5, int.class, "disturb", false, "DISTURB");
        public final static Property Is_privacy = new Property(6, int.class, "is_privacy", false, "IS_PRIVACY");
        public final static Property Uu_id = new Property(7, String.class, "uu_id", false, "UU_ID");
        public final static Property Note = new Property(8, String.class, "note", false, "NOTE");
    }


    public MyFriendListDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session form, which hands the DaoSession to AbstractDao for session-wide features.
     */
    public MyFriendListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // FRIEND_ID is TEXT PRIMARY KEY NOT NULL, so each row is keyed by the friend id string;
        // the four flag columns are NOT NULL while the other text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_FRIEND_LIST\" (" + //
                "\"FRIEND_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: friend_id
                "\"FRIEND_NAME\" TEXT," + // 1: friend_name
                "\"FRIEND_HEAD\" TEXT," + // 2: friend_head
                "\"SCREENSHOTS_NOTICE\" INTEGER NOT NULL ," + // 3: screenshots_notice
                "\"IS_BLACK\" INTEGER NOT NULL ," + // 4: is_black
                "\"DISTURB\" INTEGER NOT NULL ," + // 5: disturb
                "\"IS_PRIVACY\" INTEGER NOT NULL ," + // 6: is_privacy
                "\"UU_ID\" TEXT," + // 7: uu_id
                "\"NOTE\" TEXT);"); // 8: note
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_FRIEND_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyFriendList entity) {
        // The statement is reused and a null field is simply not bound, so without this clear the
        // previous entity's value would stay in that slot instead of SQL NULL.
        stmt.clearBindings();

        String friend_id = entity.getFriend_id();
        // A null friend_id leaves parameter 1 NULL, which the NOT NULL primary key rejects on
        // insert.
        if (friend_id != null) {
            stmt.bindString(1, friend_id);
        }

        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(2, friend_name);
        }

        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(3, friend_head);
        }
        // Indexes 4 to 7 are the int flags; bindLong widens each int, so a flag of 1 is stored as
        // INTEGER 1.
        stmt.bindLong(4, entity.getScreenshots_notice());
        stmt.bindLong(5, entity.getIs_black());
        stmt.bindLong(6, entity.getDisturb());
        stmt.bindLong(7, entity.getIs_privacy());

        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(8, uu_id);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyFriendList entity) {
        // Same binding as the DatabaseStatement overload, for Android's own SQLiteStatement; the
        // two must bind the same index for each field.
        stmt.clearBindings();

        String friend_id = entity.getFriend_id();
        if (friend_id != null) {
            stmt.bindString(1, friend_id);
        }

        String friend_name = entity.getFriend_name();
        if (friend_name != null) {
            stmt.bindString(2, friend_name);
        }

        String friend_head = entity.getFriend_head();
        if (friend_head != null) {
            stmt.bindString(3, friend_head);
        }
        stmt.bindLong(4, entity.getScreenshots_notice());
        stmt.bindLong(5, entity.getIs_black());
        stmt.bindLong(6, entity.getDisturb());
        stmt.bindLong(7, entity.getIs_privacy());

        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(8, uu_id);
        }

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(9, note);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, matching Friend_id's ordinal; a NULL value gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MyFriendList readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns start, so with offset 0 friend_id
        // is column 0 and note column 8, and with offset 3 they are columns 3 and 11. Text columns
        // are checked with isNull so NULL becomes null, while the NOT NULL int columns use getInt
        // directly; arguments follow the column order.
        MyFriendList entity = new MyFriendList( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // friend_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friend_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // friend_head
                cursor.getInt(offset + 3), // screenshots_notice
                cursor.getInt(offset + 4), // is_black
                cursor.getInt(offset + 5), // disturb
                cursor.getInt(offset + 6), // is_privacy
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uu_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // note
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MyFriendList entity, int offset) {
        // Fills an existing object in place with the same column mapping as the constructor form
        // above, including the key.
        entity.setFriend_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFriend_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFriend_head(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScreenshots_notice(cursor.getInt(offset + 3));
        entity.setIs_black(cursor.getInt(offset + 4));
        entity.setDisturb(cursor.getInt(offset + 5));
        entity.setIs_privacy(cursor.getInt(offset + 6));
        entity.setUu_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(MyFriendList entity, long rowId) {
        // The key is the entity's own friend_id, so the rowId SQLite returns from the insert is
        // ignored.
        return entity.getFriend_id();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(MyFriendList entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getFriend_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyFriendList entity) {
        // An entity without a friend_id counts as keyless; greenDAO's save uses this to choose
        // between update and insert.
        return entity.getFriend_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true so greenDAO treats entity objects as updateable, consistent with the setter
        // form of readEntity.
        return true;
    }

}
