/*
 * Holds three int ids, id, shopId and siteId, each 0 until set, with plain accessors and no logic.
 */
package cn.obrodex.dataaccess.bean;

public class ShopInfoBean {
	private int id;
	private int shopId;
	private int siteId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public int getShopId() {
		return shopId;
	}

	public int getSiteId() {
		return siteId;
	}
}
