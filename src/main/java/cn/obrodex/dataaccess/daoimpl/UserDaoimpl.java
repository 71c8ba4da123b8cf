/*
 * Manages the stored Weibo login bindings in the user table, one row per UserBean holding its
 * OAuth token, secret and profile data. insert writes the rows, getUserInfo and delete find them
 * by weibo_type, query lists them, and update rewrites part of a row matched on uid. Every method
 * opens the database into the db field inherited from BaseDao and calls closeDB() in finally.
 * Failures are logged under "shopapp", and the method then returns false, 0, null or an empty
 * list.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.UserBean;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/*
 * 用户信息数据表（微博绑定）操作
 */
public class UserDaoimpl extends BaseDao {

	public UserDaoimpl(Context context) {
		super(context);
	}
	
	/* 
	 * 添加数据
	 */
	public boolean insert(UserBean userBean){
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// The mac_addr column takes Constants.MAC_ADDRESS rather than the bean's own mac
			// address, so the bean's value is ignored on insert. The twelve columns and values
			// pair by position.
			db.execSQL("insert into " + DataBaseHelper.T_USER+ "(" +
					"uid," +
					"weibo_user_id, " +
					"weibo_type, " +
					"weibo_user_name," +
					"oauth_token," +
					"oauth_token_secret," +
					"expires_in," +
					"profile_image," +
					"profile_image_path," +
					"used," +
					"add_time," +
					"mac_addr) " +
					"values(?,?,?,?,?,?,?,?,?,?,?,?)", 
					new Object[]{userBean.getUid(),
								 userBean.getWeiboUserId(),
								 userBean.getWeiboType(),
								 userBean.getWeiboUserName(),
								 userBean.getOauthToken(),
								 userBean.getOauthTokenSecret(),
								 userBean.getExpiresIn(),
								 userBean.getProfileImage(),
								 userBean.getProfileImagePath(),
								 userBean.getUsed(),
								 userBean.getAddTime(),
								 Constants.MAC_ADDRESS});
			opFlag = true;
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		}finally {
			closeDB();
		}
		return opFlag;
	}
	
	/*
	 * 根据微博TYPE号删除数据
	 */
	public int delete(int userType) {
		// Returns the row count from SQLiteDatabase.delete: for example, 1 when one binding of
		// that type existed, or 0 when none did or an exception was caught.
		int deletedRows = 0; 
		try {
			db = dataBaseHelper.getWritableDatabase();
			String whereClause = "weibo_type=?";
			// userType is bound through the placeholder rather than written into the SQL text.
			String[] args = { String.valueOf(userType) };
			deletedRows = db.delete(DataBaseHelper.T_USER, whereClause, args);
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		}finally{
			closeDB();
		}
		return deletedRows;
	}
	
	/*
	 * 查询微博绑定信息
	 */
	public List<UserBean> query() {
		List<UserBean> userBeanList = new ArrayList<UserBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			// limit 0,2 returns at most two rows starting at offset 0; with no ORDER BY, SQLite
			// decides which two.
			String sqlStr = "select * from " + DataBaseHelper.T_USER + " limit 0,2";
			Cursor cursor = db.rawQuery(sqlStr, null); 
			while (cursor.moveToNext()) {
				UserBean userBean = new UserBean();
				userBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				userBean.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
				userBean.setWeiboType(cursor.getInt(cursor.getColumnIndex("weibo_type")));
				userBean.setProfileImage(cursor.getString(cursor.getColumnIndex("profile_image")));
				userBean.setProfileImagePath(cursor.getString(cursor.getColumnIndex("profile_image_path")));
				userBean.setWeiboUserName(cursor.getString(cursor.getColumnIndex("weibo_user_name")));
				userBean.setWeiboUserId(cursor.getString(cursor.getColumnIndex("weibo_user_id")));
				userBean.setOauthToken(cursor.getString(cursor.getColumnIndex("oauth_token")));
				userBean.setOauthTokenSecret(cursor.getString(cursor.getColumnIndex("oauth_token_secret")));
				userBean.setExpiresIn(cursor.getInt(cursor.getColumnIndex("expires_in")));
				userBean.setUsed(cursor.getInt(cursor.getColumnIndex("used")));
				userBean.setAddTime(cursor.getInt(cursor.getColumnIndex("add_time")));
				userBean.setMacAddr(cursor.getString(cursor.getColumnIndex("mac_addr")));
				userBeanList.add(userBean);
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return userBeanList;
	}
	
	/*
	 * 根据微博TYPE号查询用户信息
	 */
	public UserBean getUserInfo(int userType) {
		// Stays null when no row has that weibo_type or an exception is caught, so callers must
		// check for null.
		UserBean user = null;
		Cursor cursor = null;
		try {
			db = dataBaseHelper.getReadableDatabase();
			// limit 0,1 keeps at most one row, so the loop body runs once or not at all. userType
			// is an int, so it goes into the SQL text as digits.
			String sqlStr = "select * from " + DataBaseHelper.T_USER + " where weibo_type = " + userType + " limit 0,1";
			cursor = db.rawQuery(sqlStr, null); 
			while (cursor.moveToNext()) {
				user = new UserBean();
				user.setId(cursor.getInt(cursor.getColumnIndex("id")));
				user.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
				user.setWeiboUserId(cursor.getString(cursor.getColumnIndex("weibo_user_id")));
				user.setWeiboType(cursor.getInt(cursor.getColumnIndex("weibo_type")));
				user.setProfileImage(cursor.getString(cursor.getColumnIndex("profile_image")));
				user.setProfileImagePath(cursor.getString(cursor.getColumnIndex("profile_image_path")));
				user.setWeiboUserName(cursor.getString(cursor.getColumnIndex("weibo_user_name")));
				user.setOauthToken(cursor.getString(cursor.getColumnIndex("oauth_token")));
				user.setOauthTokenSecret(cursor.getString(cursor.getColumnIndex("oauth_token_secret")));
				user.setExpiresIn(cursor.getInt(cursor.getColumnIndex("expires_in")));
				user.setUsed(cursor.getInt(cursor.getColumnIndex("used")));
				user.setAddTime(cursor.getInt(cursor.getColumnIndex("add_time")));
				user.setMacAddr(cursor.getString(cursor.getColumnIndex("mac_addr")));
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return user;
	}
	
	/*
	 * 更新用户信息
	 */
	public boolean update(UserBean userBean) {
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Changes only used, mac_addr and add_time on every row whose uid matches; the tokens
			// and profile fields stay as stored.
			String sqlStr = "update " + DataBaseHelper.T_USER +
							" set used = ?," + 
							"mac_addr = ?," +
							"add_time=? where uid = ?";
			db.execSQL(sqlStr, new Object[] { userBean.getUsed(),
											  userBean.getMacAddr(),
											  userBean.getAddTime(),
											  userBean.getUid()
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
