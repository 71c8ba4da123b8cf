package cn.obrodex.service.comment;

import static org.junit.Assert.assertSame;

import cn.obrodex.AppTestCase;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.NetDataLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** The comment tests' stub backend (sample data: comment 1 of module 1/1 by user 1) and loader. */
public abstract class CommentTestCase extends AppTestCase {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0, "stubs/sample-data.json");
		Constants.ACCESS_SERVICE_LINK = server.getLink();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the job as the app does (0 first page, 1 more) and checks that its callback came. */
	protected void load(BaseService service, int type) throws InterruptedException {
		BaseService[] done = new BaseService[1];
		new NetDataLoader().loadData(service, s -> done[0] = s, type);
		finishLoading();
		assertSame(service, done[0]);
	}

	/** Puts comments first..last of a module on the server, created in id order. */
	protected void putComments(int type, int module, int first, int last) throws Exception {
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
		return null;
	}
}
