/*
 * Request bean for listing comments: a version number, a site id, module ids, a comment id and a
 * position.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyCommentListBean extends ReqBodyBaseBean {
	private int ver;
	private int site_id;
	private int module_type_id;
	private int module_id;
	/**
	 * An int, so an unset comment_id reads 0.
	 */
	private int comment_id;
	/**
	 * lng and lat read 0.0 until set, so an unset position looks the same as a real position of 0,
	 * 0.
	 */
	private double lng;
	private double lat;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public int getSite_id() {
		return site_id;
	}

	public void setSite_id(int site_id) {
		this.site_id = site_id;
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

	public int getComment_id() {
		return comment_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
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
}
