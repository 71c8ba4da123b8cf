/*
 * Keeps hot-recommendation rows in T_HOT: inserts a batch, deletes by id, lists rows
 * newest-created first, and updates comment counts and the read flag. Each method opens the
 * inherited database, runs its SQL and calls closeDB in finally; errors are logged under
 * "dataaccess" and show up as false or an empty list. Both update methods match a row by id and
 * type together.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Description: </strong> 热点推荐数据操作类实现<br>
 */
public class HotRecommendDaoimpl extends BaseDao {
	
	/**
	 * 构造函数
	 */
	public HotRecommendDaoimpl(Context context){
		super(context);
	}

	/**
	 * 插入热点数据
	 * @param hotInfoList
	 */
	public boolean insert(List<HotInfoBean> hotInfoList){
		boolean result = false;
		try {
			// A row that fails to insert is logged and skipped, and true is still returned; only a
			// failure outside the per-row try, such as a null list, leaves false.
			db = dataBaseHelper.getWritableDatabase(); 
			for (int i = 0; i < hotInfoList.size(); i++) {
				try {
					HotInfoBean hotInfoBean = hotInfoList.get(i);
					// is_read is always stored as false for new rows. A Boolean bound through
					// execSQL is stored as 1 or 0, which is what query compares against 1.
					db.execSQL("insert into " + DataBaseHelper.T_HOT + 
							"(id, type, title, desc," +
							"pic, pic_path, pic_name,url,is_hot,is_read," +
							"comment_count,created) values(?,?,?,?,?,?,?,?,?,?,?,?)", 
							new Object[]{hotInfoBean.getId(), hotInfoBean.getType(), hotInfoBean.getTitle(), 
							hotInfoBean.getDesc(), hotInfoBean.getPic(), hotInfoBean.getPicPath(), hotInfoBean.getPicName(), 
							hotInfoBean.getUrl(), hotInfoBean.isHot(), false, hotInfoBean.getCommentCount(), hotInfoBean.getCreated()});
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
	 * 删除热点数据
	 */
	public boolean delete(int[] idArray){
		boolean result = false;
		// A null or empty array returns false without building SQL or opening the database, though
		// closeDB is still called.
		if (null == idArray || 0 == idArray.length) {
			closeDB();
			return result;
		}
		try {			
			String sqlStr = "delete from " + DataBaseHelper.T_HOT + " WHERE id in(";
			// Commas go after every id but the last, which closes the list: {2, 8} gives "WHERE id
			// in(2,8)".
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
	 * 查询
	 * @return 热点数据
	 */
	public List<HotInfoBean> query(){
		List<HotInfoBean> hotList = new ArrayList<HotInfoBean>();
		
		try {
			db = dataBaseHelper.getReadableDatabase();
			// Sorted by created, not id, so rows come back by their created value whatever order
			// they were inserted in.
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_HOT + " order by created desc", 
					null);
			
			while (cursor.moveToNext()) {
				HotInfoBean hotInfoBean = new HotInfoBean();
				hotInfoBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				hotInfoBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
				hotInfoBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));					
				hotInfoBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				hotInfoBean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
				hotInfoBean.setPicPath(cursor.getString(cursor.getColumnIndex("pic_path")));
				hotInfoBean.setPicName(cursor.getString(cursor.getColumnIndex("pic_name")));
				hotInfoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// Only a stored 1 reads back as true; any other value gives false. This mirrors
				// how the Boolean was bound at insert.
				hotInfoBean.setRead(1 == cursor.getInt(cursor.getColumnIndex("is_read")));
				hotInfoBean.setHot(1 == cursor.getInt(cursor.getColumnIndex("is_hot")));
				hotInfoBean.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
				hotInfoBean.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
				
				hotList.add(hotInfoBean);
			}
			
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return hotList;
	}
	
	/**
	 * 更新热点评论数
	 * @param hotCommentCountList
	 */
	public boolean update(List<HotCommentCountBean> hotCommentCountList){
		boolean result = false;
		// A null or empty list returns false at once, without opening the database or calling
		// closeDB, unlike the early return in delete.
		if (hotCommentCountList == null || hotCommentCountList.size() <= 0) {
			return result;
		}
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			for (int i = 0; i < hotCommentCountList.size(); i++) {
				try {
					HotCommentCountBean hotCommentCountBean = hotCommentCountList.get(i);
					// Both id and type must match; a pair with no row changes nothing and raises
					// no error, and true is still returned.
					db.execSQL("update " + DataBaseHelper.T_HOT + " set comment_count = ? where id = ? and type = ?", 
							new Object[]{hotCommentCountBean.getCount(), hotCommentCountBean.getId(), hotCommentCountBean.getType()});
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
	 * 更新热点信息状态
	 * @param id 热点信息ID
	 * @param type 热点信息类型
	 * @param isRead 热点信息状态
	 */
	public boolean updateReadStatus(int id, int type, boolean isRead){
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			// isRead is bound as 1 or 0, the same form query reads back with its comparison
			// against 1.
			db.execSQL("update " + DataBaseHelper.T_HOT + " set is_read = ? where id = ? and type = ?", 
					new Object[]{isRead, id, type});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
}
