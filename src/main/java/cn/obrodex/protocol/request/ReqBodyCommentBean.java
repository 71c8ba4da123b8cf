/*
 * Request bean holding the fields of a comment post. Every value is stored as given, with no
 * checks, so unset strings are null, ints 0 and doubles 0.0.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyCommentBean extends ReqBodyBaseBean {
	/**
	 * Field names mix snake_case and camelCase, and each accessor copies its field's spelling, so
	 * getSite_id sits beside getModuleTitle. Renaming a field means renaming its getter and setter
	 * to match.
	 */
	private int site_id;
	private int uid;
	private String content;
	private int module_type_id;
	private int module_id;
	private String moduleTitle;
	private String province;
	private String city;
	/**
	 * lng and lat read 0.0 until set, so an unset position looks the same as a real position of 0,
	 * 0.
	 */
	private double lng;
	private double lat;
	/**
	 * like and syncWeibo are plain ints rather than booleans, so the bean accepts any int for
	 * them, not only 0 and 1.
	 */
	private int like;
	private int syncWeibo;
	private String clientIp;
	private String descUrl;

	public int getSite_id() {
		return site_id;
	}

	public void setSite_id(int site_id) {
		this.site_id = site_id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getModule_type_id() {
		return module_type_id;
	}

	public void setModule_type_id(int module_type_id) {
		this.module_type_id = module_type_id;
	}

	public int getModule_id() {
		return module_id;
	}

	public void setModule_id(int module_id) {
		this.module_id = module_id;
	}

	public String getModuleTitle() {
		return moduleTitle;
	}

	public void setModuleTitle(String moduleTitle) {
		this.moduleTitle = moduleTitle;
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

	public int getLike() {
		return like;
	}

	public void setLike(int like) {
		this.like = like;
	}

	public int getSyncWeibo() {
		return syncWeibo;
	}

	public void setSyncWeibo(int syncWeibo) {
		this.syncWeibo = syncWeibo;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getDescUrl() {
		return descUrl;
	}

	public void setDescUrl(String descUrl) {
		this.descUrl = descUrl;
	}
}
