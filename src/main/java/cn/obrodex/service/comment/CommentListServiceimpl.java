/*
 * Loads the comment list of one module, keyed by module type id and module id, from the server and
 * caches it in local tables; it also reads the cache and per-module vote records back. updateData
 * sends the locally stored version, then applies the response to the cache: removed ids are
 * deleted, reply counts are updated, and newer comments are inserted. The cache is then trimmed to
 * 20 rows per module and the stored version is advanced. getMoreData sends the same request with
 * version -1 and leaves the cache alone. isRefresh reports whether the last updateData changed
 * anything.
 */
package cn.obrodex.service.comment;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.CommentInfoBean;
import cn.obrodex.dataaccess.bean.CommentVersionBean;
import cn.obrodex.dataaccess.bean.CommentVoteBean;
import cn.obrodex.dataaccess.bean.ReplyCountBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentListBean;
import cn.obrodex.dataaccess.daoimpl.CommentListDaoimpl;
import cn.obrodex.dataaccess.daoimpl.CommentVersionDaoimpl;
import cn.obrodex.dataaccess.daoimpl.CommentVoteDaoimpl;
import cn.obrodex.protocol.request.ReqBodyCommentListBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.List;

public class CommentListServiceimpl extends BaseService {
	

	private ReqBodyCommentListBean reqBodyCommentListBean;
	 
	private RspBodyCommentListBean rspBodyCommentListBean;
	 
	private CommentVersionDaoimpl commentVersionDaoimpl;
	 
	private CommentListDaoimpl commentListDaoimpl;
	
	private boolean isRefresh;
	
	public CommentListServiceimpl(Context context) {
		super(context);
		commentVersionDaoimpl = new CommentVersionDaoimpl(context);
		commentListDaoimpl = new CommentListDaoimpl(context);
		reqBodyCommentListBean = new ReqBodyCommentListBean();
	}

	 
	/**
	 * The caller sets module_type_id and module_id on this shared object before updateData. Those
	 * two values key both the version record and the cached rows.
	 */
	public ReqBodyCommentListBean getReqBodyCommentListBean() {
		return reqBodyCommentListBean;
	}

	 
	public void setReqBodyCommentListBean(
			ReqBodyCommentListBean reqBodyCommentListBean) {
		this.reqBodyCommentListBean = reqBodyCommentListBean;
	}

	 
	public RspBodyCommentListBean getRspBodyCommentListBean() {
		return rspBodyCommentListBean;
	}
	 
