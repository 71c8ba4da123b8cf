/*
 * Runs three services through NetDataLoader and records where each service call and each
 * dataLoaded callback runs, checking that the work leaves the main thread and that results wait
 * for the main looper.
 */
package cn.obrodex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.obrodex.AppTestCase;
import cn.obrodex.service.BaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

public class NetDataLoaderTest extends AppTestCase {

	/**
	 * Type 0 runs updateData, 1 getMoreData, off the main thread; dataLoaded comes on the main
	 * looper once it runs, also for a service that throws. A new loader shuts the pool it replaces.
	 */
	@Test
	public void runsByTypeAndDeliversOnCallersLooper() throws Exception {
		final List<String> calls = new ArrayList<String>();
		class Service extends BaseService {
			final boolean fail;
			Service(android.content.Context context, boolean fail) {
				super(context);
				this.fail = fail;
			}
			public void updateData() {
				record("update");
			}
			public void getMoreData() {
				record("more");
			}
			private void record(String call) {
				synchronized (calls) {
					calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
				}
				if (fail)
					throw new IllegalStateException("down");
			}
		}
		final List<String> loaded = new ArrayList<String>();
		NetDataLoader.DataCallback callback = new NetDataLoader.DataCallback() {
			public void dataLoaded(BaseService service) {
				// Every service given to loadData here is a Service, so the cast holds; "failed"
				// marks the one that throws, which must still be delivered.
				loaded.add((((Service) service).fail ? "failed" : "ok")
						+ (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
			}
		};
		NetDataLoader loader = new NetDataLoader();
		// Reads the static pool of the first loader so that it can be checked after the second
		// loader is built.
		ThreadPoolExecutor replaced = NetDataLoader.executor;
		loader = new NetDataLoader();
		assertTrue(replaced.isShutdown());
		loader.loadData(new Service(context, false), callback, 0);
		loader.loadData(new Service(context, false), callback, 1);
		loader.loadData(new Service(context, true), callback, 0);
		// Waits up to five seconds for three completed tasks; the lists are checked even on
		// timeout, and the counts then fail.
		long end = System.currentTimeMillis() + 5000;
		while (NetDataLoader.executor.getCompletedTaskCount() < 3 && System.currentTimeMillis() < end)
			Thread.sleep(20);
		// Sorted because pool threads finish in any order; no entry may end in " main".
		calls.sort(null);
		assertEquals("[more, update, update]", calls.toString());
		// Empty until idle(), because the callbacks were posted to the main looper, which
		// Robolectric holds until it is idled.
		assertEquals(0, loaded.size());
		shadowOf(Looper.getMainLooper()).idle();
		loaded.sort(null);
		assertEquals("[failed main, ok main, ok main]", loaded.toString());
	}
}
