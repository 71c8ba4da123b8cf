/*
 * Parses a push reply into a RspBodyPushBean. It reads the top-level ver and builds one
 * HotInfoBean for each element of infos, copying id, type, title, desc, url and created. Missing
 * keys give the optX defaults of 0 or "".
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyPushBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送信息: 当前ver和推送的消息
 */
public class RspPushServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyPushBean rspBodyPushBean = new RspBodyPushBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		rspBodyPushBean.setVer(rspJsonObject.optInt("ver"));
		JSONArray infoArray = rspJsonObject.optJSONArray("infos");
		// A missing or empty infos array leaves the push list empty, and ver is still set.
		if (infoArray != null && infoArray.length() > 0) {
			for (int i = 0; i < infoArray.length(); i++) {
				// An element that is not an object makes getJSONObject throw, aborting the whole
				// parse.
				JSONObject info = infoArray.getJSONObject(i);
				HotInfoBean hotInfoBean = new HotInfoBean();
				hotInfoBean.setId(info.optInt("id"));
				hotInfoBean.setType(info.optInt("type"));
				hotInfoBean.setTitle(info.optString("title"));
				hotInfoBean.setDesc(info.optString("desc"));
				hotInfoBean.setUrl(info.optString("url"));
				// Read as a long with optLong, giving 0 when absent.
				hotInfoBean.setCreated(info.optLong("created"));
				rspBodyPushBean.getPushList().add(hotInfoBean);
			}
		}
		return rspBodyPushBean;
	}
}
