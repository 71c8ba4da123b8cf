/*
 * Turns a ReqBodyApnsBean into a JSON string with eleven fixed keys, some hyphenated and some
 * underscored. handler reads each getter once, adds the value with putOpt and returns the
 * serialized object.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyApnsBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqApnsServiceImpl extends ReqBodyProcessService {

    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyApnsBean reqBodyApnsBean = (ReqBodyApnsBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        // putOpt skips any pair whose value is null, so a getter that returns null leaves its key
        // out of the body instead of writing JSON null.
        reqJsonObject.putOpt("token", reqBodyApnsBean.getToken());
        reqJsonObject.putOpt("pro", reqBodyApnsBean.getPro());
        reqJsonObject.putOpt("city", reqBodyApnsBean.getCity());
        reqJsonObject.putOpt("site-id", reqBodyApnsBean.getSiteid());
        reqJsonObject.putOpt("mac-addr", reqBodyApnsBean.getMacAddres());
        reqJsonObject.putOpt("uid", reqBodyApnsBean.getUid());
        // The JSON names differ from the bean's property names here: isnew comes from isNew(), and
        // ver_grade comes from getVerMark().
        reqJsonObject.putOpt("isnew", reqBodyApnsBean.isNew());
        reqJsonObject.putOpt("lat-and-long", reqBodyApnsBean.getLocation());
        reqJsonObject.putOpt("platform", reqBodyApnsBean.getPlatform());
        reqJsonObject.putOpt("ver_soft", reqBodyApnsBean.getVerSoft());
        reqJsonObject.putOpt("ver_grade", reqBodyApnsBean.getVerMark());


        return reqJsonObject.toString();
    }
    


}
