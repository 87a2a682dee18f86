/*
 * Opens or creates fnc.db at schema version 1. onCreate creates no tables and only logs; tables
 * such as the search history table are created by their own classes.
 */
package com.galnelor.fnc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnelor.fnc.util.LogUtils;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fnc.db";
	private static final int DATABASE_VERSION = 1;
	
	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		LogUtils.d("database into");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtils.d("database create");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when the version rises. It drops search_history_table and calls onCreate
		// again, which only logs.
		if(oldVersion < newVersion) {//新版本号大于旧版本hao
			String sql = "DROP TABLE IF EXISTS " + "search_history_table";
			db.execSQL(sql);// 执行sql语句 
			onCreate(db);//创建数据表
		}
	}

}
