/*
 * Covers two jobs against the server. PushServiceimpl's answered push list is checked, along with
 * version row 11 and Constants.VER_PUSH_CURRENT, both of which only ever move up. ApnsServiceimpl
 * deletes expired stored users, marks the bound one used and publishes it in Constants. It also
 * reports whether an app update exists and keeps the grade URL in the settingInfos preferences
 * with its version in row 15.
 */
package cn.obrodex.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.UserBean;
import cn.obrodex.dataaccess.daoimpl.UserDaoimpl;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class PushSyncTest extends StubTestCase {

	private int ver(int id) {
		return new VersionDaoimpl(context).query(new int[] {id}).get(0).getVer();
	}

	private List<String> titles(PushServiceimpl service) {
		List<String> titles = new ArrayList<String>();
		for (HotInfoBean info : service.getRspBodyPushBean().getPushList())
			titles.add(info.getId() + " " + info.getTitle());
		return titles;
	}

	/** Pushed messages answered from 0, then only what changed; row 11 and the cache follow a higher version only. */
	@Test
	public void pushAnsweredAndVersionRaisedOnlyUpwards() throws Exception {
		PushServiceimpl service = new PushServiceimpl(context);
		load(service, 0);
		// From version 0 the whole list is answered, and both the row and the cache take the
		// server's version 2.
		assertEquals(List.of("1 Welcome", "2 Sale starts"), titles(service));
		assertEquals(2, ver(11));
		assertEquals(2, Constants.VER_PUSH_CURRENT);

		server.put("push", new JSONObject().put("id", 2).put("title", "Sale extended"));
		server.takeDown("push", 1);
		server.put("push", new JSONObject().put("id", 3).put("title", "New branch"));
		load(service, 0);
		// Only the edited and added messages come back; the take-down isn't listed, and three
		// changes put the version at 5.
		assertEquals(List.of("2 Sale extended", "3 New branch"), titles(service));
		assertEquals(5, ver(11));
		assertEquals(5, Constants.VER_PUSH_CURRENT);

		// a cached version above the server's: the answer is lower, nothing is lowered
		Constants.VER_PUSH_CURRENT = 9;
		load(service, 0);
		assertEquals(5, ver(11));
		assertEquals(9, Constants.VER_PUSH_CURRENT);
	}

	/**
	 * Stores a user added ageSeconds ago that lasts expiresIn seconds; its weibo user id is 10000
	 * plus the uid.
	 */
	private UserBean user(int uid, int type, int ageSeconds, int expiresIn) {
		UserBean user = new UserBean();
		user.setUid(uid);
		user.setWeiboType(type);
		user.setWeiboUserId(String.valueOf(10000 + uid));
		user.setExpiresIn(expiresIn);
		user.setAddTime((int) (System.currentTimeMillis() - ageSeconds * 1000L));
		new UserDaoimpl(context).insert(user);
		return user;
	}

	/** Expired user deleted, the bound one marked used (its mac address kept) and published; newer app and mark grade seen. */
	@Test
	public void apnsKeepsUsersAndSeesNewVersions() throws Exception {
		Constants.MAC_ADDRESS = "02:00:00:00:00:01";
		// User 1 is a minute old with a day to live and is kept; user 5 is two hours old with one
		// hour, so it is expired and deleted.
		user(1, 1, 60, 86400);
		user(5, 2, 7200, 3600);
		ApnsServiceimpl service = new ApnsServiceimpl(context);
		load(service, 0);
		List<UserBean> users = new UserDaoimpl(context).query();
		assertEquals(1, users.size());
		assertEquals(1, users.get(0).getUsed());
		assertEquals("02:00:00:00:00:01", users.get(0).getMacAddr());
		assertEquals(1, Constants.SINA_USER_INFO.getUsed());
		assertNull(Constants.TENCENT_USER_INFO);
		// Before the server's app version is set to 1 below, 1 means an update is reported; the
		// first grade's URL is stored with version 1.
		assertEquals(1, service.getNeedUpdate());
		assertEquals("http://127.0.0.1/market/shop",
				context.getSharedPreferences("settingInfos", 0).getString("markUrl", null));
		assertEquals(1, ver(15));

		// same app version and grade as here: nothing new; a higher grade: its URL
		server.setApp(1, "http://127.0.0.1/download/old.apk");
		server.setGrade(1, "http://127.0.0.1/market/other");
		service = new ApnsServiceimpl(context);
		load(service, 0);
		// With the app version at 1 no update is reported, and grade 1 is not above the stored
		// one, so the URL stays.
		assertEquals(0, service.getNeedUpdate());
		assertEquals("http://127.0.0.1/market/shop",
				context.getSharedPreferences("settingInfos", 0).getString("markUrl", null));
		// Grade 3 is above the stored 1, so both the URL and row 15 follow it.
		server.setGrade(3, "http://127.0.0.1/market/new");
		load(service, 0);
		assertEquals("http://127.0.0.1/market/new",
				context.getSharedPreferences("settingInfos", 0).getString("markUrl", null));
		assertEquals(3, ver(15));
	}
}
