/*
 * Mutable holder for a version number, an id and the text fields tel, mail, desc and title, with
 * plain accessors.
 */
package cn.obrodex.dataaccess.bean;

public class HotlineBean {
	private int ver;
	private int id;
	/**
	 * All four strings start as null and are never checked, so callers must handle null before
	 * using them.
	 */
	private String tel;
	private String mail;
	private String desc;
	private String title;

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

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
