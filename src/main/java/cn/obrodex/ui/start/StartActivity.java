/*
 * Prepares process-wide settings and starts the first data sync. It records the external storage
 * root and the WiFi MAC address in Constants. It reads assets/config.xml once per process into
 * Constants and rebuilds every folder path from the configured APP_NAME, then initialises the
 * shared image loader. Seven service jobs are then queued on NetDataLoader with type 0; their
 * callback only logs, since each job stores its own result. Finally the configured app name is
 * shown.
 */
package cn.obrodex.ui.start;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import cn.obrodex.R;
import cn.obrodex.service.BaseService;
import cn.obrodex.service.community.CommunityServiceimpl;
import cn.obrodex.service.hot.CompanyNewsServiceimpl;
import cn.obrodex.service.hot.HotInfoServiceimpl;
import cn.obrodex.service.hot.PromotionServiceimpl;
import cn.obrodex.service.push.ApnsServiceimpl;
import cn.obrodex.service.push.PushServiceimpl;
import cn.obrodex.service.service.ServiceServiceimpl;
import cn.obrodex.service.start.ConfigServiceimpl;
import cn.obrodex.util.Constants;
import cn.obrodex.util.NetDataLoader;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.InputStream;

/**
 * 启动页：读取配置，初始化图片加载，并开始加载不需要用户输入的数据
 */
public class StartActivity extends Activity {

	private static final String TAG = "StartActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		// Parsers build local file paths from SDCARD_PATH, so it must be set before any job below
		// starts.
		Constants.SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// A null connection info or address leaves the earlier MAC_ADDRESS in place.
		if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
			Constants.MAC_ADDRESS = wifiInfo.getMacAddress();
		}

		// The parser appends to Constants, so the config is read once per process.
		if (Constants.APP_NAME.equals("")) {
			// try-with-resources closes the asset stream even when parsing throws. A failure is
			// only logged, and start-up goes on with whatever Constants already held.
			try (InputStream input = getAssets().open("config.xml")) {
				new ConfigServiceimpl().tryParseResponse(input);
			} catch (Exception e) {
				Log.e(TAG, "config.xml " + e.getMessage());
			}
			// 路径在Constants加载时按当时的APP_NAME生成，这里按配置中的APP_NAME重新生成
			Constants.PATH_APP = "/" + Constants.APP_NAME + "/";
			Constants.PATH_USER = "/" + Constants.APP_NAME + "/usersHead/";
			Constants.PATH_PRODUCT = "/" + Constants.APP_NAME + "/product/";
			Constants.PATH_SERVICE = "/" + Constants.APP_NAME + "/service/";
			Constants.PATH_COMMUNITY = "/" + Constants.APP_NAME + "/community/";
			Constants.PATH_HOT = "/" + Constants.APP_NAME + "/hot/";
			Constants.PATH_MORE = "/" + Constants.APP_NAME + "/more/";
			Constants.PATH_TEMP = "/" + Constants.APP_NAME + "/temp/";
			Constants.PATH_VIDEO = "/" + Constants.APP_NAME + "/video/";
			Constants.PATH_LOG = "/" + Constants.APP_NAME + "/log/";
		}

		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

		// 加载不需要用户输入的数据
		NetDataLoader.DataCallback callback = new NetDataLoader.DataCallback() {
			@Override
			public void dataLoaded(BaseService baseService) {
				Log.d(TAG, baseService.getClass().getSimpleName() + " loaded");
			}
		};
		NetDataLoader netDataLoader = new NetDataLoader();
		// The jobs run on the loader's worker pool rather than here; tests wait for them with
		// finishLoading.
		netDataLoader.loadData(new ApnsServiceimpl(this), callback, 0);
		netDataLoader.loadData(new PushServiceimpl(this), callback, 0);
		netDataLoader.loadData(new HotInfoServiceimpl(this), callback, 0);
		netDataLoader.loadData(new PromotionServiceimpl(this), callback, 0);
		netDataLoader.loadData(new CompanyNewsServiceimpl(this), callback, 0);
		netDataLoader.loadData(new CommunityServiceimpl(this), callback, 0);
		netDataLoader.loadData(new ServiceServiceimpl(this), callback, 0);

		((TextView) findViewById(R.id.start_app_name)).setText(Constants.APP_NAME);
	}
}
