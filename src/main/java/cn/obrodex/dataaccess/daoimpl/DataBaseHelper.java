/*
 * Owns the app's single SQLite open helper and the names of its tables. The static block fills the
 * table-name fields that DAOs such as CompanyNewsDaoimpl build their SQL from. The constructor
 * creates one shared MyDBHelper on first use, and the two accessors hand out databases from it
 * while counting each request. On the first open of a new database, MyDBHelper clears the app's
 * folder on external storage, creates every table, and seeds version rows plus one shop-info row.
 * DB_VERSION stays 1 and onUpgrade is empty, so an existing database keeps the schema it was
 * created with.
 */
package cn.obrodex.dataaccess.daoimpl;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.obrodex.common.util.FileIOUtil;
import cn.obrodex.common.util.FileLog;
import cn.obrodex.dataaccess.bean.VersionBean;
import cn.obrodex.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper {
	
	/**
	 * Raised under the class lock on every getWritableDatabase or getReadableDatabase call;
	 * nothing in this class lowers it or reads it.
	 */
	public static int count = 0;
	private static final String DATABASE_NAME = "appStormDB";
    /**
     * These fields start empty and are filled by the static block below, which runs when the class
     * is first loaded, before any constructor or outside read can see them.
     */
    public static String T_VERSION = "";
    public static String T_CATEGORY_PRETTY_PIC = "";
    public static String T_PRODUCT_PRETTY_PIC = "";
    public static String T_PIC = ""; 
    public static String T_WALLPAPER = "";
    public static String T_COMMUNITY = "";
    public static String T_HOT = "";
    public static String T_PROMOTIONS = "";
    public static String T_COMPANY_NEWS = "";
    public static String T_HOTLINE = "";
    public static String T_FULL_VIEW = "";
    public static String T_SUB_BRANCH = ""; //分支机构
    public static String T_ABOUT = ""; //关于我们
    public static String T_VIDEO = "";
    public static String T_BUSINESS = ""; //在线交流
    public static String T_MY_SERVICE = ""; //我的客服
    public static String T_MY_SNS = ""; 
    public static String T_SHOP_INFO = ""; //站点和店铺信息
    public static String T_PRODUCT_PART = "";
    public static String T_COMMENT_VERSION = ""; //评论更新时间管理
    public static String T_COMMENT = ""; //评论
    public static String T_COMMENT_VOTE = ""; //投票
    public static String T_FANS_WALL = ""; //粉丝墙
    public static String T_USER = "";
    public static String T_ADV_TOP = ""; //顶部广告
    public static String T_ADV_FOOT = ""; //底部广告
    
    static {
    	// The create statements in MyDBHelper.onCreate spell these names as literals. If a value
    	// here changes without the matching create statement, the DAOs point at a table that is
    	// never created.
    	T_VERSION = "t_version"; 
        T_CATEGORY_PRETTY_PIC = "t_category_pretty_pic";
        T_PRODUCT_PRETTY_PIC = "t_product_pretty_pic";
        T_PIC = "t_pic";
        T_WALLPAPER = "t_wallpaper";
        T_COMMUNITY = "t_community";
        T_HOT = "t_hot";
        T_PROMOTIONS = "t_promotions";
        T_COMPANY_NEWS = "t_companynews";
        T_HOTLINE = "t_hotline";
        T_FULL_VIEW = "";
        T_SUB_BRANCH = "t_subbranch";
        T_ABOUT = "t_about"; //关于我们
        T_VIDEO = "";
        T_BUSINESS = "t_business"; //在线交流
        T_MY_SERVICE = "t_myservice";
        T_MY_SNS = "t_mysns";
        T_SHOP_INFO = "t_shop_info";
        T_PRODUCT_PART = "t_product_part";
        T_COMMENT_VERSION = "t_comment_version";
        T_COMMENT = "t_comment";
        T_COMMENT_VOTE = "t_comment_vote";
        T_FANS_WALL = "t_fans_wall";
        T_USER = "t_user";
        T_ADV_TOP = "t_adv_top";
        T_ADV_FOOT = "t_adv_foot";  
    }    
    
    /**
     * Shared by every DataBaseHelper instance, so making many helpers still uses one
     * SQLiteOpenHelper for appStormDB. A constructor call has to come before either accessor,
     * since both dereference this field.
     */
    private static MyDBHelper dbHelper = null;
    
	/**
	 * Creates the shared helper only on the first call. The unlocked check skips the lock once the
	 * helper exists, and the second check under the lock stops two threads that both saw null from
	 * creating two helpers. Later calls ignore their context.
	 */
	public DataBaseHelper(Context context) {
		if (dbHelper == null) {
			synchronized (DataBaseHelper.class) {
				if (dbHelper == null) {
					// An Activity is swapped for its application context because the static helper
					// outlives any one screen; other contexts are used as given.
					if (context instanceof Activity) {
						context = context.getApplicationContext();
					}
					dbHelper = new MyDBHelper(context);
				}
			}
		}
	}
    
    /**
     * The framework calls onCreate for this helper the first time a database file with no stored
     * version is opened.
     */
    public class MyDBHelper extends SQLiteOpenHelper {

    	/**
    	 * Create statements for each table, filled in onCreate just before they are run.
    	 */
    	private String cTVersion, cTCategoryPrettyPic, cTProductPrettyPic, cTPic, cAdvFoot, cAdvTop,
    	cTWallpaper, cTCommunity, cTHot, cTPromotions, cTCompanyNews, cTHotline, cSubbranch, 
    	cAbout, cTBusiness, cMyService, cMySns, cProductPart, cShopInfo, cCommentVersion,
    	cUser, cComment, cCommentVote, cFansWall;

    	/**
    	 * Parameterised insert for one t_version row, and the rows it inserts, both built in
    	 * onCreate.
    	 */
    	private String initVersion;    	
    	List<VersionBean> versionList;  

        /**
         * Stamped on the database once onCreate succeeds. A higher value would send existing
         * databases to onUpgrade and not to onCreate.
         */
        private static final int DB_VERSION = 1;

        public MyDBHelper(Context context) {
            super(context, DATABASE_NAME, null, DB_VERSION);
        }
        
		/**
		 * Runs only for a database file that does not exist yet or has no version, so the file
		 * deletion and the seeding happen once per fresh database.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
	    		// Deletes the app's folder under SDCARD_PATH only when APP_NAME is set. A failure
	    		// here is only logged, so table creation still runs.
	    		if (Constants.APP_NAME != null && !Constants.APP_NAME.equals("")) {
	    			FileIOUtil.deleteFilesRecursion(Constants.SDCARD_PATH + "/" + Constants.APP_NAME);
	    		}
	    	} catch (Exception e) {
	    		FileLog.log("DataBaseHelper.oncreate 删除文件" + e.getMessage());
	    	}
			
			cTVersion = "create table t_version(id INTEGER PRIMARY KEY,ver INTEGER,desc TEXT);";
	        cTCategoryPrettyPic = "create table t_category_pretty_pic (id INTEGER PRIMARY KEY,pid INTEGER " +
	        		",name TEXT,time INTEGER ,pic_url TEXT,pic_path TEXT,pic_name TEXT,product_id INTEGER,sort_id INTEGER" +
	        		");";
	        cTProductPrettyPic = "create table t_product_pretty_pic (id INTEGER PRIMARY KEY,catid INTEGER," +
	        		"name TEXT,desc TEXT,url TEXT,pic_url TEXT,pic_path TEXT,pic_name TEXT,created INTEGER" +
	        		");";
	        cTPic = "create table t_pic(id integer primary key autoincrement,pid INTEGER,pic1_url TEXT,pic1_path TEXT" +
	        		",pic1_name TEXT,pic2_url TEXT,pic2_path TEXT,pic2_name TEXT,desc TEXT" +
	        		");";
	        cTWallpaper = "create table t_wallpaper (id INTEGER PRIMARY KEY,title TEXT,desc TEXT,pic_url TEXT," +
	        		"pic_path TEXT,thumb_pic_url TEXT,thumb_pic_path TEXT,pic_name TEXT,thumb_pic_name TEXT" +
	        		");";
	        cTCommunity = "create table t_community (id INTEGER PRIMARY KEY,name TEXT,desc TEXT,url TEXT," +
	        		"pic_url TEXT,pic_path TEXT,pic_name TEXT" +
	        		");";
	        // t_hot, t_promotions and t_companynews share one column layout with an autoincrement
	        // key_id, so id is not unique and the DAOs match rows by id and type.
	        cTHot = "create table t_hot (key_id integer primary key autoincrement,id INTEGER,type INTEGER,title TEXT,desc TEXT," +
	        		"pic TEXT,pic_path TEXT,pic_name TEXT,url TEXT,is_read BOOLEAN,is_hot BOOLEAN,comment_count INTEGER,created INTEGER" +
	        		");";
	        cTPromotions = "create table t_promotions (key_id integer primary key autoincrement,id INTEGER,type INTEGER,title TEXT," +
	        		"desc TEXT,pic TEXT,pic_path TEXT,pic_name TEXT,url TEXT,is_read BOOLEAN,is_hot BOOLEAN,comment_count INTEGER,created INTEGER" +
	        		");";
	        cTCompanyNews = "create table t_companynews(key_id integer primary key autoincrement,id INTEGER,type INTEGER,title TEXT," +
	        		"desc TEXT,pic TEXT,pic_path TEXT,pic_name TEXT,url TEXT,is_read BOOLEAN,is_hot BOOLEAN,comment_count INTEGER,created INTEGER" +
	        		");";
	        cTHotline = "create table t_hotline(id integer primary key autoincrement,tel TEXT,mail TEXT,desc TEXT,title TEXT" +
	        		");";
	        cSubbranch = "create table t_subbranch(id INTEGER PRIMARY KEY,name TEXT,tel TEXT,mobile TEXT,fax TEXT" +
	        		",mail TEXT,companyname TEXT,addr TEXT,location TEXT,showmail BOOLEAN,showfax BOOLEAN,showtel BOOLEAN" +
	        		",showmobile BOOLEAN,showname BOOLEAN,showlocation BOOLEAN,showaddr BOOLEAN,showcompanyname BOOLEAN" +
	        		");";
	        cAbout = "create table t_about (id INTEGER PRIMARY KEY,content TEXT,logo_url TEXT,logo_path TEXT,logo_name TEXT" +
	        		");";
	        cTBusiness = "create table t_business(id integer primary key autoincrement,tel TEXT" +
	        		");";
	        cMyService = "create table t_myservice(id integer primary key autoincrement,cspic TEXT" +
	        		",csname TEXT,csphone TEXT,csareacode TEXT,csmail TEXT,csaddress TEXT" +
	        		",cscoordinate TEXT" +
	        		");";
	        cMySns = "create table t_mysns(id integer primary key autoincrement,name TEXT" +
	        		",url TEXT,pic TEXT,explain TEXT" +
	        		");";
	        cProductPart = "create table t_product_part(id INTEGER PRIMARY KEY,status BOOLEAN,desc TEXT" +
	        		");";
	        cShopInfo = "create table t_shop_info(id INTEGER PRIMARY KEY,shop_id INTEGER,site_id INTEGER" +
	        		")";
	        cCommentVersion = "create table t_comment_version(id integer primary key autoincrement,module_type_id INTEGER" +
	        		",module_id INTEGER,ver INTEGER" +
	        		")";
	        cComment = "create table t_comment(id INTEGER PRIMARY KEY,module_type_id INTEGER,module_id INTEGER" +
	        		",profile_image TEXT,profile_image_path TEXT" +
	        		",weibo_user_name TEXT,comment TEXT,like INTEGER,lng REAL,lat REAL,reply_count INTEGER" +
	        		",province TEXT,city TEXT,created INTEGER" +
	        		")";
	        cCommentVote = "create table t_comment_vote(id integer primary key autoincrement,module_type_id INTEGER" +
	        		",module_id INTEGER,like_count INTEGER,neutral_count INTEGER,dislike_count INTEGER" +
	        		")";
	        cFansWall = "create table t_fans_wall(id INTEGER PRIMARY KEY,title TEXT" +
	        		",profile_image TEXT,profile_image_path TEXT" +
	        		",weibo_user_name TEXT,comment TEXT,like INTEGER,lng REAL,lat REAL,reply_count INTEGER" +
	        		",province TEXT,city TEXT,created INTEGER" +
	        		")";
	        cUser = "create table t_user(id integer primary key autoincrement,uid INTEGER" +
	        		",weibo_type TEXT,weibo_user_id TEXT,profile_image TEXT" +
	        		",profile_image_path TEXT,weibo_user_name TEXT,oauth_token TEXT,oauth_token_secret TEXT" +
	        		",expires_in INTEGER,used INTEGER,mac_addr TEXT,add_time INTEGER" +
	        		")";
	        cAdvTop = "create table t_adv_top(id INTEGER PRIMARY KEY,imgUrl TEXT,imgPath TEXT,url TEXT,desc TEXT" +
	        		")";
	        cAdvFoot = "create table t_adv_foot(id INTEGER PRIMARY KEY,imgUrl TEXT,imgPath TEXT,url TEXT" +
	        		")";
	        
	        // Built from T_VERSION instead of a literal, unlike the create statement above, so
	        // both must still name the same table.
	        initVersion = "insert into " + DataBaseHelper.T_VERSION + "(id, ver, desc) values(?,?,?)";
	        versionList = new ArrayList<VersionBean>();	        
			// Seeds one row per version slot: ids run from 1 to VER_COUNT, each with ver 0, and
			// desc names the table or tables that slot covers. For example, a VER_COUNT of 3 gives
			// rows with ids 1, 2 and 3, and any id that matches no case below gets an empty desc.
			for (int i = 0; i < Constants.VER_COUNT; i++) {
				VersionBean versionBean = new VersionBean();
				versionBean.setId(i + 1);
				versionBean.setVer(0);
				String desc = "";
		        
		        // The case labels are compile-time constants from Constants. The pretty-picture
		        // slot lists three tables joined by commas, and PUSH and MARK are plain labels
		        // rather than table names.
		        switch (i + 1) {
				case Constants.VER_PRETTY_PIC:
					desc = DataBaseHelper.T_CATEGORY_PRETTY_PIC + "," + DataBaseHelper.T_PRODUCT_PRETTY_PIC + "," + DataBaseHelper.T_PIC;
					break;
				case Constants.VER_WALLPAPER:
					desc = DataBaseHelper.T_WALLPAPER;
					break;
				case Constants.VER_BUSINESS:
					desc = DataBaseHelper.T_BUSINESS;
					break;
				case Constants.VER_HOTLINE:
					desc = DataBaseHelper.T_HOTLINE;
					break;
				case Constants.VER_BRANCH:
					desc = DataBaseHelper.T_SUB_BRANCH;
					break;
				case Constants.VER_COMMUNITY:
					desc = DataBaseHelper.T_COMMUNITY;
					break;
				case Constants.VER_HOT_INFO:
					desc = DataBaseHelper.T_HOT;
					break;
				case Constants.VER_PROMOTIONS:
					desc = DataBaseHelper.T_PROMOTIONS;
					break;
				case Constants.VER_COMPANY_NEWS:
					desc = DataBaseHelper.T_COMPANY_NEWS;
					break;
				case Constants.VER_BODY:
					desc = DataBaseHelper.T_ABOUT;
					break;
				case Constants.VER_PUSH:
					desc = "PUSH";
					break;
				case Constants.VER_FANS_WALL_NEW:
					desc = DataBaseHelper.T_FANS_WALL;
					break;
				case Constants.VER_ADVERTISEMENT_TOP:
					desc = DataBaseHelper.T_ADV_TOP;
					break;
				case Constants.VER_ADVERTISEMENT_FOOT:
					desc = DataBaseHelper.T_ADV_FOOT;
					break;
				case Constants.VER_MARK:
					desc = "MARK";
					break;
				default:
					break;
				}
		        versionBean.setDesc(desc);
				versionList.add(versionBean);
			}

	        // A failing statement skips all later ones, including the seed rows. It is logged and
	        // thrown again, so the helper rolls the creation back, stamps no version and runs this
	        // again on the next open.
	        try {
	        	    	
	            db.execSQL(cTVersion);
	            db.execSQL(cTCategoryPrettyPic);
	            db.execSQL(cTProductPrettyPic);
	            db.execSQL(cTPic);
	            db.execSQL(cTWallpaper);
	            db.execSQL(cTCommunity);
	            db.execSQL(cTHot);
	            db.execSQL(cTPromotions);
	            db.execSQL(cTCompanyNews);
	            db.execSQL(cTHotline);
	            db.execSQL(cSubbranch);
	            db.execSQL(cAbout);
	            db.execSQL(cTBusiness);
	            db.execSQL(cMyService);
	            db.execSQL(cMySns);
	            db.execSQL(cProductPart);
	            db.execSQL(cShopInfo);
	            db.execSQL(cCommentVersion);
	            db.execSQL(cFansWall);
	            db.execSQL(cComment);
	            db.execSQL(cCommentVote);
	            db.execSQL(cUser);
	            db.execSQL(cAdvTop);
	            db.execSQL(cAdvFoot);
	            
				// Runs only after t_version has been created above, binding each bean's id, ver
				// and desc as arguments.
				for (int i = 0 ; i< versionList.size();i++) {
					db.execSQL( initVersion, new Object[] {
							versionList.get(i).getId(),
							versionList.get(i).getVer(),
							versionList.get(i).getDesc()
						} 
					);	
				}
				
				// Seeds the single shop-info row with id 1 from the build constants. Because id is
				// the primary key, a second insert with id 1 would fail.
				db.execSQL("insert into " + DataBaseHelper.T_SHOP_INFO + "(id, shop_id, site_id) values(?,?,?)", 
						new Object[] {1, Constants.SHOP_ID, Constants.SITE_ID});
				
	        } catch (Exception e) {
	            FileLog.log("DataBaseHelper.onCreate() " + e.getMessage());
	            throw e;
	        }
		}

		/**
		 * Empty. With DB_VERSION at 1 it is never reached, and raising the version would bring
		 * existing databases here with no schema change.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
    }
    
    /**
     * Counts the request and returns the shared helper's writable database. The first such call on
     * a new file triggers onCreate, and an exception thrown there passes to the caller.
     */
    public SQLiteDatabase getWritableDatabase(){
		// Under the lock BaseDao.closeDB takes, so no close falls between the count and the open.
		synchronized (DataBaseHelper.class) {
			count++;
			return dbHelper.getWritableDatabase();
		}
	}
    
    /**
     * Works like getWritableDatabase but uses the helper's read path; both raise the same counter.
     */
    public SQLiteDatabase getReadableDatabase(){
		synchronized (DataBaseHelper.class) {
			count++;
			return dbHelper.getReadableDatabase();
		}
	}

}
