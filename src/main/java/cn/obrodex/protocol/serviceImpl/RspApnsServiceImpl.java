/*
 * Parses a JSON response into a RspBodyApnsBean. It reads four integer fields with optInt, which
 * yields 0 when a key is absent, and copies two optional nested objects into string maps.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.respond.RspBodyApnsBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RspApnsServiceImpl extends RspBodyProcessService {

    @Override
    public RspBodyBaseBean handler(String rspData) throws JSONException {
        RspBodyApnsBean rspBodyApnsBean = new RspBodyApnsBean();
        JSONObject rspJsonObject = new JSONObject(rspData);
        rspBodyApnsBean.setIsSuccess(rspJsonObject.optInt("isSuccess"));
        rspBodyApnsBean.setInfo(rspJsonObject.optString("info"));
        rspBodyApnsBean.setUid(rspJsonObject.optInt("uid"));
        rspBodyApnsBean.setUsed(rspJsonObject.optInt("used"));
        // optJSONObject returns null when the key is missing or is not an object. In that case the
        // matching setter is not called.
        JSONObject autopromotionObject = rspJsonObject.optJSONObject("autopromotion");
        JSONObject gradeObject = rspJsonObject.optJSONObject("grade");
        HashMap<String, String> autopromotionHash = new HashMap<String, String>();
        HashMap<String, String> gradeHash = new HashMap<String, String>();
        if (autopromotionObject != null) {
            // This map stores ver_soft under the shorter key ver, while the grade map below keeps
            // ver_grade unchanged. Code reading the bean must use these map keys.
            autopromotionHash.put("ver", autopromotionObject.optString("ver_soft"));
            autopromotionHash.put("url", autopromotionObject.optString("url"));
            rspBodyApnsBean.setAutoPromotion(autopromotionHash);
        }
        if (gradeObject != null) {
            gradeHash.put("ver_grade", gradeObject.optString("ver_grade"));
            gradeHash.put("url", gradeObject.optString("url"));
            rspBodyApnsBean.setAndroidMark(gradeHash);
        }

        return rspBodyApnsBean;
    }

}
