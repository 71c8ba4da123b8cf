/*
 * Mutable holder for one entry's id, image, link and description fields, with plain accessors and
 * no logic.
 */
package cn.obrodex.dataaccess.bean;

public class AdvBean {
	private int id;
	private String imgUrl;
	/**
	 * imgUrl and imgPath are separate fields; setting one never updates the other.
	 */
	private String imgPath;
	private String url;
	private String desc;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
