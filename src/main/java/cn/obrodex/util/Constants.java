/*
 * Holds app-wide settings and codes as public static fields, shared by the whole process. The
 * non-final fields can be reassigned at runtime and start with defaults. They include screen size,
 * storage paths, server link, ids, authorized users and shared lists. The final fields give
 * numeric codes for content types, commands, interface versions and requests, plus the server
 * interface paths. Nothing is synchronized, so each reader sees whatever value was last stored.
 */
package cn.obrodex.util;

import cn.obrodex.dataaccess.bean.FullViewBean;
import cn.obrodex.dataaccess.bean.MediaListInfoBean;
import cn.obrodex.dataaccess.bean.MoreBaseBean;
import cn.obrodex.dataaccess.bean.PartInfoBean;
import cn.obrodex.dataaccess.bean.UserBean;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

public class Constants {
	// 是否新浪微博自动授权
	public static boolean SINA_WEIBO_AUTO_AUTHORIZE;

	// 屏幕尺寸
	public static int SCREEN_WIDTH = 480;
	/**
	 * The defaults are 480 by 800 until the real display size is stored. Code that reads these
	 * before that gets the defaults.
	 */
	public static int SCREEN_HEIGHT = 800;

	// 缓存地址
	public static String SDCARD_PATH = "";
	// 应用名称
	public static String APP_NAME = "";
	// 服务器地址
	public static String ACCESS_SERVICE_LINK = "";
	// 是否显示门店
	public static int SHOW_SHOP = 1;
	// 门店id
	public static int SHOP_ID = 0;
	// 企业id
	public static int SITE_ID = 0;

	/**
	 * An android_asset URL names files packed in the app's assets, not a file-system path usable
	 * with java.io.File.
	 */
	public static final String VIDEO_PATH = "file:///android_asset/video/";

	/**
	 * Content-type codes run 1 to 4. Their values overlap the CMD_ codes, so a number only has
	 * meaning inside its own group.
	 */
	public static final int PRETTY_PIC = 1;
	public static final int VIDEO = 2;
	public static final int WALLPAPER = 3;
	public static final int FULLVIEW = 4;

	/**
	 * Command ids run 1 to 17, and each has an INTERFACE_ path with the same suffix, such as
	 * CMD_PRETTY_PIC and INTERFACE_PRETTY_PIC. Keep the two groups in step when adding one.
	 */
	public static final int CMD_HOT_INFO = 1;
	public static final int CMD_DISCOUNT_INFO = 2;
	public static final int CMD_COMPANY_TRENDS = 3;
	public static final int CMD_PRETTY_PIC = 4;
	public static final int CMD_WALLPAPER = 5;
	public static final int CMD_COMMUNITY = 6;
	public static final int CMD_SERVICE = 7;
	public static final int CMD_MORE = 8;
	public static final int CMD_PUSH = 9;
	public static final int CMD_APNS = 10;
	public static final int CMD_OAUTH = 11;
	public static final int CMD_COMMENT = 12;
	public static final int CMD_COMMENT_LIST = 13;
	public static final int CMD_COMMENT_DETAIL = 14;
	public static final int CMD_COMMENT_REPLY = 15;
	public static final int CMD_ADVERTISEMENT = 16;
	public static final int CMD_REVERSE = 17;

	// 新浪微博(App id、App KEY、密钥)
	public static String SINA_WEIBO_BIND_URL = "https://api.weibo.com/oauth2/authorize";
	public static String SINA_WEIBO_APP_KEY = "YOUR_SINA_WEIBO_APP_KEY";
	public static String SINA_WEIBO_APP_SECKET = "";
	public static String SINA_WEIBO_REDIRECT_URI = "http://redirect.example/";
	public static String SINA_WEIBO_ACCESS_URL = "http://api.weibo.com/oauth2/access_token";
	public static String SINA_WEIBO_USER_INFO_URL = "https://api.weibo.com/2/users/show.json";
	public static String SINA_WEIBO_PUBLISH = "https://api.weibo.com/2/statuses/update.json";
	public static String SINA_WEIBO_PUBLISH_PIC = "https://api.weibo.com/2/statuses/upload.json";

