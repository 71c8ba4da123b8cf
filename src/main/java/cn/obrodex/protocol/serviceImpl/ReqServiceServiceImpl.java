/*
 * Serializes a ReqBodyServiceBean into a JSON string with six hyphenated keys: three version
 * values (custom-ver, branch-ver, business-ver), then shop-id, site-id and platform.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyServiceBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqServiceServiceImpl extends ReqBodyProcessService {

    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyServiceBean reqBodyServiceBean = (ReqBodyServiceBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        // Each getter feeds exactly one key. putOpt omits a key when its value is null, so the
        // output can have fewer than six entries.
        reqJsonObject.putOpt("custom-ver", reqBodyServiceBean.getCustomVer());
        reqJsonObject.putOpt("branch-ver", reqBodyServiceBean.getBranchVer());
        reqJsonObject.putOpt("business-ver", reqBodyServiceBean.getBusinessVer());
        reqJsonObject.putOpt("shop-id", reqBodyServiceBean.getShopid());
        reqJsonObject.putOpt("site-id", reqBodyServiceBean.getSiteid());
        reqJsonObject.putOpt("platform", reqBodyServiceBean.getPlatform());
        return reqJsonObject.toString();
    }
    


}
