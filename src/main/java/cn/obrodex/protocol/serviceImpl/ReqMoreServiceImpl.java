/*
 * Serializes a ReqBodyMoreBean into a JSON string with five hyphenated keys: body-ver, branch-ver,
 * shop-id, site-id and platform.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyMoreBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqMoreServiceImpl extends ReqBodyProcessService {

    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyMoreBean reqBodyMoreBean = (ReqBodyMoreBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        // These keys use hyphens, unlike the underscored keys of the comment requests. putOpt
        // leaves out any key whose value is null.
        reqJsonObject.putOpt("body-ver", reqBodyMoreBean.getBodyVer());
        reqJsonObject.putOpt("branch-ver", reqBodyMoreBean.getBranchVer());
        reqJsonObject.putOpt("shop-id", reqBodyMoreBean.getShopid());
        reqJsonObject.putOpt("site-id", reqBodyMoreBean.getSiteid());
        reqJsonObject.putOpt("platform", reqBodyMoreBean.getPlatform());
        return reqJsonObject.toString();
    }
    


}
