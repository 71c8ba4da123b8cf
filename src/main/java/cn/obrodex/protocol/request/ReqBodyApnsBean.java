/*
 * Request bean for the apns request. Its string fields stay null and its ints stay 0 until set,
 * and isNew starts false.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyApnsBean extends ReqBodyBaseBean {
	/**
	 * token, pro, city, macAddres and location are stored exactly as given; no setter checks,
	 * trims or copies its value.
	 */
	private String token;
	private String pro;
	private String city;
	private int siteid;
	private String macAddres;
	private int uid;
	/**
	 * Under JavaBeans naming, the isNew and setNew pair gives the property name "new", not
	 * "isNew".
	 */
	private boolean isNew;
	private String location;
	/**
	 * verSoft and verMark are independent ints; setting one never changes the other.
	 */
	private int verSoft;
	private int verMark;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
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

	public int getSiteid() {
		return siteid;
	}

	public void setSiteid(int siteid) {
		this.siteid = siteid;
	}

	public String getMacAddres() {
		return macAddres;
	}

	public void setMacAddres(String macAddres) {
		this.macAddres = macAddres;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getVerSoft() {
		return verSoft;
	}

	public void setVerSoft(int verSoft) {
		this.verSoft = verSoft;
	}

	public int getVerMark() {
		return verMark;
	}

	public void setVerMark(int verMark) {
		this.verMark = verMark;
	}
}
