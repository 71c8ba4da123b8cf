/*
 * Calls the DAOs straight on the sandbox database, with no server or loader involved.
 */
package cn.obrodex.dataaccess;

import static org.junit.Assert.*;

import cn.obrodex.AppTestCase;
import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.HotBaseBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.UserBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.daoimpl.AdvertisementDaoimpl;
import cn.obrodex.dataaccess.daoimpl.CompanyNewsDaoimpl;
import cn.obrodex.dataaccess.daoimpl.DataBaseHelper;
import cn.obrodex.dataaccess.daoimpl.HotRecommendDaoimpl;
import cn.obrodex.dataaccess.daoimpl.PromotionsDaoimpl;
import cn.obrodex.dataaccess.daoimpl.SubbranchDaoimpl;
import cn.obrodex.dataaccess.daoimpl.UserDaoimpl;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Rules the content syncs rest on: deletes by id list, the version rows' order, updates of loaded rows. */
public class ContentDaoRulesTest extends AppTestCase {

	/**
	 * Gives the bean id 1 and type 1 and wraps it in a one-element list, the form that insert
	 * takes.
	 */
	private static <T extends HotBaseBean> List<T> one(T bean) {
		bean.setId(1);
		bean.setType(1);
		return Arrays.asList(bean);
	}

	/** A null or empty id list deletes nothing (no "in()" and no unbounded delete) and leaves no connection counted. */
	@Test
	public void deleteWithNullOrEmptyIdsKeepsEveryRow() {
		HotRecommendDaoimpl hot = new HotRecommendDaoimpl(context);
		PromotionsDaoimpl promotions = new PromotionsDaoimpl(context);
		CompanyNewsDaoimpl news = new CompanyNewsDaoimpl(context);
		AdvertisementDaoimpl adv = new AdvertisementDaoimpl(context);
		hot.insert(one(new HotInfoBean()));
		promotions.insert(one(new DiscountInfoBean()));
		news.insert(one(new CompanyInfoBean()));
		AdvBean ad = new AdvBean();
		ad.setId(1);
		adv.insertTop(Arrays.asList(ad));
		// The same ad goes into both the top and foot lists, so each list has exactly one row that
		// a wrong delete could remove.
		adv.insertFoot(Arrays.asList(ad));

		// Runs each delete once with null and once with an empty array.
		for (int[] ids : new int[][] { null, {} }) {
			assertFalse(hot.delete(ids));
			assertFalse(promotions.delete(ids));
			assertFalse(news.delete(ids));
			assertFalse(adv.deleteTop(ids));
			assertFalse(adv.deleteFoot(ids));
		}
		assertEquals(1, hot.query().size());
		assertEquals(1, promotions.query().size());
		assertEquals(1, news.query().size());
		assertEquals(1, adv.queryTop().size());
		assertEquals(1, adv.queryFoot().size());
		assertEquals(0, DataBaseHelper.count);
	}

	/** Callers index the result (13 = site, 14 = platform), so it comes in id order whatever the asked order. */
	@Test
	public void versionQueryAnswersInIdOrder() {
		VersionDaoimpl dao = new VersionDaoimpl(context);
		// Asked for 14 then 13, the result still comes as 13 then 14. So get(0) is the site row
		// (13), set to 5, and get(1) is the platform row (14), set to -1.
		List<VersionBean> asked = dao.query(new int[] { 14, 13 });
		asked.get(0).setVer(5);
		asked.get(1).setVer(-1);
		assertTrue(dao.update(asked));

		// Re-read from the database to show that update wrote each value to its own id.
		List<VersionBean> list = dao.query(new int[] { 14, 13 });
		assertEquals(13, list.get(0).getId());
		assertEquals(5, list.get(0).getVer());
		assertEquals(14, list.get(1).getId());
		assertEquals(-1, list.get(1).getVer());
		// Null and empty id arrays give an empty list rather than every row.
		assertTrue(dao.query(null).isEmpty());
		assertTrue(dao.query(new int[0]).isEmpty());
	}

	/** A row loaded, changed and updated keeps the change: a branch's location, a user's used flag. */
	@Test
	public void updateKeepsWhatWasLoadedAndChanged() {
		SubbranchDaoimpl branches = new SubbranchDaoimpl(context);
		Branch branch = new Branch();
		branch.setId(3);
		branch.setLocation("116.1,39.9");
		branches.insert(Arrays.asList(branch));
		// Reloaded so that the update works on a row as the DAO returns it, not on the bean that
		// was inserted.
		branch = branches.query().get(0);
		branch.setLocation("121.4,31.2");
		assertTrue(branches.update(Arrays.asList(branch)));
		assertEquals("121.4,31.2", branches.query().get(0).getLocation());

		UserDaoimpl users = new UserDaoimpl(context);
		UserBean user = new UserBean();
		user.setUid(5);
		user.setWeiboType(2);
		users.insert(user);
		// Looked up by weibo type 2, the type this user was stored with; uid 5 must survive the
		// update of the used flag.
		user = users.getUserInfo(2);
		user.setUsed(1);
		assertTrue(users.update(user));
		assertEquals(5, users.getUserInfo(2).getUid());
		assertEquals(1, users.getUserInfo(2).getUsed());
	}
}
