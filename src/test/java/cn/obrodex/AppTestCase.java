/*
 * Base class that every test extends. JUnit runs its @Before method ahead of any subclass one, so
 * each test starts from default Constants and none of the shared objects. finishLoading lets a
 * test block until queued NetDataLoader jobs end and their main-thread callbacks have run.
 */
package cn.obrodex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cn.obrodex.dataaccess.daoimpl.DataBaseHelper;
import cn.obrodex.util.Constants;
import cn.obrodex.util.NetDataLoader;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: a fresh install each test. Static state (the shared database helper,
 * Constants, the loader's pool, the image loader) outlives a test in one JVM, so it is reset here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected Context context;

	@Before
	public void resetStatics() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// With no shared helper, the next DataBaseHelper opens a fresh database in this test's
		// sandbox, and count 0 lets tests check that every connection was released.
		setStatic(DataBaseHelper.class, "dbHelper", null);
		DataBaseHelper.count = 0;
		// Cleared so that StartActivity's init call runs against a new ImageLoader in each test.
		setStatic(ImageLoader.class, "instance", null);
		NetDataLoader.executor = null;
		Constants.APP_NAME = "";
		Constants.ACCESS_SERVICE_LINK = "";
		// Files written by the code under test go to the sandbox's files folder rather than to
		// external storage.
		Constants.SDCARD_PATH = context.getFilesDir().getPath();
		Constants.SHOP_ID = 0;
		Constants.SITE_ID = 0;
		Constants.MAC_ADDRESS = "";
		Constants.VER_PUSH_CURRENT = -1;
		Constants.SINA_USER_INFO = null;
		Constants.TENCENT_USER_INFO = null;
		Constants.HOT_PART_LIST.clear();
		Constants.PRODUCT_PART_LIST.clear();
		Constants.TAB_PART_LIST.clear();
		Constants.MORE_ITEM_LIST.clear();
		Constants.FULL_VIEW_LIST.clear();
		Constants.MEDIA_LIST.getMediaInfoBeans().clear();
	}

	/**
	 * Waits for the loader's workers, then delivers what they posted to the main looper. The pool is
	 * shut down (each new loader makes its own): its task count misses a task whose worker has not
	 * started yet.
	 */
	protected static void finishLoading() throws InterruptedException {
		NetDataLoader.executor.shutdown();
		// The 20-second wait returns quietly if jobs are still running, and the asserts that
		// follow then see the unfinished state.
		NetDataLoader.executor.awaitTermination(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Uses reflection so that private static fields, such as the helper and the ImageLoader
	 * instance, can be reset.
	 */
	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
