/*
 * Holds contact-style string fields (name, phone, area code, mail, address, picture, coordinate),
 * an int id and an in-memory Drawable icon, typed as a ServiceBaseBean. As a Parcelable it writes
 * id first and then the seven strings. CREATOR reads them back in that order into a fresh bean.
 */
package cn.obrodex.dataaccess.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class MyServiceBean extends ServiceBaseBean implements Parcelable {

	private String csName;
	private String csPhone;
	private String csAreaCode;
	private String csMail;
	private String csAddress;
	private String csPic;
	private String csCoordinate;
	private int id;
	/**
	 * Not written by writeToParcel, so a copy built by CREATOR has icon null and needs it set
	 * again.
	 */
	private Drawable icon;

	public String getCsName() {
		return csName;
	}

	public void setCsName(String csName) {
		this.csName = csName;
	}

	public String getCsPhone() {
		return csPhone;
	}

	public void setCsPhone(String csPhone) {
		this.csPhone = csPhone;
	}

	public String getCsAreaCode() {
		return csAreaCode;
	}

	public void setCsAreaCode(String csAreaCode) {
		this.csAreaCode = csAreaCode;
	}

	public String getCsMail() {
		return csMail;
	}

	public void setCsMail(String csMail) {
		this.csMail = csMail;
	}

	public String getCsAddress() {
		return csAddress;
	}

	public void setCsAddress(String csAddress) {
		this.csAddress = csAddress;
	}

	public void setCsPic(String csPic) {
		this.csPic = csPic;
	}

	public String getCsPic() {
		return csPic;
	}

	public void setCsCoordinate(String csCoordinate) {
		this.csCoordinate = csCoordinate;
	}

	public String getCsCoordinate() {
		return csCoordinate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public Drawable getIcon() {
		return icon;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is id, csPic, csName, csPhone, csAreaCode, csMail, csAddress, csCoordinate.
		// A Parcel stores no field names, so createFromParcel must read this exact sequence. A new
		// field has to be added at the same position in both methods.
		dest.writeInt(id);
		dest.writeString(csPic);
		dest.writeString(csName);
		dest.writeString(csPhone);
		dest.writeString(csAreaCode);
		dest.writeString(csMail);
		dest.writeString(csAddress);
		dest.writeString(csCoordinate);
	}

	public static final Parcelable.Creator<MyServiceBean> CREATOR = new Parcelable.Creator<MyServiceBean>() {

		@Override
		public MyServiceBean createFromParcel(Parcel source) {
			MyServiceBean bean = new MyServiceBean();
			// Mirrors the write order exactly. For example, swapping the csPic and csName reads
			// here would put the name into csPic and the picture path into csName.
			bean.id = source.readInt();
			bean.csPic = source.readString();
			bean.csName = source.readString();
			bean.csPhone = source.readString();
			bean.csAreaCode = source.readString();
			bean.csMail = source.readString();
			bean.csAddress = source.readString();
			bean.csCoordinate = source.readString();
			return bean;
		}

		@Override
		public MyServiceBean[] newArray(int size) {
			return new MyServiceBean[size];
		}
	};
}
