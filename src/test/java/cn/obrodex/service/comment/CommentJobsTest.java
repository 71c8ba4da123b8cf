/*
 * Drives the comment services through load(): publishing, replying, listing and reading a
 * comment's detail. Each test then checks what the server stored and what each service answers.
 * The publish uid is read from the user beans in Constants, so each test sets them before loading.
 * Several tests end by pointing Constants.ACCESS_SERVICE_LINK at a path under the server. This
 * checks that a failed request after a success clears or resets that service's earlier answer.
 */
package cn.obrodex.service.comment;

import static org.junit.Assert.*;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.ReplyInfoBean;
import cn.obrodex.dataaccess.bean.UserBean;
import cn.obrodex.protocol.request.ReqBodyCommentBean;
import cn.obrodex.util.Constants;

import org.json.JSONObject;
import org.junit.Test;

/** Publishing, replying and reading replies against the stub backend. */
public class CommentJobsTest extends StubTestCase {

	/**
	 * Builds a user bean whose used flag decides whether its uid is picked for a publish: 1 means
	 * in use, 0 means not.
	 */
	private static UserBean user(int uid, int used) {
		UserBean u = new UserBean();
		u.setUid(uid);
		u.setUsed(used);
		return u;
	}

	/**
	 * Returns a publish service with a full request body; like is -1 so the stored value shows a
	 * negative number goes through unchanged.
	 */
	private PublishCommentServiceimpl publisher(String content) {
		ReqBodyCommentBean req = new ReqBodyCommentBean();
		req.setContent(content);
		req.setModule_type_id(2);
		req.setModule_id(5);
		req.setModuleTitle("Winter sale");
		req.setLike(-1);
		PublishCommentServiceimpl service = new PublishCommentServiceimpl(context);
		service.setReqBodyCommentBean(req);
		return service;
	}

	@Test
	public void publishSendsCommentWithKeptLocationAndSinaUser() throws Exception {
		Constants.SINA_USER_INFO = user(7, 1);
		Constants.TENCENT_USER_INFO = user(8, 1);
		PublishCommentServiceimpl service = publisher("Great prices");
		load(service, 0);

		assertEquals(1, service.getRspBodyCommentBean().getRet());
		// The server already holds one comment, so the first publish is stored as comment 2, the
		// next as 3.
		JSONObject c = stored(2);
		assertEquals("Great prices", c.getString("content"));
		assertEquals(2, c.getInt("module_type_id"));
		assertEquals(5, c.getInt("module_id"));
		assertEquals("Winter sale", c.getString("module_title"));
		assertEquals(-1, c.getInt("like"));
		assertEquals(7, c.getInt("uid"));
		// Province, city, lng and lat are never set on the request, so these values are the
		// location the service adds itself; the coordinates are compared to within 1e-9.
		assertEquals("广东省", c.getString("province"));
		assertEquals("深圳市", c.getString("city"));
		assertEquals(113.952884, c.getDouble("lng"), 1e-9);
		assertEquals(22.537045, c.getDouble("lat"), 1e-9);

		// a failed publish answers nothing
		Constants.ACCESS_SERVICE_LINK = server.getLink() + "/gone";
		// The same service is loaded again, so the null answer shows a failure replaces the
		// earlier ret 1 rather than leaving it.
		load(service, 0);
		assertNull(service.getRspBodyCommentBean());
	}

	/** Sina only when in use, else Tencent, else 0; no bean, no request. */
	@Test
	public void publishUidFallsBackAndNeedsABean() throws Exception {
		// SINA_USER_INFO has used 0, so TENCENT_USER_INFO's uid 8 is sent; once that is 0 too, uid
		// 0 is sent.
		Constants.SINA_USER_INFO = user(7, 0);
		Constants.TENCENT_USER_INFO = user(8, 1);
		load(publisher("a"), 0);
		assertEquals(8, stored(2).getInt("uid"));

		Constants.TENCENT_USER_INFO = user(8, 0);
		load(publisher("b"), 0);
		assertEquals(0, stored(3).getInt("uid"));

		// Without setReqBodyCommentBean no request goes out: the server still holds 3 comments,
		// its first one plus the two published above.
		PublishCommentServiceimpl none = new PublishCommentServiceimpl(context);
		load(none, 0);
		assertNull(none.getRspBodyCommentBean());
		assertEquals(3, server.snapshot().getJSONArray("comments").length());
	}

