/*
 * Loads images through AsyncImageLoader straight into a bare ImageView that has no loading
 * indicator, forwarding checkContain to loadDrawable. The built-in callback scales the arrived
 * bitmap with calculateScale so it covers the intrinsic size of the ImageView's current drawable,
 * crops the center to that size and shows it. setImageDrawable and setImageDrawableZoom both pass
 * imageCallback, setImageDrawableSaveNoCut passes imageCallbackNoCut, and setImageDrawableNoCut
 * passes the caller's callback.
 */
package cn.obrodex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.obrodex.common.util.ImageUtil;

public class ImageLoaderUtil {
	public static ImageLoaderUtil instance = new ImageLoaderUtil();
	private AsyncImageLoader.ImageCallback imageCallback = new AsyncImageLoader.ImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, ImageView iv) {

			Bitmap bitmapDes = null;
			try {

				// The target is the intrinsic size of the drawable already on iv, so a placeholder
				// must be set first; a null drawable throws here and the catch leaves null as the
				// result.
				float scale = ImageLoaderUtil.calculateScale(bitmap.getWidth(), bitmap.getHeight(), iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight());
				if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
					bitmapDes = bitmap;

				} else {
					// 缩放后居中裁剪
					bitmapDes = ImageUtil.zoomImage(bitmap, scale);
					// Half the overflow centers the crop: a bitmap zoomed to 300x150 for a 150x150
					// target gives x = 75, y = 0, trimming equally from left and right.
					int x = (bitmapDes.getWidth() - iv.getDrawable().getIntrinsicWidth()) / 2;
					int y = (bitmapDes.getHeight() - iv.getDrawable().getIntrinsicHeight()) / 2;
					bitmapDes = Bitmap.createBitmap(bitmapDes, x, y, iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight());

				}
				iv.setImageBitmap(bitmapDes);
			} catch (Exception e) {
				// Failures are only printed; the method returns null or the intermediate zoomed
				// bitmap, and iv keeps its placeholder.
				e.printStackTrace();
			}
			return bitmapDes;
		}
	};

	/**
	 * Also scales and center-crops, like imageCallback.
	 */
	private AsyncImageLoader.ImageCallback imageCallbackNoCut = new AsyncImageLoader.ImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, ImageView iv) {
			Bitmap bitmapDes = null;

			try {

				float scale = ImageLoaderUtil.calculateScale(bitmap.getWidth(), bitmap.getHeight(), iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight());
				if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
					// 大小一样 直接使用

					bitmapDes = bitmap;

				} else {
					// 缩放后居中裁剪
					bitmapDes = ImageUtil.zoomImage(bitmap, scale);
					int x = (bitmapDes.getWidth() - iv.getDrawable().getIntrinsicWidth()) / 2;
					int y = (bitmapDes.getHeight() - iv.getDrawable().getIntrinsicHeight()) / 2;
					bitmapDes = Bitmap.createBitmap(bitmapDes, x, y, iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight());

				}
				iv.setImageBitmap(bitmapDes);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmapDes;
		}

	};

	/**
	 * One loader per instance, shared by every setter.
	 */
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public ImageView setImageDrawable(String imagePath, String imageUrl, ImageView iv, boolean checkContain) {

		return asyncImageLoader.loadDrawable(imagePath, imageUrl, iv, imageCallback, checkContain);
	}

	public ImageView setImageDrawableZoom(String imagePath, String imageUrl, ImageView iv, boolean checkContain) {

		return asyncImageLoader.loadDrawable(imagePath, imageUrl, iv, imageCallback, checkContain);
	}

	public ImageView setImageDrawableNoCut(String imagePath, String imageUrl,  ImageView iv, AsyncImageLoader.ImageCallback imageCallbackNoCut, boolean checkContain) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, iv, imageCallbackNoCut, checkContain);
	}

	public ImageView setImageDrawableSaveNoCut(String imagePath, String imageUrl,  ImageView iv, boolean checkContain) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, iv, imageCallbackNoCut, checkContain);
	}

	/**
	 * Same cover scale as ImageLoaderAddLoadingUtil.calculateScale: the larger of the two ratios,
	 * with equal ratios returning widthScale.
	 */
	public static float calculateScale(int widthOrg, int heightOrg, int widthDes, int heightDes) {

		float widthScale = (float) widthDes / (float) widthOrg;
		float heightScale = (float) heightDes / (float) heightOrg;
		if (!(widthScale < heightScale)) {
			heightScale = widthScale;
		}
		return heightScale;
	}

}
