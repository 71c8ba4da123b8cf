/*
 * Reports this device to the server's apns endpoint and applies the reply. The request carries the
 * chosen user's uid, the stored location, the site id, the installed version code and the stored
 * mark version. accessServer first deletes users whose authorization has run out, both from the
 * DAO and from the in-memory list. After the call it syncs each remaining user's used value and
 * publishes users into Constants.SINA_USER_INFO or TENCENT_USER_INFO. It then sets needUpdate and
 * saves a newer mark url and version. Callers run updateData, then read getNeedUpdate,
 * getVersionInfo and getRspBodyApnsBean.
 */
package cn.obrodex.service.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.obrodex.dataaccess.bean.LockenBean;
import cn.obrodex.dataaccess.bean.UserBean;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyApnsBean;
import cn.obrodex.dataaccess.daoimpl.UserDaoimpl;
import cn.obrodex.protocol.request.ReqBodyApnsBean;
import cn.obrodex.protocol.util.ProtocolBL;
import cn.obrodex.service.BaseService;
import cn.obrodex.util.Constants;
import cn.obrodex.util.LoctionKeeper;

import java.util.HashMap;
import java.util.List;

public class ApnsServiceimpl extends BaseService {

    private RspBodyApnsBean rspBodyApnsBean;
    /**
     * Stays 0 unless accessServer sets it: 1 when the server offers a higher version code, 2 when
     * the request itself throws.
     */
    private int needUpdate = 0;
    private int versionCode;
    private HashMap<String, String> versionInfo;
    /**
     * Kept as a field, so it still holds the last user assigned here, including one removed as
     * expired.
     */
    private UserBean userBean;

    public ApnsServiceimpl(Context context) {
        super(context);
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public HashMap<String, String> getVersionInfo() {
        return versionInfo;
    }

    @Override
    public void updateData() {
        try {
            accessServer();
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    public void setRspBodyApnsBean(RspBodyApnsBean rspBodyApnsBean) {
        this.rspBodyApnsBean = rspBodyApnsBean;
    }

    public RspBodyApnsBean getRspBodyApnsBean() {
        return rspBodyApnsBean;
    }

    private void accessServer() {
        ReqBodyApnsBean reqBodyApnsBean = new ReqBodyApnsBean();
        UserDaoimpl userDaoimpl = new UserDaoimpl(context);
        List<UserBean> userBeanList = userDaoimpl.query();
        // Compared against getAddTime in milliseconds, while getExpiresIn is compared after
        // dividing by 1000, so it is in seconds.
        int currentTime = (int) System.currentTimeMillis();
        // 校验授权是否过期
        if (userBeanList.size() > 0) {
            for (int i = 0; i < userBeanList.size(); i++) {
                userBean = userBeanList.get(i);
                // 是否过期
                if ((currentTime - userBean.getAddTime()) / 1000 > userBean.getExpiresIn()) {
                    // 删除过期用户
                    userDaoimpl.delete(userBean.getWeiboType());
                    userBeanList.remove(i);
                    // The removal shifts the next user into index i, and stepping back makes the
                    // loop check it instead of skipping it.
                    i--;
                }
            }
        }
        // With two users left, the uid comes from the one with weiboType 1. With one user, that
        // user's uid is used. With none, uid 0 is sent.
        if (userBeanList.size() == 2) {
            for (int i = 0; i < userBeanList.size(); i++) {
                userBean = userBeanList.get(i);
                if (userBean.getWeiboType() == 1) {
                    reqBodyApnsBean.setUid(userBean.getUid());
                }
            }
        } else if (userBeanList.size() == 1) {
            userBean = userBeanList.get(0);
            reqBodyApnsBean.setUid(userBean.getUid());
        } else {
            reqBodyApnsBean.setUid(0);
        }
        versionCode = getVersionCode(context);
        int[] idArray = new int[] {
            Constants.VER_MARK
        };
        List<VersionBean> versionList = versionDaoimpl.query(idArray);
        // Assumes the VER_MARK row exists, because get(0) throws on an empty result.
        int oldMarkVer = versionList.get(0).getVer();
        LockenBean lockenBean = LoctionKeeper.ReadLoction(context);
        reqBodyApnsBean.setLocation(lockenBean.getLocation());
        reqBodyApnsBean.setToken("android");
        reqBodyApnsBean.setPro(lockenBean.getProvince());
        reqBodyApnsBean.setCity(lockenBean.getCity());
        reqBodyApnsBean.setSiteid(Constants.SITE_ID);
        reqBodyApnsBean.setNew(true);
        reqBodyApnsBean.setMacAddres(Constants.MAC_ADDRESS);
        reqBodyApnsBean.setVerSoft(versionCode);
        reqBodyApnsBean.setVerMark(oldMarkVer);

        String url = Constants.ACCESS_SERVICE_LINK + "/apns.do?param=";
        // 是否有新版本
        try {
            // On failure rspBodyApnsBean keeps whatever it held before, so the block below may
            // throw and only log.
            rspBodyApnsBean = (RspBodyApnsBean) ProtocolBL.dataProcess(reqBodyApnsBean, url, Constants.CMD_APNS);
        } catch (Exception e) {
            needUpdate = 2;
        }
        try {
            if (userBean != null) {
                int uid = rspBodyApnsBean.getUid();
                int used = rspBodyApnsBean.getUsed();
                // 更新登录用户uid和used
                for (int i = 0; i < userBeanList.size(); i++) {
                    userBean = userBeanList.get(i);
                    if (userBean.getUid() == uid && userBean.getUsed() != used) {
                        userBean.setUsed(used);
                        userDaoimpl.update(userBean);
                    }
                    if (userBean.getWeiboType() == 1) {
                        Constants.SINA_USER_INFO = userBean;
                    } else {
                        Constants.TENCENT_USER_INFO = userBean;
                    }
                }
            }
            // 软版本
            versionInfo = rspBodyApnsBean.getAutoPromotion();
            if (versionInfo != null) {
                // Example: a server "ver" of "25" against an installed code of 24 sets needUpdate
                // to 1. A value that does not parse throws, which skips the mark step below.
                int serviceCode = Integer.valueOf(versionInfo.get("ver"));
                if (serviceCode > versionCode) {
                    needUpdate = 1;// 有新版本
                }
            }
            HashMap<String, String> androidMark = rspBodyApnsBean.getAndroidMark();
            SharedPreferences settings = context.getSharedPreferences(
                Constants.APP_NAME + "settingInfos", 0);
            int verNewGrade = Integer.valueOf(androidMark.get("ver_grade"));
            // Example: a stored mark version of 3 and a ver_grade of 5 save the url and current
            // time. The VER_MARK row is then set to 5, so the next request sends 5.
            if (oldMarkVer < verNewGrade) {
                settings.edit().putString("markUrl", androidMark.get("url"))
                    .putLong("installStime", System.currentTimeMillis()).commit();
                versionList.get(0).setVer(verNewGrade);
                versionDaoimpl.update(versionList.get(0));
            }
        } catch (Exception e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    private int getVersionCode(Context context) {
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versioncode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("yunlai", String.valueOf(e.getMessage()));
        }
        return versioncode;
    }

    @Override
    public void getMoreData() {
    }

}
