/*
 * Caches community entries (name, description, link and picture fields) in the community table,
 * keyed by the id each entry carries. Batch insert and update run one statement per list item,
 * delete removes a set of ids with one IN statement, and query returns every stored row. Each
 * method opens its own handle and calls closeDB() in finally. Errors are logged under "yunlai" and
 * reported as false or an empty list.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityDaoimpl extends BaseDao {

	public CommunityDaoimpl(Context context) {
		super(context);
	}

	/**
	 * 批量插入社区
	 * @param communityList 社区列表
	 * @return boolean true：插入成功，false:插入失败
	 */
	public boolean insert(List<CommunityBean> communityList) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Unlike the comment insert, there is no per-row try. The first failing row ends the
			// loop and the method returns false, while rows written before it remain, since
			// nothing here wraps the batch in a transaction.
			for(int i=0; i < communityList.size(); i++){
			CommunityBean communityBean = communityList.get(i);
			db.execSQL(
					"insert into "
							+ DataBaseHelper.T_COMMUNITY
							+ "(id, name, desc, url,pic_url, pic_path, pic_name) values(?,?,?,?,?,?,?)", new Object[] {
							communityBean.getId(),
							communityBean.getName(),
							communityBean.getDesc(),
							communityBean.getUrl(),
							communityBean.getPicUrl(),
							communityBean.getPicPath(),
							communityBean.getPicName()
						});
			}
			result = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 根据社区id批量删除
	 * @param idArray id数组
	 * @return boolean true：删除成功，false:删除失败
	 */
	public boolean delete(int[] idArray) {
		boolean result = false;
		if(idArray != null) {
			try {
				// An empty array returns false before the database is opened, and finally still
				// calls closeDB(). A null array takes the else branch and also returns false.
				if (idArray.length == 0) {
					return result;
				}
				String sqlStr = "delete from " + DataBaseHelper.T_COMMUNITY
						+ " WHERE id in(";
				// Joins the ids into the IN list. For example, {2, 5, 9} gives "... WHERE id
				// in(2,5,9)". Only int values are appended to the SQL.
				for (int i = 0; i < idArray.length; i++) {
					if(i != idArray.length - 1){
						sqlStr+= idArray[i]+",";
					}else{
						sqlStr+= idArray[i]+")";
					}
				}
				db = dataBaseHelper.getWritableDatabase();
				db.execSQL(sqlStr);
				result = true;
			} catch (Exception e) {
				Log.e("yunlai", e.getMessage());
			} finally {
				closeDB();
			}
		} else {
			closeDB();
		}
		return result;
	}
	/**
	 * 获得社区列表
	 * 
	 * @return 社区列表List
	 * */
	public List<CommunityBean> query() {
		List<CommunityBean> communityList = new ArrayList<CommunityBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			// There is no WHERE or ORDER BY, so every community row is returned in whatever order
			// SQLite yields. An empty table, or an error before the first row, gives an empty
			// list.
			Cursor cursor = db.rawQuery("select * from "
					+ DataBaseHelper.T_COMMUNITY, null);
			while (cursor.moveToNext()) {
				CommunityBean communityBean = new CommunityBean();
				communityBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				communityBean.setName(cursor.getString(cursor.getColumnIndex("name")));
				communityBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				communityBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				communityBean.setPicUrl(cursor.getString(cursor.getColumnIndex("pic_url")));
				communityBean.setPicPath(cursor.getString(cursor.getColumnIndex("pic_path")));
				communityBean.setPicName(cursor.getString(cursor.getColumnIndex("pic_name")));
				communityList.add(communityBean);
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return communityList;
	}
	
	/**
	 * 根据社区id批量更新
	 * @param communityList 变更后的社区列表
	 * @return boolean true：更新成功，false:更新失败
	 */
	public boolean update(List<CommunityBean> communityList) {
		boolean result = false;
			try {
				
				db = dataBaseHelper.getWritableDatabase();
				// Behaves like insert. A failing row stops the remaining updates and returns
				// false, earlier updates are kept, and an id with no matching row is left
				// unchanged without error.
				for(int i=0; i<communityList.size(); i++){
					CommunityBean communityBean = communityList.get(i);
					db.execSQL(
							"update "
									+ DataBaseHelper.T_COMMUNITY
									+ " set name = ?, desc = ?, url = ?, pic_url = ?,pic_path = ?, pic_name = ? where id = ?",
							new Object[] {
									communityBean.getName(),
									communityBean.getDesc(),
									communityBean.getUrl(),
									communityBean.getPicUrl(),
									communityBean.getPicPath(),
									communityBean.getPicName(),
									communityBean.getId()});
				}
				result = true;
			} catch (Exception e) {
				Log.e("yunlai", e.getMessage());
			} finally {
				closeDB();
			}
		return result;
	}
}
