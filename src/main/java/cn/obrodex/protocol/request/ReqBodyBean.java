/*
 * Generic request bean with a version number and shop and site ids. Each int reads 0 until its
 * setter is called, and getPlatform comes from the base bean.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyBean extends ReqBodyBaseBean {
	private int ver;
	private int shopid;
	private int siteid;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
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
