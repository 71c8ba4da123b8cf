/*
 * Serializes a ReqBodyBean into a JSON string with four keys: ver, shop-id, site-id and platform.
 * handler casts the bean, fills the object with putOpt, which skips null values, and returns the
 * result.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqServiceImpl extends ReqBodyProcessService {

    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        // Throws ClassCastException for any other subtype.
        ReqBodyBean reqBodyBean = (ReqBodyBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("ver", reqBodyBean.getVer());
        reqJsonObject.putOpt("shop-id", reqBodyBean.getShopid());
        reqJsonObject.putOpt("site-id", reqBodyBean.getSiteid());
        reqJsonObject.putOpt("platform", reqBodyBean.getPlatform());
        return reqJsonObject.toString();
    }

}
