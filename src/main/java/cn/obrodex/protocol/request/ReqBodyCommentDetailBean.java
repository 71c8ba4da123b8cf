/*
 * Request bean for fetching one comment's details by version, site id and comment id.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyCommentDetailBean extends ReqBodyBaseBean {
	private int ver;
	private int site_id;
	private int comment_id;
	/**
	 * A boxed Integer, so it can be null to mean unset, unlike the int fields, which default to 0.
	 * Unboxing a null value into an int throws NullPointerException.
	 */
	private Integer reply_id;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public int getSite_id() {
		return site_id;
	}

	public void setSite_id(int site_id) {
		this.site_id = site_id;
	}

	public int getComment_id() {
		return comment_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public Integer getReply_id() {
		return reply_id;
	}

	public void setReply_id(Integer reply_id) {
		this.reply_id = reply_id;
	}
}
