/*
 * Parses a JSON response into a RspBodyAdvertisementBean. handler first reads two version numbers.
 * It turns each object in the tops and foots arrays into an AdvBean with a local image path under
 * Constants.SDCARD_PATH plus PATH_HOT. It then collects the ids from publishedtop and
 * publishedfoot into int arrays. An absent or empty array is skipped, so its setter is never
 * called.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyAdvertisementBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RspAdvertisementServiceImpl extends RspBodyProcessService {

    @Override
    public RspBodyBaseBean handler(String rspData) throws JSONException {
        RspBodyAdvertisementBean rspBodyAdvertisementBean = new RspBodyAdvertisementBean();
        // Malformed rspData makes this constructor throw JSONException.
        JSONObject rspJsonObject = new JSONObject(rspData);
        rspBodyAdvertisementBean.setVerSite(rspJsonObject.optInt("ver_qy"));
        // ver_qy falls back to 0 when it is absent. ver_platform uses getInt, so a response
        // without it throws JSONException and no bean is returned.
        rspBodyAdvertisementBean.setVerPlatform(rspJsonObject.getInt("ver_platform"));
        JSONArray topArray = rspJsonObject.optJSONArray("tops");
        JSONArray footArray = rspJsonObject.optJSONArray("foots");
        // The time is taken once per call, so every image name built from this response shares the
        // same suffix.
        String currentTimeStr = System.currentTimeMillis()+"";//获取当前时间的毫秒数
        String pathStr = Constants.SDCARD_PATH + Constants.PATH_HOT;
        String picName;
        if (topArray != null && topArray.length() > 0) {
            for (int i = 0; i < topArray.length(); i++) {
                AdvBean advBean = new AdvBean();
                advBean.setId(topArray.getJSONObject(i).optInt("id"));
                advBean.setImgUrl(topArray.getJSONObject(i).optString("img"));
                advBean.setDesc(topArray.getJSONObject(i).optString("desc"));
                advBean.setUrl(topArray.getJSONObject(i).optString("url"));
                // picName is reset for each entry. With id 7, a non-empty img and a suffix of
                // 12345, the name is top_7_12345.png. With an empty img the path is pathStr alone.
                // Two entries with the same id get the same path.
                picName = "";
                if (advBean.getImgUrl() != null && !advBean.getImgUrl().equals("")) {
                    picName = "top_" + advBean.getId() + "_" + currentTimeStr + ".png";
                }
                advBean.setImgPath(pathStr + picName);
                rspBodyAdvertisementBean.getTops().add(advBean);
            }
        }

        if (footArray != null && footArray.length() > 0) {
            for (int i = 0; i < footArray.length(); i++) {
                AdvBean advBean = new AdvBean();
                advBean.setId(footArray.getJSONObject(i).optInt("id"));
                advBean.setImgUrl(footArray.getJSONObject(i).optString("img"));
                advBean.setUrl(footArray.getJSONObject(i).optString("url"));

                picName = "";
                if (advBean.getImgUrl() != null && !advBean.getImgUrl().equals("")) {
                    picName = "foot_" + advBean.getId() + "_" + currentTimeStr + ".png";
                }

                advBean.setImgPath(pathStr + picName);
                rspBodyAdvertisementBean.getFoots().add(advBean);
            }
        }

        JSONArray publishedtopArray = rspJsonObject.optJSONArray("publishedtop");
        JSONArray publishedfootArray = rspJsonObject.optJSONArray("publishedfoot");

        if (publishedtopArray != null && publishedtopArray.length() > 0) {
            // An element without an id reads as 0. An element that is not an object makes
            // getJSONObject throw JSONException.
            int[] publishedTopIds = new int[publishedtopArray.length()];
            for (int i = 0; i < publishedtopArray.length(); i++) {
                publishedTopIds[i] = publishedtopArray.getJSONObject(i).optInt("id");
            }
            rspBodyAdvertisementBean.setPublishedtop(publishedTopIds);
        }
        if (publishedfootArray != null && publishedfootArray.length() > 0) {
            int[] publishedFootIds = new int[publishedfootArray.length()];
            for (int i = 0; i < publishedfootArray.length(); i++) {
                publishedFootIds[i] = publishedfootArray.getJSONObject(i).optInt("id");
            }
            rspBodyAdvertisementBean.setPublishedfoot(publishedFootIds);
        }

        return rspBodyAdvertisementBean;
    }

}
