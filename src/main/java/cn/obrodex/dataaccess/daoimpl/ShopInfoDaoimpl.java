/*
 * Reads the shop info table into a single ShopInfoBean, opening the database into the inherited db
 * field and calling closeDB() when done; errors are logged under "shopapp".
 */
package cn.obrodex.dataaccess.daoimpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import cn.obrodex.dataaccess.bean.ShopInfoBean;

public class ShopInfoDaoimpl extends BaseDao{
	
	public ShopInfoDaoimpl(Context context){
		super(context);
	}
	
	/*
	 * 查询门店信息表
	 */
	public ShopInfoBean query() {
		ShopInfoBean shopInfoBean = new ShopInfoBean();
		try {
			db = dataBaseHelper.getReadableDatabase();
			String sqlStr = "select * from " + DataBaseHelper.T_SHOP_INFO;
			Cursor cursor = db.rawQuery(sqlStr, null); 
			// Each row overwrites the same bean, so with several rows the last one wins. With no
			// rows, or on error, the method returns a fresh ShopInfoBean rather than null.
			while (cursor.moveToNext()) {
				shopInfoBean.setId(cursor.getInt(cursor.getColumnIndex("id")));
				shopInfoBean.setShopId(cursor.getInt(cursor.getColumnIndex("shop_id")));
				shopInfoBean.setSiteId(cursor.getInt(cursor.getColumnIndex("site_id")));
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			Log.e("shopapp", e.getMessage());
		} finally {
			closeDB();
		}
		return shopInfoBean;
	}
}
