/*
 * Mutable holder for a media entry's cover, desc, value, url, type and background, with plain
 * accessors.
 */
package cn.obrodex.dataaccess.bean;

public class MediaInfoBean {
	private String cover;
	private String desc;
	private String value;
	private String url;
	/**
	 * type is a signed byte, so it holds only -128 to 127, and an int value must be cast before it
	 * can be passed to setType.
	 */
	private byte type;
	private String background;

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}
}
