/*
 * Parses a wallpaper list reply into a RspBodyWallpaperBean: first the reply's version, then one
 * WallpaperBean per entry of "pics" with its id, title, description and both image URLs. For each
 * URL that is present, it also fixes the local file name and full path under the product folder of
 * the SD card path at parse time. A later download then knows where to write.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.WallpaperBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyWallpaperBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 壁纸
 */
public class RspWallpaperServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyWallpaperBean rspBodyWallpaperBean = new RspBodyWallpaperBean();
		// The constructor throws JSONException on text that is not a JSON object, and handler
		// passes that exception on to its caller.
		JSONObject rspJsonObject = new JSONObject(rspData);
		// 同一次返回共用一个时间, 例如id 5得到"wallpaper_5_12345.png"和"wallpaper_thumb_5_12345.png"
		String currentTimeStr = System.currentTimeMillis() + "";
		String pathStr = Constants.SDCARD_PATH + Constants.PATH_PRODUCT;
		rspBodyWallpaperBean.setVer(rspJsonObject.optInt("ver"));
		JSONArray picArray = rspJsonObject.optJSONArray("pics");
		// A missing or empty "pics" array leaves the list empty, with only the version set.
		if (picArray != null && picArray.length() > 0) {
			for (int i = 0; i < picArray.length(); i++) {
				// Unlike the opt calls, getJSONObject throws if an entry is not an object, which
				// aborts the whole reply.
				JSONObject pic = picArray.getJSONObject(i);
				WallpaperBean wallpaperBean = new WallpaperBean();
				wallpaperBean.setId(pic.optInt("id"));
				wallpaperBean.setTitle(pic.optString("title"));
				wallpaperBean.setDesc(pic.optString("desc"));
				wallpaperBean.setPicUrl(pic.optString("pic"));
				wallpaperBean.setThumbPicUrl(pic.optString("thumb_pic"));
				// optString yields "" for an absent key, so a picture without a URL gets no local
				// path or name.
				if (!wallpaperBean.getPicUrl().equals("")) {
					String picName = "wallpaper_" + wallpaperBean.getId() + "_" + currentTimeStr + ".png";
					wallpaperBean.setPicPath(pathStr + picName);
					wallpaperBean.setPicName(picName);
				}
				if (!wallpaperBean.getThumbPicUrl().equals("")) {
					String thumbName = "wallpaper_thumb_" + wallpaperBean.getId() + "_" + currentTimeStr + ".png";
					wallpaperBean.setThumbPicPath(pathStr + thumbName);
					wallpaperBean.setThumbPicName(thumbName);
				}
				rspBodyWallpaperBean.getWallpaperList().add(wallpaperBean);
			}
		}
		return rspBodyWallpaperBean;
	}
}
