/*
 * Copies fourteen values of a ReqBodyCommentBean into a JSON object and returns its string form.
 * The values include uid, content, the module ids and title, province, city and coordinates.
 * handler keeps no state.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyCommentBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqCommentServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        // A bean of any other subtype fails here with ClassCastException before any JSON is built.
        ReqBodyCommentBean reqBodyCommentBean = (ReqBodyCommentBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("site_id", reqBodyCommentBean.getSite_id());
        reqJsonObject.putOpt("uid", reqBodyCommentBean.getUid());
        reqJsonObject.putOpt("content", reqBodyCommentBean.getContent());
        reqJsonObject.putOpt("module_type_id", reqBodyCommentBean.getModule_type_id());
        reqJsonObject.putOpt("module_id", reqBodyCommentBean.getModule_id());
        // Several keys are spelled differently from their getters, for example module_title from
        // getModuleTitle and sync_weibo from getSyncWeibo. Renaming a getter therefore does not
        // change the key.
        reqJsonObject.putOpt("module_title", reqBodyCommentBean.getModuleTitle());
        reqJsonObject.putOpt("province", reqBodyCommentBean.getProvince());
        reqJsonObject.putOpt("city", reqBodyCommentBean.getCity());
        reqJsonObject.putOpt("lng", reqBodyCommentBean.getLng()); 
        reqJsonObject.putOpt("lat", reqBodyCommentBean.getLat());
        reqJsonObject.putOpt("like", reqBodyCommentBean.getLike());
        reqJsonObject.putOpt("sync_weibo", reqBodyCommentBean.getSyncWeibo());
        reqJsonObject.putOpt("client_ip", reqBodyCommentBean.getClientIp());
        reqJsonObject.putOpt("desc_url", reqBodyCommentBean.getDescUrl());
        return reqJsonObject.toString();
    }
    


}
