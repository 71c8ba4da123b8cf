/*
 * Mutable holder for one account record: ids, a type code, profile fields, token fields, and usage
 * and time values, with plain accessors and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class UserBean {
	private int id;
	/**
	 * id and uid are separate ints; nothing here links or compares them.
	 */
	private int uid;
	/**
	 * weiboType is a bare int code; no constants for it are defined here.
	 */
	private int weiboType;
	private String weiboUserId;
	private String weiboUserName;
	private String profileImage;
	private String profileImagePath;
	/**
	 * oauthToken and oauthTokenSecret are held as plain Strings and returned unchanged by their
	 * getters.
	 */
	private String oauthToken;
	private String oauthTokenSecret;
	/**
	 * expiresIn is an int with no unit stated here; nothing in this class compares it with addTime
	 * or the clock.
	 */
	private int expiresIn;
	/**
	 * used is an int, not a boolean; nothing here limits it to 0 and 1.
	 */
	private int used;
	private String macAddr;
	/**
	 * addTime is an int, unlike the long created fields in several other beans.
	 */
	private int addTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getWeiboType() {
		return weiboType;
	}

	public void setWeiboType(int weiboType) {
		this.weiboType = weiboType;
	}

	public String getWeiboUserId() {
		return weiboUserId;
	}

	public void setWeiboUserId(String weiboUserId) {
		this.weiboUserId = weiboUserId;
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

	public String getProfileImagePath() {
		return profileImagePath;
	}

	public void setProfileImagePath(String profileImagePath) {
		this.profileImagePath = profileImagePath;
	}

	public String getOauthToken() {
		return oauthToken;
	}

	public void setOauthToken(String oauthToken) {
		this.oauthToken = oauthToken;
	}

	public String getOauthTokenSecret() {
		return oauthTokenSecret;
	}

	public void setOauthTokenSecret(String oauthTokenSecret) {
		this.oauthTokenSecret = oauthTokenSecret;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public String getMacAddr() {
		return macAddr;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public int getAddTime() {
		return addTime;
	}

	public void setAddTime(int addTime) {
		this.addTime = addTime;
	}
}
