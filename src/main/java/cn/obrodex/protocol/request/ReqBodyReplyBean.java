/*
 * Request bean for replying to the comment given by commentId, answered by RspReplyServiceImpl
 * with a ret value. Apart from commentId, its fields are the comment request's fields minus the
 * module fields and like, with camelCase names.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyReplyBean extends ReqBodyBaseBean {
	private int siteId;
	private int uid;
	private String content;
	/**
	 * An int, so an unset commentId reads 0.
	 */
	private int commentId;
	private String province;
	private String city;
	/**
	 * lng and lat read 0.0 until set, so an unset position looks the same as a real position of 0,
	 * 0.
	 */
	private double lng;
	private double lat;
	private int syncWeibo;
	private String clientIp;
	private String descUrl;

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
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

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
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
