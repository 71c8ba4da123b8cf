/*
 * Serves the community list and the user's joined community list from two local stores, and keeps
 * the full list in step with the server. updateData reads the stored community version and sends
 * it with the shop and site ids to the community endpoint. When the reply carries a higher
 * version, it deletes every returned id locally, reinserts only the entries whose status is true,
 * and saves the new version once the insert reports success. The read and write methods catch any
 * exception, log it under the "yunlai" tag, and return null or nothing instead of throwing.
 */
package cn.obrodex.service.community;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCommunityBean;
import cn.obrodex.dataaccess.daoimpl.CommunityDaoimpl;
import cn.obrodex.dataaccess.daoimpl.MySnsDaoimpl;
import cn.obrodex.protocol.request.ReqBodyBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区Service
 */
public class CommunityServiceimpl extends BaseService {

	/**
	 * Backs the full community list, which updateData rewrites from the server reply.
	 */
	private CommunityDaoimpl communityDaoimpl;
	/**
	 * Backs the user's joined communities; only the add, update, remove and getMySnsList methods
	 * use it, and updateData leaves it alone.
	 */
	private MySnsDaoimpl mySnsDaoimpl;

    public CommunityServiceimpl(Context context) {
        super(context);
        communityDaoimpl = new CommunityDaoimpl(context);
        mySnsDaoimpl = new MySnsDaoimpl(context);
    }
    
    /**
     * 取得社区列表
     * @return 社区列表
     */
    public List<CommunityBean> getCommunityList() {
        // Stays null if the query throws, so callers must handle a null list as well as an empty
        // one.
        List<CommunityBean> communityList = null;
        try {
            communityList = communityDaoimpl.query();
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the log call
            // still receives a string.
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return communityList;
    }

    /**
     * 取得我的社区列表
     * @return 我的社区列表
     */
    public List<CommunityBean> getMySnsList() {
        // As with getCommunityList, the result is null when the query throws.
        List<CommunityBean> communityList = null;
        try {
            communityList = mySnsDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return communityList;
    }

    /**
     * 增加(加入)我的社区信息
     * @param myCommunity 我的社区
     */
    public void addMyCommunity(CommunityBean myCommunity) {
        try {
            mySnsDaoimpl.insert(myCommunity);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 更新我的社区
     * @param myCommunity 我的社区
     */
    public void updateMyCommunity(CommunityBean myCommunity) {
        try {
            mySnsDaoimpl.update(myCommunity);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 删除(退出)我的社区信息
     * @param id 社区ID
     */
    public void removeMyCommunity(int id) {
        try {
            // A failure is only logged, so the caller gets no sign that the row was not removed.
            mySnsDaoimpl.delete(id);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    /**
     * 更新社区数据
     */
    @Override
    public void updateData() {
        
        ReqBodyBean reqBodyBean = new ReqBodyBean();
        // Requests a single version row, and its entry at index 0 supplies the version sent to the
        // server.
        int[] idArray = {Constants.VER_COMMUNITY};
        int oldCommunityVer = 0;
        List<VersionBean> versionList = versionDaoimpl.query(idArray);
        oldCommunityVer = versionList.get(0).getVer();
        reqBodyBean.setVer(oldCommunityVer);
        //设定SHOPID
        reqBodyBean.setShopid(Constants.SHOP_ID);
        reqBodyBean.setSiteid(Constants.SITE_ID);
        
        String url = Constants.ACCESS_SERVICE_LINK + "/community/link.do?param=";
        RspBodyCommunityBean rspBodyCommunityBean = null;
        try {
            // If this throws, the reply stays null and the version below equals the old one, so
            // the sync is skipped.
            rspBodyCommunityBean = (RspBodyCommunityBean)ProtocolBL.dataProcess(reqBodyBean, url, Constants.CMD_COMMUNITY);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        int communityVer = oldCommunityVer;
        if (rspBodyCommunityBean != null) {
            communityVer = rspBodyCommunityBean.getVer();
        }
        // Only a strictly higher server version triggers a rewrite. Example: stored 3 and reply 5
        // means a rewrite; a reply of 3 or lower changes nothing.
        if (communityVer > oldCommunityVer) {
            //返回的数据中有更新的数据
            
            List<CommunityBean> communitys = rspBodyCommunityBean.getCommunityList();
            
            // Every returned id is collected for deletion, including entries whose status is
            // false, so such an entry removes the local copy without being reinserted.
            int[] ids = new int[communitys.size()];
            List<CommunityBean> communityInsert = new ArrayList<CommunityBean>();
            
            for (int i=0; i<ids.length; i++) {
                CommunityBean communityBean = communitys.get(i);
                ids[i] = communityBean.getId();
                if (communityBean.isStatus()) {
                    communityInsert.add(communityBean);
                }
            }
            //删除以下更新的数据
            communityDaoimpl.delete(ids);
            //增加
            boolean isSuccess = communityDaoimpl.insert(communityInsert);
            //版本更新
            if (isSuccess) {
                // The version advances only after a successful insert, so a failed insert keeps
                // the old version and the next updateData asks for the same data again.
                versionList.get(0).setVer(communityVer);
                versionDaoimpl.update(versionList.get(0));
            }
        }
    }

    @Override
    public void getMoreData() {
    }
}
