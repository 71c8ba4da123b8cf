/*
 * Stores and reads promotion records in the promotions table of the app's SQLite database, each
 * DiscountInfoBean mapping to one row. Every method puts the database it opens into the db field
 * inherited from BaseDao and calls closeDB() in a finally block, and failures are logged under the
 * tag "shopapp" rather than thrown. insert, update and updateReadStatus bind their values through
 * placeholders, while delete writes its ids straight into the SQL text. Rows are matched by id
 * alone in delete but by id together with type in both update methods.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 促销优惠数据表操作
 */
public class PromotionsDaoimpl extends BaseDao{

	public PromotionsDaoimpl(Context context) {
		super(context);
	}
	
	/* 
	 * 添加数据
	 */
	public boolean insert(List<DiscountInfoBean> discountInfoList){
		// Stays false unless the whole loop finishes; it is set to true even if some rows failed,
		// because those failures are caught inside the loop.
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			for (int i = 0; i < discountInfoList.size(); i++) {
				// The per-row try lets a row whose insert throws be logged and skipped while the
				// later rows are still inserted.
				try {
					DiscountInfoBean discountInfoBean = discountInfoList.get(i);
					// The twelve column names and the twelve values pair by position and must stay
					// in the same order. is_read is always written as false, so a new promotion
					// starts unread. Android binds booleans as 1 or 0, and query() turns them back
					// into booleans with == 1.
					db.execSQL("insert into " + DataBaseHelper.T_PROMOTIONS+ "(" +
							"id, " +
							"type, " +
							"title, " +
							"desc," +
							"pic, " +
							"pic_path, " +
							"pic_name," +
							"url," +
							"is_hot," +
							"is_read," +
							"comment_count," +
							"created) " +
							"values(?,?,?,?,?,?,?,?,?,?,?,?)", 
							new Object[]{discountInfoBean.getId(),
										 discountInfoBean.getType(),
										 discountInfoBean.getTitle(),
										 discountInfoBean.getDesc(),
										 discountInfoBean.getPic(),
										 discountInfoBean.getPicPath(),
										 discountInfoBean.getPicName(),
										 discountInfoBean.getUrl(),
										 discountInfoBean.isHot(),
										 false,
										 discountInfoBean.getCommentCount(),
										 discountInfoBean.getCreated()});
				} catch (Exception e) {
					Log.e("shopapp", e.getMessage());
				}
			}
			opFlag = true;
		} catch (Exception e) {
			// Reached when the database cannot be opened or the list is null; nothing is inserted
			// and false is returned.
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return opFlag;
	}
	
	/*
	 * 根据ID删除数据
	 */
	public boolean delete(int[] idArray) {
		boolean opFlag = false; 
		try {
			// A null or empty array returns false here, but the finally block still runs closeDB()
			// even though no database was fetched in this call.
			if (idArray == null || idArray.length == 0) return false;
			String sqlStr = "delete from " + DataBaseHelper.T_PROMOTIONS + " WHERE id in(";
			// Joins the ids into the IN list, with the last id closing the parenthesis. For
			// example, {3, 5, 7} gives "... id in(3,5,7)" and a single {4} gives "in(4)".
			for (int i = 0; i < idArray.length; i++) {
				if(i != (idArray.length) - 1){
					sqlStr = sqlStr + idArray[i] + ",";
				}else{
					sqlStr = sqlStr + idArray[i] + ")";
				}
			}
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sqlStr);
			opFlag = true;
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		}finally{
			closeDB();
		}
		return opFlag;
	}
	
	/*
	 * 查询优惠信息
	 */
	public List<DiscountInfoBean> query() {
		List<DiscountInfoBean> discountInfoList = new ArrayList<DiscountInfoBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			// Orders rows newest first by created, and callers get the list in that order. With no
			// rows or on error the returned list is empty, never null.
			String sqlStr = "select * from " + DataBaseHelper.T_PROMOTIONS + " order by created desc"; 
			Cursor cursor = db.rawQuery(sqlStr, null); 
			while (cursor.moveToNext()) {
				DiscountInfoBean discountInfoBean = new DiscountInfoBean();
				discountInfoBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				discountInfoBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
				discountInfoBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				discountInfoBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				discountInfoBean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
				discountInfoBean.setPicPath(cursor.getString(cursor.getColumnIndex("pic_path")));
				discountInfoBean.setPicName(cursor.getString(cursor.getColumnIndex("pic_name")));
				discountInfoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// Flags stored as 1 or 0 become booleans; any other stored value reads as false.
				discountInfoBean.setRead(cursor.getInt(cursor.getColumnIndex("is_read")) == 1);
				discountInfoBean.setHot(cursor.getInt(cursor.getColumnIndex("is_hot")) == 1);
				discountInfoBean.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
				discountInfoBean.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
				discountInfoList.add(discountInfoBean);
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return discountInfoList;
	}
	
	/*
	 * 更新优惠信息中的评论数量
	 */
	public boolean update(List<HotCommentCountBean> hotCommentCountList) {
		boolean opFlag = false;
		// A null or empty list returns false before the database is touched, so closeDB() is not
		// called on this path.
		if (hotCommentCountList == null || hotCommentCountList.size() <= 0) return opFlag;
		try {
			db = dataBaseHelper.getWritableDatabase();
			for (int i = 0; i < hotCommentCountList.size(); i++) {
				try {
					HotCommentCountBean hotCommentCountBean = hotCommentCountList.get(i);
					// Each HotCommentCountBean sets comment_count only on the row whose id and
					// type both match. A pair with no matching row changes nothing and raises no
					// error.
					String sqlStr = "update " + DataBaseHelper.T_PROMOTIONS +
									" set comment_count = ?" + 
									" where id = ?" +
									" and type = ?";
					db.execSQL(sqlStr, new Object[] { hotCommentCountBean.getCount(),
									 				  hotCommentCountBean.getId(),
									 				  hotCommentCountBean.getType()
													});
				} catch (Exception e) {
					Log.e("shopapp", e.getMessage());
				}
			}
			opFlag = true;
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return opFlag;
	}
	
	/*
	 * 更新优惠信息的阅读状态
	 */
	public boolean updateReadStatus(int id, int type, boolean isRead) {
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			String sqlStr = "update " + DataBaseHelper.T_PROMOTIONS +
							" set is_read = ?"+
							"where id = ?" +
							" and type = ?";
			// Marks one promotion, matched by id and type, as read or unread; isRead is bound as 1
			// or 0.
			db.execSQL(sqlStr, new Object[]{isRead,
											id,
											type
											});
			opFlag = true;
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return opFlag;
	}
}
