/*
 * Feeds one JSON answer with four writers to both response parsers, for comments and for replies,
 * and checks the local picture path each derives from profile_image. Both must give the same four
 * paths, so the rule is shared.
 */
package cn.obrodex.service.comment;

import static org.junit.Assert.*;

import cn.obrodex.AppTestCase;
import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.ReplyInfoBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentDetailBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentListBean;
import cn.obrodex.protocol.serviceImpl.RspCommentDetailServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCommentListServiceImpl;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The local picture of a comment's or reply's writer: none for "" or "null", else the URL's path after the host. */
public class CommentParsersTest extends AppTestCase {

	/**
	 * One image per case: empty, the text null, a URL with several path segments, and a URL with a
	 * single file name.
	 */
	private static final String[] IMAGES = { "", "null", "http://tp1.sinaimg.cn/123/50/1", "http://host/head.jpg" };

	private static String answer(String key) throws Exception {
		JSONArray items = new JSONArray();
		for (int i = 0; i < IMAGES.length; i++)
			items.put(new JSONObject().put("id", i + 1).put("weibo_user_name", "u").put("profile_image", IMAGES[i]));
		// The same items go under the key each parser reads, comments or replys.
		return new JSONObject().put("ver", 4).put(key, items).toString();
	}

	private void assertPaths(List<String> paths) {
		String dir = Constants.SDCARD_PATH + Constants.PATH_USER;
		// Path segments after the host are joined without slashes and .png is appended: /123/50/1
		// gives 123501.png, /head.jpg gives head.jpg.png; the first two give null.
		assertEquals(Arrays.asList(null, null, dir + "123501.png", dir + "head.jpg.png"), paths);
	}

	@Test
	public void profileImagePathOfCommentsAndReplies() throws Exception {
		List<CommentInfoBean> comments = ((RspBodyCommentListBean) new RspCommentListServiceImpl().handler(answer("comments"))).getCommentList();
		List<String> paths = new ArrayList<String>();
		for (CommentInfoBean c : comments)
			paths.add(c.getImagePath());
		assertPaths(paths);

		List<ReplyInfoBean> replies = ((RspBodyCommentDetailBean) new RspCommentDetailServiceImpl().handler(answer("replys"))).getReplyList();
		paths.clear();
		for (ReplyInfoBean r : replies)
			paths.add(r.getPrfileImagePath());
		assertPaths(paths);
	}
}
