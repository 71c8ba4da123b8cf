/*
 * Holds head, title, desc and url strings with plain accessors. MoreItemBean extends this class
 * without adding members, so both share exactly these four properties.
 */
package cn.obrodex.dataaccess.bean;

public class MoreBaseBean {
	private String head;
	private String title;
	private String desc;
	private String url;

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
