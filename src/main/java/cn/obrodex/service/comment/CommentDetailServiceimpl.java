/*
 * Fetches the replies of one comment from the server and keeps the latest non-empty reply list and
 * the reply version in memory. A caller fills the shared request from
 * getReqBodyReqBodyCommentDetailBean, then calls updateData for a fresh load or getMoreData for a
 * further page, and reads the results through the getters. Both calls send the same request to the
 * same endpoint and command. They differ only in whether they touch replyList and isRefresh.
 */
package cn.obrodex.service.comment;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.ReplyInfoBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentDetailBean;
import cn.obrodex.protocol.request.ReqBodyCommentDetailBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailServiceimpl extends BaseService {
	
	 
	private List<ReplyInfoBean> replyMoreList = null;
	 
	RspBodyCommentDetailBean rspBodyCommentDetailBean = null;
	 
	private List<ReplyInfoBean> replyList = null;
	 
	private int replyVer=0;
	 
	private ReqBodyCommentDetailBean reqBodyCommentDetailBean;
	private boolean isRefresh;
	
	public CommentDetailServiceimpl(Context context) {
		super(context);
		replyList = new ArrayList<ReplyInfoBean>();
		reqBodyCommentDetailBean = new ReqBodyCommentDetailBean();
	}
	 
	/**
	 * Returns the one request object this service sends, so fields the caller sets on it are what
	 * updateData and getMoreData post. Only site_id is overwritten here.
	 */
	public ReqBodyCommentDetailBean getReqBodyReqBodyCommentDetailBean() {
		return reqBodyCommentDetailBean;
	}
	 
	public RspBodyCommentDetailBean getRspBodyCommentDetailBean() {
		return rspBodyCommentDetailBean;
	}
	 
	public List<ReplyInfoBean> getReplyList() {
		return replyList;
	}
	 
	/**
	 * Holds the ver of the last successful response from either call, or 0 before any. A failed
	 * call leaves it unchanged.
	 */
	public int getVer() {
		return replyVer;
	}
	 
	public List<ReplyInfoBean> getReplyMoreList() {
		return replyMoreList;
	}

	 
	@Override
	public void updateData() {
		isRefresh = false;
		reqBodyCommentDetailBean.setSite_id(Constants.SITE_ID);
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/details.do?param=";
		// If dataProcess throws, the field stays null, and replyVer and replyList keep their values.
		rspBodyCommentDetailBean = null;
		try {
			rspBodyCommentDetailBean = (RspBodyCommentDetailBean)ProtocolBL.dataProcess(reqBodyCommentDetailBean, url, Constants.CMD_COMMENT_DETAIL);
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
		
        if(rspBodyCommentDetailBean != null){
        	replyVer = rspBodyCommentDetailBean.getVer();
        }
        if(rspBodyCommentDetailBean == null){
        	return;
        }
        List<ReplyInfoBean> replyListTemp = rspBodyCommentDetailBean.getReplyList();
        // An empty or missing reply list keeps the previous replyList and leaves isRefresh false,
        // so a caller can tell that no new replies arrived.
        if(replyListTemp != null && replyListTemp.size() > 0){
        	replyList = replyListTemp;
        	isRefresh = true;
        }
        
	}

	 
	@Override
	public void getMoreData() {
		reqBodyCommentDetailBean.setSite_id(Constants.SITE_ID);
		
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/details.do?param=";
		rspBodyCommentDetailBean = null;
		try {
	        
	        // getMoreData changes neither replyList nor isRefresh. The new page is read through
	        // getRspBodyCommentDetailBean, null after a failed request.
	        rspBodyCommentDetailBean = (RspBodyCommentDetailBean)ProtocolBL.dataProcess(reqBodyCommentDetailBean, url, Constants.CMD_COMMENT_DETAIL);
	        
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
		
		
		if(rspBodyCommentDetailBean != null){
        	replyVer = rspBodyCommentDetailBean.getVer();
        }
	}
	
	public boolean isRefresh(){
		return isRefresh;
	}

}
