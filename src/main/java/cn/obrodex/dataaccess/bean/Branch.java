/*
 * Mutable record of one entry's contact strings, each paired with a boolean show flag of matching
 * name. The flags are stored separately, and no code here ties a flag to whether its value is null
 * or empty.
 */
package cn.obrodex.dataaccess.bean;

public class Branch {
	/**
	 * id is the only numeric field; it stays 0 until set.
	 */
	private int id;
	/**
	 * String fields start as null until set; only they can be null, because the flags and the id
	 * are primitives.
	 */
	private String name;
	private String tel;
	private String mobile;
	private String fax;
	private String mail;
	private String companyName;
	private String address;
	/**
	 * location is a plain String; whatever format it holds comes from the caller and is not parsed
	 * here.
	 */
	private String location;
	/**
	 * Every show flag defaults to false, so a bean filled without calling these setters returns
	 * false from every isShow getter.
	 */
	private boolean showMail;
	private boolean showFax;
	private boolean showTel;
	private boolean showMobile;
	private boolean showName;
	private boolean showLocation;
	private boolean showAddress;
	private boolean showCompanyName;
	/**
	 * status also defaults to false and is independent of the show flags.
	 */
	private boolean status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * The flag getters use the JavaBean "is" prefix for booleans, so isShowMail maps to a property
	 * named showMail.
	 */
	public boolean isShowMail() {
		return showMail;
	}

	public void setShowMail(boolean showMail) {
		this.showMail = showMail;
	}

	public boolean isShowFax() {
		return showFax;
	}

	public void setShowFax(boolean showFax) {
		this.showFax = showFax;
	}

	public boolean isShowTel() {
		return showTel;
	}

	public void setShowTel(boolean showTel) {
		this.showTel = showTel;
	}

	public boolean isShowMobile() {
		return showMobile;
	}

	public void setShowMobile(boolean showMobile) {
		this.showMobile = showMobile;
	}

	public boolean isShowName() {
		return showName;
	}

	public void setShowName(boolean showName) {
		this.showName = showName;
	}

	public boolean isShowLocation() {
		return showLocation;
	}

	public void setShowLocation(boolean showLocation) {
		this.showLocation = showLocation;
	}

	public boolean isShowAddress() {
		return showAddress;
	}

	public void setShowAddress(boolean showAddress) {
		this.showAddress = showAddress;
	}

	public boolean isShowCompanyName() {
		return showCompanyName;
	}

	public void setShowCompanyName(boolean showCompanyName) {
		this.showCompanyName = showCompanyName;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
