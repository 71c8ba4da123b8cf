/*
 * Publishes a comment. The caller supplies the request with setReqBodyCommentBean, and updateData
 * adds the site id, the sender's uid and the stored location before posting it. The server's reply
 * is read with getRspBodyCommentBean, which is null when no request was set or when any step
 * failed.
 */
package cn.obrodex.service.comment;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.LockenBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommentBean;
import cn.obrodex.protocol.request.ReqBodyCommentBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.LoctionKeeper;

public class PublishCommentServiceimpl extends BaseService {
	
	 
	private ReqBodyCommentBean reqBodyCommentBean;
	 
	private RspBodyCommentBean rspBodyCommentBean;

	public PublishCommentServiceimpl(Context context) {
		super(context);
	}

	 
	public RspBodyCommentBean getRspBodyCommentBean() {
		return rspBodyCommentBean;
	}

	 
	public void setReqBodyCommentBean(ReqBodyCommentBean reqBodyCommentBean) {
		this.reqBodyCommentBean = reqBodyCommentBean;
	}

	 
	@Override
	public void updateData() {
		try {
			accessServer();
		} catch (Exception e) {
			Log.e("yunlai",String.valueOf(e.getMessage()));
		}
	}

	 
	@Override
	public void getMoreData() {
	}
	 
	private void accessServer(){
		// Cleared first so that a response from an earlier call is never read as this call's
		// result.
		rspBodyCommentBean = null;
		try {
			LockenBean lockenBean = LoctionKeeper.ReadLoction(context);
			// The location must hold at least two comma-separated numbers. A shorter or unparsable
			// value throws before the request is built, so nothing is sent.
			String[] lng_lat = lockenBean.getLocation().split(",");
			double lng = Double.valueOf(lng_lat[0]);
			double lat = Double.valueOf(lng_lat[1]);
			if (reqBodyCommentBean != null) {
				reqBodyCommentBean.setSite_id(Constants.SITE_ID);
				// SINA_USER_INFO is checked first and wins when both are in use. With neither in
				// use, the uid sent is 0.
				int uid = 0;
				if(Constants.SINA_USER_INFO != null && Constants.SINA_USER_INFO.getUsed() != 0){
					uid = Constants.SINA_USER_INFO.getUid();
				}else if(Constants.TENCENT_USER_INFO != null && Constants.TENCENT_USER_INFO.getUsed() != 0){
					uid = Constants.TENCENT_USER_INFO.getUid();
				}
				reqBodyCommentBean.setUid(uid);
				reqBodyCommentBean.setProvince(lockenBean.getProvince());
				reqBodyCommentBean.setCity(lockenBean.getCity());
				reqBodyCommentBean.setLat(lat);
				reqBodyCommentBean.setLng(lng);

				String url = Constants.ACCESS_SERVICE_LINK + "/comment/pro.do?param=";
				// If this call throws, rspBodyCommentBean stays null.
				rspBodyCommentBean = (RspBodyCommentBean) ProtocolBL.dataProcess(
						reqBodyCommentBean, url,
						Constants.CMD_COMMENT);
			}
			
		} catch (Exception e) {
			FileLog.log("PublishCommentServiceimpl.accessServer() " + e.getMessage());
		}
	}
}
