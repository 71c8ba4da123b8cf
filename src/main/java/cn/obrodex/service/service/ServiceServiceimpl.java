/*
 * Keeps local copies of three server-published datasets, the business talk, the hotline and the
 * branch list, along with a service list managed only on the device. The getters and the
 * my-service methods wrap one DAO call each and return null or do nothing when it throws.
 * updateData sends the three stored versions to the custom service endpoint. For each dataset
 * whose returned version is higher, it replaces the local rows and then the matching version row.
 */
package cn.obrodex.service.service;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.BusinessTalkBean;
import cn.obrodex.dataaccess.bean.HotlineBean;
import cn.obrodex.dataaccess.bean.MyServiceBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyServiceBean;
import cn.obrodex.dataaccess.daoimpl.BusinessDaoimpl;
import cn.obrodex.dataaccess.daoimpl.HotlineDaoimpl;
import cn.obrodex.dataaccess.daoimpl.MyServiceDaoimpl;
import cn.obrodex.dataaccess.daoimpl.SubbranchDaoimpl;
import cn.obrodex.protocol.request.ReqBodyServiceBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ServiceServiceimpl extends BaseService {
    private BusinessDaoimpl businessDaoimpl;
    private HotlineDaoimpl hotlineDaoimpl;
    private SubbranchDaoimpl subbranchDaoimpl;
    private MyServiceDaoimpl myServiceDaoimpl;
    public ServiceServiceimpl(Context context) {
        super(context);
        businessDaoimpl = new BusinessDaoimpl(context);
        hotlineDaoimpl = new HotlineDaoimpl(context);
        subbranchDaoimpl = new SubbranchDaoimpl(context);
        myServiceDaoimpl = new MyServiceDaoimpl(context);
    }

    public BusinessTalkBean getBusinessTalkBean() {
        BusinessTalkBean businessTalkBean = null;
        try {
            businessTalkBean = businessDaoimpl.query();
        } catch (Exception e1) {
            Log.e("yunlai", String.valueOf(e1.getMessage()));
        }
        return businessTalkBean;
    }

    public HotlineBean getHotlineBean() {
        HotlineBean hotlineBean = null;
        try {
            hotlineBean = hotlineDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return hotlineBean;
    }

    public List<Branch> getBranchList() {
        List<Branch> branchList = null;
        try {
            branchList = subbranchDaoimpl.query();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return branchList;
    }

    public List<MyServiceBean> getMyServiceList() {
        List<MyServiceBean> myServiceList = null;
        try {
            myServiceList = myServiceDaoimpl.query();
        } catch (Exception e) {
        }
        return myServiceList;
    }

    public void updateMyService(MyServiceBean myServiceBean) {
        try {
            myServiceDaoimpl.update(myServiceBean);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    public void addMyService(MyServiceBean myServiceBean) {
        try {
            myServiceDaoimpl.insert(myServiceBean);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    public void removeMyService(int id) {
        try {
            myServiceDaoimpl.delete(id);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void updateData() {
        ReqBodyServiceBean reqBodyServiceBean = new ReqBodyServiceBean();
        // The code reads index 0 as business, 1 as hotline and 2 as branch, so it depends on the
        // rows coming back in the order of the ids given.
        List<VersionBean> versionList = versionDaoimpl.query(new int[] {
                Constants.VER_BUSINESS, Constants.VER_HOTLINE, Constants.VER_BRANCH });
        int oldBusinessVer = versionList.get(0).getVer();
        int oldHotlineVer = versionList.get(1).getVer();
        int oldBranchVer = versionList.get(2).getVer();

        reqBodyServiceBean.setBusinessVer(oldBusinessVer);
        // The hotline version travels under the request's custom field, matching
        // getCustomerService in the reply.
        reqBodyServiceBean.setCustomVer(oldHotlineVer);
        reqBodyServiceBean.setBranchVer(oldBranchVer);
        reqBodyServiceBean.setShopid(Constants.SHOP_ID);
        reqBodyServiceBean.setSiteid(Constants.SITE_ID);

        int businessVer;
        int hotlineVer;
        int branchver;
        String url = Constants.ACCESS_SERVICE_LINK + "/service/custom.do?param=";
        RspBodyServiceBean rspBodyServiceBean = null;
        try {
            rspBodyServiceBean = (RspBodyServiceBean)ProtocolBL.dataProcess(reqBodyServiceBean, url, Constants.CMD_SERVICE);
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        // These defaults mean a failed or null reply leaves every comparison below false. Because
        // of that, the reply is only dereferenced further down when it is non-null.
        businessVer = oldBusinessVer;
        hotlineVer = oldHotlineVer;
        branchver = oldBranchVer;

        if (rspBodyServiceBean != null) {
            businessVer = rspBodyServiceBean.getBusinessTalk().getVer();
            hotlineVer = rspBodyServiceBean.getCustomerService().getVer();
            branchver = rspBodyServiceBean.getBranch().getVer();
        }

        if (businessVer > oldBusinessVer) {
            BusinessTalkBean businessTalkBean = rspBodyServiceBean.getBusinessTalk();
            if (businessTalkBean != null) {
                // The whole record is replaced, and the version row is written only after the
                // insert. As a result, the stored version never runs ahead of the stored data.
                businessDaoimpl.delete();
                businessDaoimpl.insert(businessTalkBean);
                versionList.get(0).setVer(businessVer);
                versionDaoimpl.update(versionList.get(0));
            }
        }

        if (hotlineVer > oldHotlineVer) {
            HotlineBean hotlineBean = rspBodyServiceBean.getCustomerService();
            if (hotlineBean != null) {
                hotlineDaoimpl.delete();
                hotlineDaoimpl.insert(hotlineBean);
                versionList.get(1).setVer(hotlineVer);
                versionDaoimpl.update(versionList.get(1));
            }
        }

        if (branchver > oldBranchVer) {
            List<Branch> branchs = rspBodyServiceBean.getBranch().getBranchList();
            if (branchs != null && branchs.size() > 0) {
                Branch branch;
                // Every returned branch id is deleted, but only branches whose status is true are
                // inserted again. Example: id 4 with status true and id 9 with status false are
                // both deleted, and only 4 comes back. An empty list leaves the version unchanged,
                // so the next call asks again.
                int[] ids = new int[branchs.size()];
                List<Branch> branchInsert = new ArrayList<Branch>();
                for (int i = 0; i < ids.length; i++) {
                    branch = branchs.get(i);
                    ids[i] = branch.getId();
                    if (branch.isStatus()) {
                        branchInsert.add(branch);
                    }
                }
                subbranchDaoimpl.delete(ids);
                subbranchDaoimpl.insert(branchInsert);
                versionList.get(2).setVer(branchver);
                versionDaoimpl.update(versionList.get(2));
            }
        }
    }

    @Override
    public void getMoreData() {
    }
}
