/*
 * Builds the JSON body for a ReqBodyCommentDetailBean by copying four values, ver, site_id,
 * comment_id and reply_id, under underscored keys.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyCommentDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqCommentDetailServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyCommentDetailBean reqBodyCommentDetailBean = (ReqBodyCommentDetailBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        // putOpt drops null values, so an unset reply_id, for example, does not appear in the
        // output at all.
        reqJsonObject.putOpt("ver", reqBodyCommentDetailBean.getVer());
        reqJsonObject.putOpt("site_id", reqBodyCommentDetailBean.getSite_id());
        reqJsonObject.putOpt("comment_id", reqBodyCommentDetailBean.getComment_id());
        reqJsonObject.putOpt("reply_id", reqBodyCommentDetailBean.getReply_id());
        return reqJsonObject.toString();
    }
    


}
