/*
 * Syncs the community links through CommunityServiceimpl from version 0, then again after an edit,
 * a take-down and an addition on the server. It checks the listed names, the picture path and
 * version row 6. The user's own list is then added to, edited and emptied through the same
 * service, and the synced list is checked to be unaffected.
 */
package cn.obrodex.service.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class CommunitySyncTest extends StubTestCase {

	private List<String> names(List<CommunityBean> list) {
		List<String> names = new ArrayList<String>();
		for (CommunityBean c : list)
			names.add(c.getId() + " " + c.getName());
		return names;
	}

	/** Links synced from 0, then an edit, a take-down and a new link; my communities kept apart. */
	@Test
	public void linksSyncedAndMyCommunitiesKept() throws Exception {
		CommunityServiceimpl service = new CommunityServiceimpl(context);
		load(service, 0);
		assertEquals(List.of("1 Style forum", "2 Care tips"), names(service.getCommunityList()));
		// Each picture path is under community/ and is named by the link id, an underscore and
		// digits, then .png.
		assertTrue(service.getCommunityList().get(1).getPicPath().matches(".*/community/2_\\d+\\.png"));
		// Row 6 of the version table follows the links: 1 after the first sync, 4 after the three
		// server changes.
		assertEquals(1, new VersionDaoimpl(context).query(new int[] {6}).get(0).getVer());

		server.put("links", new JSONObject().put("id", 1).put("name", "Style talk").put("url", "http://127.0.0.1/bbs/talk"));
		server.takeDown("links", 2);
		server.put("links", new JSONObject().put("id", 3).put("name", "Deals").put("url", "http://127.0.0.1/bbs/deals"));
		load(service, 0);
		assertEquals(List.of("1 Style talk", "3 Deals"), names(service.getCommunityList()));
		assertEquals(4, new VersionDaoimpl(context).query(new int[] {6}).get(0).getVer());

		// Adding copies the link into the user's own list, keeping its URL; removing it later
		// leaves the synced list at 2.
		service.addMyCommunity(service.getCommunityList().get(1));
		CommunityBean mine = service.getMySnsList().get(0);
		assertEquals("http://127.0.0.1/bbs/deals", mine.getUrl());
		mine.setName("My deals");
		service.updateMyCommunity(mine);
		assertEquals(List.of(mine.getId() + " My deals"), names(service.getMySnsList()));
		service.removeMyCommunity(mine.getId());
		assertTrue(service.getMySnsList().isEmpty());
		assertEquals(2, service.getCommunityList().size());
	}
}
