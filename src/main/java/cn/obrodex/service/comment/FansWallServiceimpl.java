/*
 * Loads fans wall comments from the server, sending the device location read through
 * LoctionKeeper. For module type 101 it also keeps a local copy trimmed to 20 rows. commentList
 * holds either the last server page or the last local query, whichever ran most recently, and
 * getLatestCommentList returns it without reloading. isRefresh tells whether the last updateData
 * brought deletions, reply counts or comments.
 */
package cn.obrodex.service.comment;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.LockenBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentListBean;
import cn.obrodex.dataaccess.daoimpl.FansWallDaoimpl;
import cn.obrodex.protocol.request.ReqBodyCommentListBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.LoctionKeeper;

import java.util.ArrayList;
import java.util.List;

public class FansWallServiceimpl extends BaseService {
	 
	private ReqBodyCommentListBean reqBodyCommentListBean;
	 
	private RspBodyCommentListBean rspBodyCommentListBean = null;
	 
	private List<CommentInfoBean> commentList = null;
	private boolean isRefresh;
	private FansWallDaoimpl fansWallDaoimpl;
	
	public FansWallServiceimpl(Context context) {
		super(context);
		fansWallDaoimpl = new FansWallDaoimpl(context);
		reqBodyCommentListBean = new ReqBodyCommentListBean();
		commentList = new ArrayList<CommentInfoBean>();
	}

	 
	public ReqBodyCommentListBean getReqBodyCommentListBean() {
		return reqBodyCommentListBean;
	}

	 
	public RspBodyCommentListBean getRspBodyCommentBean() {
		return rspBodyCommentListBean;
	}

	 
	/**
	 * Reloads commentList from the local table. If the query throws, the previous list is returned
	 * unchanged.
	 */
	public List<CommentInfoBean> getCommentList() {
		try {
			commentList = fansWallDaoimpl.query();
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
		return commentList;
	}
	 
	public List<CommentInfoBean> getLatestCommentList(){
		return commentList;
	}
	 
	/**
	 * Returns 0 when the DAO call throws.
	 */
	public int getTopCommentId(){
		int comment_id = 0;
		try {
			comment_id = fansWallDaoimpl.getTopComment();
		} catch (Exception e) {
		}
		return comment_id;
	}
	 
	@Override
	public void updateData() {
		accessServerForUpdateData();
	}

	 
	@Override
	public void getMoreData() {
		reqBodyCommentListBean.setSite_id(Constants.SITE_ID);
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/list.do?param=";
		rspBodyCommentListBean = null;
		try {
	        
	        rspBodyCommentListBean = (RspBodyCommentListBean)ProtocolBL.dataProcess(reqBodyCommentListBean, url, Constants.CMD_COMMENT_LIST);
	        
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
	}
	
	
	private void accessServerForUpdateData(){
		
		double lng = 0;
		double lat = 0;
		try {
			LockenBean lockenBean = LoctionKeeper.ReadLoction(context);
			// The location must have exactly two comma-separated parts, longitude first. Otherwise
			// both values stay 0 and the request is sent with 0,0.
			String[] lng_lat = lockenBean.getLocation().split(",");
			if(lng_lat.length == 2){
				lng = Double.parseDouble(lng_lat[0]);
				lat = Double.parseDouble(lng_lat[1]);
			}
			
			// This is reset only after the location read. If reading the location throws, the
			// catch below is reached and isRefresh keeps its value from the previous call.
			isRefresh = false;
			
			reqBodyCommentListBean.setLng(lng);
			reqBodyCommentListBean.setLat(lat);
			reqBodyCommentListBean.setSite_id(Constants.SITE_ID);
			String url = Constants.ACCESS_SERVICE_LINK + "/comment/list.do?param=";
			// Unlike in getMoreData, the field is not cleared first. When this call throws, the
			// field keeps the response of an earlier call.
			rspBodyCommentListBean = (RspBodyCommentListBean)ProtocolBL.dataProcess(
					reqBodyCommentListBean, url,
					Constants.CMD_COMMENT_LIST);
			commentList = rspBodyCommentListBean.getCommentList();
			
			
			// only module type 101 is cached in the local fans wall table
			if(reqBodyCommentListBean.getModule_type_id() == 101){ 
				
				if(rspBodyCommentListBean.getIds() != null){
					isRefresh = true;
					fansWallDaoimpl.delete(rspBodyCommentListBean.getIds());
				}
				List<ReplyCountBean> replyCountList = rspBodyCommentListBean.getReplyCountList();
				if(replyCountList != null && replyCountList.size() > 0){
					isRefresh = true;
					fansWallDaoimpl.updateReplyCount(replyCountList);
				}
				if(commentList.size() > 0){
					isRefresh = true;
					fansWallDaoimpl.insert(commentList);
				}
				int n = fansWallDaoimpl.queryCommentCount();
				// Example: 26 rows after the insert gives deleteOldest(6), which leaves 20.
				if(n > 20){
					fansWallDaoimpl.deleteOldest(n - 20);
				}
			}else{
				
				// Other module types are not cached, so isRefresh only reports whether the page
				// had comments.
				if(commentList.size() > 0){
					isRefresh = true;
				}
			}
			
			
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
	}
	
	public boolean isRefresh(){
		return isRefresh;
	}

}
