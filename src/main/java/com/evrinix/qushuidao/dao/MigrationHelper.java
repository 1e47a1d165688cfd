package com.evrinix.qushuidao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the stored rows. For every DAO given, the old table is copied to a
 * temporary table, the table is dropped and created again from the DAO's current definition, and
 * the columns that the old and the new table have in common are copied back. Columns that are new
 * and NOT NULL (primitive properties) get 0; other new columns stay NULL; columns that are gone
 * are dropped with their values.
 */
public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // 1. Save the old rows of every table that exists.
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        // 2. Drop and recreate every table with the current schema (indexes included).
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invokeTableMethod(daoClass, "dropTable", db, true);
            invokeTableMethod(daoClass, "createTable", db, false);
        }
        // 3. Copy back the columns both versions share, then drop the temporary tables.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            if (!saved.contains(table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            List<String> oldColumns = getColumns(db, temp);
            List<String> targets = new ArrayList<>();
            List<String> sources = new ArrayList<>();
            for (Property property : config.properties) {
                String column = property.columnName;
                if (oldColumns.contains(column)) {
                    targets.add("\"" + column + "\"");
                    sources.add("\"" + column + "\"");
                } else if (property.type.isPrimitive()) {
                    // A new NOT NULL column needs a value for the old rows.
                    targets.add("\"" + column + "\"");
                    sources.add("0");
                }
            }
            if (!targets.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", targets) + ") SELECT "
                        + TextUtils.join(",", sources) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            Log.d(TAG, "migrated " + table + ": " + targets);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * Calls the generated static createTable/dropTable(Database, boolean) of a DAO class.
     */
    private static void invokeTableMethod(Class<? extends AbstractDao<?, ?>> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException("Cannot call " + daoClass.getSimpleName() + "." + name, e);
        }
    }
}
