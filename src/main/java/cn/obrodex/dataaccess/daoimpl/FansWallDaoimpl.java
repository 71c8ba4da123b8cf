/*
 * Stores, reads and trims fan-wall comment rows in T_FANS_WALL using the db field and
 * dataBaseHelper inherited from BaseDao. Each method opens a readable or writable database, runs
 * one statement or one loop of statements, and calls closeDB in finally, so callers need no open
 * or close steps of their own. Failures are logged under "dataaccess" and not thrown: boolean
 * methods return false, and reads return an empty list or 0. Rows are ordered by id, and the
 * smallest ids are treated as the oldest.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Description: </strong> 粉丝墙数据操作类实现<br>
 */
public class FansWallDaoimpl extends BaseDao {
	
	/**
	 * 构造函数
	 */
	public FansWallDaoimpl(Context context){
		super(context);
	}

	/**
	 * 插入点评数据
	 * @param infoList
	 */
	public boolean insert(List<CommentInfoBean> infoList){
		// Stays false only if something outside the per-row try fails, such as a null list or
		// opening the database; a row that fails to insert is logged and skipped, and true is
		// still returned.
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			for (int i = 0; i < infoList.size(); i++) {
				try {
					CommentInfoBean commentInfoBean = infoList.get(i);
					// The thirteen placeholders bind in the same order as the column list; keep
					// both lists aligned when adding a column, or values land in the wrong
					// columns.
					db.execSQL("insert into " + DataBaseHelper.T_FANS_WALL + 
							"(id,title, profile_image,profile_image_path, weibo_user_name, comment," +
							"like, lng,lat, province,city,reply_count,created) values(?,?,?,?,?,?,?,?,?,?,?,?,?)", 
							new Object[]{commentInfoBean.getId(), commentInfoBean.getTitle(), 
							commentInfoBean.getProfile_image(), commentInfoBean.getImagePath(), commentInfoBean.getWeibo_user_name(), 
							commentInfoBean.getComment(), commentInfoBean.getLike(), commentInfoBean.getLng(), 
							commentInfoBean.getLat(), commentInfoBean.getProvince(), commentInfoBean.getCity(),
							commentInfoBean.getReply_count(), commentInfoBean.getCreated()});
				} catch (Exception e) {
					Log.e("dataaccess", e.getMessage());
				}
			}
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	/**
	 * 删除点评数据
	 */
	public boolean delete(int[] idArray){
		boolean result = false;
		// A null or empty array returns false without building any SQL or opening the database,
		// though closeDB is still called.
		if (null == idArray || 0 == idArray.length) {
			closeDB();
			return result;
		}
		try {			
			String sqlStr = "delete from " + DataBaseHelper.T_FANS_WALL + " WHERE id in(";
			// Appends a comma after every id but the last, which closes the parenthesis: {3, 7, 9}
			// gives "WHERE id in(3,7,9)" and {5} gives "in(5)".
			for(int i=0;i<idArray.length;i++) {
				if(i!=idArray.length-1) {
					sqlStr += idArray[i] + ",";
				} else {
					sqlStr += idArray[i] + ")";
				}
			}
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sqlStr);
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	/**
	 * 删除点评数据最老的n条消息
	 */
	public boolean deleteOldest(int n){
		boolean result = false;
		try {
			// The subquery picks the n smallest ids ("limit 0,n" means offset 0, count n); with
			// ids 1 to 50 and n = 10, ids 1 to 10 are deleted. n = 0 deletes nothing, and a
			// negative n deletes every row because SQLite treats a negative limit as no limit.
			String sqlStr = "delete from " + DataBaseHelper.T_FANS_WALL +
					" where id in (select id from " + DataBaseHelper.T_FANS_WALL +
					" order by id asc limit 0,"+ n +")";
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sqlStr);
			result= true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	/**
	 * 查询
	 * @return 点评数据
	 */
	public List<CommentInfoBean> query(){
		List<CommentInfoBean> infoList = new ArrayList<CommentInfoBean>();
		
		try {
			db = dataBaseHelper.getReadableDatabase();
			// Largest id first, so the returned list runs from the highest id down.
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_FANS_WALL + " order by id desc", 
					null);
			
			while (cursor.moveToNext()) {
				CommentInfoBean commentInfoBean = new CommentInfoBean();
				// Columns are found by name on each row, so the column order of select * does not
				// matter.
				commentInfoBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				commentInfoBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				commentInfoBean.setProfile_image(cursor.getString(cursor.getColumnIndex("profile_image")));
				commentInfoBean.setImagePath(cursor.getString(cursor.getColumnIndex("profile_image_path")));
				commentInfoBean.setWeibo_user_name(cursor.getString(cursor.getColumnIndex("weibo_user_name")));
				commentInfoBean.setComment(cursor.getString(cursor.getColumnIndex("comment")));
				commentInfoBean.setLike(cursor.getInt(cursor.getColumnIndex("like")));
				commentInfoBean.setLng(cursor.getDouble(cursor.getColumnIndex("lng")));
				commentInfoBean.setLat(cursor.getDouble(cursor.getColumnIndex("lat")));
				commentInfoBean.setProvince(cursor.getString(cursor.getColumnIndex("province")));
				commentInfoBean.setCity(cursor.getString(cursor.getColumnIndex("city")));
				commentInfoBean.setReply_count(cursor.getInt(cursor.getColumnIndex("reply_count")));
				commentInfoBean.setCreated(cursor.getInt(cursor.getColumnIndex("created")));
				
				infoList.add(commentInfoBean);
			}
			
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return infoList;
	}
	
	/**
	 * 获取最新的点评ID
	 * 
	 * @return int ID
	 */
	public int getTopComment() {
		// Stays 0 when the table is empty or the query fails, so callers cannot tell the two
		// apart.
		int comment_id = 0;
		try {
			db = dataBaseHelper.getReadableDatabase();
			// Fetches only the largest id; with ids 4, 9 and 12 present, this returns 12.
			Cursor cursor = db.rawQuery("select id from " + DataBaseHelper.T_FANS_WALL
				+ " order by id desc limit 0,1", null);
			if (cursor.moveToNext()){
				comment_id = cursor.getInt(cursor.getColumnIndex("id"));
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		
		return comment_id;
	}
	
	/**
	 * 查询数据库中点评的记录数
	 * 
	 * @return int 点评记录数
	 */
	public int queryCommentCount() {
		int result = 0;
		
		try {
			db = dataBaseHelper.getReadableDatabase();
			// count(id) yields exactly one row, aliased as "count" so getColumnIndex can find it;
			// the value is 0 for an empty table.
			String sqlStr = "select count(id) as count from " + DataBaseHelper.T_FANS_WALL;
			Cursor cursor = db.rawQuery(sqlStr, null);
			
			while (cursor.moveToNext()) {
				result = cursor.getInt(cursor.getColumnIndex("count"));
			}
			
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		} finally {
			closeDB();
		}
		
		return result;
	}
	
	/**
	 * 更新点评评论数
	 * @param replyCountList
	 */
	public boolean updateReplyCount(List<ReplyCountBean> replyCountList){
		// As in insert, a failing update is logged and skipped and true is still returned; an id
		// with no matching row changes nothing.
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			for (int i = 0; i < replyCountList.size(); i++) {
				try {
					ReplyCountBean replyCountBean = replyCountList.get(i);
					db.execSQL("update " + DataBaseHelper.T_FANS_WALL + " set reply_count = ? where id = ?", 
							new Object[]{replyCountBean.getCount(), replyCountBean.getId()});
				} catch (Exception e) {
					Log.e("dataaccess", e.getMessage());
				}
			}
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	
}
