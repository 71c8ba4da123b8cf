/*
 * Keeps the hotline contact (phone, mail, description, title) in T_HOTLINE as one record: update
 * rewrites every row, and query returns the last row read. Each method opens the inherited
 * database, runs one statement and calls closeDB in finally, logging any error under "dataaccess".
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.HotlineBean;

/**
 * <strong>Description: </strong> 热线数据操作类实现<br>
 */
public class HotlineDaoimpl extends BaseDao {
	
	/**
	 * 构造函数
	 */
	public HotlineDaoimpl(Context context){
		super(context);
	}
	
	/**
	 * 插入热线数据
	 * @param hotlineBean
	 */
	public boolean insert(HotlineBean hotlineBean){
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			// id is left out of the column list and only the four text fields are written.
			db.execSQL("insert into " + DataBaseHelper.T_HOTLINE + 
					"(tel, mail,desc,title) values(?,?,?,?)", 
					new Object[]{hotlineBean.getTel(), hotlineBean.getMail(), 
							hotlineBean.getDesc(), hotlineBean.getTitle()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	/**
	 * 删除热线数据
	 */
	public boolean delete(){
		boolean result = false;
		try {			
			// No where clause, so every hotline row is removed.
			String sqlStr = "delete from " + DataBaseHelper.T_HOTLINE;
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
	 * @return 热线数据
	 */
	public HotlineBean query(){
		// Created before the query, so an empty table or a failure returns a bean with unset
		// fields rather than null.
		HotlineBean hotlineBean = new HotlineBean();
		
		try {
			db = dataBaseHelper.getReadableDatabase();
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_HOTLINE, 
					null);
			
			// Each row overwrites the same bean, so with several rows the last one read wins.
			while (cursor.moveToNext()) {
				hotlineBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				hotlineBean.setTel(cursor.getString(cursor.getColumnIndex("tel")));
				hotlineBean.setMail(cursor.getString(cursor.getColumnIndex("mail")));
				hotlineBean.setDesc(cursor.getString(cursor.getColumnIndex("desc")));
				hotlineBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			}
			
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return hotlineBean;
	}
	
	/**
	 * 更新热线数据
	 * @param hotlineBean
	 */
	public boolean update(HotlineBean hotlineBean){
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			// No where clause, so every row gets these four values; on an empty table nothing
			// changes, yet true is still returned.
			db.execSQL("update " + DataBaseHelper.T_HOTLINE + 
					" set tel = ?, mail = ?, desc = ?, title = ?", 
					new Object[]{hotlineBean.getTel(), hotlineBean.getMail(), 
							hotlineBean.getDesc(), hotlineBean.getTitle()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
}
