/*
 * Launches StartActivity under Robolectric with a stub server on port 8080. It checks the settings
 * read from the app's config.xml, the app name on screen and the hot items the launch synced from
 * the sample data.
 */
package cn.obrodex.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.obrodex.AppTestCase;
import cn.obrodex.R;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.service.hot.HotInfoServiceimpl;
import cn.obrodex.ui.start.StartActivity;
import cn.obrodex.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class StartActivityTest extends AppTestCase {

	/**
	 * The stub on the port of config.xml's accessLink (8080); another run may hold it for a
	 * while, so binding is retried for up to 30 s.
	 */
	static StubServer stubOnConfigPort() throws Exception {
		// A failed bind shows up as IOException; it is retried every 200 ms and rethrown once 30 s
		// have passed.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try {
				return StubServer.start(8080, "stubs/sample-data.json");
			} catch (IOException e) {
				if (System.currentTimeMillis() > end)
					throw e;
				Thread.sleep(200);
			}
		}
	}

	/** The launcher reads config.xml, shows the app name and syncs the sample's hot items. */
	@Test
	public void startReadsConfigAndSyncs() throws Exception {
		StubServer stub = stubOnConfigPort();
		try {
			StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
			assertEquals("ShopDemo", Constants.APP_NAME);
			assertEquals("http://127.0.0.1:8080", Constants.ACCESS_SERVICE_LINK);
			assertEquals(1, Constants.SHOP_ID);
			assertEquals("/ShopDemo/temp/", Constants.PATH_TEMP);
			assertEquals("ShopDemo", ((TextView) activity.findViewById(R.id.start_app_name)).getText().toString());
			// Hot items are read after finishLoading by a new HotInfoServiceimpl, so they come
			// from what the launch stored.
			finishLoading();
			List<String> titles = new ArrayList<String>();
			for (HotInfoBean hot : new HotInfoServiceimpl(activity).getHotInfoList())
				titles.add(hot.getTitle());
			// Sorted, so the check covers which titles were stored, not their order.
			titles.sort(null);
			assertEquals("[Members' evening, Spring collection]", titles.toString());
		} finally {
			// Stopped in finally so the port is freed for the next run even when an assertion
			// fails.
			stub.stop();
		}
	}
}
