package cn.obrodex.dataaccess.bean;

public class MoreBaseBean {
	private String head;
	private String title;
	private String desc;
	private String url;

	public void setHead(String head) {
		this.head = head;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
