package cn.obrodex.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.obrodex.service.BaseService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//网络数据请求工具类
public class NetDataLoader {
	
	private final static String TAG = "NetAccessUtil";
	
	private BlockingQueue queue = new LinkedBlockingQueue();
	
	public static ThreadPoolExecutor executor;
	
	public NetDataLoader() {
		// executor is static, so each new instance replaces the shared pool; the one replaced is
		// shut down once its tasks are done. With an unbounded queue the pool never grows past its
		// 2 core threads.
		if (executor != null) executor.shutdown();
		executor = new ThreadPoolExecutor(2, 50, 180, TimeUnit.SECONDS, queue); 
	}
	
	/**
	 * 加载数据
	 * @param baseSevice 继承自BaseService
	 * @param dataCallback 回调函数
	 * @param type 0为第一页，1为更多
	 */
	public void loadData(final BaseService baseSevice, final DataCallback dataCallback, final int type) {

		// Bound to the calling thread's Looper, so call loadData from such a thread. dataLoaded
		// runs there.
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message message) {
				dataCallback.dataLoaded((BaseService) message.obj);
			}
		};

		executor.execute(new Runnable() {

			@Override
			public void run() {
				try {

					// Any other type skips both calls but still delivers the callback.
					switch (type) {
						case 0: // 第一页
							baseSevice.updateData(); // 更新数据
							break;
						case 1: // 加载更多页
							baseSevice.getMoreData();
							break;
					}

					Message message = handler.obtainMessage(0, baseSevice);
					handler.sendMessage(message);
				} catch (final Exception e) {
					// On failure the callback still comes, with the service as the failure left it.
					Log.e("demoapp", String.valueOf(e.getMessage()));
					handler.sendMessage(handler.obtainMessage(0, baseSevice));
				}
			}
		});
	}

	public interface DataCallback {

		void dataLoaded(BaseService baseService);
	}
}
