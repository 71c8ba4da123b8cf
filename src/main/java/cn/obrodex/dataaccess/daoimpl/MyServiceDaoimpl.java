/*
 * Manages customer-service contact rows in T_MY_SERVICE: inserts one record, deletes by an id list
 * or a single id, lists all rows, and updates one row by id. Each method opens the inherited
 * database, runs its SQL and calls closeDB in finally; failures are logged under "dataaccess" and
 * returned as false or an empty list.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.MyServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Description: </strong> 我的客服数据操作类实现<br>
 */
public class MyServiceDaoimpl extends BaseDao {
	
	/**
	 * 构造函数
	 */
	public MyServiceDaoimpl(Context context){
		super(context);
	}
	
	/**
	 * 插入我的客服数据
	 * @param myServiceBean
	 */
	public boolean insert(MyServiceBean myServiceBean) {
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			// id is not supplied here; query reads it back later, and both update and delete(int)
			// select rows by it.
			db.execSQL("insert into " + DataBaseHelper.T_MY_SERVICE + 
					"(cspic, csname, csphone, csareacode," +
					"csmail, csaddress,cscoordinate) values(?,?,?,?,?,?,?)", 
					new Object[]{myServiceBean.getCsPic(), myServiceBean.getCsName(), myServiceBean.getCsPhone(), 
							myServiceBean.getCsAreaCode(), myServiceBean.getCsMail(), 
							myServiceBean.getCsAddress(), myServiceBean.getCsCoordinate()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
	/**
	 * 删除我的客服数据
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
			String sqlStr = "delete from " + DataBaseHelper.T_MY_SERVICE + " WHERE id in(";
			// Commas go after every id but the last, which closes the list: {4, 6, 11} gives
			// "WHERE id in(4,6,11)".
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
	 * 删除我的客服数据
	 */
	public boolean delete(int id) {
		boolean result = false;
		try {	
			// The id is appended as text, so id 42 gives "WHERE id = 42"; an id with no row
			// deletes nothing and true is still returned.
			String sqlStr = "delete from " + DataBaseHelper.T_MY_SERVICE + " WHERE id = " + id;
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
	 * @return 我的客服数据
	 */
	public List<MyServiceBean> query(){
		List<MyServiceBean> myServiceList = new ArrayList<MyServiceBean>();
		
		try {
			db = dataBaseHelper.getReadableDatabase();
			// No order by clause, so the list follows whatever order SQLite returns the rows in.
			Cursor cursor = db.rawQuery("select * from " + DataBaseHelper.T_MY_SERVICE, 
					null);
			
			while (cursor.moveToNext()) {
				MyServiceBean myServiceBean = new MyServiceBean();
				myServiceBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				myServiceBean.setCsPic(cursor.getString(cursor.getColumnIndex("cspic")));
				myServiceBean.setCsName(cursor.getString(cursor.getColumnIndex("csname")));					
				myServiceBean.setCsPhone(cursor.getString(cursor.getColumnIndex("csphone")));
				myServiceBean.setCsAreaCode(cursor.getString(cursor.getColumnIndex("csareacode")));
				myServiceBean.setCsMail(cursor.getString(cursor.getColumnIndex("csmail")));
				myServiceBean.setCsAddress(cursor.getString(cursor.getColumnIndex("csaddress")));
				myServiceBean.setCsCoordinate(cursor.getString(cursor.getColumnIndex("cscoordinate")));
				
				myServiceList.add(myServiceBean);
			}
			
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return myServiceList;
	}
	
	
	/**
	 * 更新我的客服数据
	 * @param myServiceBean
	 */
	public boolean update(MyServiceBean myServiceBean){
		boolean result = false;
		try {
			db = dataBaseHelper.getWritableDatabase(); 
			// All seven columns are overwritten, so null fields in the bean are written as null;
			// the id bound last selects the row, and an unknown id changes nothing.
			db.execSQL("update " + DataBaseHelper.T_MY_SERVICE + 
					" set cspic = ?, csname = ?, csphone = ?, csareacode = ?," +
					"csmail = ?, csaddress = ?,cscoordinate = ? where id = ?", 
					new Object[]{myServiceBean.getCsPic(), myServiceBean.getCsName(), 
					myServiceBean.getCsPhone(), myServiceBean.getCsAreaCode(),
					myServiceBean.getCsMail(), myServiceBean.getCsAddress(), 
					myServiceBean.getCsCoordinate(), myServiceBean.getId()});
			result = true;
		} catch (Exception e) {
			Log.e("dataaccess", e.getMessage());
		}finally{
			closeDB();
		}
		return result;
	}
	
}
