/*
 * Serves the top and floating (foot) advertisement lists from local storage and syncs them with
 * the server's advertising endpoint. updateData reads two stored versions, a site version and a
 * platform version, and sends both with the site id. It compares them with the versions in the
 * reply to decide what to replace: only foot ads when just the platform version moves, or both
 * lists when the site version rises. Afterwards both stored versions are overwritten with the
 * reply's values in one update.
 */
package cn.obrodex.service.hot;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyAdvertisementBean;
import cn.obrodex.dataaccess.daoimpl.AdvertisementDaoimpl;
import cn.obrodex.protocol.request.ReqBodyAdvertisementBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.List;

/**
 * 广告Service
 */
public class AdvertisementServiceimpl extends BaseService {

    private AdvertisementDaoimpl advertisementDaoimpl;
    private boolean isRefresh;
    
    public AdvertisementServiceimpl(Context context) {
        super(context);
        advertisementDaoimpl = new AdvertisementDaoimpl(context);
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
     * 更新广告数据
     */
    @Override
    public void updateData() {
        // The code takes index 0 as the site version and index 1 as the platform version, so it
        // relies on the rows coming back in the order of these ids.
        List<VersionBean> versionList = versionDaoimpl.query(new int[]{Constants.VER_ADVERTISEMENT_TOP, Constants.VER_ADVERTISEMENT_FOOT});
        
        // Both stay 0 when no version rows come back.
        int oldSiteVer = 0;
        int oldPlatformVer = 0;
        
        if (versionList != null && versionList.size() > 0) {
            oldSiteVer = versionList.get(0).getVer();
            oldPlatformVer = versionList.get(1).getVer();
        }
        ReqBodyAdvertisementBean reqBodyAdvertisementBean = new ReqBodyAdvertisementBean();
        //设定SITEID
        reqBodyAdvertisementBean.setSiteId(Constants.SITE_ID);
        reqBodyAdvertisementBean.setVerSite(oldSiteVer);
        reqBodyAdvertisementBean.setVerPlatform(oldPlatformVer);
        
        String url = Constants.ACCESS_SERVICE_LINK + "/ad/advertising.do?param=";

        try {
            RspBodyAdvertisementBean rspBodyAdvertisementBean = (RspBodyAdvertisementBean)ProtocolBL.dataProcess(reqBodyAdvertisementBean, url, Constants.CMD_ADVERTISEMENT);
            
            // Starting from the stored values means a null reply compares equal and nothing is
            // written.
            int siteVer = oldSiteVer;
            int platformVer = oldPlatformVer;
            
            if (rspBodyAdvertisementBean != null) {
                siteVer = rspBodyAdvertisementBean.getVerSite();
                platformVer = rspBodyAdvertisementBean.getVerPlatform();
            }
            // Any difference in either version counts as an update, whether it went up or down.
            if (oldPlatformVer != platformVer || siteVer != oldSiteVer) {
                //有更新
                if (oldPlatformVer != platformVer && ((oldPlatformVer == -1 && platformVer >= 0) || (oldPlatformVer >= 0 && platformVer == -1))) {
                    //如果从非移动换到移动或者移动是从移动到不移动
                    advertisementDaoimpl.deleteFootAll();
                    // Reached when the platform version switches between -1 and a value of 0 or
                    // more, in either direction. All foot ads are cleared and refilled only if the
                    // reply has some. Example: stored -1 and reply 4 means clear and refill;
                    // stored 4 and reply -1 means clear, and the reply's foot list decides what
                    // returns.
                    if (rspBodyAdvertisementBean != null && rspBodyAdvertisementBean.getFoots() != null && rspBodyAdvertisementBean.getFoots().size() > 0) {
                        advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                    }
                } else if (siteVer == oldSiteVer && platformVer > oldPlatformVer) {
                    //如果无mobile 有更新 即浮动增加(替换)
                    advertisementDaoimpl.deleteFoot(rspBodyAdvertisementBean.getPublishedfoot());
                    // Reached when only the platform version rose, for example from 2 to 3 with
                    // the site version unchanged. The published foot entries are deleted and the
                    // reply's foot list is inserted.
                    advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                }
                // A higher site version replaces foot and top ads together. This runs after the
                // branches above, so foot ads can be deleted and inserted twice in one call.
                if (siteVer > oldSiteVer) {
                    //如果有mobile 或者有更新 即浮动置顶增加(替换) 置顶增加(替换)
                    advertisementDaoimpl.deleteFoot(rspBodyAdvertisementBean.getPublishedfoot());
                    advertisementDaoimpl.insertFoot(rspBodyAdvertisementBean.getFoots());
                    advertisementDaoimpl.deleteTop(rspBodyAdvertisementBean.getPublishedtop());
                    advertisementDaoimpl.insertTop(rspBodyAdvertisementBean.getTops());
                }
                // Both versions are stored even when they went down, because the check above used
                // inequality.
                versionList.get(0).setVer(siteVer);
                versionList.get(1).setVer(platformVer);
                versionDaoimpl.update(versionList);
            }
        } catch (Exception e) {
            // Any exception from the request or the DAO writes ends the sync here, so the versions
            // are saved only if every earlier step finished.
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
