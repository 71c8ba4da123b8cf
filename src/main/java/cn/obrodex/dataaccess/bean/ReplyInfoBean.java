package cn.obrodex.dataaccess.bean;

public class ReplyInfoBean {
	private int id;
	private String weiboUserName;
	private String profileImage;
	private String prfileImagePath;
	private String comment;
	private String province;
	private String city;
	private double lng;
	private double lat;
	private long created;

	public void setId(int id) {
		this.id = id;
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

	public void setPrfileImagePath(String prfileImagePath) {
		this.prfileImagePath = prfileImagePath;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setCreated(long created) {
		this.created = created;
	}
}
