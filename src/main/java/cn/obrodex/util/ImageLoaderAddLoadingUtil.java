/*
 * Loads images through AsyncImageLoader into a LoadingImageView, whose child 0 is the ImageView
 * and whose child 1, when present, is the loading indicator. Each public setter hands loadDrawable
 * one callback. When the bitmap arrives, that callback fits it to the intrinsic size of the
 * drawable the ImageView already shows, displays it and then removes the indicator. The built-in
 * callbacks differ only in how they fit the bitmap: a plain stretch, scale plus center-crop via
 * calculateScale, ImageDispose.zoomBitmap, or scale plus center-crop set as the background.
 */
package cn.obrodex.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.obrodex.common.util.ImageDispose;
import cn.obrodex.common.util.ImageUtil;
import cn.yunlai.component.LoadingImageView;
import cn.yunlai.component.LoadingView;

import java.util.List;

public class ImageLoaderAddLoadingUtil {
	public static ImageLoaderAddLoadingUtil instance = new ImageLoaderAddLoadingUtil();
	/**
	 * Stretches the bitmap to exactly the placeholder's intrinsic size, ignoring aspect ratio; a
	 * 200x100 bitmap for a 100x100 placeholder is squeezed to 100x100.
	 */
	private AsyncImageLoader.AddLoadingImageCallback imageCallback = new AsyncImageLoader.AddLoadingImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, List<LoadingView> livList) {
			Bitmap bitmapDes = null;
			if (livList != null) {
				// Only the first view in the list gets the image, and the cast requires it to be a
				// LoadingImageView.
				LoadingImageView liv = (LoadingImageView) livList.get(0);
				if (liv != null && liv.getChildCount() > 0) {
					ImageView iv = (ImageView) liv.getChildAt(0);
					if (iv != null) {

						try {

							// The target size comes from the drawable already set on the
							// ImageView, so a placeholder must be in place before loading; an
							// exact size match reuses the bitmap without copying.
							if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
								bitmapDes = bitmap;

							} else {
								// A drawable with no intrinsic size reports -1, which makes
								// createScaledBitmap throw; the catch below then leaves the view
								// unchanged and returns null.
								bitmapDes = Bitmap.createScaledBitmap(bitmap, iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight(), true);

							}
							iv.setImageBitmap(bitmapDes);
							// 图片加载完成后移除加载提示
							if (liv.getChildAt(1) != null) {
								// getChildAt returns null when the ImageView is the only child, so
								// nothing is removed once the indicator is gone.
								liv.removeViewAt(1);
							}
						} catch (Exception e) {
							// Any failure, including a missing drawable, is only printed; the
							// method still returns normally with whatever bitmapDes held at that
							// point.
							e.printStackTrace();
						}
					}
				}
			}
			// Null when the list, view or fit was missing or failed before assignment, otherwise
			// the bitmap that was shown.
			return bitmapDes;
		}
	};
	
	/**
	 * Scales the bitmap until it covers the placeholder in both directions, then cuts the centered
	 * window of the placeholder's size, so aspect ratio is kept and the overflow is cropped.
	 */
	private AsyncImageLoader.AddLoadingImageCallback imageCallbackSaveNoCut = new AsyncImageLoader.AddLoadingImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, final List<LoadingView> livList) {
			Bitmap bitmapDes = null;
			if (livList != null && livList.size() > 0) {
				final LoadingImageView liv = (LoadingImageView) livList.get(0);
				if (liv != null && liv.getChildCount() > 0) {
					
					ImageView iv = (ImageView) liv.getChildAt(0);

						try {

							// calculateScale picks the larger of the two ratios, so the zoomed
							// bitmap is at least as big as the target on both sides.
							float scale =  ImageLoaderAddLoadingUtil.calculateScale(bitmap.getWidth(),
									bitmap.getHeight(), iv.getDrawable()
											.getIntrinsicWidth(),
									iv.getDrawable().getIntrinsicHeight());
							// Only an exact size match is used as it is. At scale 1 one side already
							// matches, and the other side is still cropped.
							if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
								//大小一样 直接使用

								bitmapDes = bitmap;

							} else {
								// 缩放后居中裁剪
								bitmapDes = ImageUtil.zoomImage(bitmap, scale);
								// Half the overflow on each axis centers the window: a bitmap
								// zoomed to 200x100 for a 100x100 target gives x = 50, y = 0.
								int x = (bitmapDes.getWidth() - iv
										.getDrawable().getIntrinsicWidth()) / 2;
								int y = (bitmapDes.getHeight() - iv
										.getDrawable().getIntrinsicHeight()) / 2;
								// createBitmap throws if the window runs past the zoomed bitmap's
								// edge; the catch then returns the zoomed bitmap without showing
								// it.
								bitmapDes = Bitmap.createBitmap(bitmapDes, x, y,
										iv.getDrawable().getIntrinsicWidth(),
										iv.getDrawable().getIntrinsicHeight());

							}
							iv.setImageBitmap(bitmapDes);
							if (liv.getChildAt(1) != null) {
								liv.removeViewAt(1);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					
				}
			}
			return bitmapDes;
		}
	};

	/**
	 * Delegates the fit to ImageDispose.zoomBitmap with the placeholder's intrinsic width and
	 * height, and only after checking that the list is non-empty.
	 */
	private AsyncImageLoader.AddLoadingImageCallback imageCallbackZoom = new AsyncImageLoader.AddLoadingImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, final List<LoadingView> livList) {
			Bitmap bitmapDes = null;
			if (livList != null && livList.size() > 0) {
				final LoadingImageView liv = (LoadingImageView) livList.get(0);
				if (liv != null && liv.getChildCount() > 0) {
					ImageView iv = (ImageView) liv.getChildAt(0);

					try {

						if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
							bitmapDes = bitmap;

						} else {
							bitmapDes = ImageDispose.zoomBitmap(bitmap, iv.getDrawable().getIntrinsicWidth(), iv.getDrawable().getIntrinsicHeight());

						}
						iv.setImageBitmap(bitmapDes);
						
						if (liv.getChildAt(1) != null) {
							liv.removeViewAt(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
			return bitmapDes;
		}
	};
	
	/**
	 * Same scale and center-crop as imageCallbackSaveNoCut, but the result becomes the ImageView's
	 * background, so the drawable that set the target size stays as the image on top of it.
	 */
	private AsyncImageLoader.AddLoadingImageCallback imageCallbackSetBackground = new AsyncImageLoader.AddLoadingImageCallback() {

		@Override
		public Bitmap imageLoaded(Bitmap bitmap, final List<LoadingView> livList) {
			Bitmap bitmapDes = null;
			if (livList != null) {
				final LoadingImageView liv = (LoadingImageView) livList.get(0);
				if (liv != null && liv.getChildCount() > 0) {
					ImageView iv = (ImageView) liv.getChildAt(0);

					try {

						float scale =  ImageLoaderAddLoadingUtil.calculateScale(bitmap.getWidth(),
								bitmap.getHeight(), iv.getDrawable()
										.getIntrinsicWidth(),
								iv.getDrawable().getIntrinsicHeight());
						if (bitmap.getWidth() == iv.getDrawable().getIntrinsicWidth() && bitmap.getHeight() == iv.getDrawable().getIntrinsicHeight()) {
							//大小一样 直接使用

							bitmapDes = bitmap;

						} else {
							// 缩放后居中裁剪
							bitmapDes = ImageUtil.zoomImage(bitmap, scale);
							int x = (bitmapDes.getWidth() - iv
									.getDrawable().getIntrinsicWidth()) / 2;
							int y = (bitmapDes.getHeight() - iv
									.getDrawable().getIntrinsicHeight()) / 2;
							bitmapDes = Bitmap.createBitmap(bitmapDes, x, y,
									iv.getDrawable().getIntrinsicWidth(),
									iv.getDrawable().getIntrinsicHeight());

						}
						iv.setBackgroundDrawable(new BitmapDrawable(bitmapDes));
						if (liv.getChildAt(1) != null) {
							liv.removeViewAt(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
			return bitmapDes;
		}
	};

	/**
	 * One loader per instance, shared by all the setters below.
	 */
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public LoadingView setImageDrawable(String imagePath, String imageUrl, LoadingView liv) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, liv, imageCallback);
	}

	public LoadingView setImageDrawableSaveNoCut(String imagePath, String imageUrl,
			LoadingView liv) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, liv, imageCallbackSaveNoCut);
	}
	

	public LoadingView setImageDrawableZoom(String imagePath, String imageUrl, LoadingView liv) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, liv, imageCallbackZoom);
	}
	public LoadingView setImageBackground(String imagePath, String imageUrl, LoadingView liv) {
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, liv, imageCallbackSetBackground);
	}

	/**
	 * 使用传入的回调加载图片
	 */
	public LoadingView setImageDrawableNoCut(String imagePath, String imageUrl, LoadingView lv,
			AsyncImageLoader.AddLoadingImageCallback imageCallbackNoCut, boolean checkContain) {
		// Lets the caller supply its own AddLoadingImageCallback instead of one of the four built
		// in above.
		return asyncImageLoader.loadDrawable(imagePath, imageUrl, lv, imageCallbackNoCut);
	}

	/**
	 * Returns the larger ratio, a cover scale: a 200x100 source into 100x100 gives widthScale 0.5
	 * and heightScale 1.0, so 1.0 is returned and the zoomed 200x100 needs cropping on the width;
	 * equal ratios return widthScale.
	 */
	public static float calculateScale(int widthOrg, int heightOrg, int widthDes, int heightDes) {

		float widthScale = (float) widthDes / (float) widthOrg;
		float heightScale = (float) heightDes / (float) heightOrg;
		if(!(widthScale < heightScale)) {
			heightScale = widthScale;
		}
		return heightScale;
	}
	
	/**
	 * Returns the smaller ratio, a fit-inside scale: the same 200x100 into 100x100 gives 0.5,
	 * yielding 100x50 with nothing cropped.
	 */
	public static float calculateScaleNoCut(int widthOrg, int heightOrg, int widthDes, int heightDes) {

		float widthScale = (float) widthDes / (float) widthOrg;
		float heightScale = (float) heightDes / (float) heightOrg;
		if(!(widthScale > heightScale)) {
			heightScale = widthScale;
		}
		return heightScale;
	}

	
}
