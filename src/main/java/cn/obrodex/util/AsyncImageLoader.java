/*
 * Starts asynchronous image loads through Universal Image Loader and hands each decoded bitmap to
 * a caller's callback. Each loadDrawable overload builds display options with disc caching,
 * RGB_565 decoding and a custom displayer, then calls displayImage and returns the given view at
 * once, before the image arrives.
 */
package cn.obrodex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.yunlai.component.LoadingView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class AsyncImageLoader {

	/**
	 * One loader is shared by every instance, and it must be initialized with a configuration
	 * before displayImage is called.
	 */
	private static final ImageLoader imageLoader = ImageLoader.getInstance();

	public AsyncImageLoader() {
	}

	public ImageView loadDrawable(final String imagePath, final String imageUrl,
			final ImageView iv, final ImageCallback imageCallback, boolean checkContain) {

		// Options are rebuilt on each call because the displayer captures this call's callback.
		// RGB_565 uses two bytes per pixel and has no alpha.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView) {
						// The library takes the returned bitmap as the one displayed, so this
						// callback is where the bitmap has to reach the view.
						return imageCallback.imageLoaded(bitmap, imageView);
					}
				}).build();
		imageLoader.displayImage(imageUrl, iv, options);

		return iv;
	}

	public LoadingView loadDrawable(final String imagePath, final String imageUrl, final LoadingView lv,
			final AddLoadingImageCallback callback) {

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView) {
						// The callback expects a list, so the one LoadingView is wrapped in a new
						// one-element list.
						List<LoadingView> livList = new ArrayList<LoadingView>();
						livList.add(lv);
						return callback.imageLoaded(bitmap, livList);
					}
				}).build();

		imageLoader.displayImage(imageUrl, lv.getIV(), options);

		return lv;
	}

	public LoadingView loadDrawable(final String imagePath, final String imageUrl, final LoadingView lv,
			final AsyncImageLoaderAddLoading.ImageCallback imageCallbackNoCut) {

		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new BitmapDisplayer() {
					@Override
					public Bitmap display(Bitmap bitmap, ImageView imageView) {
						List<LoadingView> livList = new ArrayList<LoadingView>();
						livList.add(lv);
						// The bitmap is set first so that getDrawable hands the callback a
						// drawable built from it.
						imageView.setImageBitmap(bitmap);
						imageCallbackNoCut.imageLoaded(imagePath, imageView.getDrawable(), livList);
						return bitmap;
					}
				}).build();
		imageLoader.displayImage(imageUrl, lv.getIV(), options);

		return lv;
	}

	public interface ImageCallback {
		public Bitmap imageLoaded(Bitmap bitmap, ImageView imageView);
	}

	public interface AddLoadingImageCallback {
		public Bitmap imageLoaded(Bitmap bitmap, List<LoadingView> livList);
	}

}
