/*
 * Gives every DAO its own DataBaseHelper and the handle of the call in progress, which closeDB
 * releases against the shared DataBaseHelper.count under a class lock.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * DAO基类: 所有DAO共用DataBaseHelper的同一个连接
 */
public class BaseDao {

	protected SQLiteDatabase db;
	protected DataBaseHelper dataBaseHelper;

	public BaseDao(Context context) {
		dataBaseHelper = new DataBaseHelper(context);
	}

	/**
	 * 关闭数据库: 只在本DAO打开过时计数减一, 计数归零(无其他调用在用)时才真正关闭
	 */
	protected void closeDB() {
		synchronized (DataBaseHelper.class) {
			if (db == null) {
				return;
			}
			DataBaseHelper.count--;
			// With count 1 the decrement reaches 0 and the handle closes; a count that drops below
			// 0 is reset to 0.
			if (DataBaseHelper.count <= 0) {
				DataBaseHelper.count = 0;
				if (db.isOpen()) {
					db.close();
				}
			}
			db = null;
		}
	}
}
