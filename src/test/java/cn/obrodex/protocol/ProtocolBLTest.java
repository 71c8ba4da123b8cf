/*
 * Calls ProtocolBL.dataProcess directly with a request bean, the stub's URL and a code. It checks
 * the parsed reply bean and, through server.lastRequest, the JSON body that the request bean
 * produced. It covers the about page with branches, pretty pictures, wallpapers and a weibo
 * binding.
 */
package cn.obrodex.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.StubTestCase;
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
import cn.obrodex.util.Constants;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** The codes no service calls yet, as a screen calls them. */
public class ProtocolBLTest extends StubTestCase {

	private static String link(String path) {
		// The link is read at call time, so each test uses its own server's port.
		return Constants.ACCESS_SERVICE_LINK + path + "?param=";
	}

	/** A new caller gets the about body and branches; one naming its shop and the versions it holds, only what changed. */
	@Test
	public void aboutBodyAndBranches() throws Exception {
		// An empty request bean asks for everything, so the reply carries the about body and all
		// branches at version 1.
		RspBodyMoreBean more = (RspBodyMoreBean) ProtocolBL.dataProcess(new ReqBodyMoreBean(), link("/service/about.do"), 8);
		assertEquals(1, more.getAboutBodyBean().getVer());
		assertEquals("A family shop since 1998.", more.getAboutBodyBean().getContent());
		// The logo gets a local path under the more folder, named from id 1 and a millisecond
		// time.
		assertTrue(more.getAboutBodyBean().getLogoPath().matches(".*/more/1_\\d+\\.png"));
		assertEquals(1, more.getBranchBean().getVer());
		List<Branch> branches = more.getBranchBean().getBranchList();
		assertEquals(1, branches.size());
		assertEquals("1 Main Street", branches.get(0).getAddress());
		assertTrue(branches.get(0).isShowTel() && !branches.get(0).isShowFax() && branches.get(0).isStatus());

		// Changing the about body on the server moves its version to 2, while the branches stay at
		// 1.
		server.put("about", new JSONObject().put("id", 1).put("content", "Now also online."));
		ReqBodyMoreBean req = new ReqBodyMoreBean();
		req.setShopid(1);
		req.setSiteid(3);
		req.setBodyVer(1);
		req.setBranchVer(1);
		more = (RspBodyMoreBean) ProtocolBL.dataProcess(req, link("/service/about.do"), 8);
		// The body keeps this key order and the hyphenated keys, and the platform field is added
		// to it.
		assertEquals("{\"body-ver\":1,\"branch-ver\":1,\"shop-id\":1,\"site-id\":3,\"platform\":\"android\"}",
				server.lastRequest().toString());
		assertEquals("Now also online.", more.getAboutBodyBean().getContent());
		assertEquals(2, more.getAboutBodyBean().getVer());
		assertEquals(1, more.getBranchBean().getVer());
		// Already holding branch version 1, the caller gets no branches back and the branch
		// version stays 1.
		assertTrue(more.getBranchBean().getBranchList().isEmpty());
	}

	@Test
	public void prettyPictures() throws Exception {
		RspBodyPrettyPicBean rsp = (RspBodyPrettyPicBean) ProtocolBL.dataProcess(new ReqBodyBean(), link("/products.do"), 4);
		assertEquals(1, rsp.getVer());
		List<PrettyPicBean> pics = rsp.getPrettyPicList();
		assertEquals(2, pics.size());
		assertEquals("Shop floor", pics.get(1).getName());
		assertEquals(2, pics.get(1).getCatid());
		// The second picture, id 2, is placed under the product folder as product_2_ followed by
		// the time and .png.
		assertTrue(pics.get(1).getPicPath().matches(".*/product/product_2_\\d+\\.png"));
	}

	@Test
	public void wallpapers() throws Exception {
		RspBodyWallpaperBean rsp = (RspBodyWallpaperBean) ProtocolBL.dataProcess(new ReqBodyBean(), link("/download/pic.do"), 5);
		assertEquals(1, rsp.getVer());
		List<WallpaperBean> pics = rsp.getWallpaperList();
		assertEquals(2, pics.size());
		assertEquals("Night street", pics.get(1).getTitle());
		// These are the same id-and-time names the wallpaper parser builds, for the full picture
		// and for its thumbnail.
		assertTrue(pics.get(1).getPicPath().matches(".*/wallpaper_2_\\d+\\.png"));
		assertTrue(pics.get(1).getThumbPicPath().matches(".*/wallpaper_thumb_2_\\d+\\.png"));
	}

	/** A binding carries every field the caller fills; the reply's uid and used are what the server bound. */
	@Test
	public void weiboBinding() throws Exception {
		ReqBodyOauthBean req = new ReqBodyOauthBean();
		req.setSite_id(3);
		req.setWeibo_type(2);
		req.setWeibo_user_name("walker");
		req.setProfile_image("http://127.0.0.1/head/2");
		req.setWeibo_user_id("20001");
		req.setOauth_token("t");
		req.setOauth_token_secret("s");
		req.setExpires_in(3600);
		req.setMac_addr("00:11:22:33:44:55");
		RspBodyOauthBean rsp = (RspBodyOauthBean) ProtocolBL.dataProcess(req, link("/weibo/authorization.do"), 11);
		// org.json escapes each slash in the image URL as \/. The expiry key is "expires-in",
		// while the other keys use underscores.
		assertEquals("{\"site_id\":3,\"weibo_type\":2,\"weibo_user_name\":\"walker\",\"profile_image\":\"http:\\/\\/127.0.0.1\\/head\\/2\","
				+ "\"weibo_user_id\":\"20001\",\"oauth_token\":\"t\",\"oauth_token_secret\":\"s\",\"expires-in\":3600,"
				+ "\"mac_addr\":\"00:11:22:33:44:55\"}", server.lastRequest().toString());
		// uid and used are checked against what the server stored, since the request carries
		// neither of them.
		JSONObject bound = server.snapshot().getJSONArray("users").getJSONObject(1);
		assertEquals(bound.getInt("uid"), rsp.getUid());
		assertEquals(bound.getInt("used"), rsp.getUsed());
	}
}
