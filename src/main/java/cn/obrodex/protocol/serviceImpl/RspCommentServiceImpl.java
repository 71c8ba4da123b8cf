/*
 * Parses a response whose only field read is ret and wraps it in an RspBodyCommentBean.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.respond.RspBodyCommentBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import org.json.JSONException;
import org.json.JSONObject;

public class RspCommentServiceImpl extends RspBodyProcessService{

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyCommentBean rspBodyCommentBean=new RspBodyCommentBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		// optInt returns 0 when ret is absent or not numeric.
		rspBodyCommentBean.setRet(rspJsonObject.optInt("ret"));
		return rspBodyCommentBean;
	}
}
