/*
 * Stores like, neutral and dislike counts per module type id and module id pair in the comment
 * vote table. insert adds a row, update rewrites all three counts for the pair, delete removes
 * every row for the pair, and query reads the counts back. Each call opens its own handle and
 * calls closeDB() in finally. Exceptions are logged through FileLog or the "yunlai" tag and come
 * back as a false or null result.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.CommentVoteBean;

public class CommentVoteDaoimpl extends BaseDao {

	public CommentVoteDaoimpl(Context context) {
		super(context);
	}

	public boolean insert(CommentVoteBean commentVoteBean) {
		boolean result= false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL("insert into "
					+ DataBaseHelper.T_COMMENT_VOTE
					+ "(module_type_id,module_id,like_count,neutral_count,dislike_count) values(?,?,?,?,?)",
					new Object[] {
							commentVoteBean.getModuleTypeId(),
							commentVoteBean.getModuleId(),
							commentVoteBean.getLikeCount(),
							commentVoteBean.getNeutralCount(),
							commentVoteBean.getDislikeCount()
						});
			result = true;
		} catch (Exception e) {
			FileLog.log("CommentVoteDaoimpl.insert " + e.getMessage());
		} finally {
			closeDB();
		}
		
		return result;
	}

	public boolean delete(int moduleTypeId, int moduleId) {
		boolean result= false;
		try {
			// Removes every row matching the pair, not just one.
			String sqlStr = "delete from "
					+ DataBaseHelper.T_COMMENT_VOTE
					+ " WHERE module_type_id = " 
					+ moduleTypeId
					+ " and module_id = "
					+ moduleId;
				db = dataBaseHelper.getWritableDatabase();
				db.execSQL(sqlStr);
				result = true;
		} catch (Exception e) {
			FileLog.log("CommentVoteDaoimpl.delete " + e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}

		
	public CommentVoteBean query(int moduleTypeId, int moduleId) {
		// Starts as null, and a bean is built only when a row is read. So null means there is no
		// vote row for this pair or the query failed. Unlike the version query, callers must check
		// for null.
		CommentVoteBean commentVoteBean =null;
		try {
			db = dataBaseHelper.getReadableDatabase();
			String sqlStr = "select * from "
					+ DataBaseHelper.T_COMMENT_VOTE
					+ " where module_type_id = "
					+ moduleTypeId
					+ " and module_id = "
					+ moduleId;
			Cursor cursor = db.rawQuery(sqlStr, null);
			// With several matching rows, a fresh bean is built on each pass and only the last one
			// survives.
			while (cursor.moveToNext()) {
				commentVoteBean = new CommentVoteBean();
				commentVoteBean.setModuleTypeId(cursor.getInt(cursor.getColumnIndex("module_type_id")));
				commentVoteBean.setModuleId(cursor.getInt(cursor.getColumnIndex("module_id")));
				commentVoteBean.setLikeCount(cursor.getInt(cursor.getColumnIndex("like_count")));
				commentVoteBean.setNeutralCount(cursor.getInt(cursor.getColumnIndex("neutral_count")));
				commentVoteBean.setDislikeCount(cursor.getInt(cursor.getColumnIndex("dislike_count")));
			}

			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return commentVoteBean;
	}
	
	public boolean update(CommentVoteBean commentVoteBean) {
		boolean result = false;
		try {
			db = dataBaseHelper.getReadableDatabase();
				// Sets all three counts at once, so callers must pass a bean holding every current
				// count, not only the one that changed. A pair with no row is left unchanged and
				// the method still returns true.
				db.execSQL(
						"update "
								+ DataBaseHelper.T_COMMENT_VOTE
								+ " set like_count = ?, neutral_count = ?, dislike_count = ? where module_type_id = ? and module_id = ?",
						new Object[] {
							commentVoteBean.getLikeCount(),
							commentVoteBean.getNeutralCount(),
							commentVoteBean.getDislikeCount(),
							commentVoteBean.getModuleTypeId(),
							commentVoteBean.getModuleId()
							});
			result = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		} finally {
			closeDB();
		}
		return result;
	}
}
