/*
 * Parses an image-set reply into a RspBodyPrettyPicBean. It reads ver from the top level and
 * builds one PrettyPicBean for each entry of the products array. Entries with a picture URL also
 * get a file name and a local path under the SD card product folder. Missing keys fall back to the
 * optX defaults instead of failing.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.PrettyPicBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyPrettyPicBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图集
 */
public class RspPrettyPicServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyPrettyPicBean rspBodyPrettyPicBean = new RspBodyPrettyPicBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		// 同一次返回共用一个时间, 例如id 5得到"product_5_12345.png"
		String currentTimeStr = System.currentTimeMillis() + "";
		String pathStr = Constants.SDCARD_PATH + Constants.PATH_PRODUCT;
		rspBodyPrettyPicBean.setVer(rspJsonObject.optInt("ver"));
		JSONArray productArray = rspJsonObject.optJSONArray("products");
		// A missing or empty products array leaves the list empty, and ver is still set.
		if (productArray != null && productArray.length() > 0) {
			for (int i = 0; i < productArray.length(); i++) {
				// getJSONObject throws when an entry is not an object, which aborts the whole
				// parse and drops the entries already built.
				JSONObject product = productArray.getJSONObject(i);
				PrettyPicBean prettyPicBean = new PrettyPicBean();
				prettyPicBean.setId(product.optInt("id"));
				prettyPicBean.setCatid(product.optInt("catid"));
				prettyPicBean.setName(product.optString("name"));
				prettyPicBean.setDesc(product.optString("desc"));
				prettyPicBean.setUrl(product.optString("url"));
				prettyPicBean.setPicUrl(product.optString("pic"));
				// optString returns "" for a missing pic, so this comparison is the check. Without
				// a pic, picPath and picName stay unset.
				if (!prettyPicBean.getPicUrl().equals("")) {
					String picName = "product_" + prettyPicBean.getId() + "_" + currentTimeStr + ".png";
					prettyPicBean.setPicPath(pathStr + picName);
					prettyPicBean.setPicName(picName);
				}
				// optLong gives 0 when created is missing.
				prettyPicBean.setCreated(product.optLong("created"));
				rspBodyPrettyPicBean.getPrettyPicList().add(prettyPicBean);
			}
		}
		return rspBodyPrettyPicBean;
	}
}
