/*
 * Request bean for the push request, which RspPushServiceImpl answers with a ver and a list of
 * messages. It carries a version number, site id and the pro, city and location strings.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyPushBean extends ReqBodyBaseBean {
	/**
	 * Reads 0 until set, and the strings stay null until set.
	 */
	private int ver;
	private String pro;
	private String city;
	private String location;
	private int siteid;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public String getPro() {
		return pro;
	}

	public void setPro(String pro) {
		this.pro = pro;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getSiteid() {
		return siteid;
	}

	public void setSiteid(int siteid) {
		this.siteid = siteid;
	}
}
