/*
 * Response body pairing a list of CompanyInfoBean items with a list of HotCommentCountBean
 * entries. The two lists are stored independently, and nothing here matches entries across them.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyCompanyTrendsBean extends RspBodyBaseBean {

	private List<CompanyInfoBean> companyInfoList;
	private List<HotCommentCountBean> commentCountList;

	/**
	 * Only companyInfoList gets an empty default. commentCountList stays null until
	 * setCommentCountList is called, so readers need to check it.
	 */
	public RspBodyCompanyTrendsBean() {
		setCompanyInfoList(new ArrayList<CompanyInfoBean>());
	}

	public void setCompanyInfoList(List<CompanyInfoBean> companyInfoList) {
		this.companyInfoList = companyInfoList;
	}

	public List<CompanyInfoBean> getCompanyInfoList() {
		return companyInfoList;
	}

	public void setCommentCountList(List<HotCommentCountBean> commentCountList) {
		this.commentCountList = commentCountList;
	}

	public List<HotCommentCountBean> getCommentCountList() {
		return commentCountList;
	}

}
