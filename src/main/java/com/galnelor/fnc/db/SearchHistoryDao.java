/*
 * Keeps a local list of search terms in one SQLite table. Each row holds the term, an integer
 * search type and an auto-increment id, and the id order follows insertion order. Construction
 * gets a DbManager shared across instances, runs the create statement and caches a writable and a
 * readable database handle for all later calls. insert removes any row with the same term before
 * adding a new one, so a repeated search moves to the newest position instead of appearing twice.
 * The query methods read rows newest first, optionally filtered by type and capped in count, and
 * return only the term strings.
 */
package com.galnelor.fnc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.galnelor.fnc.manager.DbManager;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 */
public class SearchHistoryDao {

    /**
     * First of the three values SearchType allows; it is stored as-is in the SEARCH_TYPE column.
     */
    public static final int SEARCH_TYPE_DOC = 1;

    /**
     * 搜索类型：文章
     */
    public static final int SEARCH_TYPE_ARTICLE = 2;

    /**
     * 搜索类型：商城
     */
    public static final int SEARCH_TYPE_MED = 3;

    @IntDef({SEARCH_TYPE_DOC,
            SEARCH_TYPE_ARTICLE,SEARCH_TYPE_MED})
    public @interface SearchType {
    }

    public final static String TABLE_NAME = "SEARCH_HISTORY_TABLE";

    /**
     * These names are shared by the create statement and every query. Because the statement uses
     * CREATE TABLE IF NOT EXISTS, renaming a column here does not change a table that already
     * exists on the device.
     */
    public final static String SEARCH_NAME = "SEARCH_NAME";
    public final static String SEARCH_TYPE = "SEARCH_TYPE";
    public final static String SEARCH_ID = "SEARCH_ID";

    //建表语句
    public final static String CREATE_SEARCH_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            SEARCH_NAME  + " TEXT, " +
            SEARCH_TYPE + " INTEGER, " +
            SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ");";


    private final DbManager mDbManager;

    /**
     * One manager for the whole process, reused by every DAO instance; sharedContext records which
     * application context built it.
     */
    private static DbManager sharedManager;
    private static Context sharedContext;

    /**
     * Returns the cached manager, building a new one on the first call or when the caller's
     * application context differs from the stored one. It is synchronized so that constructors
     * running at the same time cannot build two managers.
     */
    private static synchronized DbManager getSharedManager(Context context) {
        if (sharedManager == null || sharedContext != context.getApplicationContext()) {
            sharedContext = context.getApplicationContext();
            sharedManager = new DbManager(sharedContext);
        }
        return sharedManager;
    }

    private final SQLiteDatabase mWritableDb;
    private final SQLiteDatabase mReadableDb;

    public SearchHistoryDao(Context context) {
        mDbManager = getSharedManager(context);

        // Runs on every construction; IF NOT EXISTS in the statement lets repeated calls leave an
        // existing table and its rows untouched.
        mDbManager.createTable(CREATE_SEARCH_TABLE_SQL);

        // Both handles are taken once and kept for the DAO's lifetime; the query methods check
        // isOpen on the readable one before each use.
        mWritableDb = mDbManager.getWritableDatabase();
        mReadableDb = mDbManager.getReadableDatabase();
    }

    /**
     * 插入或更新条目
     *
     * @param searchName 搜索内容
     * @param searchType 搜索类型
     */
    public void insert(@NonNull  String searchName, @SearchType int searchType) {

        // Returns without writing when StringUtils.isEmpty reports the term empty, so blank terms
        // never enter the history.
        if (StringUtils.isEmpty(searchName)) {//防空指针
            return;
        }

        // Deleting by name first keeps each term unique across all types. Inserting "a" (id 1),
        // "b" (id 2) and then "a" again removes id 1 and adds id 3, so queryAll returns "a", "b".
        // The removed row may have had another type; the new row takes searchType.
        deleteByName(searchName);   //先删除旧的记录

        ContentValues contentValues = new ContentValues();

        contentValues.put(SEARCH_NAME, searchName);

        contentValues.put(SEARCH_TYPE, searchType);

        // SEARCH_ID is left out so SQLite assigns it. With AUTOINCREMENT, ids are never reused, so
        // id order matches insertion order even after deletes.
        NBSSQLiteInstrumentation.insert(mWritableDb,TABLE_NAME, null, contentValues);

    }

