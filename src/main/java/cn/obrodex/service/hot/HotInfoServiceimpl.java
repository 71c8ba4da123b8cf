/*
 * Serves the hot recommendation list and the top and foot advertisement lists from local storage,
 * records read status, and syncs both data sets from the server in one updateData call. The call
 * first runs the hot-info sync: it sends the stored version, applies comment counts, deletes the
 * returned ids, reinserts status-true entries and saves the version. It then runs the
 * advertisement sync, which compares a site version and a platform version and replaces foot ads,
 * top ads or both. isRefresh is cleared at the start and can be set by either sync, so it reports
 * whether anything changed in that call.
 */
package cn.obrodex.service.hot;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyAdvertisementBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyHotInfoBean;
import cn.obrodex.dataaccess.daoimpl.AdvertisementDaoimpl;
import cn.obrodex.dataaccess.daoimpl.HotRecommendDaoimpl;
import cn.obrodex.protocol.request.ReqBodyAdvertisementBean;
import cn.obrodex.protocol.request.ReqBodyBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点/推荐Service
 */
public class HotInfoServiceimpl extends BaseService {
    
    /**
     * Holds the hot recommendation list that the first half of updateData rewrites.
     */
    private HotRecommendDaoimpl hotRecommendDaoimpl;
    /**
     * Holds the top and foot advertisements, which getTopList and getFootList read and the second
     * half of updateData rewrites.
     */
    private AdvertisementDaoimpl advertisementDaoimpl;
    
    /**
     * Reset at the start of updateData and set when either the hot list or the ads change during
     * that call.
     */
    private boolean isRefresh;
    
    public HotInfoServiceimpl(Context context) {
        super(context);
        hotRecommendDaoimpl = new HotRecommendDaoimpl(context);
        advertisementDaoimpl = new AdvertisementDaoimpl(context);
    }
    
