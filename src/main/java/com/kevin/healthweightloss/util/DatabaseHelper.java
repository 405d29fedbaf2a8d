/*
 * Opens the app's etloseweight.db at version 1. When SQLiteOpenHelper finds the database new, it
 * creates the category and chapter tables if they are absent; upgrades do nothing.
 */
package com.kevin.healthweightloss.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库的帮助类
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static DatabaseHelper instance = null;
	
	private static Context appContext;
	
	private String categoryTableSql = 
		"CREATE TABLE IF NOT EXISTS loseweightcategory(" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
			"categorynum VARCHAR," +
			"categoryname VARCHAR" +
		")";
	
	private String chapterTableSql =
		"CREATE TABLE IF NOT EXISTS loseweightchapter(" +
			"_id INTEGER PRIMARY KEY AUTOINCREMENT," +
			"chaptercategorynum VARCHAR," +
			"chaptername VARCHAR," +
			"chapterfile VARCHAR," +
			"chapterfavorite VARCHAR" +
		")";

	private DatabaseHelper(Context context) {
		super(context, "etloseweight.db", null, 1);
	}
	
	/**
	 * Returns the cached helper, building a new one whenever the given context is not the one
	 * stored in appContext.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		} else {
			// The comparison is by reference, so two distinct Context objects of the same app
			// count as different.
			if (appContext != context) {
				instance = new DatabaseHelper(context);
				appContext = context;
			}
		}
		return instance;
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(categoryTableSql);
		db.execSQL(chapterTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