    /**
     * 按搜索条件名称进行查询
     *
     * @return 按搜索条件按添加顺序降序排序
     */
    public List<String> queryAll() {
        Cursor cursor = null;

        List<String> list = new ArrayList<>();

        // When the database is closed the query is skipped and an empty list is returned, never
        // null.
        if (mReadableDb.isOpen()) {

            // Descending id puts the most recently inserted term first.
            cursor = NBSSQLiteInstrumentation.rawQuery(mReadableDb, "SELECT * FROM " + TABLE_NAME + " ORDER BY " + SEARCH_ID + " DESC ",null);


            while (cursor.moveToNext()) {

                String userId = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));

                list.add(userId);
            }

            cursor.close();

        }
        return list;

    }

    /**
     * 按搜索条件名称进行查询
     *
     * @param max_num 最大返回数量
     * @return 按搜索条件按添加顺序降序排序
     */
    public List<String> queryLimit(int max_num) {
        Cursor cursor = null;

        List<String> list = new ArrayList<>();

        if (mReadableDb.isOpen()) {

            // LIMIT 0,? means offset 0 and at most max_num rows; the count is passed as a string
            // bind argument.
            cursor =  NBSSQLiteInstrumentation.rawQuery(mReadableDb,"SELECT * FROM " + TABLE_NAME + " ORDER BY " + SEARCH_ID + " DESC LIMIT 0,?", new String[]{String.valueOf(max_num)});

            while (cursor.moveToNext()) {

                String userId = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));

                list.add(userId);
            }

            cursor.close();

        }
        return list;

    }

    /**
     * 按搜索类型查询
     *
     * @param max_num 最大返回数量
     * @return 按搜索条件按添加顺序降序排序
     */
    public List<String> queryByType(@SearchType int searchType,int max_num) {
        Cursor cursor = null;

        List<String> list = new ArrayList<>();

        if (mReadableDb.isOpen()) {

            // Both the type and the count are bound as strings. Only rows whose type equals
            // searchType come back, newest first, at most max_num of them.
            cursor =  NBSSQLiteInstrumentation.rawQuery(mReadableDb,
                    "SELECT * FROM " + TABLE_NAME +
                            " WHERE "+ SEARCH_TYPE + "=?"+
                            " ORDER BY " + SEARCH_ID + " DESC LIMIT 0,?",
                    new String[]{String.valueOf(searchType),String.valueOf(max_num)});

            while (cursor.moveToNext()) {

                String userId = cursor.getString(cursor.getColumnIndex(SEARCH_NAME));

                list.add(userId);
            }

            cursor.close();

        }
        return list;

    }

    /**
     * 删除某一条目
     *
     * @param searchName 要删除的搜索内容
     */
    public void deleteByName(@NonNull String searchName) {
        // Removes every row whose term matches exactly, whatever its type.
        NBSSQLiteInstrumentation.delete(mWritableDb,TABLE_NAME, SEARCH_NAME + " = ?", new String[]{searchName});
    }

    /**
     * 删除某一类型
     *
     * @param searchType 要删除的搜索类型
     */
    public void deleteSearchType(@SearchType int searchType) {
        // Removes all terms of the given type and leaves rows of other types in place.
        NBSSQLiteInstrumentation.delete(mWritableDb,TABLE_NAME, SEARCH_TYPE + " = ?", new String[]{String.valueOf(searchType)});
    }

    /**
     * 删除所有条目
     */
    public void deleteAll() {
        // Clearing goes through DbManager.deleteTable with this table's name rather than a DELETE
        // on the writable handle.
        mDbManager.deleteTable(TABLE_NAME);

    }
}
