/*
 * Opens the local SQLite file at schema version 3 and lets callers run their own table SQL;
 * onCreate builds no tables itself. When the stored version is older, onUpgrade drops the search
 * history table and calls onCreate again.
 */
package com.galnelor.fnc.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnelor.fnc.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class DbManager extends SQLiteOpenHelper {

    public DbManager(Context context) {
        super(context, "emas_accs.db", null, 3);

        LogUtils.d("database init");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.d("database onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an older file reaches the drop, so raising the version passed to super above 3 is
        // what triggers this path on existing installs.
        if (oldVersion < newVersion) {
            if (db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "DROP TABLE IF EXISTS SEARCH_HISTORY_TABLE");
            } else {
                db.execSQL("DROP TABLE IF EXISTS SEARCH_HISTORY_TABLE");
            }
            onCreate(db);
        }
    }

    /**
     * Runs raw SQL, so callers must supply a full CREATE statement, for example one using IF NOT
     * EXISTS if it may run on every start.
     */
    public void createTable(String sql) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /**
     * The null where clause deletes every row but keeps the table itself.
     */
    public void deleteTable(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.delete((SQLiteDatabase) db, tableName, null, null);
        } else {
            db.delete(tableName, null, null);
        }
    }
}
