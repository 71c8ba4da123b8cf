/*
 * Serves the discount (promotion) list from local storage, records read status, and syncs the list
 * with the server's pre endpoint. updateData clears isRefresh and sends the stored version with
 * the shop and site ids. When a reply arrives, it applies the reply's comment counts. If the
 * reply's version is higher, it deletes every returned id, reinserts entries with status true,
 * saves the version and sets isRefresh.
 */
package cn.obrodex.service.hot;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.DiscountInfoBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyDiscountInfoBean;
import cn.obrodex.dataaccess.daoimpl.PromotionsDaoimpl;
import cn.obrodex.protocol.request.ReqBodyBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点/优惠Service
 */
public class PromotionServiceimpl extends BaseService {
    
    private PromotionsDaoimpl promotionsDaoimpl;

    /**
     * Reflects only the most recent updateData call.
     */
    private boolean isRefresh;
    
    public PromotionServiceimpl(Context context) {
        super(context);
        promotionsDaoimpl = new PromotionsDaoimpl(context);
    }
    
    /**
     * 取优惠信息List
     * @return discountInfoBean list
     */
    public List<DiscountInfoBean> getDiscountInfoList() {
        // Stays null if the query throws.
        List<DiscountInfoBean> discountInfoList = null;
        try {
            discountInfoList = promotionsDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return discountInfoList;
    }

    /**
     * 更新已读状态
     * @param id 优惠信息ID
     * @param type 类型
     * @param isRead true:已读，false 未读
     * @return 更新是否成功
     */
    public boolean updateReadStatus(int id, int type, boolean isRead) {
        // Returns false on an exception, which is logged to FileLog.
        boolean result = false;
        try {
            result = promotionsDaoimpl.updateReadStatus(id, type, isRead);
        } catch (Exception e) {
            FileLog.log("updateReadStatus" + e.getMessage());
        }
        return result;
    }

    /**
     * 优惠信息数据更新
     */
    @Override
    public void updateData() {
        
        // Reset first so a call without new data reports false.
        isRefresh = false;
        
        ReqBodyBean reqBodyBean = new ReqBodyBean();
        int[] idArray = {Constants.VER_PROMOTIONS};
        int oldPromotionVer = 0;
        List<VersionBean> versionList = versionDaoimpl.query(idArray);
        oldPromotionVer = versionList.get(0).getVer();
        reqBodyBean.setVer(oldPromotionVer);
        //设定SHOPID
        reqBodyBean.setShopid(Constants.SHOP_ID);
        reqBodyBean.setSiteid(Constants.SITE_ID);
        
        String url = Constants.ACCESS_SERVICE_LINK + "/hot/pre.do?param=";
        RspBodyDiscountInfoBean rspBodyDiscountInfoBean = null;
        try {
            // A thrown exception leaves the reply null, so the version stays equal and the method
            // returns without writing anything.
            rspBodyDiscountInfoBean = (RspBodyDiscountInfoBean)ProtocolBL.dataProcess(reqBodyBean, url, Constants.CMD_DISCOUNT_INFO);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        int promotionVer = oldPromotionVer;
        if (rspBodyDiscountInfoBean != null) {
            promotionVer = rspBodyDiscountInfoBean.getVer();
            // Comment counts are applied from any reply, even one with an unchanged version.
            promotionsDaoimpl.update(rspBodyDiscountInfoBean.getCommentCountList());
        }
        
        // Example: stored 4 and reply 6 means a rewrite with isRefresh set to true; a reply of 4
        // or lower leaves the list unchanged.
        if (promotionVer > oldPromotionVer) {
            //返回的数据中有更新的数据
            
            isRefresh = true;
            
            List<DiscountInfoBean> discounts = rspBodyDiscountInfoBean.getDiscountInfoList();
            // Every returned id is deleted, but only status-true entries are reinserted, so a
            // status-false entry is removed locally.
            int[] ids = new int[discounts.size()];
            List<DiscountInfoBean> discountInsert = new ArrayList<DiscountInfoBean>();
            
            for (int i=0; i<ids.length; i++) {
                DiscountInfoBean discountInfoBean = discounts.get(i);
                ids[i] = discountInfoBean.getId();
                if (discountInfoBean.isStatus()) {
                    discountInsert.add(discountInfoBean);
                }
            }
            //删除以下更新的数据
            promotionsDaoimpl.delete(ids);
            
            //增加
            promotionsDaoimpl.insert(discountInsert);
            
            //版本更新
            versionList.get(0).setVer(promotionVer);
            // Saved regardless of what insert returned, so the next call sends this version.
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
