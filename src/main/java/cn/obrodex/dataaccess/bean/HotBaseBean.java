/*
 * Mutable holder for one item's text, picture, link, flags, comment count and creation time, with
 * plain accessors and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class HotBaseBean {
	private int id;
	/**
	 * type is a bare int with no named constants here, so its meaning is fixed by whoever fills
	 * the bean.
	 */
	private int type;
	private String title;
	private String desc;
	/**
	 * pic, picPath and picName are stored independently; setting one leaves the others untouched.
	 */
	private String pic;
	private String picPath;
	private String picName;
	private String url;
	private boolean status;
	/**
	 * hot and read default to false and have plain setters, so changing read affects only this
	 * object.
	 */
	private boolean hot;
	private boolean read;
	private int commentCount;
	/**
	 * created is a long, unlike the int created in CommentInfoBean, so it can hold values beyond
	 * the int range.
	 */
	private long created;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}
}
