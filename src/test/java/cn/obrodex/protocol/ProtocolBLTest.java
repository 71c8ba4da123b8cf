package cn.obrodex.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.AppTestCase;
import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.PrettyPicBean;
import cn.obrodex.dataaccess.bean.WallpaperBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyMoreBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyOauthBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyPrettyPicBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyWallpaperBean;
import cn.obrodex.protocol.request.ReqBodyBean;
import cn.obrodex.protocol.request.ReqBodyMoreBean;
import cn.obrodex.protocol.request.ReqBodyOauthBean;
import cn.obrodex.protocol.util.ProtocolBL;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

/** The codes no service calls yet, against the stub backend. */
public class ProtocolBLTest extends AppTestCase {

	private StubServer server;
	private String link;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0, "stubs/sample-data.json");
		link = server.getLink();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A new caller gets the about body and branches; one naming its shop and the versions it holds, only what changed. */
	@Test
	public void aboutBodyAndBranches() throws Exception {
		RspBodyMoreBean more = (RspBodyMoreBean) ProtocolBL.dataProcess(new ReqBodyMoreBean(), link + "/service/about.do?param=", 8);
		assertEquals(1, more.getAboutBodyBean().getVer());
		assertEquals("A family shop since 1998.", more.getAboutBodyBean().getContent());
		assertTrue(more.getAboutBodyBean().getLogoPath().matches(".*/more/1_\\d+\\.png"));
		assertEquals(1, more.getBranchBean().getVer());
		List<Branch> branches = more.getBranchBean().getBranchList();
		assertEquals(1, branches.size());
		assertEquals("1 Main Street", branches.get(0).getAddress());
		assertTrue(branches.get(0).isShowTel() && !branches.get(0).isShowFax() && branches.get(0).isStatus());

		server.put("about", new JSONObject().put("id", 1).put("content", "Now also online."));
		ReqBodyMoreBean req = new ReqBodyMoreBean();
		req.setShopid(1);
		req.setSiteid(3);
		req.setBodyVer(1);
		req.setBranchVer(1);
		more = (RspBodyMoreBean) ProtocolBL.dataProcess(req, link + "/service/about.do?param=", 8);
		assertEquals("{\"body-ver\":1,\"branch-ver\":1,\"shop-id\":1,\"site-id\":3,\"platform\":\"android\"}",
				server.lastRequest().toString());
		assertEquals("Now also online.", more.getAboutBodyBean().getContent());
		assertEquals(2, more.getAboutBodyBean().getVer());
		assertEquals(1, more.getBranchBean().getVer());
		assertTrue(more.getBranchBean().getBranchList().isEmpty());
	}

	@Test
	public void prettyPictures() throws Exception {
		RspBodyPrettyPicBean rsp = (RspBodyPrettyPicBean) ProtocolBL.dataProcess(new ReqBodyBean(), link + "/products.do?param=", 4);
		assertEquals(1, rsp.getVer());
		List<PrettyPicBean> pics = rsp.getPrettyPicList();
		assertEquals(2, pics.size());
		assertEquals("Shop floor", pics.get(1).getName());
		assertEquals(2, pics.get(1).getCatid());
		assertTrue(pics.get(1).getPicPath().matches(".*/product/product_2_\\d+\\.png"));
	}

	@Test
	public void wallpapers() throws Exception {
		RspBodyWallpaperBean rsp = (RspBodyWallpaperBean) ProtocolBL.dataProcess(new ReqBodyBean(), link + "/download/pic.do?param=", 5);
		assertEquals(1, rsp.getVer());
		List<WallpaperBean> pics = rsp.getWallpaperList();
		assertEquals(2, pics.size());
		assertEquals("Night street", pics.get(1).getTitle());
		assertTrue(pics.get(1).getPicPath().matches(".*/wallpaper_2_\\d+\\.png"));
		assertTrue(pics.get(1).getThumbPicPath().matches(".*/wallpaper_thumb_2_\\d+\\.png"));
	}

	private RspBodyOauthBean bind(int type, String weiboUserId) throws Exception {
		ReqBodyOauthBean req = new ReqBodyOauthBean();
		req.setWeibo_type(type);
		req.setWeibo_user_id(weiboUserId);
		return (RspBodyOauthBean) ProtocolBL.dataProcess(req, link + "/weibo/authorization.do?param=", 11);
	}

	/** The same weibo user gets the same uid, bound (used 1); another weibo user a new one. */
	@Test
	public void weiboBinding() throws Exception {
		assertEquals(1, bind(1, "10001").getUid());
		RspBodyOauthBean first = bind(2, "20001");
		RspBodyOauthBean again = bind(2, "20001");
		assertEquals(2, first.getUid());
		assertEquals(2, again.getUid());
		assertEquals(1, again.getUsed());
	}
}
