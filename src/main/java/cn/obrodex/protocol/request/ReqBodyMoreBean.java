/*
 * Request bean with two version numbers, bodyVer and branchVer, plus shop and site ids. All four
 * are ints that read 0 until set.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyMoreBean extends ReqBodyBaseBean {
	private int bodyVer;
	private int branchVer;
	private int shopid;
	private int siteid;

	public int getBodyVer() {
		return bodyVer;
	}

	public void setBodyVer(int bodyVer) {
		this.bodyVer = bodyVer;
	}

	public int getBranchVer() {
		return branchVer;
	}

	public void setBranchVer(int branchVer) {
		this.branchVer = branchVer;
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