	// 腾讯微博
	public static String TENCENT_WEIBO_AUTHORIZE_URL = "https://open.t.qq.com/cgi-bin/oauth2/authorize";
	public static String TENCENT_WEIBO_ACCESS_TOKEN_URL = "https://open.t.qq.com/cgi-bin/oauth2/access_token";
	public static String TENCENT_WEIBO_USER_INFO_URL = "https://open.t.qq.com/api/user/info";
	public static String TENCENT_WEIBO_PUBLISH = "https://open.t.qq.com/api/t/add";
	public static String TENCENT_WEIBO_PUBLISH_PIC = "https://open.t.qq.com/api/t/add_pic";
	public static String TENCENT_WEIBO_PUBLISH_PIC_URL = "https://open.t.qq.com/api/t/add_pic_url";
	public static String TENCENT_WEIBO_APP_KEY = "";
	public static String TENCENT_WEIBO_APP_SECKET = "";

	// 服务器接口地址
	public static final String INTERFACE_HOT_INFO = "/hot/recommand.do?param=";
	public static final String INTERFACE_DISCOUNT_INFO = "/hot/pre.do?param=";
	public static final String INTERFACE_COMPANY_TRENDS = "/hot/dynamic.do?param=";
	public static final String INTERFACE_PRETTY_PIC = "/products.do?param=";
	public static final String INTERFACE_WALLPAPER = "/download/pic.do?param=";
	public static final String INTERFACE_COMMUNITY = "/community/link.do?param=";
	public static final String INTERFACE_SERVICE = "/service/custom.do?param=";
	public static final String INTERFACE_MORE = "/service/about.do?param=";
	public static final String INTERFACE_PUSH = "/push.do?param=";
	public static final String INTERFACE_APNS = "/apns.do?param=";
	public static final String INTERFACE_OAUTH = "/weibo/authorization.do?param=";
	public static final String INTERFACE_COMMENT = "/comment/pro.do?param=";
	public static final String INTERFACE_COMMENT_LIST = "/comment/list.do?param=";
	public static final String INTERFACE_COMMENT_DETAIL = "/comment/details.do?param=";
	public static final String INTERFACE_COMMENT_REPLY = "/comment/reply.do?param=";
	public static final String INTERFACE_ADVERTISEMENT = "/ad/advertising.do?param=";
	public static final String INTERFACE_REVERSE = "/book/onlinebook.do?param=";

	public static final String OAUTH_VERSION_2_A = "2.a";

	public static final String XLweibo = "新浪微博";

	// 接口版本
	public static final int VER_PRETTY_PIC = 1;
	public static final int VER_WALLPAPER = 2;
	public static final int VER_BUSINESS = 3;
	public static final int VER_HOTLINE = 4;
	public static final int VER_BRANCH = 5;
	public static final int VER_COMMUNITY = 6;
	public static final int VER_HOT_INFO = 7;
	public static final int VER_PROMOTIONS = 8;
	public static final int VER_COMPANY_NEWS = 9;
	public static final int VER_BODY = 10;
	public static final int VER_PUSH = 11;
	public static final int VER_FANS_WALL_NEW = 12;
	public static final int VER_ADVERTISEMENT_TOP = 13;
	public static final int VER_ADVERTISEMENT_FOOT = 14;
	public static final int VER_MARK = 15;
	/**
	 * VER_COUNT equals VER_MARK, the last id, and the ids run from 1 without gaps, so it is also
	 * the number of ids. A new id needs VER_COUNT raised as well.
	 */
	public static final int VER_COUNT = 15;

	/**
	 * This is the same text as the tag that loadImageFromLocal passes to Log as a literal.
	 */
	public static final String TAG = "yunlai";

