/*
 * Turns a hot-news response into an RspBodyHotInfoBean. Each element of infos becomes a
 * HotInfoBean with a single-line description. When the element has a picture URL, it also gets a
 * local file name and path under the hot folder. Each element of comments becomes a
 * HotCommentCountBean of id, type and count. The two arrays are optional and read independently.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyHotInfoBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RspHotInfoServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyHotInfoBean rspBodyHotInfoBean=new RspBodyHotInfoBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		 rspBodyHotInfoBean.setVer(rspJsonObject.optInt("ver"));//当前最新ver
		 JSONArray infoArray = rspJsonObject.optJSONArray("infos");
		 JSONArray countArray = rspJsonObject.optJSONArray("comments");
		 // Read once, so all names in one response share it. Id 4 with a stamp of 123456 gives
		 // hot_4_123456.png.
		 String currentTimeStr=System.currentTimeMillis()+"";
		 String pathStr=Constants.SDCARD_PATH+Constants.PATH_HOT;
		 if(infoArray!=null&&infoArray.length()>0){
				  for(int i=0;i<infoArray.length();i++){
						  HotInfoBean hotInfoBean=new HotInfoBean();
						  hotInfoBean.setId(infoArray.getJSONObject(i).optInt("id"));//id int 新闻id
						  hotInfoBean.setType(infoArray.getJSONObject(i).optInt("type"));//type int 当前类型
						  // Unlike the other fields, title is read with getString, so an item
						  // without a title makes the whole handler throw JSONException.
						  hotInfoBean.setTitle(infoArray.getJSONObject(i).getString("title"));
						  String desc= infoArray.getJSONObject(i).optString("desc");//描述
						  // Newlines go first and then trim, so text split over lines with padding
						  // at its ends comes out as one trimmed line.
						  desc=desc.replaceAll("\n", "").trim();
						  hotInfoBean.setDesc(desc);
						  hotInfoBean.setPic(infoArray.getJSONObject(i).optString("pic"));//图片
						  if(hotInfoBean.getPic() !=null && !hotInfoBean.getPic().equals("")){
							  String picName="hot_"+hotInfoBean.getId()+"_"+currentTimeStr+".png";
							  hotInfoBean.setPicPath(pathStr+picName);
							  hotInfoBean.setPicName(picName);
						    }
						    hotInfoBean.setUrl(infoArray.getJSONObject(i).optString("url"));
						    hotInfoBean.setStatus(infoArray.getJSONObject(i).optBoolean("status"));
						    hotInfoBean.setHot(infoArray.getJSONObject(i).optBoolean("isAndroidHot"));
						    hotInfoBean.setCommentCount(infoArray.getJSONObject(i).optInt("counts"));
						    hotInfoBean.setCreated(infoArray.getJSONObject(i).optLong("created"));
						    rspBodyHotInfoBean.getHotInfoList().add(hotInfoBean);
				}
		   }
		 if(countArray !=null && countArray.length() > 0){
			  // The count list is created only when the bean has none and at least one count
			  // follows.
			  if(rspBodyHotInfoBean.getCommentCountList()==null){
				  rspBodyHotInfoBean.setCommentCountList(new ArrayList<HotCommentCountBean>());
			  }
			 for(int i=0;i<countArray.length();i++){
				 HotCommentCountBean hotCommentCountBean=new HotCommentCountBean();
				 hotCommentCountBean.setId(countArray.getJSONObject(i).optInt("id"));
				 hotCommentCountBean.setType(countArray.getJSONObject(i).optInt("type"));
				 hotCommentCountBean.setCount(countArray.getJSONObject(i).optInt("counts"));
				 rspBodyHotInfoBean.getCommentCountList().add(hotCommentCountBean); 
			 }
		 }
			
		return rspBodyHotInfoBean;
	}

}
