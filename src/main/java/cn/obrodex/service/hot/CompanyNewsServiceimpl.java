/*
 * Serves the brand news (company info) list from local storage, records read status, and syncs the
 * list with the server's dynamic endpoint. updateData clears isRefresh and sends the stored
 * version with the shop and site ids. Whenever a reply arrives, it applies the reply's comment
 * counts. If the reply's version is higher, it deletes all returned ids, reinserts those with
 * status true, stores the new version and sets isRefresh. Reading isRefresh after updateData tells
 * whether that call rewrote the list.
 */
package cn.obrodex.service.hot;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.CompanyInfoBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyCompanyTrendsBean;
import cn.obrodex.dataaccess.daoimpl.CompanyNewsDaoimpl;
import cn.obrodex.protocol.request.ReqBodyBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点/动态Service
 */
public class CompanyNewsServiceimpl extends BaseService {
    
    private CompanyNewsDaoimpl companyNewsDaoimpl;
    
    /**
     * True only when the latest updateData rewrote the list; it is reset at the start of every
     * call.
     */
    private boolean isRefresh;
    
    public CompanyNewsServiceimpl(Context context) {
        super(context);
        companyNewsDaoimpl = new CompanyNewsDaoimpl(context);
    }
    
    /**
     * 取品牌动态List
     * @return companyInfoBean list
     */
    public List<CompanyInfoBean> getCompanyInfoList() {
        List<CompanyInfoBean> companyInfoList = null;
        try {
            companyInfoList = companyNewsDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return companyInfoList;
    }

    /**
     * 更新已读状态
     * @param id 品牌动态ID
     * @param type 类型
     * @param isRead true:已读，false 未读
     * @return 更新是否成功
     */
    public boolean updateReadStatus(int id, int type, boolean isRead) {
        // Starts false so that a thrown exception reports failure; the error goes to FileLog
        // rather than Logcat.
        boolean result = false;
        try {
            result = companyNewsDaoimpl.updateReadStatus(id, type, isRead);
        } catch (Exception e) {
            FileLog.log("updateReadStatus" + e.getMessage());
        }
        return result;
    }
    
    /**
     * 品牌动态数据更新
     */
    @Override
    public void updateData() {
        // Reset first so a call that finds nothing new reports false, even if an earlier call
        // found updates.
        isRefresh = false;
        ReqBodyBean reqBodyBean = new ReqBodyBean();
        int[] idArray = {Constants.VER_COMPANY_NEWS};
        int oldCompanyInfoVer = 0;
        List<VersionBean> versionList = versionDaoimpl.query(idArray);
        oldCompanyInfoVer = versionList.get(0).getVer();
        reqBodyBean.setVer(oldCompanyInfoVer);
        //设定SHOPID
        reqBodyBean.setShopid(Constants.SHOP_ID);
        reqBodyBean.setSiteid(Constants.SITE_ID);
        
        String url = Constants.ACCESS_SERVICE_LINK + "/hot/dynamic.do?param=";
        RspBodyCompanyTrendsBean rspBodyCompanyTrendsBean = null;
        try {
            rspBodyCompanyTrendsBean = (RspBodyCompanyTrendsBean)ProtocolBL.dataProcess(reqBodyBean, url, Constants.CMD_COMPANY_TRENDS);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        int companyInfoVer = oldCompanyInfoVer;
        if (rspBodyCompanyTrendsBean != null) {
            companyInfoVer = rspBodyCompanyTrendsBean.getVer();
            // Comment counts are applied whenever a reply arrives, even when the version has not
            // moved.
            companyNewsDaoimpl.update(rspBodyCompanyTrendsBean.getCommentCountList());
        }
        
        // Example: stored 7 and reply 9 means a rewrite with isRefresh set to true; a reply of 7
        // changes only the comment counts above.
        if (companyInfoVer > oldCompanyInfoVer) {
            //返回的数据中有更新的数据
            isRefresh = true;
            
            List<CompanyInfoBean> companyInfos = rspBodyCompanyTrendsBean.getCompanyInfoList();
            // Every returned id is deleted, but only status-true entries come back, so a
            // status-false entry disappears from the local list.
            int[] ids = new int[companyInfos.size()];
            List<CompanyInfoBean> companyInfoInsert = new ArrayList<CompanyInfoBean>();
            
            for (int i=0; i<ids.length; i++) {
                CompanyInfoBean companyInfoBean = companyInfos.get(i);
                ids[i] = companyInfoBean.getId();
                if (companyInfoBean.isStatus()) {
                    companyInfoInsert.add(companyInfoBean);
                }
            }
            //删除以下更新的数据
            companyNewsDaoimpl.delete(ids);
            
            //增加
            companyNewsDaoimpl.insert(companyInfoInsert);
            
            //版本更新
            versionList.get(0).setVer(companyInfoVer);
            // The new version is saved regardless of what insert returned, so the next call sends
            // it.
            versionDaoimpl.update(versionList.get(0));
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
