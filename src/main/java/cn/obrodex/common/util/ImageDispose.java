/*
 * Stretches a bitmap to an exact width and height using independent horizontal and vertical
 * factors, and returns a new filtered bitmap.
 */
package cn.obrodex.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageDispose {

	/**
	 * 缩放图片到指定宽高，不保持原比例
	 * 
	 * @param bitmap 原图
	 * @param width 目标宽度
	 * @param height 目标高度
	 * @return 缩放后的新图
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		Matrix matrix = new Matrix();
		// For a 200x100 source and a 100x100 target, the factors are 0.5 and 1.0.
		matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
