/*
 * Reads and updates per-id version numbers in the version table. query binds the requested ids
 * into an IN clause and returns the matching rows sorted by id. The single-bean update wraps its
 * bean in a list and hands it to the batch update, which writes only ver for each id. Both query
 * and update use the inherited open-then-closeDB pattern.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本数据操作类
 */
public class VersionDaoimpl extends BaseDao {

	public VersionDaoimpl(Context context) {
		super(context);
	}

	/**
	 * 根据ID查询版本, 按id升序返回(调用者按下标取)
	 * @param idArray id数组
	 * @return 版本list
	 */
	public List<VersionBean> query(int[] idArray) {
		List<VersionBean> versionList = new ArrayList<VersionBean>();
		try {
			// A null or empty array returns an empty list without opening the database.
			if (idArray == null || idArray.length == 0) {
				return versionList;
			}
			StringBuilder sqlStr = new StringBuilder("select * from " + DataBaseHelper.T_VERSION + " where id in(");
			String[] args = new String[idArray.length];
			// Example: ids {2, 1} give "in(?,?)" with args "2" and "1", and the rows come back as
			// id 1, then id 2. An id with no row is simply absent, so the list can be shorter than
			// the array and the positions after it move up.
			for (int i = 0; i < idArray.length; i++) {
				sqlStr.append(i == 0 ? "?" : ",?");
				args[i] = String.valueOf(idArray[i]);
			}
			sqlStr.append(") order by id");
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(sqlStr.toString(), args);
			while (cursor.moveToNext()) {
				VersionBean versionBean = new VersionBean();
				versionBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				versionBean.setVer(cursor.getInt(cursor.getColumnIndex("ver")));
				versionBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				versionList.add(versionBean);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return versionList;
	}

	/**
	 * 根据ID更新版本
	 * @param versionBean 版本
	 */
	public boolean update(VersionBean versionBean) {
		List<VersionBean> versionList = new ArrayList<VersionBean>();
		versionList.add(versionBean);
		return update(versionList);
	}

	/**
	 * 根据ID批量更新版本
	 * @param versionList 版本list
	 */
	public boolean update(List<VersionBean> versionList) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// One statement per bean with no transaction. An empty list writes nothing and returns
			// true, and desc is never changed.
			for (int i = 0; i < versionList.size(); i++) {
				db.execSQL("update " + DataBaseHelper.T_VERSION + " set ver = ? where id = ?",
						new Object[] {versionList.get(i).getVer(), versionList.get(i).getId()});
			}
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
}
