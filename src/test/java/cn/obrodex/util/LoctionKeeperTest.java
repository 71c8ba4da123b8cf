/*
 * Checks that LoctionKeeper stores a LockenBean's four fields against the test context and reads
 * them back, and that Clear makes ReadLoction fall back to its defaults.
 */
package cn.obrodex.util;

import static org.junit.Assert.assertEquals;

import cn.obrodex.AppTestCase;
import cn.obrodex.dataaccess.bean.LockenBean;

import org.junit.Test;

public class LoctionKeeperTest extends AppTestCase {

	/**
	 * Joins the four fields with "|" so that one assertEquals compares them all; a null field
	 * would show as "null".
	 */
	private static String text(LockenBean bean) {
		return bean.getAddress() + "|" + bean.getProvince() + "|" + bean.getCity() + "|" + bean.getLocation();
	}

	/** A kept location reads back whole; after Clear the defaults come back. */
	@Test
	public void keepReadAndClear() {
		LockenBean bean = new LockenBean();
		bean.setAddress("1 Main St");
		bean.setProvince("Hubei");
		bean.setCity("Wuhan");
		bean.setLocation("114.3,30.6");
		LoctionKeeper.KeepLoction(context, bean);
		assertEquals("1 Main St|Hubei|Wuhan|114.3,30.6", text(LoctionKeeper.ReadLoction(context)));

		LoctionKeeper.Clear(context);
		assertEquals("|广东省|深圳市|113.952884,22.537045", text(LoctionKeeper.ReadLoction(context)));
	}
}
