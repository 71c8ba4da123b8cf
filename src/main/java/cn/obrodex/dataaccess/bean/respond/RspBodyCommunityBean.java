/*
 * Response body carrying a single list of CommunityBean entries.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyCommunityBean extends RspBodyBaseBean {
	private List<CommunityBean> communityList;

	/**
	 * Starts with an empty list, so getCommunityList is non-null unless setCommunityList is given
	 * null.
	 */
	public RspBodyCommunityBean() {
		setCommunityList(new ArrayList<CommunityBean>());
	}

	public void setCommunityList(List<CommunityBean> communityList) {
		this.communityList = communityList;
	}

	public List<CommunityBean> getCommunityList() {
		return communityList;
	}
}
