/*
 * Reads and writes the company news table through the database handle and helper inherited from
 * BaseDao, with the table name taken from DataBaseHelper.T_COMPANY_NEWS. Every method opens the
 * database through the helper, runs its SQL and calls closeDB in a finally block, so no handle is
 * kept from one call to the next. Errors are logged under the "yunlai" tag and become a false
 * return or a partial list instead of being thrown. Beans are inserted as new rows and read back
 * newest first, and update and updateReadStatus change one column in the rows they match by id and
 * type.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyNewsDaoimpl extends BaseDao {

	public CompanyNewsDaoimpl(Context context) {
		super(context);
	}

	/**
	 * Deletes every row whose id is in idArray, whatever its type. A null or empty array returns
	 * false without opening the database. The ids are written into the SQL text as ints, so {3, 7}
	 * gives "delete from t_companynews WHERE id in(3,7)".
	 */
	public boolean delete(int[] idArray) {
		boolean rs = false;
		try {
			if (idArray == null || idArray.length == 0) return rs;
			String sql = "delete from " + DataBaseHelper.T_COMPANY_NEWS + " WHERE id in(";
			for (int i = 0; i < idArray.length; i++) {
				if (i != idArray.length - 1){
					sql += idArray[i] +",";
				}else {
					sql += idArray[i] +")";
				}
			}			
			db = dataBaseHelper.getWritableDatabase();
			db.execSQL(sql);		
			rs = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}finally {
			closeDB();
		}
		return rs;
	}

	/**
	 * Inserts one row per bean over a single open of the database, with is_read set to false so
	 * new items start unread. The table's primary key is key_id, so inserting an id that is
	 * already stored adds a second row and does not replace the first. A row whose statement fails
	 * is skipped without logging, and the method still returns true.
	 */
	public boolean insert(List<CompanyInfoBean> companyInfoList) {
		boolean rs = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			for (int i = 0; i < companyInfoList.size(); i++) {
				try {
					CompanyInfoBean companyInfoBean = companyInfoList.get(i);
					db.execSQL("insert into " + DataBaseHelper.T_COMPANY_NEWS + "(id, type, title, desc," +
							"pic, pic_path, pic_name,url,is_hot,is_read,comment_count,created) " +
							"values(?,?,?,?,?,?,?,?,?,?,?,?)",
							new Object[]{companyInfoBean.getId(), companyInfoBean.getType(), companyInfoBean.getTitle(),
							companyInfoBean.getDesc(), companyInfoBean.getPic(), companyInfoBean.getPicPath(),
							companyInfoBean.getPicName(), companyInfoBean.getUrl(), companyInfoBean.isHot(), false,
							companyInfoBean.getCommentCount(), companyInfoBean.getCreated()
					});
				} catch (Exception e) {
				}
			}
			rs = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}finally {
			closeDB();
		}
		return rs;
	}

	/**
	 * Returns every stored row as a bean, newest created value first. If reading fails partway,
	 * the beans built so far are still returned. Columns are looked up by name, so the column
	 * order of select * does not matter.
	 */
	public List<CompanyInfoBean> query() {	
		List<CompanyInfoBean> companyList = new ArrayList<CompanyInfoBean>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from "+ DataBaseHelper.T_COMPANY_NEWS+" order by created desc", null);
			while (cursor.moveToNext()) {
				CompanyInfoBean companyInfoBean = new CompanyInfoBean();
				companyInfoBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				companyInfoBean.setType(cursor.getInt(cursor.getColumnIndex("type")));
				companyInfoBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				companyInfoBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				companyInfoBean.setPic(cursor.getString(cursor.getColumnIndex("pic")));
				companyInfoBean.setPicPath(cursor.getString(cursor.getColumnIndex("pic_path")));
				companyInfoBean.setPicName(cursor.getString(cursor.getColumnIndex("pic_name")));
				companyInfoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				// Booleans are bound as 1 or 0 when written, so any value other than 1 reads back
				// as false.
				companyInfoBean.setRead(cursor.getInt(cursor.getColumnIndex("is_read")) == 1 ? true : false);
				companyInfoBean.setHot(cursor.getInt(cursor.getColumnIndex("is_hot")) == 1 ? true : false); //是否热点
				companyInfoBean.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count"))); //评论数量
				companyInfoBean.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
				companyList.add(companyInfoBean);
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}finally {
			closeDB();
		}
		return companyList;
	}

	/**
	 * Sets comment_count on the rows matching each bean's id and type pair. A null or empty list
	 * returns false before any database work. Each statement has its own try, so a failing row is
	 * logged and the rest are still applied, and true is returned. A pair with no stored row
	 * changes nothing.
	 */
	public boolean update(List<HotCommentCountBean> hotCommentCountList) {
		boolean rs = false;
		
		if (hotCommentCountList == null || hotCommentCountList.size() <= 0) return rs;
		
		try {
			db = dataBaseHelper.getWritableDatabase();
			for (int i = 0; i < hotCommentCountList.size(); i++) {
				try {
					HotCommentCountBean hotCommentCountBean = hotCommentCountList.get(i);
					db.execSQL("update " + DataBaseHelper.T_COMPANY_NEWS + " set comment_count = ? where id = ? and type = ?", 
							new Object[] {hotCommentCountBean.getCount(), hotCommentCountBean.getId(), hotCommentCountBean.getType()});
				} catch (Exception e) {
					Log.e("yunlai", e.getMessage());
				}
			}
			rs = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}finally{
			closeDB();
		}
		return rs;
	}

	/**
	 * Marks every row with this id and type as read or unread; isRead is bound as 1 or 0, which is
	 * what query tests for.
	 */
	public boolean updateReadStatus(int id, int type, boolean isRead) {
		boolean rs = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			String sql = "update " + DataBaseHelper.T_COMPANY_NEWS + " set is_read = ?where id = ? and type = ?";
			db.execSQL( sql, new Object[]{ isRead, id, type });
			rs = true;
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}finally{
			closeDB();
		}
		return rs;
	}

}
