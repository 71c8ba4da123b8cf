/*
 * Posts a reply to a comment by adding the stored location to a request that the caller fills
 * through getReqBodyReplyBean. The server's ret value is exposed through getResult.
 */
package cn.obrodex.service.comment;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.LockenBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyReplyBean;
import cn.obrodex.protocol.request.ReqBodyReplyBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.LoctionKeeper;

public class ReplyCommentServiceimpl extends BaseService {

	 
	private int result;
	 
	private ReqBodyReplyBean reqBodyReplyBean;
	
	public ReplyCommentServiceimpl(Context context) {
		super(context);
		// -1 until a response arrives, then the server's ret value. Each call starts again at -1.
		result = -1;
		reqBodyReplyBean = new ReqBodyReplyBean();
	}

	 
	/**
	 * The caller sets the reply fields on this shared object before updateData. accessServer
	 * overwrites only the coordinates, province and city.
	 */
	public ReqBodyReplyBean getReqBodyReplyBean() {
		return reqBodyReplyBean;
	}

	 
	public int getResult() {
		return result;
	}

	 
	@Override
	public void updateData() {
		try {
			accessServer();		
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
	}

	 
	@Override
	public void getMoreData() {

	}
	
	private void accessServer(){
		result = -1;
		double lng = 0;
		double lat = 0;
		// Reading the location is outside the inner try. A failure here goes to updateData's
		// catch, and no request is sent.
		LockenBean lockenBean = LoctionKeeper.ReadLoction(context);
		String[] lng_lat = lockenBean.getLocation().split(",");
		// Anything but exactly two comma-separated parts leaves longitude and latitude at 0.
		if(lng_lat.length == 2){
			lng = Double.parseDouble(lng_lat[0]);
			lat = Double.parseDouble(lng_lat[1]);
		}
		
		reqBodyReplyBean.setLng(lng);
		reqBodyReplyBean.setLat(lat);
		reqBodyReplyBean.setProvince(lockenBean.getProvince());
		reqBodyReplyBean.setCity(lockenBean.getCity());
		String url = Constants.ACCESS_SERVICE_LINK + "/comment/reply.do?param=";
		RspBodyReplyBean rspBodyReplyBean = null;
		try {
			rspBodyReplyBean = (RspBodyReplyBean) ProtocolBL.dataProcess(reqBodyReplyBean, url,
					Constants.CMD_COMMENT_REPLY);
		} catch (Exception e) {
			Log.e("yunlai", String.valueOf(e.getMessage()));
		}
		
		// After a failed request, result stays -1.
		if(rspBodyReplyBean != null){
			result = rspBodyReplyBean.getRet();
		}
	
	}

}
