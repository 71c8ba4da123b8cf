/*
 * Mutable holder for one media item: a description, a cover path with an optional decoded cover
 * Bitmap, asset, source and background path strings, a byte type code and an int local flag. It is
 * not Parcelable, so instances are shared only by reference.
 */
package cn.obrodex.dataaccess.bean;

import android.graphics.Bitmap;

public class MediaBean {
	private String desc;
	private String coverPath;
	/**
	 * Set independently of coverPath; changing either one does not update the other.
	 */
	private Bitmap coverBitmap;
	private String assetsPath;
	private String sourcePath;
	/**
	 * Stored as a raw byte with no range check; what each value means is decided by the callers.
	 */
	private byte type;
	/**
	 * Kept as an int rather than a boolean, with no validation of the value passed in.
	 */
	private int isLocal;
	private String backgroundPath;	//背景图片
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public void setCoverBitmap(Bitmap coverBitmap) {
		this.coverBitmap = coverBitmap;
	}

	public Bitmap getCoverBitmap() {
		return coverBitmap;
	}

	public void setIsLocal(int isLocal) {
		this.isLocal = isLocal;
	}

	public int getIsLocal() {
		return isLocal;
	}

	public String getAssetsPath() {
		return assetsPath;
	}

	public void setAssetsPath(String assetsPath) {
		this.assetsPath = assetsPath;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setBackgroundPath(String backgroundPath) {
		this.backgroundPath = backgroundPath;
	}

	public String getBackgroundPath() {
		return backgroundPath;
	}

}
