/*
 * Stores and reads the online-chat phone number in the business table. insert adds a row holding
 * only tel, delete empties the table, and query reads the rows back. Each method opens the
 * database, runs one statement and releases it through closeDB in finally; errors are logged and
 * give false or an unfilled bean.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.BusinessTalkBean;

/**
 * 在线交流数据操作类
 */
public class BusinessDaoimpl extends BaseDao {

	public BusinessDaoimpl(Context context) {
		super(context);
	}

	/**
	 * 插入在线交流数据
	 * @param businessTalkBean
	 */
	public boolean insert(BusinessTalkBean businessTalkBean) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Only tel is written, so id is never set by this insert.
			db.execSQL("insert into " + DataBaseHelper.T_BUSINESS + "(tel) values(?)",
					new Object[] {businessTalkBean.getTel()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 删除全部在线交流数据
	 */
	public boolean delete() {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL("delete from " + DataBaseHelper.T_BUSINESS);
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 查询
	 * @return 在线交流数据, 无数据时各字段为空
	 */
	public BusinessTalkBean query() {
		BusinessTalkBean businessTalkBean = new BusinessTalkBean();
		try {
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_BUSINESS, null);
			// Every pass overwrites the same bean, so when the table holds several rows only the
			// values of the last row returned are kept.
			while (cursor.moveToNext()) {
				businessTalkBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				businessTalkBean.setTel(cursor.getString(cursor.getColumnIndex("tel")));
			}
			cursor.close();
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return businessTalkBean;
	}
}
