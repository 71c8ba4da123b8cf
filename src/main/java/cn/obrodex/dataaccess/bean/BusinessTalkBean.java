/*
 * Holds ver, id and tel, with plain accessors and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class BusinessTalkBean {
	private int ver;
	private int id;
	/**
	 * tel is a String, so formatting and leading zeros are kept as given.
	 */
	private String tel;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
