/*
 * Polls the push endpoint with the last known push version and the stored location. When the reply
 * carries a higher version, it records that version in the VER_PUSH row and in
 * Constants.VER_PUSH_CURRENT. VER_PUSH_CURRENT at -1 marks the version as not yet read, so the
 * database is queried only on that first call and the static value is reused afterwards. Any
 * failure in the request or the update is written to FileLog, and the stored version is left as it
 * was. The last reply is kept for getRspBodyPushBean.
 */
package cn.obrodex.service.push;

import android.content.Context;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.LockenBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyPushBean;
import cn.obrodex.protocol.request.ReqBodyPushBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.LoctionKeeper;

import java.util.List;

public class PushServiceimpl extends BaseService {

    private RspBodyPushBean rspBodyPushBean;

    public PushServiceimpl(Context context) {
        super(context);
    }

    @Override
    public void updateData() {
        try {
            accessServer();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    private void accessServer() {
        ReqBodyPushBean reqBodyPushBean = new ReqBodyPushBean();
        int newVer;
        try {
            int oldVer;
            if (Constants.VER_PUSH_CURRENT == -1) {
                int[] idArray = new int[] {
                    Constants.VER_PUSH
                };
                List<VersionBean> versionList = versionDaoimpl.query(idArray);
                // Assumes the VER_PUSH row exists, because get(0) throws on an empty result.
                oldVer = versionList.get(0).getVer();
                Constants.VER_PUSH_CURRENT = oldVer;
            } else {
                oldVer = Constants.VER_PUSH_CURRENT;
            }
            LockenBean lockenBean = LoctionKeeper.ReadLoction(context);
            reqBodyPushBean.setVer(oldVer);
            reqBodyPushBean.setPro(lockenBean.getProvince());
            reqBodyPushBean.setCity(lockenBean.getCity());
            reqBodyPushBean.setLocation(lockenBean.getLocation());
            reqBodyPushBean.setSiteid(Constants.SITE_ID);
            String url = Constants.ACCESS_SERVICE_LINK + "/push.do?param=";
            rspBodyPushBean = (RspBodyPushBean) ProtocolBL.dataProcess(reqBodyPushBean,
                url, Constants.CMD_PUSH);
            // A null reply keeps newVer equal to oldVer, so nothing is written.
            newVer = oldVer;
            if (rspBodyPushBean != null) {
                newVer = rspBodyPushBean.getVer();
            }
            // Example: a cached 7 and a reply of 9 update both the row and the static value to 9.
            // A reply of 7 or lower changes nothing.
            if (newVer > oldVer) {
                // A fresh bean is built with the VER_PUSH id, because the queried row is not
                // loaded when the cached value was used.
                VersionBean versionBean = new VersionBean();
                versionBean.setDesc("Push");
                versionBean.setVer(newVer);
                versionBean.setId(Constants.VER_PUSH);
                versionDaoimpl.update(versionBean);
                Constants.VER_PUSH_CURRENT = newVer;
            }
        } catch (Exception e) {
            FileLog.log("PushServiceimpl.accessServer " + e.getMessage());
        }
    }

    public void setRspBodyPushBean(RspBodyPushBean rspBodyPushBean) {
        this.rspBodyPushBean = rspBodyPushBean;
    }

    public RspBodyPushBean getRspBodyPushBean() {
        return rspBodyPushBean;
    }

    @Override
    public void getMoreData() {
    }

}
