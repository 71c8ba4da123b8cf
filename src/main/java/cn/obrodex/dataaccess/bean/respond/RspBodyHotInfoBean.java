/*
 * Response body pairing a list of HotInfoBean items with a list of HotCommentCountBean entries,
 * stored independently of each other.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyHotInfoBean extends RspBodyBaseBean {
	/**
	 * Initialised at declaration to an empty list, so the getter is non-null unless a setter
	 * passes null.
	 */
	private List<HotInfoBean> hotInfoList = new ArrayList<HotInfoBean>();
	/**
	 * Has no default, so it is null until setCommentCountList runs.
	 */
	private List<HotCommentCountBean> commentCountList;

	public void setHotInfoList(List<HotInfoBean> hotInfoList) {
		this.hotInfoList = hotInfoList;
	}

	public List<HotInfoBean> getHotInfoList() {
		return hotInfoList;
	}

	public void setCommentCountList(List<HotCommentCountBean> commentCountList) {
		this.commentCountList = commentCountList;
	}

	public List<HotCommentCountBean> getCommentCountList() {
		return commentCountList;
	}
}
