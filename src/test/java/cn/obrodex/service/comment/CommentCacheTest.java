/*
 * Drives CommentListServiceimpl and FansWallServiceimpl against the stub and checks what they
 * cache. That covers the 20 newest comments per module, and the stored version, which is the
 * newest id seen. It also covers older pages that leave the cache alone, a single vote row per
 * module, and failed requests that change nothing.
 */
package cn.obrodex.service.comment;

import static org.junit.Assert.*;

import android.database.Cursor;

import cn.obrodex.StubTestCase;
import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.CommentVoteBean;
import cn.obrodex.dataaccess.daoimpl.CommentVersionDaoimpl;
import cn.obrodex.dataaccess.daoimpl.DataBaseHelper;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The comment caches: a module's comment list and the fans wall. */
public class CommentCacheTest extends StubTestCase {

	private static List<Integer> ids(List<CommentInfoBean> comments) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CommentInfoBean c : comments)
			ids.add(c.getId());
		return ids;
	}

	private CommentListServiceimpl listOf(int type, int module) {
		CommentListServiceimpl service = new CommentListServiceimpl(context);
		service.getReqBodyCommentListBean().setModule_type_id(type);
		service.getReqBodyCommentListBean().setModule_id(module);
		return service;
	}

	@Test
	public void commentListSyncsTheModuleAndKeepsThe20Newest() throws Exception {
		// With the sample's comment 1 of module 1/1, module 1/1 now holds 1 to 16. Comment 17
		// belongs to module 1/2 and must not appear.
		putComments(1, 1, 2, 16);
		putComments(1, 2, 17, 17);
		CommentListServiceimpl service = listOf(1, 1);
		load(service, 0);
		List<Integer> first = ids(service.getCommentList(1, 1));
		assertEquals(16, first.size());
		assertEquals(16, (int) first.get(0));
		assertEquals(1, (int) first.get(15));
		// The version equals the newest id cached, here 16.
		assertEquals(16, new CommentVersionDaoimpl(context).query(1, 1).getVer());

		load(service, 0);
		// Nothing changed on the server, so the second sync reports no refresh and the list stays
		// the same.
		assertFalse(service.isRefresh());
		assertEquals(first, ids(service.getCommentList(1, 1)));

		server.takeDown("comments", 12);
		server.put("comments", stored(10).put("reply_counts", 4));
		// Module 1/1 now holds 1 to 27 without 12, 26 comments in all. Keeping the 20 newest gives
		// 27 down to 18, then 16, 15, 14, 13, and 11 down to 6.
		putComments(1, 1, 18, 27);
		load(service, 0);
		List<CommentInfoBean> now = service.getCommentList(1, 1);
		assertEquals(20, now.size());
		assertEquals(27, now.get(0).getId());
		assertEquals(6, now.get(19).getId());
		assertFalse(ids(now).contains(12));
		assertEquals(4, now.get(ids(now).indexOf(10)).getReply_count());
		assertEquals(27, new CommentVersionDaoimpl(context).query(1, 1).getVer());

		service.getReqBodyCommentListBean().setComment_id(6);
		// Type 1 with comment 6 asks for the page older than 6. That page comes back in the reply,
		// and the cache keeps its 20.
		load(service, 1);
		assertEquals(List.of(5, 4, 3, 2, 1), ids(service.getRspBodyCommentListBean().getCommentList()));
		assertEquals(20, service.getCommentList(1, 1).size());

		CommentVoteBean vote = new CommentVoteBean();
		vote.setModuleTypeId(1);
		vote.setModuleId(1);
		vote.setLikeCount(3);
		// Two updates of the same module must leave one row holding the latest counts.
		service.updateCommentVote(vote);
		vote.setLikeCount(5);
		vote.setDislikeCount(2);
		service.updateCommentVote(vote);
		assertEquals(5, service.getCommentVoteBean(1, 1).getLikeCount());
		assertEquals(2, service.getCommentVoteBean(1, 1).getDislikeCount());
		Cursor rows = new DataBaseHelper(context).getReadableDatabase().rawQuery("select * from " + DataBaseHelper.T_COMMENT_VOTE, null);
		assertEquals(1, rows.getCount());
		rows.close();
	}

	/** After a failed request the stored version stays, though an older page was read before; a failed page answers nothing. */
	@Test
	public void failedRequestKeepsTheStoredVersion() throws Exception {
		CommentListServiceimpl service = listOf(1, 1);
		load(service, 0);
		putComments(1, 1, 2, 2);
		// Reading an older page must not move the stored version, which stays 1 though comment 2
		// now exists.
		load(service, 1);
		Constants.ACCESS_SERVICE_LINK = server.getLink() + "/gone";
		load(service, 1);
		assertNull(service.getRspBodyCommentListBean());
		// This newest-page request also fails, so version 1 remains and the next good sync still
		// fetches comment 2.
		load(service, 0);
		assertEquals(1, new CommentVersionDaoimpl(context).query(1, 1).getVer());
		Constants.ACCESS_SERVICE_LINK = server.getLink();
		load(service, 0);
		assertEquals(List.of(2, 1), ids(service.getCommentList(1, 1)));
	}

	@Test
	public void fansWallCachesType101AndOnlyListsOtherTypes() throws Exception {
		// Type 101, module 0 gets comments 2 to 16, 15 in all, since the sample's comment 1 is of
		// module 1/1.
		putComments(101, 0, 2, 16);
		FansWallServiceimpl service = new FansWallServiceimpl(context);
		service.getReqBodyCommentListBean().setModule_type_id(101);
		load(service, 0);
		assertEquals(15, service.getCommentList().size());
		assertEquals(16, service.getTopCommentId());

		// There are 25 comments now; the wall keeps 20, from 26 down to 7.
		putComments(101, 0, 17, 26);
		load(service, 0);
		List<CommentInfoBean> wall = service.getCommentList();
		assertEquals(20, wall.size());
		assertEquals(26, wall.get(0).getId());
		assertEquals(7, wall.get(19).getId());

		service.getReqBodyCommentListBean().setModule_type_id(1);
		service.getReqBodyCommentListBean().setModule_id(1);
		// For another type, the reply only fills the latest list, here comment 1 of module 1/1,
		// and the wall cache stays as it was.
		load(service, 0);
		assertEquals(List.of(1), ids(service.getLatestCommentList()));
		assertEquals(ids(wall), ids(service.getCommentList()));

		Constants.ACCESS_SERVICE_LINK = server.getLink() + "/gone";
		load(service, 1);
		assertNull(service.getRspBodyCommentBean());
	}
}
