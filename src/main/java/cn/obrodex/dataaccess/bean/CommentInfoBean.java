/*
 * Mutable holder for one comment's author, text, location and counters, with plain accessors. Some
 * fields use snake_case names, and their getters and setters keep the underscore, as in
 * getProfile_image.
 */
package cn.obrodex.dataaccess.bean;

public class CommentInfoBean {
	private int id;
	private String title;
	/**
	 * profile_image and imagePath are stored separately; nothing here fills one from the other.
	 */
	private String profile_image;
	private String imagePath;
	private String weibo_user_name;
	private String comment;
	private int like;
	private String province;
	private String city;
	/**
	 * Longitude and latitude are doubles that default to 0.0. That is also a valid coordinate, so
	 * an unset position cannot be told apart from one at 0,0.
	 */
	private double lng;
	private double lat;
	/**
	 * distance is an int and can hold only whole numbers.
	 */
	private int distance;
	private int reply_count;
	/**
	 * created is an int here, whereas PrettyPicBean, HotBaseBean and ReplyInfoBean store created
	 * as a long. Copying one of those values in here needs an explicit cast, which drops any high
	 * bits beyond the int range.
	 */
	private int created;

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

	public String getProfile_image() {
		return profile_image;
	}

	public void setProfile_image(String profile_image) {
		this.profile_image = profile_image;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getWeibo_user_name() {
		return weibo_user_name;
	}

	public void setWeibo_user_name(String weibo_user_name) {
		this.weibo_user_name = weibo_user_name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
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

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getReply_count() {
		return reply_count;
	}

	public void setReply_count(int reply_count) {
		this.reply_count = reply_count;
	}

	public int getCreated() {
		return created;
	}

	public void setCreated(int created) {
		this.created = created;
	}
}
