/*
 * Serializes a ReqBodyAdvertisementBean into a JSON string with the keys ver_qy, ver_platform and
 * site_id. handler is the only method and keeps no state between calls.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyAdvertisementBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqAdvertisementServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        // The cast throws ClassCastException if a different bean subtype is passed in.
        ReqBodyAdvertisementBean reqBodyAdvertisementBean = (ReqBodyAdvertisementBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("ver_qy", reqBodyAdvertisementBean.getVerSite());
        reqJsonObject.putOpt("ver_platform", reqBodyAdvertisementBean.getVerPlatform());
        reqJsonObject.putOpt("site_id", reqBodyAdvertisementBean.getSiteId());
        return reqJsonObject.toString();
    }

}
