/*
 * Serializes a ReqBodyCommentListBean into a JSON string of seven keys: ver, site_id, the two
 * module ids, a comment id and the lng/lat pair.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyCommentListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqCommentListServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyCommentListBean reqBodyCommentListBean = (ReqBodyCommentListBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("ver", reqBodyCommentListBean.getVer());
        reqJsonObject.putOpt("site_id", reqBodyCommentListBean.getSite_id());
        reqJsonObject.putOpt("module_type_id", reqBodyCommentListBean.getModule_type_id());
        reqJsonObject.putOpt("module_id", reqBodyCommentListBean.getModule_id());
        reqJsonObject.putOpt("comment_id", reqBodyCommentListBean.getComment_id());
        // A NaN or infinite number makes putOpt throw JSONException, which handler passes on to
        // its caller. A null coordinate is simply omitted.
        reqJsonObject.putOpt("lng", reqBodyCommentListBean.getLng());
        reqJsonObject.putOpt("lat", reqBodyCommentListBean.getLat());
        return reqJsonObject.toString();
    }
    


}
