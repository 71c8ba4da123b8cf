/*
 * Parses a JSON response into a RspBodyCommentDetailBean. It reads the version with optInt, then
 * turns each element of the replys array into a ReplyInfoBean and appends it to the reply list in
 * array order. A profile image URL also gets a local file path under Constants.SDCARD_PATH plus
 * PATH_USER.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.ReplyInfoBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentDetailBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RspCommentDetailServiceImpl extends RspBodyProcessService {
    @Override
    public RspBodyBaseBean handler(String rspData) throws JSONException {
        RspBodyCommentDetailBean rspBodyCommentDetailBean = new RspBodyCommentDetailBean();
        JSONObject rspJsonObject = new JSONObject(rspData);
        rspBodyCommentDetailBean.setVer(rspJsonObject.optInt("ver"));
        JSONArray infoArray = rspJsonObject.optJSONArray("replys");
        String pathStr = Constants.SDCARD_PATH + Constants.PATH_USER;
        if (infoArray != null && infoArray.length() > 0) {
            for (int i = 0; i < infoArray.length(); i++) {
                ReplyInfoBean replyInfoBean = new ReplyInfoBean();
                replyInfoBean.setId(infoArray.getJSONObject(i).optInt("id"));
                // weibo_user_name and profile_image are read with getString, so a reply that lacks
                // either throws JSONException and the whole response fails to parse.
                replyInfoBean.setWeiboUserName(infoArray.getJSONObject(i).getString("weibo_user_name"));
                replyInfoBean.setProfileImage(infoArray.getJSONObject(i).getString("profile_image"));
                // A local image path is set only for an image URL other than "" or "null".
                if (replyInfoBean.getProfileImage() != null && !"null".equals(replyInfoBean.getProfileImage()) && !replyInfoBean.getProfileImage().equals("")) {
                    // For a URL whose path is /img/u/42.jpg, the name becomes imgu42.jpg.png. If
                    // no slash follows the host, indexOf yields -1 and substring throws
                    // StringIndexOutOfBoundsException.
                    String imgUrl = replyInfoBean.getProfileImage();
                    // local file name: the URL path after the host, with the slashes removed
                    String picName = imgUrl.substring((imgUrl.indexOf("/", imgUrl.indexOf("//") + 2)))
                            .replace("/", "") + ".png";
                    replyInfoBean.setPrfileImagePath(pathStr + picName);
                }
                String content = infoArray.getJSONObject(i).optString("content");
                // replaceAll treats \n as a regex that matches line feeds, so the stored comment
                // has its line breaks removed.
                content = content.replaceAll("\n","");
                replyInfoBean.setComment(content);
                replyInfoBean.setProvince(infoArray.getJSONObject(i).optString("pro_name"));
                replyInfoBean.setCity(infoArray.getJSONObject(i).optString("city_name"));
                // optDouble returns NaN when lng or lat is absent or not numeric. created falls
                // back to 0 through optLong.
                double lng = infoArray.getJSONObject(i).optDouble("lng");
                double lat = infoArray.getJSONObject(i).optDouble("lat");
                replyInfoBean.setLng(lng);
                replyInfoBean.setLat(lat);
                replyInfoBean.setCreated(infoArray.getJSONObject(i).optLong("created"));
                rspBodyCommentDetailBean.getReplyList().add(replyInfoBean);
            }
        }
        return rspBodyCommentDetailBean;

    }
}
