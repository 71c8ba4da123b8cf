/*
 * Each test loads one service, changes items on the server and loads again. It compares item ids
 * as list strings in the order the service returns them, plus version rows read through
 * VersionDaoimpl. Read marks set through updateReadStatus are checked to survive the second sync.
 * The hot-item test also checks per-item comment counts and the top and foot ad lists that a hot
 * sync fills.
 */
package cn.obrodex.service.hot;

import static org.junit.Assert.*;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.HotBaseBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The hot part's content syncs against the stub backend: a first sync from version 0, then an
 * item edited, one taken down and one added on the server, and a second sync.
 */
public class HotSyncTest extends StubTestCase {

    /**
     * Builds one server item; lists come back newest created first, so created sets each item's
     * place.
     */
    private static JSONObject info(int id, int type, String title, long created) throws Exception {
        return new JSONObject().put("id", id).put("type", type).put("title", title).put("created", created);
    }

    /**
     * Ads and hot-base beans have separate getId methods, so each element's type is tested; the
     * list's toString is what is compared.
     */
    private static String ids(List<?> list) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : list)
            ids.add(o instanceof AdvBean ? ((AdvBean) o).getId() : ((HotBaseBean) o).getId());
        return ids.toString();
    }

    /**
     * Collects versions in the order query returns them for the ids given.
     */
    private String versions(int... ids) {
        List<Integer> vers = new ArrayList<Integer>();
        for (VersionBean v : new VersionDaoimpl(context).query(ids))
            vers.add(v.getVer());
        return vers.toString();
    }

    @Test
    public void hotInfoSyncAppliesChangesAndCounts() throws Exception {
        server.put("hot", info(4, 1, "Autumn", 1700300000));
        HotInfoServiceimpl service = new HotInfoServiceimpl(context);
        load(service, 0);
        assertTrue(service.isRefresh());
        List<HotInfoBean> list = service.getHotInfoList();
        // Item 4 was added with the newest created time, so it leads; item 1, last, has one
        // comment.
        assertEquals("[4, 2, 1]", ids(list));
        assertEquals(1, list.get(2).getCommentCount());
        assertEquals("[1, 2]", ids(service.getTopList()));
        assertEquals("[1]", ids(service.getFootList()));
        // Rows 13 and 14 are the tops and foots versions, as the advertisement test shows; row 7
        // follows the hot items.
        assertEquals("[4, 2, 1]", versions(7, 13, 14));
        // Marked read before the second sync to show the mark is kept for an item the server
        // doesn't change.
        assertTrue(service.updateReadStatus(4, 1, true));
        assertTrue(service.getHotInfoList().get(0).isRead());

        server.put("hot", info(2, 1, "Members' night", 1700086400));
        server.takeDown("hot", 1);
        server.put("hot", info(5, 1, "Winter", 1700400000));
        // A new comment with module type 1 and module id 4 raises item 4's count to 1 after the
        // next sync.
        server.put("comments", new JSONObject().put("id", 2).put("module_type_id", 1).put("module_id", 4).put("content", "Nice"));
        load(service, 0);
        list = service.getHotInfoList();
        assertEquals("[5, 4, 2]", ids(list));
        assertTrue(list.get(1).isRead());
        assertEquals(1, list.get(1).getCommentCount());
        assertEquals("Members' night", list.get(2).getTitle());
        // Three hot changes raise row 7 from 4 to 7 while the ad rows stay as they were.
        assertEquals("[7, 2, 1]", versions(7, 13, 14));
    }

    @Test
    public void promotionSyncAppliesChanges() throws Exception {
        PromotionServiceimpl service = new PromotionServiceimpl(context);
        load(service, 0);
        assertEquals("[12, 11]", ids(service.getDiscountInfoList()));
        // Promotions are marked with type 2, company news with 3, as the item type passed with the
        // id.
        assertTrue(service.updateReadStatus(12, 2, true));
        assertTrue(service.getDiscountInfoList().get(0).isRead());

        server.put("promotions", info(11, 2, "30% off shoes", 1700000000));
        server.takeDown("promotions", 12);
        server.put("promotions", info(13, 2, "Free gift", 1700300000));
        load(service, 0);
        List<DiscountInfoBean> list = service.getDiscountInfoList();
        assertEquals("[13, 11]", ids(list));
        assertEquals("30% off shoes", list.get(1).getTitle());
        // Row 8 is the promotions version, 5 after the three changes.
        assertEquals("[5]", versions(8));
    }

    @Test
    public void companyNewsSyncAppliesChanges() throws Exception {
        CompanyNewsServiceimpl service = new CompanyNewsServiceimpl(context);
        load(service, 0);
        assertEquals("[22, 21]", ids(service.getCompanyInfoList()));
        assertTrue(service.updateReadStatus(21, 3, true));
        assertTrue(service.getCompanyInfoList().get(1).isRead());

        server.put("news", info(22, 3, "Longer hours", 1700200000));
        server.takeDown("news", 21);
        server.put("news", info(23, 3, "Fourth shop", 1700300000));
        load(service, 0);
        List<CompanyInfoBean> list = service.getCompanyInfoList();
        assertEquals("[23, 22]", ids(list));
        assertEquals("Longer hours", list.get(1).getTitle());
        // Row 9 is the company news version.
        assertEquals("[5]", versions(9));
    }

    /** Published ids replace tops and foots; floating ads switched off empty the foots, then tops still sync. */
    @Test
    public void advertisementSyncReplacesPublishedAds() throws Exception {
        AdvertisementServiceimpl service = new AdvertisementServiceimpl(context);
        load(service, 0);
        assertEquals("[1, 2]", ids(service.getTopList()));
        assertEquals("[1]", ids(service.getFootList()));
        assertEquals("[2, 1]", versions(13, 14));

        // a new foot only: the platform version alone moves
        server.put("foots", new JSONObject().put("id", 2).put("img", "http://127.0.0.1/pic/foot2"));
        load(service, 0);
        assertEquals("[1, 2]", ids(service.getFootList()));
        // Only row 14 moves from 1 to 2.
        assertEquals("[2, 2]", versions(13, 14));

        // floating ads off while a top is taken down, one edited and one added
        server.setAdVersions(0, -1);
        server.takeDown("tops", 1);
        server.put("tops", new JSONObject().put("id", 2).put("desc", "Summer sale"));
        server.put("tops", new JSONObject().put("id", 3).put("desc", "Third"));
        load(service, 0);
        List<AdvBean> tops = service.getTopList();
        assertEquals("[2, 3]", ids(tops));
        assertEquals("Summer sale", tops.get(0).getDesc());
        assertEquals("[]", ids(service.getFootList()));
        // Three top changes bring row 13 to 5; row 14 stores the -1 as sent, while the foot list
        // is emptied.
        assertEquals("[5, -1]", versions(13, 14));

        // back on: all foots again
        server.setAdVersions(0, 9);
        // Foots on again with version 9: all foot ads return although the tops are unchanged.
        load(service, 0);
        assertEquals("[1, 2]", ids(service.getFootList()));
        assertEquals("[2, 3]", ids(service.getTopList()));
        assertEquals("[5, 9]", versions(13, 14));
    }
}
