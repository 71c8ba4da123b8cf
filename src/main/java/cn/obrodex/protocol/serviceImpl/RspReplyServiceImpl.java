/*
 * Parses the answer to a reply post, keeping only its integer ret. optInt gives 0 when ret is
 * missing, so an absent ret cannot be told apart from a ret of 0.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.respond.RspBodyReplyBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复
 */
public class RspReplyServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyReplyBean rspBodyReplyBean = new RspBodyReplyBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		rspBodyReplyBean.setRet(rspJsonObject.optInt("ret"));
		return rspBodyReplyBean;
	}
}