	/**
	 * Returns null when the DAO query throws; otherwise it returns whatever the DAO returns for
	 * this module.
	 */
	public List<CommentInfoBean> getCommentList(int moduleTypeId, int moduleId) {
        List<CommentInfoBean> commentList = null;
        try {
			commentList = commentListDaoimpl.query(moduleTypeId, moduleId);
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage())); 
		}
		return commentList;
	}
	 
	/**
	 * Inserts the vote when no record exists for its module type id and module id, and otherwise
	 * updates it. Returns true in every case, including when a DAO call throws.
	 */
	public boolean updateCommentVote(CommentVoteBean commentVoteBean){
		boolean result = true;
		CommentVoteDaoimpl commentVoteDaoimpl = new CommentVoteDaoimpl(context);
		try {
			CommentVoteBean storedVoteBean = commentVoteDaoimpl.query(
					commentVoteBean.getModuleTypeId(),
					commentVoteBean.getModuleId());
			if(storedVoteBean == null){
    			 commentVoteDaoimpl.insert(commentVoteBean);
    		}else{
    			 commentVoteDaoimpl.update(commentVoteBean);
    		}
		} catch (Exception e) {
			FileLog.log("");
		}
		 
    	return result;
	}

	 
	public CommentVoteBean getCommentVoteBean(int moduleTypeId, int moduleId){
		CommentVoteBean commentVoteBean = null;
		 
		CommentVoteDaoimpl commentVoteDaoimpl = new CommentVoteDaoimpl(context);
		try {
			commentVoteBean = commentVoteDaoimpl.query(
					moduleTypeId,
					moduleId);
		
		} catch (Exception e) {
			FileLog.log("");
		}
		
		return commentVoteBean;
	}
	
	
	 
	@Override
	public void updateData() {
		isRefresh = false;
		// The stored version is sent so the server can reply with the changes since it. The
		// request's ver is set again on each call, which replaces the -1 that getMoreData leaves
		// in it.
		CommentVersionBean commentVersionBean = commentVersionDaoimpl.query(reqBodyCommentListBean.getModule_type_id(), reqBodyCommentListBean.getModule_id());
		int oldCommentVer = commentVersionBean.getVer();
		reqBodyCommentListBean.setVer(oldCommentVer);
		reqBodyCommentListBean.setSite_id(Constants.SITE_ID);
		reqBodyCommentListBean.setLng(0);
		reqBodyCommentListBean.setLat(0);
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/list.do?param=";
		rspBodyCommentListBean = null;
		try {
			rspBodyCommentListBean = (RspBodyCommentListBean)ProtocolBL.dataProcess(reqBodyCommentListBean, url, Constants.CMD_COMMENT_LIST);
		} catch (Exception e) {
			FileLog.log("CommentListServiceimpl.updateData");
		}
		int commentVer = oldCommentVer;
        if(rspBodyCommentListBean != null){
        	 commentVer = rspBodyCommentListBean.getVer();
        }
        if(rspBodyCommentListBean == null){
        	return;
        }
		// Deletions and reply counts are applied whatever the version, so they take effect even
		// when no new comments come back.
		int[] ids = rspBodyCommentListBean.getIds();
		if(ids != null){
			isRefresh = true;
			commentListDaoimpl.delete(ids);
		}
		List<ReplyCountBean> replyCountList = rspBodyCommentListBean.getReplyCountList();
		if(replyCountList != null && replyCountList.size() > 0){
			isRefresh = true;
			commentListDaoimpl.updateReplyCount(replyCountList);
		}
        // Only a strictly higher version inserts comments. Example: stored ver 5 and response ver
        // 8, with 23 cached rows after the insert, gives deleteOldest(3) and leaves 20. The trim
        // runs even if the insert reports failure.
        if (commentVer > oldCommentVer) {
        	isRefresh = true;
        	List<CommentInfoBean> comment_list = rspBodyCommentListBean.getCommentList();
	     	boolean isSuccess = commentListDaoimpl.insert(comment_list,reqBodyCommentListBean.getModule_type_id(),reqBodyCommentListBean.getModule_id());
			int n = commentListDaoimpl.queryCommentCount(reqBodyCommentListBean.getModule_type_id(),reqBodyCommentListBean.getModule_id());
			if(n > 20){
				commentListDaoimpl.deleteOldest(n - 20,reqBodyCommentListBean.getModule_type_id(),reqBodyCommentListBean.getModule_id());
			}
	     	if(isSuccess){

	        	// The version record is replaced by a delete and then an insert under this
	        	// module's ids, and only after a successful insert. A failed insert therefore
	        	// keeps the old version, and the next call asks for the same changes again.
	        	commentVersionBean.setVer(commentVer);
	        	commentVersionDaoimpl.delete(reqBodyCommentListBean.getModule_type_id(),reqBodyCommentListBean.getModule_id());
	        	commentVersionBean.setModuleTypeId(reqBodyCommentListBean.getModule_type_id());
	        	commentVersionBean.setModuleId(reqBodyCommentListBean.getModule_id());
	        	commentVersionDaoimpl.insert(commentVersionBean);
	     	}
        }

	}

	 
	@Override
	public void getMoreData() {
		// Sends version -1 instead of the stored version. The result is not cached and is only
		// exposed through getRspBodyCommentListBean, null after a failed request.
		reqBodyCommentListBean.setVer(-1);
		reqBodyCommentListBean.setSite_id(Constants.SITE_ID);
		reqBodyCommentListBean.setLng(0);
		reqBodyCommentListBean.setLat(0);
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/list.do?param=";
		rspBodyCommentListBean = null;
		try {
			rspBodyCommentListBean = (RspBodyCommentListBean)ProtocolBL.dataProcess(reqBodyCommentListBean, url, Constants.CMD_COMMENT_LIST);
		} catch (Exception e) {
			FileLog.log("CommentListServiceimpl.getMoreData " + e.getMessage());
		}
	}
	
	public boolean isRefresh(){
		return isRefresh;
	}

}
