/*
 * Response body carrying a single list of ReplyInfoBean entries.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.ReplyInfoBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyCommentDetailBean extends RspBodyBaseBean {
	private List<ReplyInfoBean> replyList;

	/**
	 * Starts with an empty list, so getReplyList is non-null unless setReplyList is given null.
	 */
	public RspBodyCommentDetailBean() {
		setReplyList(new ArrayList<ReplyInfoBean>());
	}

	public void setReplyList(List<ReplyInfoBean> replyList) {
		this.replyList = replyList;
	}

	public List<ReplyInfoBean> getReplyList() {
		return replyList;
	}
}
