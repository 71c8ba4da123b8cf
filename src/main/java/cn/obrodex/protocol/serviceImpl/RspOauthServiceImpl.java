/*
 * Parses the weibo-binding reply into a RspBodyOauthBean.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.respond.RspBodyOauthBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博绑定: 服务器分配的uid和used
 */
public class RspOauthServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyOauthBean rspBodyOauthBean = new RspBodyOauthBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		// optInt returns 0 for a missing or non-numeric key, so a reply without uid or used gives
		// 0, not an error. Only text that is not valid JSON throws.
		rspBodyOauthBean.setUid(rspJsonObject.optInt("uid"));
		rspBodyOauthBean.setUsed(rspJsonObject.optInt("used"));
		return rspBodyOauthBean;
	}
}
