/*
 * Reads and writes the comment table in the local SQLite database, where rows are grouped by a
 * module type id and module id pair. Each method opens its own database handle from the inherited
 * helper, runs one statement or a batch of them, and calls closeDB() in a finally block, so calls
 * are independent and need no set order. Errors are logged under the "yunlai" tag instead of
 * thrown, so callers only ever see a false, zero or empty-list result.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListDaoimpl extends BaseDao {

	public CommentListDaoimpl(Context context) {
		super(context);
	}

	/**
	 * 批量插入评论
	 * @param infoList
	 * @param moduleTypeId 模块类型id
	 * @param moduleId 模块id
	 * @return boolean true：插入成功，false:插入失败
	 */
	public boolean insert(List<CommentInfoBean> infoList, int moduleTypeId,
			int moduleId) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			for (int i = 0; i < infoList.size(); i++) {
				// Each row has its own try, so a row that fails is logged and skipped while the
				// rest are still inserted. Every row is tagged with the moduleTypeId and moduleId
				// arguments, not with values taken from the bean.
				try {
					CommentInfoBean commentInfoBean = infoList.get(i);
					db.execSQL(
									"insert into "
											+ DataBaseHelper.T_COMMENT
											+ "(id,module_type_id,module_id,profile_image,profile_image_path, weibo_user_name, comment,like, lng,lat, province,city,reply_count,created) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
									new Object[] {
											commentInfoBean.getId(),moduleTypeId,moduleId,
											commentInfoBean.getProfile_image(),
											commentInfoBean.getImagePath(),
											commentInfoBean.getWeibo_user_name(),
											commentInfoBean.getComment(),
											commentInfoBean.getLike(),
											commentInfoBean.getLng(),
											commentInfoBean.getLat(),
											commentInfoBean.getProvince(),
											commentInfoBean.getCity(),
											commentInfoBean.getReply_count(),
											commentInfoBean.getCreated()
										});
				} catch (Exception e) {
					Log.e("yunlai", e.getMessage());
				}
			}
			// true only means the loop finished. With three beans where the second fails, two rows
			// are written and the method still returns true. A null list fails at size(), is
			// caught by the outer block, and returns false.
			result = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
	
	/**
	 * 根据评论id批量删除
	 * @param idArray id数组
	 * @return boolean true：删除成功，false:删除失败
	 */
	public boolean delete(int[] idArray) {
		boolean result = false;
		if(idArray != null) {
			try {
				// An empty array returns false. That return runs inside the try, so the finally
				// block still calls closeDB().
				if (idArray.length == 0) {
					return result;
				}
				String sqlStr = "delete from " + DataBaseHelper.T_COMMENT
						+ " WHERE id in(";
				// Builds the IN list by putting a comma after every id but the last and the
				// closing parenthesis after the last. For example, {4, 7} gives "... WHERE id
				// in(4,7)".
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
			// A null array deletes nothing and returns false, but closeDB() is still called.
			closeDB();
		}
		return result;
	}
	
	/**
	 * 根据模块id，模块类型id，删除老的的评论
	 * @return boolean true：删除成功，false:删除失败
	 */
	public boolean deleteOldest(int n, int moduleTypeId,
			int moduleId) {
		boolean result = false;
		try {
			// The subquery picks the first n ids of this module in ascending id order (LIMIT 0,n
			// means offset 0, count n), and the outer delete removes them. For example, ids 10 to
			// 20 with n = 5 removes 10 to 14. n = 0 removes nothing, and in SQLite a negative
			// limit means no limit, which removes every comment of the module.
			String sqlStr = "delete from " + DataBaseHelper.T_COMMENT
					+ " where module_type_id = " + moduleTypeId
					+ " and module_id = " + moduleId
					+ " and id in (select id from "
					+ DataBaseHelper.T_COMMENT
					+ "  where module_type_id = " + moduleTypeId
					+ " and module_id = " + moduleId
					+ " order by id limit 0," + n + ")";
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sqlStr);
			result = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
	
	/**
	 * 根据模块id，模块类型，获得评论列表
	 * @param moduleTypeId 模块类型id
	 * @param moduleId 模块id
	 * @return 评论列表List
	 * */
	public List<CommentInfoBean> query(int moduleTypeId, int moduleId) {
		List<CommentInfoBean> commentList = new ArrayList<CommentInfoBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			// Rows come back newest first by created. The module ids only filter the rows and are
			// not copied onto the beans.
			String sqlStr = "select * from " + DataBaseHelper.T_COMMENT
					+ " where module_type_id = " + moduleTypeId
					+ " and module_id = " + moduleId
					+ " order by created desc";
			Cursor cursor = db.rawQuery(sqlStr, null);
			// If a read fails partway, the catch keeps what was already added, so the caller can
			// get a partial list. No matching rows gives an empty list, never null.
			while (cursor.moveToNext()) {
				CommentInfoBean commentInfoBean = new CommentInfoBean();
				commentInfoBean.setId(cursor.getInt(cursor
						.getColumnIndex("id")));
				commentInfoBean.setProfile_image(cursor.getString(cursor
						.getColumnIndex("profile_image")));
				commentInfoBean.setImagePath(cursor.getString(cursor
						.getColumnIndex("profile_image_path")));
				commentInfoBean.setWeibo_user_name(cursor.getString(cursor
						.getColumnIndex("weibo_user_name")));
				commentInfoBean.setComment(cursor.getString(cursor
						.getColumnIndex("comment")));
				commentInfoBean.setLng(cursor.getDouble(cursor
						.getColumnIndex("lng")));
				commentInfoBean.setLat(cursor.getDouble(cursor
						.getColumnIndex("lat")));
				commentInfoBean.setLike(cursor.getInt(cursor
						.getColumnIndex("like")));
				commentInfoBean.setProvince(cursor.getString(cursor
						.getColumnIndex("province")));
				commentInfoBean.setCity(cursor.getString(cursor
						.getColumnIndex("city")));
				commentInfoBean.setReply_count(cursor.getInt(cursor
						.getColumnIndex("reply_count")));
				commentInfoBean.setCreated(cursor.getInt(cursor
						.getColumnIndex("created")));
				commentList.add(commentInfoBean);
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return commentList;
	}
	
	/**
	 * 获得数据库中评论总条数
	 * @param moduleTypeId 模块类型id
	 * @param moduleId 模块id
	 */
	public int queryCommentCount(int moduleTypeId, int moduleId){
		int result = 0;
		try {
			db = dataBaseHelper.getReadableDatabase();
			String sqlStr = "select count(id) as count from " + DataBaseHelper.T_COMMENT+ " where module_type_id = "
				+ moduleTypeId + " and module_id = " + moduleId;
			Cursor cursor = db.rawQuery(sqlStr, null);
			// count() yields exactly one row, so this loop runs once. On any error, result stays
			// 0.
			while (cursor.moveToNext()) {
				result = cursor.getInt(cursor.getColumnIndex("count"));
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
	
	/**
	 * 根据评论id批量更新回复数
	 * @param replyCountList 变更后的回复数列表
	 * @return boolean true：更新成功，false:更新失败
	 */
	public boolean updateReplyCount(List<ReplyCountBean> replyCountList) {
		boolean result = false;
			try {
				db = dataBaseHelper.getWritableDatabase();
				// Uses the same per-row try as insert. An id that matches no row changes nothing
				// and raises no error, and a failing row is only logged, so true does not mean
				// every count was written.
				for(int i=0; i<replyCountList.size(); i++){
					try {
						ReplyCountBean replyCountBean = replyCountList.get(i);
						db.execSQL(
								"update "+ DataBaseHelper.T_COMMENT + " set reply_count = ? where id = ?", 
								new Object[] {
										replyCountBean.getCount(),
										replyCountBean.getId()
								});
					} catch(Exception e){
						Log.e("yunlai", e.getMessage());
					}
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
