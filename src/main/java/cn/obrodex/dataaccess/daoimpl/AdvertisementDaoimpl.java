/*
 * Reads, inserts and deletes advertisement rows in two SQLite tables, the top table and the foot
 * table, through private helpers that take the table name. Each public method picks a table
 * constant and delegates to a helper. Every helper opens the database into the inherited db field,
 * runs its SQL and calls closeDB in finally, so the handle is released even when the SQL throws.
 * Failures are logged and come back as false or as an empty list; they are never thrown to the
 * caller.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.AdvBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据操作类: 顶部(推荐)广告和底部(浮动)广告, 底部表没有desc列
 */
public class AdvertisementDaoimpl extends BaseDao {

	public AdvertisementDaoimpl(Context context) {
		super(context);
	}

	public List<AdvBean> queryTop() {
		return query(DataBaseHelper.T_ADV_TOP);
	}

	public List<AdvBean> queryFoot() {
		return query(DataBaseHelper.T_ADV_FOOT);
	}

	public boolean insertTop(List<AdvBean> advBeanList) {
		return insert(DataBaseHelper.T_ADV_TOP, advBeanList);
	}

	public boolean insertFoot(List<AdvBean> advBeanList) {
		return insert(DataBaseHelper.T_ADV_FOOT, advBeanList);
	}

	/**
	 * @param idArray 为null时不删除
	 */
	public boolean deleteTop(int[] idArray) {
		return delete(DataBaseHelper.T_ADV_TOP, idArray);
	}

	public boolean deleteFoot(int[] idArray) {
		return delete(DataBaseHelper.T_ADV_FOOT, idArray);
	}

	/**
	 * 删除全部底部广告
	 */
	public boolean deleteFootAll() {
		// Stays false unless execSQL completes without throwing.
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL("delete from " + DataBaseHelper.T_ADV_FOOT);
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * Shared by queryTop and queryFoot, so both tables must have the id, imgUrl, imgPath and url
	 * columns.
	 */
	private List<AdvBean> query(String table) {
		List<AdvBean> advBeanList = new ArrayList<AdvBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from " + table, null);
			// Looked up once before the loop. getColumnIndex returns -1 for a column the result
			// lacks, so a -1 here skips setDesc on every bean.
			int descIndex = cursor.getColumnIndex("desc");
			while (cursor.moveToNext()) {
				AdvBean advBean = new AdvBean();
				advBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				advBean.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
				advBean.setImgPath(cursor.getString(cursor.getColumnIndex("imgPath")));
				advBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				if (descIndex >= 0) {
					advBean.setDesc(cursor.getString(descIndex));
				}
				advBeanList.add(advBean);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		// Never null: after an exception it holds the rows read before the failure, or none.
		return advBeanList;
	}

	private boolean insert(String table, List<AdvBean> advBeanList) {
		boolean result = false;
		try {
			// A null list returns false before any database is opened, and closeDB in finally
			// returns at once because db is still null. An empty list opens the database, inserts
			// nothing and returns true.
			if (advBeanList == null) {
				return result;
			}
			// The table name alone decides the column set; only the top table gets the desc value.
			boolean top = table.equals(DataBaseHelper.T_ADV_TOP);
			db = dataBaseHelper.getWritableDatabase();
			// One execSQL per bean with no transaction, so a failure part way leaves the earlier
			// rows inserted and still returns false.
			for (int i = 0; i < advBeanList.size(); i++) {
				AdvBean advBean = advBeanList.get(i);
				if (top) {
					db.execSQL("insert into " + table + "(id, imgUrl, imgPath, url, desc) values(?,?,?,?,?)",
							new Object[] {advBean.getId(), advBean.getImgUrl(), advBean.getImgPath(),
									advBean.getUrl(), advBean.getDesc()});
				} else {
					db.execSQL("insert into " + table + "(id, imgUrl, imgPath, url) values(?,?,?,?)",
							new Object[] {advBean.getId(), advBean.getImgUrl(), advBean.getImgPath(),
									advBean.getUrl()});
				}
			}
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	private boolean delete(String table, int[] idArray) {
		boolean result = false;
		try {
			// A null or empty array returns false without opening the database.
			if (idArray == null || idArray.length == 0) {
				return result;
			}
			// Example: ids {3, 7} build "delete from <table> where id in(?,?)" with args 3 and 7,
			// so the ids are bound as arguments rather than pasted into the SQL.
			StringBuilder sqlStr = new StringBuilder("delete from " + table + " where id in(");
			Object[] args = new Object[idArray.length];
			for (int i = 0; i < idArray.length; i++) {
				sqlStr.append(i == 0 ? "?" : ",?");
				args[i] = idArray[i];
			}
			sqlStr.append(")");
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sqlStr.toString(), args);
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
}
