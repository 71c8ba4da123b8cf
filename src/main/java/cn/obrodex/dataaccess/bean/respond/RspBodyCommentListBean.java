/*
 * Response body carrying a list of comments, a list of reply counts, an id array and three
 * tallies: like, neutral and dislike.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyCommentListBean extends RspBodyBaseBean {
	/**
	 * Both lists start empty and have no setters, so they are filled by adding to the list that a
	 * getter returns; the getters hand out the live list itself.
	 */
	private List<CommentInfoBean> commentList = new ArrayList<CommentInfoBean>();
	private List<ReplyCountBean> replyCountList = new ArrayList<ReplyCountBean>();
	/**
	 * ids has a setter, but unlike the lists it starts as null.
	 */
	private int[] ids;
	private int like;
	private int neutral;
	private int dislike;

	public List<CommentInfoBean> getCommentList() {
		return commentList;
	}

	public List<ReplyCountBean> getReplyCountList() {
		return replyCountList;
	}

	public int[] getIds() {
		return ids;
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public int getNeutral() {
		return neutral;
	}

	public void setNeutral(int neutral) {
		this.neutral = neutral;
	}

	public int getDislike() {
		return dislike;
	}

	public void setDislike(int dislike) {
		this.dislike = dislike;
	}
}
