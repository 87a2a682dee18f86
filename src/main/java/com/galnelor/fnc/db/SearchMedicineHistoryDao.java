/*
 * Stores medicine search history in a table that holds a name and an autoincrement id. save first
 * removes rows with the same name and then inserts, so a repeated search moves to the newest id.
 * getAllLists returns at most fifteen names, newest first. Every instance shares one DbHelper
 * built from the application context. The constructor creates the table if it is missing, so the
 * other methods can run right after construction.
 */
package com.galnelor.fnc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicineHistoryDao {

    public static final String TABLE_NAME = "search_Medicine_history_table";
    public static final String SEARCH_NAME = "search_name";
    public static final String SEARCH_ID = "search_id";

    private DbHelper dbHelper;

    /**
     * One helper shared by all instances, so they share the same underlying database connection.
     */
    private static DbHelper sharedHelper;

    /**
     * Synchronized so that two instances constructed at once still end up with a single helper;
     * the application context avoids holding on to an Activity.
     */
    private static synchronized DbHelper getSharedHelper(Context context) {
        if (sharedHelper == null) {
            sharedHelper = new DbHelper(context.getApplicationContext());
        }
        return sharedHelper;
    }

    /**
     * AUTOINCREMENT ids only grow, so ordering by search_id gives insertion order.
     */
    public static final String CREATE_SEARCH_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + " (" + SEARCH_NAME + " TEXT, "
                    + SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT);";

    /**
     * Runs the same statement as createSearchTable.
     */
    public static void createUserTable(SQLiteDatabase db) {

        db.execSQL(CREATE_SEARCH_TABLE);
    }

    public SearchMedicineHistoryDao(Context context) {//构造函数
        this.dbHelper = getSharedHelper(context);
        // Opening the writable database creates fnc.db on first use. The IF NOT EXISTS statement
        // then makes construction safe to repeat.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        createSearchTable(db);
    }

    public static void createSearchTable(SQLiteDatabase db) {

        db.execSQL(CREATE_SEARCH_TABLE);
    }

    public void save(String name) {

        // Example: with rows a (id 1) and b (id 2), save("a") deletes id 1 and inserts a as id 3,
        // so the list reads a, b.
        deleteByName(name);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SEARCH_NAME, name);
        db.insert(TABLE_NAME, null, values);
    }

    public List<String> getAllLists() {

        List<String> items = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // If the database is not open, an empty list is returned.
        if (db.isOpen()) {
            // "limit 0,15" means offset 0 and at most fifteen rows. With twenty stored names, the
            // five oldest are left out.
            Cursor cursor = db.rawQuery("select * from search_Medicine_history_table order by search_id DESC limit 0,15", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));
                items.add(name);
            }
            cursor.close();
        }
        return items;
    }

    /**
     * Removes every row but keeps the table itself.
     */
    public void deletaAll() {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    private void deleteByName(String searchName) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Bound argument with the default text comparison, so only exact, case-sensitive matches
        // are deleted.
        String sql = SEARCH_NAME + " = ?";
        db.delete(TABLE_NAME, sql, new String[]{searchName});
    }
}
