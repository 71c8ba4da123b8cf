/*
 * Mutable holder for one entry's name, description, link and picture fields, with plain accessors
 * and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class CommunityBean {
	private int id;
	private String name;
	private String desc;
	private String url;
	/**
	 * picUrl, picPath and picName are three independent strings; nothing here builds the path from
	 * the name or checks that they match.
	 */
	private String picUrl;
	private String picPath;
	private String picName;
	/**
	 * status defaults to false until set.
	 */
	private boolean status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
