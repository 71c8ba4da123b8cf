/*
 * Carries an image name, extension and count between Android components as a Parcelable.
 * writeToParcel and CREATOR must handle the same fields in the same order. The ImageView reference
 * lives only in memory and is not parcelled.
 */
package cn.obrodex.dataaccess.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

public class FullViewBean implements Parcelable {
	private String imgName;
	private String extName;
	private int imgCount;
	/**
	 * Not written to the parcel, so a bean rebuilt by CREATOR has iv null and needs it set again.
	 */
	private ImageView iv;

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getExtName() {
		return extName;
	}

	public void setExtName(String extName) {
		this.extName = extName;
	}

	public int getImgCount() {
		return imgCount;
	}

	public void setImgCount(int imgCount) {
		this.imgCount = imgCount;
	}

	public void setIv(ImageView iv) {
		this.iv = iv;
	}

	public ImageView getIv() {
		return iv;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is extName, imgName, imgCount, and createFromParcel reads in that same
		// order. Changing one side alone would swap the two strings or misread the int.
		dest.writeString(extName);
		dest.writeString(imgName);
		dest.writeInt(imgCount);
	}

	public static final Parcelable.Creator<FullViewBean> CREATOR = new Parcelable.Creator<FullViewBean>() {

		@Override
		public FullViewBean createFromParcel(Parcel source) {
			FullViewBean bean = new FullViewBean();
			bean.extName = source.readString();
			bean.imgName = source.readString();
			bean.imgCount = source.readInt();
			return bean;
		}

		@Override
		public FullViewBean[] newArray(int size) {
			return new FullViewBean[size];
		}
	};
}
