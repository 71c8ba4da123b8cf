package cn.obrodex.dataaccess.bean;

public class PartInfoBean {
	private String name;
	private String lable;

	public void setName(String name) {
		this.name = name;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}
}
