/*
 * Turns a company-news response into an RspBodyCompanyTrendsBean. Each element of the infos array
 * becomes a CompanyInfoBean with its description flattened to one line. When the element has a
 * picture URL, it also gets a local file name under the hot folder. Each element of the comments
 * array becomes a HotCommentCountBean holding an id, a type and a count. The two arrays are
 * optional and are read independently of each other.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.HotCommentCountBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCompanyTrendsBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RspCompanyTrendsServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyCompanyTrendsBean rspBodyCompanyTrendsBean=new RspBodyCompanyTrendsBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		 rspBodyCompanyTrendsBean.setVer(rspJsonObject.optInt("ver"));//当前最新ver
		 JSONArray infoArray = rspJsonObject.optJSONArray("infos");
		 JSONArray countArray = rspJsonObject.optJSONArray("comments");
		 // Taken once per call, so all picture names in one response share it. An id of 7 and a
		 // stamp of 123456 give hot_7_123456.png, and two items with the same id get the same
		 // name.
		 String currentTimeStr=System.currentTimeMillis()+"";
		 String pathStr=Constants.SDCARD_PATH+Constants.PATH_HOT;
		 if(infoArray!=null&&infoArray.length()>0){
			  for(int i=0;i<infoArray.length();i++){
				  CompanyInfoBean companyInfoBean=new CompanyInfoBean();
				  companyInfoBean.setId(infoArray.getJSONObject(i).optInt("id"));//id int 新闻id
				  companyInfoBean.setType(infoArray.getJSONObject(i).optInt("type"));//type int 当前类型
				  companyInfoBean.setTitle(infoArray.getJSONObject(i).optString("title"));
				  String desc= infoArray.getJSONObject(i).optString("desc");//描述
				  // Newlines are removed first and then outer whitespace is trimmed. A desc made
				  // of a newline, two spaces, Sale, a space and a newline ends up as Sale.
				  desc=desc.replaceAll("\n", "").trim();
				  companyInfoBean.setDesc(desc);
				  companyInfoBean.setPic(infoArray.getJSONObject(i).optString("pic"));//图片
				  if(companyInfoBean.getPic() !=null && !companyInfoBean.getPic().equals("")){
					   String picName="hot_"+companyInfoBean.getId()+"_"+currentTimeStr+".png";
					   companyInfoBean.setPicPath(pathStr+picName);
					   companyInfoBean.setPicName(picName);
				  }
				  companyInfoBean.setUrl(infoArray.getJSONObject(i).optString("url"));
				  companyInfoBean.setStatus(infoArray.getJSONObject(i).optBoolean("status"));
				  // optBoolean yields false for any absent flag, so an item without isAndroidHot
				  // or status reads as false.
				  companyInfoBean.setHot(infoArray.getJSONObject(i).optBoolean("isAndroidHot"));
				  companyInfoBean.setCommentCount(infoArray.getJSONObject(i).optInt("counts"));
				  companyInfoBean.setCreated(infoArray.getJSONObject(i).optLong("created"));
				  rspBodyCompanyTrendsBean.getCompanyInfoList().add(companyInfoBean);
		  		}
		    }
		 if(countArray !=null && countArray.length() > 0){
			  // The info list is appended to directly. The count list, in contrast, is created
			  // here if the bean has none, and only when there is at least one count to add.
			  if(rspBodyCompanyTrendsBean.getCommentCountList()==null){
				 rspBodyCompanyTrendsBean.setCommentCountList(new ArrayList<HotCommentCountBean>());
			  }
			 for(int i=0;i<countArray.length();i++){
				  HotCommentCountBean hotCommentCountBean=new HotCommentCountBean();
				  hotCommentCountBean.setId(countArray.getJSONObject(i).optInt("id"));
				  hotCommentCountBean.setType(countArray.getJSONObject(i).optInt("type"));
				  hotCommentCountBean.setCount(countArray.getJSONObject(i).optInt("counts"));
				  rspBodyCompanyTrendsBean.getCommentCountList().add(hotCommentCountBean); 
			 }
		 }
		return rspBodyCompanyTrendsBean;
	}

}
