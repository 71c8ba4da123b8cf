/*
 * Copies eleven values of a ReqBodyReplyBean into a JSON object and returns its string form. The
 * values include uid, content, comment_id, province, city and coordinates.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyReplyBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqReplyServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        // A wrong bean subtype fails here with ClassCastException. A null value from any getter is
        // left out by putOpt.
        ReqBodyReplyBean reqBodyReplyBean = (ReqBodyReplyBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("site_id", reqBodyReplyBean.getSiteId());
        reqJsonObject.putOpt("uid", reqBodyReplyBean.getUid());
        reqJsonObject.putOpt("content", reqBodyReplyBean.getContent());
        reqJsonObject.putOpt("comment_id", reqBodyReplyBean.getCommentId());
        reqJsonObject.putOpt("province", reqBodyReplyBean.getProvince());
        reqJsonObject.putOpt("city", reqBodyReplyBean.getCity());
        // A NaN or infinite lng or lat makes putOpt throw JSONException, which handler declares
        // and passes on.
        reqJsonObject.putOpt("lng", reqBodyReplyBean.getLng());
        reqJsonObject.putOpt("lat", reqBodyReplyBean.getLat());
        reqJsonObject.putOpt("sync_weibo", reqBodyReplyBean.getSyncWeibo());
        reqJsonObject.putOpt("client_ip", reqBodyReplyBean.getClientIp());
        reqJsonObject.putOpt("desc_url", reqBodyReplyBean.getDescUrl());
        return reqJsonObject.toString();
    }
    


}
