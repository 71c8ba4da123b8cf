/*
 * Scales a bitmap uniformly by one factor and returns a new filtered bitmap, so the aspect ratio
 * is kept.
 */
package cn.obrodex.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtil {

	/**
	 * 按比例缩放图片，宽高同一比例
	 * 
	 * @param bitmap 原图
	 * @param scale 缩放比例
	 * @return 缩放后的新图
	 */
	public static Bitmap zoomImage(Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		// A scale of 0.5 on a 400x300 source gives about 200x150.
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
