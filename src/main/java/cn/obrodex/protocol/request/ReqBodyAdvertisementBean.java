/*
 * Request bean with two version numbers and a site id, plus the inherited platform. Each int reads
 * 0 until its setter is called.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyAdvertisementBean extends ReqBodyBaseBean {
	private int verSite;
	private int verPlatform;
	private int siteId;

	public int getVerSite() {
		return verSite;
	}

	public void setVerSite(int verSite) {
		this.verSite = verSite;
	}

	public int getVerPlatform() {
		return verPlatform;
	}

	public void setVerPlatform(int verPlatform) {
		this.verPlatform = verPlatform;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}
}
