/*
 * Saves the address, province, city and location strings of a LockenBean in the private
 * SharedPreferences file "location" and reads them back into a new bean. ReadLoction fills each
 * missing key with a fixed default, so after Clear, or before the first KeepLoction, it returns
 * those defaults rather than nulls.
 */
package cn.obrodex.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.obrodex.dataaccess.bean.LockenBean;

public class LoctionKeeper {
	
	public static void KeepLoction(Context context,LockenBean lockenBean)
	{
		SharedPreferences spf = context.getSharedPreferences("location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=spf.edit();
        editor.putString("address", lockenBean.getAddress());
        editor.putString("province", lockenBean.getProvince());
        editor.putString("city", lockenBean.getCity());
        editor.putString("location", lockenBean.getLocation());
        // commit writes synchronously on the calling thread; its success flag is not checked.
        editor.commit();
	}
	
	public static void Clear(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences(
		        "location", Context.MODE_APPEND);
		        SharedPreferences.Editor editor = pref.edit();
		        editor.clear();
		        editor.commit();
	}
	
	public static LockenBean ReadLoction(Context context)
	{
		LockenBean lockenBean=new LockenBean();
		SharedPreferences spf = context.getSharedPreferences("location", Context.MODE_PRIVATE);
		// Address defaults to empty, while province, city and location fall back to non-empty
		// defaults.
		lockenBean.setAddress(spf.getString("address", ""));
		lockenBean.setProvince(spf.getString("province", "广东省"));
		lockenBean.setCity(spf.getString("city", "深圳市"));
		lockenBean.setLocation(spf.getString("location", "113.952884,22.537045"));
		return lockenBean;
	}

}
