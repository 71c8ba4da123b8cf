/*
 * Response body pairing a list of DiscountInfoBean items with a list of HotCommentCountBean
 * entries. The two lists are stored independently, and nothing here matches entries across them.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyDiscountInfoBean extends RspBodyBaseBean {

	private List<DiscountInfoBean> discountInfoList;
	private List<HotCommentCountBean> commentCountList;

	/**
	 * Only discountInfoList gets an empty default. commentCountList stays null until
	 * setCommentCountList is called, so readers need to check it.
	 */
	public RspBodyDiscountInfoBean() {
		setDiscountInfoList(new ArrayList<DiscountInfoBean>());
	}

	public void setDiscountInfoList(List<DiscountInfoBean> discountInfoList) {
		this.discountInfoList = discountInfoList;
	}

	public List<DiscountInfoBean> getDiscountInfoList() {
		return discountInfoList;
	}

	public void setCommentCountList(List<HotCommentCountBean> commentCountList) {
		this.commentCountList = commentCountList;
	}

	public List<HotCommentCountBean> getCommentCountList() {
		return commentCountList;
	}

}
