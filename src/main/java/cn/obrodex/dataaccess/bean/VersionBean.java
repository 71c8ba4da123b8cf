/*
 * Pairs an id with a version number and a description; ver is a plain int, and no comparison logic
 * lives here.
 */
package cn.obrodex.dataaccess.bean;

public class VersionBean {
	private int id;
	private int ver;
	private String desc;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
