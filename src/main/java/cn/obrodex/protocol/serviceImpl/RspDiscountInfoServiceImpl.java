/*
 * Turns a discount response into an RspBodyDiscountInfoBean. Each element of the infos array
 * becomes a DiscountInfoBean with a one-line description. When the element has a picture URL, it
 * is named and placed under the same hot folder with the same hot_ prefix as the news handlers.
 * Each element of the comments array becomes a HotCommentCountBean with an id, a type and a count.
 * Either array may be missing or empty without affecting the other.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyDiscountInfoBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RspDiscountInfoServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyDiscountInfoBean rspBodyDiscountInfoBean=new RspBodyDiscountInfoBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		rspBodyDiscountInfoBean.setVer(rspJsonObject.optInt("ver"));//当前最新ver
		JSONArray infoArray = rspJsonObject.optJSONArray("infos");
		JSONArray countArray = rspJsonObject.optJSONArray("comments");
		// One stamp per call, so for id 12 and a stamp of 123456 the file is hot_12_123456.png.
		// Two items with the same id in one response share that name.
		String currentTimeStr=System.currentTimeMillis()+"";
		String pathStr=Constants.SDCARD_PATH+Constants.PATH_HOT;
		if(infoArray!=null&&infoArray.length()>0){
			 for(int i=0;i<infoArray.length();i++){
				 DiscountInfoBean discountInfoBean=new DiscountInfoBean();
				 discountInfoBean.setId(infoArray.getJSONObject(i).optInt("id"));//id int 新闻id
				 discountInfoBean.setType(infoArray.getJSONObject(i).optInt("type"));//type int 当前类型
				 discountInfoBean.setTitle(infoArray.getJSONObject(i).optString("title"));
				 String desc= infoArray.getJSONObject(i).optString("desc");//描述
				 // The order matters: newlines are stripped before trim, so whitespace that sat
				 // beside a newline at either end is also removed.
				 desc=desc.replaceAll("\n", "").trim();
				 discountInfoBean.setDesc(desc);
				 discountInfoBean.setPic(infoArray.getJSONObject(i).optString("pic"));//图片
				 if(discountInfoBean.getPic() !=null && !discountInfoBean.getPic().equals("")){
					   String picName="hot_"+discountInfoBean.getId()+"_"+currentTimeStr+".png";
					   discountInfoBean.setPicPath(pathStr+picName);
					   discountInfoBean.setPicName(picName);
				 }
				 discountInfoBean.setUrl(infoArray.getJSONObject(i).optString("url"));
				 discountInfoBean.setStatus(infoArray.getJSONObject(i).optBoolean("status"));
				 discountInfoBean.setHot(infoArray.getJSONObject(i).optBoolean("isAndroidHot"));
				 // Each item carries its own counts value, separate from the comments array
				 // handled below; an absent value gives 0.
				 discountInfoBean.setCommentCount(infoArray.getJSONObject(i).optInt("counts"));
				 discountInfoBean.setCreated(infoArray.getJSONObject(i).optLong("created"));
				 rspBodyDiscountInfoBean.getDiscountInfoList().add(discountInfoBean);
			 }
		 }
		    
		if(countArray !=null && countArray.length() > 0){
			  // The count list is created only if the bean has none and there is a count to add.
			  if(rspBodyDiscountInfoBean.getCommentCountList()==null){
				  rspBodyDiscountInfoBean.setCommentCountList(new ArrayList<HotCommentCountBean>());
		    }
			for(int i=0;i<countArray.length();i++){
				HotCommentCountBean hotCommentCountBean=new HotCommentCountBean();
				hotCommentCountBean.setId(countArray.getJSONObject(i).optInt("id"));
				hotCommentCountBean.setType(countArray.getJSONObject(i).optInt("type"));
				hotCommentCountBean.setCount(countArray.getJSONObject(i).optInt("counts"));
				rspBodyDiscountInfoBean.getCommentCountList().add(hotCommentCountBean); 
			}
		}
			
		return rspBodyDiscountInfoBean;
	}
}
