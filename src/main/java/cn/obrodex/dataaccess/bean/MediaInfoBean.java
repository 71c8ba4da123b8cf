package cn.obrodex.dataaccess.bean;

public class MediaInfoBean {
	private String cover;
	private String desc;
	private String value;
	private String url;
	private byte type;
	private String background;

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setBackground(String background) {
		this.background = background;
	}
}
