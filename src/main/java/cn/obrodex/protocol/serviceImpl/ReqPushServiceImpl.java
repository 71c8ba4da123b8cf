/*
 * Serializes a ReqBodyPushBean into a JSON string with six keys: ver, pro, city, lat-and-long,
 * site-id and platform.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyPushBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqPushServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyPushBean reqBodyPushBean = (ReqBodyPushBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("ver", reqBodyPushBean.getVer());

        reqJsonObject.putOpt("pro", reqBodyPushBean.getPro());
        reqJsonObject.putOpt("city", reqBodyPushBean.getCity());
        // The location getter's value goes under the single key lat-and-long, so both coordinates
        // travel as one value in whatever form the bean holds them. A null location drops the key.
        reqJsonObject.putOpt("lat-and-long", reqBodyPushBean.getLocation());
        reqJsonObject.putOpt("site-id", reqBodyPushBean.getSiteid());
        reqJsonObject.putOpt("platform", reqBodyPushBean.getPlatform());
        return reqJsonObject.toString();
    }
    


}
