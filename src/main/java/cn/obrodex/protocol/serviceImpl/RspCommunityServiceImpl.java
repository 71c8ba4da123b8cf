/*
 * Turns a community response into an RspBodyCommunityBean. The ver is copied, and each element of
 * the links array becomes a CommunityBean; when an element has a picture URL, it is also given a
 * local file name and path.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommunityBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区管理
 *
 */
public class RspCommunityServiceImpl extends RspBodyProcessService {
	
	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyCommunityBean rspBodyCommunityBean = new RspBodyCommunityBean();
		 
		 JSONObject rspJsonObject = new JSONObject(rspData);
		 
		 // Read once per call, so every picture in one response shares this stamp and the names
		 // differ only by id. For id 7 and a stamp of 123456 the name is 7_123456.png.
		 String currentTimeStr=System.currentTimeMillis()+"";
		 String pathStr=Constants.SDCARD_PATH+Constants.PATH_COMMUNITY;
		 
		 rspBodyCommunityBean.setVer(rspJsonObject.optInt("ver"));//当前最新ver
		 JSONArray picArray = rspJsonObject.optJSONArray("links");
		 if(picArray!=null &&picArray.length()>0){
			 for(int i=0;i<picArray.length();i++){
				 CommunityBean communityBean = new CommunityBean();
				 communityBean.setId(picArray.getJSONObject(i).optInt("id"));
				 communityBean.setName(picArray.getJSONObject(i).optString("name"));
				 communityBean.setUrl(picArray.getJSONObject(i).optString("url"));
				 communityBean.setPicUrl(picArray.getJSONObject(i).optString("pic"));
				 communityBean.setDesc(picArray.getJSONObject(i).optString("desc"));
				 String picName=communityBean.getId()+"_"+currentTimeStr+".png";
				 // Only items with a non-empty pic URL get PicPath and PicName set, although the
				 // name is built for every item.
				 if(communityBean.getPicUrl() !=null && !communityBean.getPicUrl().equals("")){
					 communityBean.setPicPath(pathStr+picName);
					 communityBean.setPicName(picName);
				 }
				 // optBoolean yields false when status is absent.
				 communityBean.setStatus(picArray.getJSONObject(i).optBoolean("status"));
				 rspBodyCommunityBean.getCommunityList().add(communityBean);
			 }
		 }
		return rspBodyCommunityBean;
	}

}
