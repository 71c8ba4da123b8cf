/*
 * Mutable holder for one picture entry: ids, text, a link, three picture fields and a creation
 * time, with plain accessors.
 */
package cn.obrodex.dataaccess.bean;

public class PrettyPicBean {
	private int id;
	/**
	 * catid is a plain int that defaults to 0; no lookup or check against other beans happens
	 * here.
	 */
	private int catid;
	private String name;
	private String desc;
	private String url;
	/**
	 * picUrl, picPath and picName are independent; none is derived from another here.
	 */
	private String picUrl;
	private String picPath;
	private String picName;
	/**
	 * created is a long and stays 0 until set.
	 */
	private long created;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCatid() {
		return catid;
	}

	public void setCatid(int catid) {
		this.catid = catid;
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

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}
}
