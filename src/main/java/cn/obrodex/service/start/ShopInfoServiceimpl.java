/*
 * Service that reads the stored shop information through ShopInfoDaoimpl and gives it back,
 * returning null when the query fails.
 */
package cn.obrodex.service.start;

import android.content.Context;
import android.util.Log;

import cn.obrodex.dataaccess.bean.ShopInfoBean;
import cn.obrodex.dataaccess.daoimpl.ShopInfoDaoimpl;
import cn.obrodex.service.BaseService;

public class ShopInfoServiceimpl extends BaseService {
	private ShopInfoDaoimpl shopInfoDaoimpl;

	public ShopInfoServiceimpl(Context context) {
		super(context);
		shopInfoDaoimpl = new ShopInfoDaoimpl(context);
	}

	/**
	 * Any exception from the query is logged and swallowed, so callers must handle a null result.
	 */
	public ShopInfoBean getShopInfo() {
		ShopInfoBean shopInfoBean = null;
		try {
			shopInfoBean = shopInfoDaoimpl.query();
		} catch (Exception e) {
			Log.e("infoapp", String.valueOf(e.getMessage()));
		}
		return shopInfoBean;
	}

	@Override
	public void updateData() {
	}
	
	@Override
	public void getMoreData() {
		
	}
}
