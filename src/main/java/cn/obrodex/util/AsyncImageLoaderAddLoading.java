/*
 * Loads images for LoadingView widgets from a local file or, when that fails, from a URL on a
 * background pool, and delivers them on the thread that asked. While a URL is pending, urlCache
 * marks it and ivListHashMap collects every view waiting on it, so a repeat request only joins
 * that list. A Handler made per URL takes the result, clears both maps and passes the drawable and
 * the waiting views to the ImageCallback.
 */
package cn.obrodex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.obrodex.common.util.FileLog;
import cn.yunlai.component.LoadingView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoaderAddLoading {
	// Synchronized: a failed download frees its URL from a pool thread.
	private Map<String, LoadingView> urlCache = Collections.synchronizedMap(new HashMap<String, LoadingView>());
	/**
	 * Read and written only by loadDrawable and by the Handler, and both run on the thread that
	 * calls loadDrawable.
	 */
	private HashMap<String, List<LoadingView>> ivListHashMap = new HashMap<String, List<LoadingView>>();
	@SuppressWarnings("rawtypes")
	private BlockingQueue queue = new LinkedBlockingQueue<Runnable>();
	/**
	 * The queue is unbounded, so the pool never grows past its 3 core threads: at most 3 downloads
	 * run at once and the rest wait in order.
	 */
	private ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 50, 180L,
			TimeUnit.SECONDS, queue);

	private static final String TAG = "AsyncImageLoader";

	public LoadingView loadDrawable(final String imagePath, final String imageUrl,
			final LoadingView liv, final ImageCallback imageCallback) {

		try {

			// For a URL already in flight the view joins the waiting list, and no second download
			// starts.
			if (urlCache.containsKey(imageUrl)) {

				List<LoadingView> livListTemp = ivListHashMap.get(imageUrl);
				if (livListTemp != null) {
					livListTemp.add(liv);
				}

				Log.v("test", "contain " + liv.getId() + "--" + imageUrl);
			} else {

				List<LoadingView> livList = new ArrayList<LoadingView>();
				livList.add(liv);
				urlCache.put(imageUrl, liv);
				ivListHashMap.put(imageUrl, livList);

				// It is created on the calling thread, which must have a Looper, so handleMessage
				// and the callback run there too.
				final Handler handler = new Handler() {
					@Override
					public void handleMessage(Message message) {
						List<LoadingView> livList = ivListHashMap.get(imageUrl);
						// Both entries are cleared before the callback, so a later request for
						// this URL starts a fresh load. After a failed download, message.obj is
						// null.
						urlCache.remove(imageUrl);
						ivListHashMap.remove(imageUrl);
						imageCallback.imageLoaded(imagePath, (Drawable) message.obj,
								livList);
					}
				};

				File file = new File(imagePath);
				// If a local file exists but cannot be decoded, the URL is downloaded instead.
				if (file.exists() || file.isDirectory()) {
					Drawable drawable = loadImageFromLocal(imagePath);
					if (drawable == null) {
						putExecutor(imageUrl, imagePath, liv, handler);
					} else {
						// The local case also goes through the Handler, so the callback runs on a
						// later turn of the message loop, not inside this call.
						Message message = handler.obtainMessage(0, drawable);
						handler.sendMessage(message);
					}
				} else {
					putExecutor(imageUrl, imagePath, liv, handler);
				}
			}
		} catch (Exception e) {
			FileLog.log("AsyncImageLoader " + e.getMessage());
		}
		return liv;
	}

	@SuppressWarnings("unchecked")
	private void putExecutor(final String imageUrl, final String imagePath,
			final LoadingView liv, final Handler handler) {
		Log.v("test", liv.getId() + "--" + imageUrl);

		// A message is posted even when the download threw IOException, with a null drawable, so
		// the Handler still releases the waiting views.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Drawable drawable = loadImageFromUrl(imagePath, imageUrl);
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}
		});
	}

	/**
	 * 通过url加载图片
	 * 
	 * @param imagePath
	 * @param imageUrl
	 * @return
	 */
	private Drawable loadImageFromUrl(String imagePath, String imageUrl) {
		String pathTmp;
		String fileName;

		Drawable drawable = null;

		if (imagePath == null && imageUrl == null) {

		} else {
				// For example, "/a/b/c.jpg" gives directory "/a/b" and file name "c.jpg". The
				// directory is created, but the download goes to the temp folder, under a name that
				// also holds the directory, and is deleted once decoded.
				pathTmp = imagePath.substring(0,
						imagePath.lastIndexOf("/"));
				// imagePath must contain a slash; without one, lastIndexOf gives -1 and the
				// substring above throws.
				fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);

				File directory = new File(pathTmp);
				if (!directory.exists())
					directory.mkdirs();

				// For "/a/b/c.jpg" the temp name is "_a_b_c.jpg" under SDCARD_PATH + PATH_TEMP, so
				// equal file names from different folders do not collide.
				File fileTmp = new File(Constants.SDCARD_PATH + Constants.PATH_TEMP
						+ pathTmp.replace("/", "_") + "_" + fileName);
				File directoryTmp = new File(Constants.SDCARD_PATH + Constants.PATH_TEMP);
				if (!directoryTmp.exists()) {
					directoryTmp.mkdirs();
				}

				try {
					BufferedOutputStream fos = new BufferedOutputStream(
							new FileOutputStream(fileTmp));

					BufferedInputStream is = new BufferedInputStream(
							new URL(imageUrl).openStream());

					int data = is.read();
					while (data != -1) {
						fos.write(data);
						data = is.read(); // 进行文件读写
					}
					fos.close();
					is.close();

					Log.e("PrettyPicActivity", imageUrl);

					// 优化
					BitmapFactory.Options opts = new BitmapFactory.Options();
					// RGB_565 halves pixel memory compared with ARGB_8888. The purgeable and
					// input-shareable flags let the system reclaim pixels and keep a reference to
					// the input rather than a copy.
					opts.inPreferredConfig = Bitmap.Config.RGB_565;
					opts.inPurgeable = true;
					opts.inInputShareable = true;

					drawable = new BitmapDrawable(BitmapFactory.decodeFile(
							fileTmp.toString(), opts));

					fileTmp.delete();
				} catch (IOException ioe) {
					Log.e(TAG, ioe.toString() + "图片下载及保存时出现异常！");
					// Only urlCache is cleared here; ivListHashMap is cleared when the null result
					// reaches the Handler.
					urlCache.remove(imageUrl);// 释放掉错误的链接
				}
		}
		return drawable;
	}

	/**
	 * 通过路径从本地加载图片，
	 * 
	 * @param imagePath
	 * @return
	 */
	public static Drawable loadImageFromLocal(String imagePath) {
		Drawable drawable = null;

		try {
			File file = new File(imagePath);

			System.out.println(file);
			if (file.exists()) {
				// createFromPath gives null for a file it cannot decode, and loadDrawable treats
				// that as a miss and downloads.
				drawable = Drawable.createFromPath(file.getAbsolutePath());
				Log.i("yunlai", "file.exists()文件存在，本地获取");
			}
		} catch (Exception e) {
			Log.e("yunlai", e.getMessage());
		}

		return drawable;
	}

	/**
	 * livList holds every view that asked for the URL while it loaded, in request order.
	 * imageDrawable is null after a failed download.
	 */
	public interface ImageCallback {
		public void imageLoaded(String imagePath, Drawable imageDrawable,
				List<LoadingView> livList);
	}
}
