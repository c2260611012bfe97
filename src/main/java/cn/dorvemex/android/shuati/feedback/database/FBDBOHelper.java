/*
 * Opens the SQLite database "champion_notification_test" at version 1. When the database is first
 * created, it builds three message tables with the same layout. MsgDao reads and writes those
 * tables through this helper.
 */
package cn.dorvemex.android.shuati.feedback.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FBDBOHelper extends SQLiteOpenHelper {

	public FBDBOHelper(Context context) {
		super(context,"champion_notification_test",null,1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db, Const.MSG_TABLE_NAME_TYPE_1);
		createTable(db, Const.MSG_TABLE_NAME_TYPE_2);
		createTable(db, Const.MSG_TABLE_NAME_TYPE_3);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * For "msg1" this yields "create table msg1(id int primary key,title text,create_time
	 * varchar(20),is_new int);".
	 */
	private static void createTable(SQLiteDatabase db, String tableName) {
		String sql = "create table " + tableName + "(" + Const.KEY_ID
				+ " int primary key," + Const.KEY_TITLE + " text,"
				+ Const.KEY_CREATE_TIME + " varchar(20)," + Const.KEY_IS_NEW
				+ " int);";
		db.execSQL(sql);

	}

}