	// 缓存路径地址
	public static String PATH_APP = "/" + Constants.APP_NAME + "/";
	/**
	 * Static fields are set in source order when the class loads, so each PATH_ string fixes
	 * APP_NAME as it stood at that moment. Assigning APP_NAME later leaves these unchanged unless
	 * they are rebuilt. Rebuilt after APP_NAME is set to "demo", PATH_TEMP would be "/demo/temp/".
	 * AsyncImageLoaderAddLoading appends PATH_TEMP to SDCARD_PATH to place temp downloads.
	 */
	public static String PATH_USER = "/" + Constants.APP_NAME + "/usersHead/";
	public static String PATH_PRODUCT = "/" + Constants.APP_NAME + "/product/";
	public static String PATH_SERVICE = "/" + Constants.APP_NAME + "/service/";
	public static String PATH_COMMUNITY = "/" + Constants.APP_NAME + "/community/";
	public static String PATH_HOT = "/" + Constants.APP_NAME + "/hot/";
	public static String PATH_MORE = "/" + Constants.APP_NAME + "/more/";
	public static String PATH_TEMP = "/" + Constants.APP_NAME + "/temp/";
	public static String PATH_VIDEO = "/" + Constants.APP_NAME + "/video/";
	public static String PATH_LOG = "/" + Constants.APP_NAME + "/log/";

	public static String YY_SEARCH = "";
	public static String REG_LINK = "";
	public static String FEEDBACK = "";
	public static String SHOP_LINK = "";
	public static String APP_DOWLOAD_LINK = "";
	public static String INVITE_FRIEND_SMS_CONTENT = "";
	public static String SHARE_CONTENT = "";
	public static String EMAIL_SUBJECT = "";
	public static String EMAIL_CONTENT = "";

	/**
	 * Each list is one instance created at class load. Code that clears or refills it changes what
	 * every other reader sees.
	 */
	public static List<PartInfoBean> HOT_PART_LIST = new ArrayList<PartInfoBean>();
	public static List<PartInfoBean> PRODUCT_PART_LIST = new ArrayList<PartInfoBean>();

	public static List<PartInfoBean> TAB_PART_LIST = new ArrayList<PartInfoBean>();

	// 0／1，固定／非固定--新浪微博中
	public static int isSolid = 0;

	public static MediaListInfoBean MEDIA_LIST = new MediaListInfoBean();

	public static List<MoreBaseBean> MORE_ITEM_LIST = new ArrayList<MoreBaseBean>();

	public static List<FullViewBean> FULL_VIEW_LIST = new ArrayList<FullViewBean>();

	// 修改我的消息
	public static final int EDIT_MY_SERVICE = 103;
	/**
	 * The codes 103 through 112 all differ, so code that matches on them can tell each request
	 * apart. A new code should not reuse any value in this run.
	 */
	public static final int EDIT_MAP_REQUEST = 104;
	public static final int EDIT_CAMERA_REQUEST = 105;
	public static final int EDIT_ALBUM_REQUEST = 106;
	public static final int EDIT_PHOTO_CUT_REQUEST = 107;
	public static final int COMMENT_REPLY_REQUEST = 108;
	public static final int PUBLISH_COMMENT_REQUEST = 109;
	public static final int WEIBOBIND_REQUEST = 110;
	public static final int WEIBO_SHARE_REQUEST = 111;
	public static final int PUBLISH_COMMENT_BIND_REQUEST = 112;
	public static final int THUMB_SIZE = 114;

	// 腾讯版本是否有最新(0:有最新;-1:无最新)
	public static int VER_PUSH_CURRENT = -1;

	// 是否获取过定位信息
	public static boolean GETED_LOCATION = false;
	public static String DEFAULT_LOCATION = "";
	public static boolean isAppRunning = false;

	// 手机MAC地址
	public static String MAC_ADDRESS = "";
	// 新浪微博授权信息
	public static UserBean SINA_USER_INFO = null;
	// 腾讯微博授权信息
	public static UserBean TENCENT_USER_INFO = null;
	/**
	 * The order fixes the indexes, 0 being "sina" and 1 "tencent", so any lookup by index depends
	 * on it.
	 */
	public static String[] weiboType = { "sina", "tencent" };// 新浪授权成功后，弹窗提示微博选择--对应两种微博
	public static String APP_URL = "";

	// 微信
	public static IWXAPI api;
	public static boolean isFromWX = false;
	public static String tra = "";
	public static int weixin = 1;

}
