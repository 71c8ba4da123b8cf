/*
 * Response body extending RspBodyBaseBean that adds a result code, info text, uid, a used value
 * and two string-to-string maps, each with plain accessors.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.HashMap;

public class RspBodyApnsBean extends RspBodyBaseBean {
	/**
	 * isSuccess is an int, not a boolean, so its getter is getIsSuccess, and any numeric code
	 * passes through unchanged.
	 */
	private int isSuccess;
	private String info;
	private int uid;
	private int used;
	/**
	 * Both maps start as null, not empty, so callers must check for null before reading keys.
	 */
	private HashMap<String, String> autoPromotion;
	private HashMap<String, String> androidMark;

	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public HashMap<String, String> getAutoPromotion() {
		return autoPromotion;
	}

	public void setAutoPromotion(HashMap<String, String> autoPromotion) {
		this.autoPromotion = autoPromotion;
	}

	public HashMap<String, String> getAndroidMark() {
		return androidMark;
	}

	public void setAndroidMark(HashMap<String, String> androidMark) {
		this.androidMark = androidMark;
	}
}
