/*
 * Loads ServiceServiceimpl twice around server changes to business talk and branches. Each section
 * follows its own version row, and the hotline, unchanged on the server, keeps its values. The
 * user's own services are then added, edited and removed through the same service, which reads
 * them back after each step.
 */
package cn.obrodex.service.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.MyServiceBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class ServiceSyncTest extends StubTestCase {

	/** Branch ids and names, then the versions of rows 3 (business), 4 (hotline), 5 (branches). */
	private List<String> state(ServiceServiceimpl service) {
		List<String> state = new ArrayList<String>();
		for (Branch b : service.getBranchList())
			state.add(b.getId() + " " + b.getName());
		for (VersionBean v : new VersionDaoimpl(context).query(new int[] {3, 4, 5}))
			state.add("v" + v.getId() + "=" + v.getVer());
		return state;
	}

	/** Each section synced by its own version: business and branches change, the hotline doesn't. */
	@Test
	public void sectionsSyncedByTheirOwnVersions() throws Exception {
		ServiceServiceimpl service = new ServiceServiceimpl(context);
		load(service, 0);
		assertEquals("010-2000", service.getBusinessTalkBean().getTel());
		assertEquals("400-000-0000", service.getHotlineBean().getTel());
		// After the first sync, business and hotline are at version 1 and the branches at 2.
		assertEquals(List.of("1 East branch", "2 West branch", "v3=1", "v4=1", "v5=2"), state(service));
		Branch east = service.getBranchList().get(0);
		// The east branch comes with its phone shown and its fax hidden.
		assertTrue(east.isShowTel() && !east.isShowFax());

		server.put("business", new JSONObject().put("tel", "010-2001"));
		// showtel false shows that a branch edit replaces its flags, not only its name.
		server.put("branches", new JSONObject().put("id", 1).put("name", "East shop").put("showtel", false));
		server.takeDown("branches", 2);
		server.put("branches", new JSONObject().put("id", 3).put("name", "North branch"));
		load(service, 0);
		assertEquals("010-2001", service.getBusinessTalkBean().getTel());
		assertEquals("Customer service", service.getHotlineBean().getTitle());
		// Business rises once to 2; branches go from 2 to 5 for an edit, a take-down and an
		// addition; the hotline stays at 1.
		assertEquals(List.of("1 East shop", "3 North branch", "v3=2", "v4=1", "v5=5"), state(service));
		assertFalse(service.getBranchList().get(0).isShowTel());

		MyServiceBean mine = new MyServiceBean();
		mine.setCsName("Tailor");
		mine.setCsPhone("010-5000");
		service.addMyService(mine);
		// The copy read back from the list carries the id that removeMyService takes.
		mine = service.getMyServiceList().get(0);
		mine.setCsPhone("010-5001");
		service.updateMyService(mine);
		assertEquals("010-5001", service.getMyServiceList().get(0).getCsPhone());
		service.removeMyService(mine.getId());
		assertTrue(service.getMyServiceList().isEmpty());
	}
}
