/*
 * Checks how the database comes into being: it is seeded from Constants on first use and rebuilt
 * after a failed creation.
 */
package cn.obrodex;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.obrodex.dataaccess.bean.ShopInfoBean;
import cn.obrodex.dataaccess.daoimpl.DataBaseHelper;
import cn.obrodex.service.start.ShopInfoServiceimpl;
import cn.obrodex.util.Constants;

import org.junit.Test;

public class DatabaseTest extends AppTestCase {

	/** A fresh install builds the schema, the 15 version rows and the shop row from Constants. */
	@Test
	public void freshInstallSeedsVersionsAndShopInfo() {
		Constants.SHOP_ID = 7;
		Constants.SITE_ID = 42;

		ShopInfoBean shopInfo = new ShopInfoServiceimpl(context).getShopInfo();
		assertEquals(7, shopInfo.getShopId());
		assertEquals(42, shopInfo.getSiteId());

		SQLiteDatabase db = new DataBaseHelper(context).getReadableDatabase();
		Cursor cursor = db.rawQuery("select id, ver, desc from " + DataBaseHelper.T_VERSION + " order by id", null);
		assertEquals(15, cursor.getCount());
		// Ids start at 1 and the rows are ordered by id, so position 10 is the row with id 11,
		// seeded with version 0.
		cursor.moveToPosition(10);
		assertEquals(11, cursor.getInt(0));
		assertEquals(0, cursor.getInt(1));
		assertEquals("PUSH", cursor.getString(2));
		cursor.close();
	}

	/** A creation that fails part way is rolled back and done again on the next open. */
	@Test
	public void failedCreationIsDoneAgainOnNextOpen() {
		Constants.SHOP_ID = 7;
		// A wrong table name makes creation fail part way, so the shop lookup answers 0. The name
		// is restored in finally because AppTestCase does not reset it.
		DataBaseHelper.T_SHOP_INFO = "t_missing";
		try {
			assertEquals(0, new ShopInfoServiceimpl(context).getShopInfo().getShopId());
		} finally {
			DataBaseHelper.T_SHOP_INFO = "t_shop_info";
		}
		// The next open finds no finished creation and builds everything again, this time seeding
		// SHOP_ID 7.
		assertEquals(7, new ShopInfoServiceimpl(context).getShopInfo().getShopId());
	}
}
