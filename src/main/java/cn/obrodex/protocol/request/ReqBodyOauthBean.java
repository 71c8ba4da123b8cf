/*
 * Request bean for the weibo binding that RspOauthServiceImpl answers with uid and used. It
 * carries a site id, a weibo type, the account's name, id and image, the token pair and its
 * expiry, and a mac address.
 */
package cn.obrodex.protocol.request;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

public class ReqBodyOauthBean extends ReqBodyBaseBean {
	private int site_id;
	private int weibo_type;
	private String weibo_user_name;
	private String profile_image;
	/**
	 * Held as a String, unlike the int ids, so its value is never converted to a number.
	 */
	private String weibo_user_id;
	/**
	 * oauth_token and oauth_token_secret are held and returned as given, with no processing in the
	 * bean.
	 */
	private String oauth_token;
	private String oauth_token_secret;
	/**
	 * An int, so an unset expiry reads 0.
	 */
	private int expires_in;
	private String mac_addr;

	public int getSite_id() {
		return site_id;
	}

	public void setSite_id(int site_id) {
		this.site_id = site_id;
	}

	public int getWeibo_type() {
		return weibo_type;
	}

	public void setWeibo_type(int weibo_type) {
		this.weibo_type = weibo_type;
	}

	public String getWeibo_user_name() {
		return weibo_user_name;
	}

	public void setWeibo_user_name(String weibo_user_name) {
		this.weibo_user_name = weibo_user_name;
	}

	public String getProfile_image() {
		return profile_image;
	}

	public void setProfile_image(String profile_image) {
		this.profile_image = profile_image;
	}

	public String getWeibo_user_id() {
		return weibo_user_id;
	}

	public void setWeibo_user_id(String weibo_user_id) {
		this.weibo_user_id = weibo_user_id;
	}

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public String getOauth_token_secret() {
		return oauth_token_secret;
	}

	public void setOauth_token_secret(String oauth_token_secret) {
		this.oauth_token_secret = oauth_token_secret;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public String getMac_addr() {
		return mac_addr;
	}

	public void setMac_addr(String mac_addr) {
		this.mac_addr = mac_addr;
	}
}
