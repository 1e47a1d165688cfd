/*
 * Maps GroupMessage objects to and from GROUP_MESSAGE rows for greenDAO. Each of the 13 fields has
 * one ordinal, and that ordinal is shared by Properties, the column order in createTable, the
 * statement parameter (ordinal + 1) in bindValues, and the cursor column (offset + ordinal) in
 * readEntity. Writes go through bindValues, reads through readKey and readEntity, and an insert
 * ends in updateKeyAfterInsert, which stores the new row id in the entity. Adding or moving a
 * column means changing all of these places together.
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
 * greenDAO DAO for GROUP_MESSAGE rows. The key is the autoincrement "_id"; the unique index over
 * GROUP_ID and UU_ID makes insertOrReplace replace the stored record of the same group and owner.
 */
public class GroupMessageDao extends AbstractDao<GroupMessage, Long> {

    /**
     * Must equal the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "GROUP_MESSAGE";

    /**
     * Properties of entity GroupMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity property name, primary-key flag, and column
         * name. Only Id is marked as key, and its column is "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Group_head = new Property(3, String.class, "group_head", false, "GROUP_HEAD");
        public final static Property Uu_id = new Property(4, String.class, "uu_id", false, "UU_ID");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Is_privacy = new Property(6, Long.class, "is_privacy", false, "IS_PRIVACY");
        public final static Property Disturb = new Property(7, Integer.class, "disturb", false, "DISTURB");
        public final static Property Member_count = new Property(8, Integer.class, "member_count", false, "MEMBER_COUNT");
        /**
         * The column name is IS_LOOK_RED, which differs from a plain upper-casing of the property
         * name.
         */
        public final static Property Is_lookRed = new Property(9, Integer.class, "is_lookRed", false, "IS_LOOK_RED");
        public final static Property Notice = new Property(10, String.class, "notice", false, "NOTICE");
        public final static Property Screenshots_notice = new Property(11, Integer.class, "screenshots_notice", false, "SCREENSHOTS_NOTICE");
        public final static Property Is_protect_member = new Property(12, Integer.class, "is_protect_member", false, "IS_PROTECT_MEMBER");
    }


    public GroupMessageDao(DaoConfig config) {
        super(config);
    }

    public GroupMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the CREATE TABLE and the CREATE UNIQUE INDEX. With true,
        // calling this on an existing database does nothing; with false, it throws if the table or
        // index already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals used by Properties, bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"GROUP_NAME\" TEXT," + // 2: group_name
                "\"GROUP_HEAD\" TEXT," + // 3: group_head
                "\"UU_ID\" TEXT," + // 4: uu_id
                "\"TYPE\" INTEGER," + // 5: type
                "\"IS_PRIVACY\" INTEGER," + // 6: is_privacy
                "\"DISTURB\" INTEGER," + // 7: disturb
                "\"MEMBER_COUNT\" INTEGER," + // 8: member_count
                "\"IS_LOOK_RED\" INTEGER," + // 9: is_lookRed
                "\"NOTICE\" TEXT," + // 10: notice
                "\"SCREENSHOTS_NOTICE\" INTEGER," + // 11: screenshots_notice
                "\"IS_PROTECT_MEMBER\" INTEGER);"); // 12: is_protect_member
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MESSAGE_GROUP_ID_DESC_UU_ID_DESC" +
                " ON \"GROUP_MESSAGE\"" +
                " (\"GROUP_ID\" DESC,\"UU_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMessage entity) {
        // Statements are reused, so old bindings are cleared first. A null field leaves its
        // parameter unbound, which SQLite reads as NULL. Without the clear, a null field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT picks a new _id.
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each index is the ordinal plus one; for example, group_id
            // has ordinal 1 and binds at 2.
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String group_head = entity.getGroup_head();
        if (group_head != null) {
            stmt.bindString(4, group_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(5, uu_id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long for binding and read back with getInt in readEntity.
            stmt.bindLong(6, type);
        }
 
        Long is_privacy = entity.getIs_privacy();
        if (is_privacy != null) {
            stmt.bindLong(7, is_privacy);
        }
 
        Integer disturb = entity.getDisturb();
        if (disturb != null) {
            stmt.bindLong(8, disturb);
        }
 
        Integer member_count = entity.getMember_count();
        if (member_count != null) {
            stmt.bindLong(9, member_count);
        }
 
        Integer is_lookRed = entity.getIs_lookRed();
        if (is_lookRed != null) {
            stmt.bindLong(10, is_lookRed);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
 
        Integer screenshots_notice = entity.getScreenshots_notice();
        if (screenshots_notice != null) {
            stmt.bindLong(12, screenshots_notice);
        }
 
        Integer is_protect_member = entity.getIs_protect_member();
        if (is_protect_member != null) {
            // Index 13 is the last one, matching the 13 columns.
            stmt.bindLong(13, is_protect_member);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String group_head = entity.getGroup_head();
        if (group_head != null) {
            stmt.bindString(4, group_head);
        }
 
        String uu_id = entity.getUu_id();
        if (uu_id != null) {
            stmt.bindString(5, uu_id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Long is_privacy = entity.getIs_privacy();
        if (is_privacy != null) {
            stmt.bindLong(7, is_privacy);
        }
 
        Integer disturb = entity.getDisturb();
        if (disturb != null) {
            stmt.bindLong(8, disturb);
        }
 
        Integer member_count = entity.getMember_count();
        if (member_count != null) {
            stmt.bindLong(9, member_count);
        }
 
        Integer is_lookRed = entity.getIs_lookRed();
        if (is_lookRed != null) {
            stmt.bindLong(10, is_lookRed);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(11, notice);
        }
 
        Integer screenshots_notice = entity.getScreenshots_notice();
        if (screenshots_notice != null) {
            stmt.bindLong(12, screenshots_notice);
        }
 
        Integer is_protect_member = entity.getIs_protect_member();
        if (is_protect_member != null) {
            stmt.bindLong(13, is_protect_member);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is its first
        // column, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupMessage readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor parameter order, with offset + i read for ordinal i. A
        // NULL column becomes null, not 0, because isNull is checked before each get.
        GroupMessage entity = new GroupMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // group_head
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uu_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // is_privacy
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // disturb
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // member_count
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_lookRed
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // notice
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // screenshots_notice
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // is_protect_member
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMessage entity, int offset) {
        // Overwrites every field of an existing object in place, so columns that are NULL set the
        // matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroup_head(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUu_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIs_privacy(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDisturb(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMember_count(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_lookRed(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setNotice(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScreenshots_notice(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_protect_member(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(GroupMessage entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's row id of the insert is the _id value;
        // storing it makes later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMessage entity) {
        // Tolerates a null entity, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMessage entity) {
        // Dereferences entity without a check, so a null argument throws NullPointerException. A
        // false result means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // GroupMessage is mutable through its setters, which fits updateKeyAfterInsert writing the
        // new id into the entity.
        return true;
    }

}
