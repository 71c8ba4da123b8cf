/*
 * Keeps the branch contact records in the sub-branch table in step with Branch objects. insert and
 * update write whole rows, query reads them all back, and delete removes rows by id. Each text
 * field has a matching show flag, which is stored as 1 or 0 and turned back into a boolean with ==
 * 1 when read. Every method opens the database into the db field inherited from BaseDao and calls
 * closeDB() in finally. Exceptions are logged under "shopapp" and reported as false or as an empty
 * list.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.Branch;

import java.util.ArrayList;
import java.util.List;

/*
 * 联系方式
 */
public class SubbranchDaoimpl extends BaseDao{

	public SubbranchDaoimpl(Context context) {
		super(context);
	}
	
	/* 
	 * 添加数据
	 */
	public boolean insert(List<Branch> branchList){
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Unlike the promotions insert, there is no per-row catch. The first row that throws
			// ends the loop and false is returned; the rows after it are not inserted, and the
			// rows before it have already been executed.
			for (int i = 0; i < branchList.size(); i++) {
				Branch branch = branchList.get(i);
				// Seventeen column names and seventeen values pair by position, so a new column
				// must be added to both lists at the same spot.
				db.execSQL("insert into " + DataBaseHelper.T_SUB_BRANCH+ "(" +
						"id, " +
						"name, " +
						"tel," +
						"mobile," +
						"fax," +
						"mail," +
						"companyname," +
						"addr," +
						"location," +
						"showmail," +
						"showfax," +
						"showtel," +
						"showmobile," +
						"showname," +
						"showlocation," +
						"showaddr," +
						"showcompanyname) " +
						"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", 
						new Object[]{branch.getId(),
									 branch.getName(),
									 branch.getTel(),
									 branch.getMobile(),
									 branch.getFax(),
									 branch.getMail(),
									 branch.getCompanyName(),
									 branch.getAddress(),
									 branch.getLocation(),
									 branch.isShowMail(),
									 branch.isShowFax(),
									 branch.isShowTel(),
									 branch.isShowMobile(),
									 branch.isShowName(),
									 branch.isShowLocation(),
									 branch.isShowAddress(),
									 branch.isShowCompanyName()});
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
	 * 根据ID删除数据
	 */
	public boolean delete(int[] idArray) {
		boolean opFlag = false; 
		try {
			// A null or empty array returns false, though finally still calls closeDB().
			if (idArray == null || idArray.length == 0) return false;
			String sqlStr = "delete from " + DataBaseHelper.T_SUB_BRANCH + " WHERE id in(";
			// Ids are appended as digits; for example, {2, 9} becomes "... id in(2,9)".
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
	 * 查询联系方式
	 */
	public List<Branch> query() {
		List<Branch> branchList = new ArrayList<Branch>();
		try {
			db = dataBaseHelper.getReadableDatabase();
			// There is no ORDER BY, so rows come back in whatever order SQLite returns them.
			String sqlStr = "select * from " + DataBaseHelper.T_SUB_BRANCH;
			Cursor cursor = db.rawQuery(sqlStr, null); 
			while (cursor.moveToNext()) {
				Branch branch = new Branch();
				branch.setId(cursor.getInt(cursor.getColumnIndex("id")));
				branch.setName(cursor.getString(cursor.getColumnIndex("name")));
				branch.setTel(cursor.getString(cursor.getColumnIndex("tel")));
				branch.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
				branch.setFax(cursor.getString(cursor.getColumnIndex("fax")));
				branch.setMail(cursor.getString(cursor.getColumnIndex("mail")));
				branch.setCompanyName(cursor.getString(cursor.getColumnIndex("companyname")));
				branch.setAddress(cursor.getString(cursor.getColumnIndex("addr")));
				branch.setLocation(cursor.getString(cursor.getColumnIndex("location")));
				// Any stored value other than 1 reads as false.
				branch.setShowMail(cursor.getInt(cursor.getColumnIndex("showmail")) == 1);
				branch.setShowFax(cursor.getInt(cursor.getColumnIndex("showfax")) == 1);
				branch.setShowTel(cursor.getInt(cursor.getColumnIndex("showtel")) == 1);
				branch.setShowMobile(cursor.getInt(cursor.getColumnIndex("showmobile")) == 1);
				branch.setShowName(cursor.getInt(cursor.getColumnIndex("showname")) == 1);
				branch.setShowLocation(cursor.getInt(cursor.getColumnIndex("showlocation")) == 1);
				branch.setShowAddress(cursor.getInt(cursor.getColumnIndex("showaddr")) == 1);
				branch.setShowCompanyName(cursor.getInt(cursor.getColumnIndex("showcompanyname")) == 1);
				branchList.add(branch);
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return branchList;
	}
	
	/*
	 * 更新联系方式
	 */
	public boolean update(List<Branch> branchList) {
		boolean opFlag = false;
		try {
			db = dataBaseHelper.getWritableDatabase();
			// Every field except id is overwritten from the Branch, and a Branch whose id matches
			// no row updates nothing without error. As in insert, a row that throws stops the loop
			// and false is returned.
			for (int i = 0; i < branchList.size(); i++) {
				Branch branch = branchList.get(i);
				String sqlStr = "update " + DataBaseHelper.T_SUB_BRANCH +
								" set name = ?," + 
								" tel = ?," +
								" mobile = ?," +
								" fax = ?," +
								"mail = ?," +
								" companyname = ?," +
								" addr = ?," +
								" location = ?," +
								"showmail = ?," +
								"showfax = ?," +
								"showtel = ?," +
								"showmobile = ?," +
								"showname = ?," +
								"showlocation = ?," +
								"showaddr = ?," +
								"showcompanyname = ?" +
								"where id = ?";
				// id is bound last because it fills the where-clause placeholder that follows the
				// sixteen set placeholders.
				db.execSQL(sqlStr, new Object[]{branch.getName(),
												branch.getTel(),
												branch.getMobile(),
												branch.getFax(),
												branch.getMail(),
												branch.getCompanyName(),
												branch.getAddress(),
												branch.getLocation(),
												branch.isShowMail(),
												branch.isShowFax(),
												branch.isShowTel(),
												branch.isShowMobile(),
												branch.isShowName(),
												branch.isShowLocation(),
												branch.isShowAddress(),
												branch.isShowCompanyName(),
												branch.getId() });
			}
			opFlag = true;
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return opFlag;
	}
}
