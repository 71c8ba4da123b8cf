/*
 * Holds four independent strings, address, province, city and location, with no parsing or
 * validation. Each is null until its setter is called, and setting one never changes another.
 */
package cn.obrodex.dataaccess.bean;

public class LockenBean {
	private String address;
	private String province;
	private String city;
	private String location;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
