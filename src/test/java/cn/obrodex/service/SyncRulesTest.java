/*
 * Syncs four jobs against the stub and records what they stored. It then repeats the sync against
 * a server answering 200 with no body and against a closed port, expecting the same record each
 * time.
 */
package cn.obrodex.service;

import static org.junit.Assert.assertEquals;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;
import cn.obrodex.service.community.CommunityServiceimpl;
import cn.obrodex.service.push.ApnsServiceimpl;
import cn.obrodex.service.push.PushServiceimpl;
import cn.obrodex.service.service.ServiceServiceimpl;
import cn.obrodex.util.Constants;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Rules the sync jobs rest on: a reply that fails or is empty changes nothing. */
public class SyncRulesTest extends StubTestCase {

	/** Syncs links, service sections, push and apns; returns what they stored. */
	private List<String> syncAll() throws InterruptedException {
		// New service objects are made each round, so the record reflects the database and
		// preferences, not state left in memory.
		CommunityServiceimpl community = new CommunityServiceimpl(context);
		ServiceServiceimpl service = new ServiceServiceimpl(context);
		for (BaseService s : new BaseService[] {community, service, new PushServiceimpl(context), new ApnsServiceimpl(context)})
			load(s, 0);
		List<String> state = new ArrayList<String>();
		for (CommunityBean c : community.getCommunityList())
			state.add(c.getId() + " " + c.getName());
		for (Branch b : service.getBranchList())
			state.add(b.getId() + " " + b.getName());
		state.add(service.getBusinessTalkBean().getTel() + " " + service.getHotlineBean().getTel());
		// Id 11 is the PUSH version row, so v11=2 goes with "push 2" below.
		for (VersionBean v : new VersionDaoimpl(context).query(new int[] {3, 4, 5, 6, 11, 15}))
			state.add("v" + v.getId() + "=" + v.getVer());
		// Mode 0 is Context.MODE_PRIVATE.
		state.add("push " + Constants.VER_PUSH_CURRENT + ", markUrl "
				+ context.getSharedPreferences("settingInfos", 0).getString("markUrl", null));
		return state;
	}

	@Test
	public void emptyOrFailedReplyChangesNothing() throws Exception {
		List<String> synced = syncAll();
		assertEquals(List.of("1 Style forum", "2 Care tips", "1 East branch", "2 West branch", "010-2000 400-000-0000",
				"v3=1", "v4=1", "v5=2", "v6=1", "v11=2", "v15=1", "push 2, markUrl http://127.0.0.1/market/shop"), synced);

		// Bound to loopback on port 0, so the system picks a free port.
		HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		empty.createContext("/", ex -> {
			// A length of -1 sends the 200 status with no body at all.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		empty.start();
		// Replaces the stub link that StubTestCase set; the stub keeps running but is no longer
		// asked.
		Constants.ACCESS_SERVICE_LINK = "http://127.0.0.1:" + empty.getAddress().getPort();
		try {
			assertEquals(synced, syncAll());
		} finally {
			empty.stop(0);
		}
		assertEquals(synced, syncAll());	// nothing listens there now
	}
}
