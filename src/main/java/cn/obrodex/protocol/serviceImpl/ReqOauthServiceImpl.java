/*
 * Builds the JSON body for a ReqBodyOauthBean and returns it as one string. It holds nine values,
 * including the weibo user fields, the oauth token pair, the expiry and a MAC address.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.service.ReqBodyProcessService;
import cn.obrodex.protocol.request.ReqBodyOauthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqOauthServiceImpl extends ReqBodyProcessService {


    @Override
    public String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException {
        ReqBodyOauthBean reqBodyOauthBean = (ReqBodyOauthBean) reqBodyBaseBean;
        JSONObject reqJsonObject = new JSONObject();
        reqJsonObject.putOpt("site_id", reqBodyOauthBean.getSite_id());
        reqJsonObject.putOpt("weibo_type", reqBodyOauthBean.getWeibo_type());
        reqJsonObject.putOpt("weibo_user_name", reqBodyOauthBean.getWeibo_user_name());
        reqJsonObject.putOpt("profile_image", reqBodyOauthBean.getProfile_image());
        reqJsonObject.putOpt("weibo_user_id", reqBodyOauthBean.getWeibo_user_id());
        // The token and the token secret are written as given. handler applies no encoding beyond
        // the string escaping that JSONObject.toString performs.
        reqJsonObject.putOpt("oauth_token", reqBodyOauthBean.getOauth_token());
        reqJsonObject.putOpt("oauth_token_secret", reqBodyOauthBean.getOauth_token_secret());
        // expires-in is the only hyphenated key in this body; every other key uses underscores.
        reqJsonObject.putOpt("expires-in", reqBodyOauthBean.getExpires_in());
        reqJsonObject.putOpt("mac_addr", reqBodyOauthBean.getMac_addr());
        return reqJsonObject.toString();
    }
    


}
