/*
 * Keeps the user's saved communities as CommunityBean rows. The getPicUrl and getDesc values go to
 * the pic and explain columns on insert and update, and query reads those columns back into the
 * same two properties. Each method opens the database, runs one statement and releases it through
 * closeDB in finally. Errors are logged and give false or an empty list.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的社区数据操作类 (pic存图片地址, explain存描述)
 */
public class MySnsDaoimpl extends BaseDao {

	public MySnsDaoimpl(Context context) {
		super(context);
	}

	/**
	 * 加入我的社区
	 * @param communityBean 社区
	 */
	public boolean insert(CommunityBean communityBean) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// id is not in the column list, so an insert never sets it. update and delete work by
			// the id that query later reads back from the table.
			db.execSQL("insert into " + DataBaseHelper.T_MY_SNS + "(name, url, pic, explain) values(?,?,?,?)",
					new Object[] {communityBean.getName(), communityBean.getUrl(),
							communityBean.getPicUrl(), communityBean.getDesc()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 根据ID更新我的社区
	 * @param communityBean 社区
	 */
	public boolean update(CommunityBean communityBean) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// The id is bound last to match the final placeholder. An update whose id matches no
			// row still completes without error and returns true.
			db.execSQL("update " + DataBaseHelper.T_MY_SNS + " set name = ?, url = ?, pic = ?, explain = ? where id = ?",
					new Object[] {communityBean.getName(), communityBean.getUrl(),
							communityBean.getPicUrl(), communityBean.getDesc(), communityBean.getId()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 根据ID删除(退出)我的社区
	 * @param id 社区ID
	 */
	public boolean delete(int id) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Deleting an id that is not in the table changes nothing and still returns true,
			// because no exception is raised.
			db.execSQL("delete from " + DataBaseHelper.T_MY_SNS + " where id = ?", new Object[] {id});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

	/**
	 * 查询我的社区
	 * @return 我的社区list
	 */
	public List<CommunityBean> query() {
		// Never null: after an error it holds the rows read so far, or none.
		List<CommunityBean> communityList = new ArrayList<CommunityBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_MY_SNS, null);
			while (cursor.moveToNext()) {
				CommunityBean communityBean = new CommunityBean();
				// Columns are found by name, so their order in the table does not matter. With no
				// order by clause, the list follows the order SQLite returns.
				communityBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				communityBean.setName(cursor.getString(cursor.getColumnIndex("name")));
				communityBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				communityBean.setPicUrl(cursor.getString(cursor.getColumnIndex("pic")));
				communityBean.setDesc(cursor.getString(cursor.getColumnIndex("explain")));
				communityList.add(communityBean);
			}
			cursor.close();
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		return communityList;
	}
}
