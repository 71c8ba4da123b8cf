package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyOauthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqOauthServiceImpl extends ReqBodyProcessService {


    /**
     * Builds the OAuth binding body from a ReqBodyOauthBean; any other bean type fails at the
     * cast.
     */
    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyOauthBean reqBodyApnsBean = (ReqBodyOauthBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        // putOpt leaves out any null field.
        reqJsonObject.putOpt("site_id", reqBodyApnsBean.getSite_id());
        reqJsonObject.putOpt("weibo_type", reqBodyApnsBean.getWeibo_type());
        reqJsonObject.putOpt("weibo_user_name", reqBodyApnsBean.getWeibo_user_name());
        reqJsonObject.putOpt("profile_image", reqBodyApnsBean.getProfile_image());
        reqJsonObject.putOpt("weibo_user_id", reqBodyApnsBean.getWeibo_user_id());
        reqJsonObject.putOpt("oauth_token", reqBodyApnsBean.getOauth_token());
        reqJsonObject.putOpt("oauth_token_secret", reqBodyApnsBean.getOauth_token_secret());
        // expires-in is the only hyphenated key here; the rest use underscores, and the server
        // matches them exactly.
        reqJsonObject.putOpt("expires-in", reqBodyApnsBean.getExpires_in());
        reqJsonObject.putOpt("mac_addr", reqBodyApnsBean.getMac_addr());
        return reqJsonObject.toString();
    }
    


}
