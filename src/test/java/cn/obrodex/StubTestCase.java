/*
 * Adds to AppTestCase a stub backend per test, started on a free port and serving the sample data,
 * and points the app's service link at it. Its helpers run a job the way the app does, and put or
 * read comments on the server.
 */
package cn.obrodex;

import static org.junit.Assert.assertEquals;

import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.NetDataLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** Base of the tests against the stub backend (sample data; comment 1 of module 1/1 by user 1), with the loader. */
public abstract class StubTestCase extends AppTestCase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0, "stubs/sample-data.json");
		// This runs after AppTestCase's reset, which blanks the link, so every test talks to its
		// own server.
		Constants.ACCESS_SERVICE_LINK = server.getLink();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the job as the app does (0 first page, 1 more) and checks that its callback came once. */
	protected void load(BaseService service, int type) throws InterruptedException {
		List<BaseService> done = new ArrayList<BaseService>();
		new NetDataLoader().loadData(service, done::add, type);
		finishLoading();
		// Comparing with a one-element list fails both on a missing callback and on a repeated
		// one.
		assertEquals(List.of(service), done);
	}

	/** Puts comments first..last of a module on the server, created in id order. */
	protected void putComments(int type, int module, int first, int last) throws Exception {
		// created grows with the id as 1700001000 plus the id, so comment 5 gets 1700001005 and a
		// higher id is always newer.
		for (int id = first; id <= last; id++)
			server.put("comments", new JSONObject().put("id", id).put("module_type_id", type).put("module_id", module)
					.put("uid", 1).put("content", "c" + id).put("created", 1700001000 + id));
	}

	/** The server's comment of that id. */
	protected JSONObject stored(int id) throws Exception {
		JSONArray all = server.snapshot().getJSONArray("comments");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("id") == id)
				return all.getJSONObject(i);
		// Returns null when the server holds no comment with that id.
		return null;
	}
}
