/*
 * Mutable holder for one reply's author, text, location and creation time, with plain accessors
 * and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class ReplyInfoBean {
	private int id;
	private String weiboUserName;
	private String profileImage;
	/**
	 * The field and its accessors are spelled prfileImagePath, so any name-based mapping must use
	 * that exact spelling.
	 */
	private String prfileImagePath;
	private String comment;
	private String province;
	private String city;
	/**
	 * lng and lat default to 0.0, which cannot be told apart from a real position at 0,0.
	 */
	private double lng;
	private double lat;
	/**
	 * created is a long, wider than the int created in CommentInfoBean, so copying it into that
	 * bean needs an explicit cast.
	 */
	private long created;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWeiboUserName() {
		return weiboUserName;
	}

	public void setWeiboUserName(String weiboUserName) {
		this.weiboUserName = weiboUserName;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public String getPrfileImagePath() {
		return prfileImagePath;
	}

	public void setPrfileImagePath(String prfileImagePath) {
		this.prfileImagePath = prfileImagePath;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}
}
