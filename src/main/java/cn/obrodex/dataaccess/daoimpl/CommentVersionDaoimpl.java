/*
 * Keeps one version number per module type id and module id pair in the comment version table,
 * with insert, delete, query and update all keyed on that pair. Each method opens its own database
 * handle and calls closeDB() in finally. Failures are logged rather than thrown and become a false
 * result or an unfilled bean.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.CommentVersionBean;

public class CommentVersionDaoimpl extends BaseDao {

	public CommentVersionDaoimpl(Context context) {
		super(context);
	}

	public boolean insert(CommentVersionBean commentVersionBean) {
		boolean result= false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL("insert into "
					+ DataBaseHelper.T_COMMENT_VERSION
					+ "(module_type_id,module_id,ver) values(?,?,?)",
					new Object[] {
							commentVersionBean.getModuleTypeId(),
							commentVersionBean.getModuleId(),
							commentVersionBean.getVer()
						});
			result = true;
		} catch (Exception e) {
			// Insert errors are logged through FileLog with only the method name; the exception
			// text is not recorded.
			FileLog.log("CommentVersionDaoimpl.insert()");
		} finally {
			closeDB();
		}
		return result;
	}

	public boolean delete(int moduleTypeId, int moduleId) {
		boolean result= false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			String sqlString = "delete from "
					+ DataBaseHelper.T_COMMENT_VERSION
					+ " WHERE module_type_id="+moduleTypeId+" and module_id = "+moduleId;
			db.execSQL(sqlString);
			result = true;
		} catch (Exception e) {
			FileLog.log("CommentVersionDaoimpl.delete");
		} finally {
			closeDB();
		}
		return result;
	}

		
	public CommentVersionBean query(int moduleTypeId, int moduleId) {
		// The bean is created up front. When no row matches, the caller gets a bean on which no
		// setter was called rather than null, so callers must inspect its fields instead of
		// checking for null.
		CommentVersionBean commentVersionBean =new CommentVersionBean();
		try {
			String sqlStr = "select * from "
					+ DataBaseHelper.T_COMMENT_VERSION
					+ " WHERE module_type_id="+moduleTypeId+" and module_id = "+moduleId;
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery(sqlStr, null);
			// If several rows share the pair, each pass overwrites the same bean, so the last row
			// read wins.
			while (cursor.moveToNext()) {
				commentVersionBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				commentVersionBean.setModuleTypeId(cursor.getInt(cursor.getColumnIndex("module_type_id")));
				commentVersionBean.setModuleId(cursor.getInt(cursor.getColumnIndex("module_id")));
				commentVersionBean.setVer(cursor.getInt(cursor.getColumnIndex("ver")));
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return commentVersionBean;
	}

	public boolean update(CommentVersionBean commentVersionBean) {
		boolean result = false;
		// A null bean returns false without opening the database. An update that matches no row
		// still returns true.
		if(commentVersionBean != null){
		try {
			db = dataBaseHelper.getWritableDatabase();
				db.execSQL(
						"update "
								+ DataBaseHelper.T_COMMENT_VERSION
								+ " set ver = ? where module_type_id = ? and module_id = ?",
						new Object[] {
							commentVersionBean.getVer(),
							commentVersionBean.getModuleTypeId(),
							commentVersionBean.getModuleId()
							});
			result = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		}
		return result;
	}
	
}
