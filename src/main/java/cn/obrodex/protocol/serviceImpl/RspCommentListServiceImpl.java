/*
 * Turns a comment-list response string into an RspBodyCommentListBean. The ver and the like,
 * neutral and dislike totals are copied first. Then each element of comments becomes a
 * CommentInfoBean with a local avatar path derived from its image URL, published is reduced to an
 * int array of ids, and reply becomes ReplyCountBean entries. A missing or empty array leaves its
 * part of the bean untouched.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentListBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 评论列表实现类
 *
 */
public class RspCommentListServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyCommentListBean rspBodyCommentListBean = new RspBodyCommentListBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		 rspBodyCommentListBean.setVer(rspJsonObject.optInt("ver"));//当前最新ver
		 rspBodyCommentListBean.setLike(rspJsonObject.optInt("like"));
		 rspBodyCommentListBean.setNeutral(rspJsonObject.optInt("neutral"));
		 rspBodyCommentListBean.setDislike(rspJsonObject.optInt("dislike"));
		 
		 JSONArray infoArray = rspJsonObject.optJSONArray("comments");
		 String pathStr=Constants.SDCARD_PATH+Constants.PATH_USER;
		
		 if(infoArray!=null &&infoArray.length()>0){
			 for(int i=0;i<infoArray.length();i++){
				    CommentInfoBean commentInfoBean = new CommentInfoBean();//id int 评论id
				    commentInfoBean.setId(infoArray.getJSONObject(i).optInt("id"));
			 		commentInfoBean.setTitle(infoArray.getJSONObject(i).optString("module_title"));//标题
		 			// profile_image and weibo_user_name are read with getString, which throws
		 			// JSONException when the key is absent, so one such comment aborts the whole
		 			// handler and no bean is returned.
		 			commentInfoBean.setProfile_image(infoArray.getJSONObject(i).getString("profile_image"));//微博用户头像
		 			// The literal text null and the empty string both mean no avatar, and then no
		 			// image path is set. A URL used here needs a slash after the host: otherwise
		 			// indexOf yields -1 and substring throws StringIndexOutOfBoundsException.
		 			if(!"null".equals(commentInfoBean.getProfile_image())&&!commentInfoBean.getProfile_image().equals("")){
		 				// The path after the host with its slashes dropped. For example,
		 				// "http://a.b/12/34" gives "1234.png".
		 				String imgUrl=commentInfoBean.getProfile_image();
		 				// 取主机名之后的路径作为本地头像文件名
		 				String picName=imgUrl.substring(imgUrl.indexOf("/", imgUrl.indexOf("//") + 2)).replace("/", "")+".png";
		 				commentInfoBean.setImagePath(pathStr+picName);
		 			}
		 			commentInfoBean.setWeibo_user_name(infoArray.getJSONObject(i).getString("weibo_user_name"));//微博用户name
		 			String content = infoArray.getJSONObject(i).optString("content");//评论描述
		 			// replaceAll takes a regex, and \n matches each newline character, so
		 			// multi-line content becomes one line while carriage returns stay.
		 			content = content.replaceAll("\n","");
		 			commentInfoBean.setComment(content);
		 			commentInfoBean.setLike(infoArray.getJSONObject(i).optInt("like"));//喜欢
		 			commentInfoBean.setProvince(infoArray.getJSONObject(i).optString("pro_name"));//省名字
		 			commentInfoBean.setCity(infoArray.getJSONObject(i).optString("city_name"));//城市名字
		 			// optDouble gives NaN rather than 0 when lng or lat is absent.
		 			double lng=infoArray.getJSONObject(i).optDouble("lng");
		 			double lat=infoArray.getJSONObject(i).optDouble("lat");
		 			commentInfoBean.setLng(lng);
		 			commentInfoBean.setLat(lat);
		 			commentInfoBean.setDistance(infoArray.getJSONObject(i).optInt("distance"));
		 			commentInfoBean.setReply_count(infoArray.getJSONObject(i).optInt("reply_counts"));
		 			commentInfoBean.setCreated(infoArray.getJSONObject(i).optInt("created"));
		 			// The comment list must already exist in the bean, since it is appended to
		 			// directly.
		 			rspBodyCommentListBean.getCommentList().add(commentInfoBean);
			 	} 
		 }
		 
		 JSONArray publishedArray=rspJsonObject.optJSONArray("published");
		 if(publishedArray!=null && publishedArray.length()>0){
			 int[] ids=new int[publishedArray.length()];
			 for(int j=0;j<publishedArray.length();j++){
				 // An entry without an id stores 0, so [{id:5},{}] gives {5, 0}.
				 ids[j]=publishedArray.getJSONObject(j).optInt("id");
			 }
			 // When there are no published entries, setIds is never called.
			 rspBodyCommentListBean.setIds(ids);
		 }
		 
		 JSONArray replyCountArray=rspJsonObject.optJSONArray("reply");
		 if(replyCountArray!=null && replyCountArray.length()>0){
			 for(int j=0;j<replyCountArray.length();j++){
				 ReplyCountBean replyCountBean=new ReplyCountBean();
				 replyCountBean.setId(replyCountArray.getJSONObject(j).optInt("id"));
				 replyCountBean.setCount(replyCountArray.getJSONObject(j).optInt("counts"));
				 rspBodyCommentListBean.getReplyCountList().add(replyCountBean);
			 }
			 
		 }
		return rspBodyCommentListBean;
	}

}
