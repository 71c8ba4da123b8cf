/*
 * Mutable holder for one entry's title and description plus two parallel sets of picture fields,
 * pic and thumbPic, with plain accessors.
 */
package cn.obrodex.dataaccess.bean;

public class WallpaperBean {
	private int id;
	private String title;
	private String desc;
	/**
	 * Each set has a Url, a Path and a Name field; the two sets are independent, so setting picUrl
	 * never touches thumbPicUrl.
	 */
	private String picUrl;
	private String picPath;
	private String thumbPicUrl;
	private String thumbPicPath;
	/**
	 * The name fields are declared after both path fields, but each still pairs with its own set:
	 * picName with pic and thumbPicName with thumbPic.
	 */
	private String picName;
	private String thumbPicName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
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

	public String getThumbPicUrl() {
		return thumbPicUrl;
	}

	public void setThumbPicUrl(String thumbPicUrl) {
		this.thumbPicUrl = thumbPicUrl;
	}

	public String getThumbPicPath() {
		return thumbPicPath;
	}

	public void setThumbPicPath(String thumbPicPath) {
		this.thumbPicPath = thumbPicPath;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getThumbPicName() {
		return thumbPicName;
	}

	public void setThumbPicName(String thumbPicName) {
		this.thumbPicName = thumbPicName;
	}
}
