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

	public int getBranchVer() {
		return branchVer;
	}

	public int getShopid() {
		return shopid;
	}

	public int getSiteid() {
		return siteid;
	}
}
