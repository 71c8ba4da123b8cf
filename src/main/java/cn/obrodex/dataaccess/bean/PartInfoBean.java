/*
 * Holds a name and a lable string; the accessors follow the field spelling, as in getLable.
 */
package cn.obrodex.dataaccess.bean;

public class PartInfoBean {
	private String name;
	private String lable;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLable() {
		return lable;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}
}