	@Test
	public void replyIsStoredRaisesTheListedReplyCountAndShowsItsWriter() throws Exception {
		CommentListServiceimpl list = new CommentListServiceimpl(context);
		list.getReqBodyCommentListBean().setModule_type_id(1);
		list.getReqBodyCommentListBean().setModule_id(1);
		load(list, 0);
		// The listed reply count starts at 0 so the reply below can be seen to raise it to 1 on
		// the next load of the same list service.
		assertEquals(0, list.getCommentList(1, 1).get(0).getReply_count());

		ReplyCommentServiceimpl service = new ReplyCommentServiceimpl(context);
		// -1 is the result before any load, and the value a failed reply must fall back to at the
		// end.
		assertEquals(-1, service.getResult());
		Constants.SINA_USER_INFO = user(1, 1);
		// The reply's uid is copied by hand from SINA_USER_INFO; the writer name checked in the
		// detail belongs to that uid 1 on the server.
		service.getReqBodyReplyBean().setUid(Constants.SINA_USER_INFO.getUid());
		service.getReqBodyReplyBean().setCommentId(1);
		service.getReqBodyReplyBean().setContent("Agreed");
		load(service, 0);

		assertEquals(1, service.getResult());
		JSONObject reply = stored(1).getJSONArray("replys").getJSONObject(0);
		assertEquals("Agreed", reply.getString("content"));
		assertEquals("深圳市", reply.getString("city"));
		load(list, 0);
		assertEquals(1, list.getCommentList(1, 1).get(0).getReply_count());

		CommentDetailServiceimpl detail = new CommentDetailServiceimpl(context);
		detail.getReqBodyReqBodyCommentDetailBean().setComment_id(1);
		load(detail, 0);
		ReplyInfoBean shown = detail.getReplyList().get(0);
		// Name, content and city are joined so one assertion checks that the detail answer fills
		// each field of the shown reply.
		assertEquals("shopfan Agreed 深圳市", shown.getWeiboUserName() + " " + shown.getComment() + " " + shown.getCity());

		// a failed reply is not taken for the earlier success
		Constants.ACCESS_SERVICE_LINK = server.getLink() + "/gone";
		load(service, 0);
		assertEquals(-1, service.getResult());
	}

	@Test
	public void detailAnswersRepliesKeepsThemForACommentWithoutAndPagesOlder() throws Exception {
		// Comment 1 gets 25 replies with ids 1 to 25; a refresh answers the first page of 20 and
		// ver 25.
		JSONObject c = stored(1);
		for (int id = 1; id <= 25; id++)
			c.append("replys", new JSONObject().put("id", id).put("uid", 1).put("content", "r" + id));
		server.put("comments", c);
		CommentDetailServiceimpl service = new CommentDetailServiceimpl(context);
		service.getReqBodyReqBodyCommentDetailBean().setComment_id(1);
		load(service, 0);
		assertTrue(service.isRefresh());
		assertEquals(20, service.getReplyList().size());
		assertEquals(25, service.getVer());

		// A second comment with no replies: loading it answers isRefresh false and the 20 replies
		// of comment 1 stay in the list.
		putComments(1, 1, 2, 2);
		service.getReqBodyReqBodyCommentDetailBean().setComment_id(2);
		load(service, 0);
		assertFalse(service.isRefresh());
		assertEquals(20, service.getReplyList().size());

		service.getReqBodyReqBodyCommentDetailBean().setComment_id(1);
		service.getReqBodyReqBodyCommentDetailBean().setReply_id(6);
		// reply_id 6 with load kind 1 asks for replies older than 6, ids 1 to 5, so the response
		// holds 5 while the shown list keeps its 20.
		load(service, 1);
		assertEquals(5, service.getRspBodyCommentDetailBean().getReplyList().size());
		assertEquals(20, service.getReplyList().size());

		// failed requests answer nothing and keep the replies shown
		Constants.ACCESS_SERVICE_LINK = server.getLink() + "/gone";
		load(service, 1);
		assertNull(service.getRspBodyCommentDetailBean());
		// A failed refresh also leaves isRefresh false and the shown list untouched.
		load(service, 0);
		assertFalse(service.isRefresh());
		assertEquals(20, service.getReplyList().size());
	}
}
