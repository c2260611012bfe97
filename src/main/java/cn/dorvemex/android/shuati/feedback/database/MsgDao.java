/*
 * Reads and writes messages in one of the three message tables, chosen by type, through a shared
 * FBDBOHelper. Every query and statement runs inside a block on one static lock, so calls made
 * through any MsgDao on any table never overlap. Cursor rows are read outside that block. Rows map
 * to MsgBean one column at a time.
 */
package cn.dorvemex.android.shuati.feedback.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class MsgDao {

	/**
	 * Static, so one lock spans all instances and all three tables.
	 */
	private static final Object lock = new Object();

	private FBDBOHelper dbHelper;
	private final String tableName;

	public MsgDao(FBDBOHelper dbHelper, int type) {
		this.dbHelper = dbHelper;
		// Any type other than 1, 2 or 3 throws IllegalArgumentException, so tableName is always
		// set once construction succeeds.
		switch (type) {
		case 1:
			tableName = Const.MSG_TABLE_NAME_TYPE_1;
			break;
		case 2:
			tableName = Const.MSG_TABLE_NAME_TYPE_2;
			break;
		case 3:
			tableName = Const.MSG_TABLE_NAME_TYPE_3;
			break;
		default:
			throw new IllegalArgumentException("unknown type");
		}

	}

	/**
	 * Returns null when no row has this id. Since id is the primary key, at most one row can
	 * match.
	 */
	public MsgBean getMsgById(int id) {
		MsgBean msg = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " where " + Const.KEY_ID
				+ " = " + id;
		Cursor cursor;
		// Only the rawQuery call is locked; the row is read after leaving the block.
		synchronized (lock) {
			cursor = db.rawQuery(sql, null);
		}
		if (cursor.moveToFirst()) {
			msg = new MsgBean();
			msg.setId(cursor.getInt(cursor.getColumnIndex(Const.KEY_ID)));
			msg.setTitle(cursor.getString(cursor.getColumnIndex(Const.KEY_TITLE)));
			msg.setCreateTime(cursor.getString(cursor
					.getColumnIndex(Const.KEY_CREATE_TIME)));
			msg.setIsNew(cursor.getInt(cursor.getColumnIndex(Const.KEY_IS_NEW)));
		}
		cursor.close();

		return msg;
	}

	/**
	 * Returns an empty array when the table has no rows. Rows come in the order SQLite yields
	 * them, since the query applies no sort.
	 */
	public MsgBean[] getAll() {
		MsgBean msg;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName;
		Cursor cursor;
		synchronized (lock) {
			cursor = db.rawQuery(sql, null);
		}

		int count = cursor.getCount();
		MsgBean[] out = new MsgBean[count];
		cursor.moveToFirst();
		// The array is sized from the cursor count, and each pass fills one slot and advances one
		// row, so every slot is filled.
		for (int i = 0; i < count; i++) {
			msg = new MsgBean();
			msg.setId(cursor.getInt(cursor.getColumnIndex(Const.KEY_ID)));
			msg.setTitle(cursor.getString(cursor.getColumnIndex(Const.KEY_TITLE)));
			msg.setCreateTime(cursor.getString(cursor
					.getColumnIndex(Const.KEY_CREATE_TIME)));
			msg.setIsNew(cursor.getInt(cursor.getColumnIndex(Const.KEY_IS_NEW)));
			out[i] = msg;
			cursor.moveToNext();
		}

		cursor.close();

		return out;
	}

	public void insert(MsgBean msg) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "insert into " + tableName + "(" + Const.KEY_ID + ","
				+ Const.KEY_TITLE + "," + Const.KEY_CREATE_TIME + ","
				+ Const.KEY_IS_NEW + ")" + "values(?,?,?,?)";
		// Values are bound as arguments. An id that already exists violates the primary key, and
		// execSQL then throws SQLException.
		Object[] args = new Object[] { msg.getId(), msg.getTitle(),
				msg.getCreateTime(), msg.getIsNew() };
		synchronized (lock) {
			db.execSQL(sql, args);
		}
	}

	/**
	 * With no flag, the row is marked as read, not new (is_new = 0).
	 */
	public void updateMsgRead(int id){
		updateMsgRead(id,true);
	}

	public void updateMsgRead(int id,boolean isRead) {
		// true (read) stores FLAG_NEW_FALSE (0) and false stores FLAG_NEW_TRUE (1); for example,
		// updateMsgRead(5, true) sets is_new = 0 where id = 5.
		int is_new=isRead?Const.FLAG_NEW_FALSE:Const.FLAG_NEW_TRUE;

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// An id with no matching row changes nothing and raises no error.
		String sql = "update " + tableName + " set is_new = " +is_new +" where "+Const.KEY_ID +" = "+id;
		synchronized (lock){
			db.execSQL(sql);
		}

	}
}
