/*
 * Request bean for the service data. It sends one version number per part: customVer, branchVer
 * and businessVer. These match the custom, branchs and business objects, each with its own ver,
 * that RspServiceServiceImpl reads from the reply. Shop and site ids complete the request, and
 * every int reads 0 until set.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyServiceBean extends ReqBodyBaseBean {
	private int customVer;
	private int branchVer;
	private int businessVer;
	private int shopid;
	private int siteid;

	public int getCustomVer() {
		return customVer;
	}

	public void setCustomVer(int customVer) {
		this.customVer = customVer;
	}

	public int getBranchVer() {
		return branchVer;
	}

	public void setBranchVer(int branchVer) {
		this.branchVer = branchVer;
	}

	public int getBusinessVer() {
		return businessVer;
	}

	public void setBusinessVer(int businessVer) {
		this.businessVer = businessVer;
	}

	public int getShopid() {
		return shopid;
	}

	public void setShopid(int shopid) {
		this.shopid = shopid;
	}

	public int getSiteid() {
		return siteid;
	}

	public void setSiteid(int siteid) {
		this.siteid = siteid;
	}
}