    /**
     * 取热点信息List
     * @return HotInfoBean list
     */
    public List<HotInfoBean> getHotInfoList() {
        // Stays null if the query throws.
        List<HotInfoBean> hotInfoList = null;
        try {
            hotInfoList = hotRecommendDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return hotInfoList;
    }

    /**
     * 更新已读状态
     * @param id 热点信息ID
     * @param type 类型
     * @param isRead true:已读，false 未读
     * @return 更新是否成功
     */
    public boolean updateReadStatus(int id, int type, boolean isRead) {
        // Returns false on an exception, which is written to FileLog.
        boolean result = false;
        try {
            result = hotRecommendDaoimpl.updateReadStatus(id, type, isRead);
        } catch (Exception e) {
            FileLog.log("updateReadStatus" + e.getMessage());
        }
        return result;
    }

    /**
     * 取得推荐list
     * @return 推荐list
     */
    public List<AdvBean> getTopList() {
        // Returns null when the query throws.
        List<AdvBean> advBeanList = null;
        try {
            advBeanList = advertisementDaoimpl.queryTop();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return advBeanList;
    }

    /**
     * 取得浮动list
     * @return 浮动list
     */
    public List<AdvBean> getFootList() {
        // Returns null when the query throws.
        List<AdvBean> advBeanList = null;
        try {
            advBeanList = advertisementDaoimpl.queryFoot();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return advBeanList;
    }

    /**
     * 热点/推荐数据更新
     */
    @Override
    public void updateData() {
        // Cleared before both syncs, so a true value can come only from this call.
        isRefresh = false;
        ReqBodyBean reqBodyBean = new ReqBodyBean();
        int[] idArray = {Constants.VER_HOT_INFO};
        int oldHotInfoVer = 0;
        List<VersionBean> versionList = versionDaoimpl.query(idArray);
        // Index 0 holds the single requested row, the hot info version sent to the server.
        oldHotInfoVer = versionList.get(0).getVer();
        reqBodyBean.setVer(oldHotInfoVer);
        //设定SHOPID
        reqBodyBean.setShopid(Constants.SHOP_ID);
        reqBodyBean.setSiteid(Constants.SITE_ID);
        
        String url = Constants.ACCESS_SERVICE_LINK + "/hot/recommand.do?param=";
        RspBodyHotInfoBean rspBodyHotInfoBean = null;
        try {
            // A failed request leaves the reply null, so the hot-info part changes nothing, but
            // the advertisement sync below still runs.
            rspBodyHotInfoBean = (RspBodyHotInfoBean)ProtocolBL.dataProcess(reqBodyBean, url, Constants.CMD_HOT_INFO);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        int hotInfoVer = oldHotInfoVer;
        if (rspBodyHotInfoBean != null) {
            hotInfoVer = rspBodyHotInfoBean.getVer();
            // Comment counts are refreshed from every reply, whether or not the version rose.
            hotRecommendDaoimpl.update(rspBodyHotInfoBean.getCommentCountList());
        }

        // Example: stored 10 and reply 12 means delete and reinsert, with isRefresh set to true; a
        // reply of 10 skips this block.
        if (hotInfoVer > oldHotInfoVer) {
            //返回的数据中有更新的数据
            isRefresh = true;
            
            List<HotInfoBean> hotInfos = rspBodyHotInfoBean.getHotInfoList();
            // All returned ids are deleted, but only status-true entries are reinserted, which
            // removes withdrawn items locally.
            int[] ids = new int[hotInfos.size()];
            List<HotInfoBean> hotInfoInsert = new ArrayList<HotInfoBean>();
            
            for (int i=0; i<ids.length; i++) {
                HotInfoBean hotInfoBean = hotInfos.get(i);
                ids[i] = hotInfoBean.getId();
                if (hotInfoBean.isStatus()) {
                    hotInfoInsert.add(hotInfoBean);
                }
            }
            //删除以下更新的数据
            hotRecommendDaoimpl.delete(ids);
            
            //增加
            hotRecommendDaoimpl.insert(hotInfoInsert);
            
            //版本更新
            versionList.get(0).setVer(hotInfoVer);
            // Saved regardless of what insert returned.
            versionDaoimpl.update(versionList.get(0));
        }
        //如果广告有更新
        List<VersionBean> versionListAdv = versionDaoimpl.query(new int[]{Constants.VER_ADVERTISEMENT_TOP, Constants.VER_ADVERTISEMENT_FOOT});
        
        // Both default to 0 when no advertisement version rows come back. Otherwise index 0 is
        // taken as the site version and index 1 as the platform version.
        int oldSiteVer = 0;
        int oldPlatformVer = 0;
        
        if (versionListAdv != null && versionListAdv.size() > 0) {
            oldSiteVer = versionListAdv.get(0).getVer();
            oldPlatformVer = versionListAdv.get(1).getVer();
        }
        ReqBodyAdvertisementBean reqBodyAdvertisementBean = new ReqBodyAdvertisementBean();
        //设定SITEID
        reqBodyAdvertisementBean.setSiteId(Constants.SITE_ID);
        reqBodyAdvertisementBean.setVerSite(oldSiteVer);
        reqBodyAdvertisementBean.setVerPlatform(oldPlatformVer);
        
        String urlAdv = Constants.ACCESS_SERVICE_LINK + "/ad/advertising.do?param=";
        
        try {
            // Unlike the hot-info request, this one shares a try block with the DAO writes, so any
            // exception ends the ad sync before the versions are saved.
            RspBodyAdvertisementBean rspBodyAdvertisementBean = (RspBodyAdvertisementBean)ProtocolBL.dataProcess(reqBodyAdvertisementBean, urlAdv, Constants.CMD_ADVERTISEMENT);
            
            int siteVer = oldSiteVer;
            int platformVer = oldPlatformVer;
            
            if (rspBodyAdvertisementBean != null) {
                siteVer = rspBodyAdvertisementBean.getVerSite();
                platformVer = rspBodyAdvertisementBean.getVerPlatform();
            }
            // Any change in either version, up or down, marks an update.
            if (oldPlatformVer != platformVer || siteVer != oldSiteVer) {
                // Set before the writes, so it stays true even if a later write throws.
                isRefresh = true;
                //有更新
                if (oldPlatformVer != platformVer && ((oldPlatformVer == -1 && platformVer >= 0) || (oldPlatformVer >= 0 && platformVer == -1))) {
                    //如果从非移动换到移动或者移动是从移动到不移动
                    advertisementDaoimpl.deleteFootAll();
                    // The platform version crossed between -1 and a value of 0 or more, so foot
                    // ads are cleared and refilled only when the reply has some. Example: stored
                    // -1 and reply 2.
                    if (rspBodyAdvertisementBean != null && rspBodyAdvertisementBean.getFoots() != null && rspBodyAdvertisementBean.getFoots().size() > 0) {
                        advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                    }
                } else if (siteVer == oldSiteVer && platformVer > oldPlatformVer) {
                    //如果无mobile 有更新 即浮动增加(替换)
                    advertisementDaoimpl.deleteFoot(rspBodyAdvertisementBean.getPublishedfoot());
                    // Only the platform version rose while the site version stayed the same, so
                    // the published foot entries are replaced.
                    advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                } 
                // A higher site version replaces both foot and top ads, after any foot handling
                // above.
                if (siteVer > oldSiteVer) {
                    //如果有mobile 或者有更新 即浮动置顶增加(替换) 置顶增加(替换)
                    advertisementDaoimpl.deleteFoot(rspBodyAdvertisementBean.getPublishedfoot());
                    advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                    advertisementDaoimpl.deleteTop(rspBodyAdvertisementBean.getPublishedtop());
                    advertisementDaoimpl.insertTop(rspBodyAdvertisementBean.getTops());
                }
                // Both versions are written back in one update, including decreases.
                versionListAdv.get(0).setVer(siteVer);
                versionListAdv.get(1).setVer(platformVer);
                versionDaoimpl.update(versionListAdv);
            }
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }
    
    @Override
    public void getMoreData() {
    }

    /**
     * @return the isRefresh
     */
    public boolean isRefresh() {
        return isRefresh;
    }

}
