/*
 * Abstract base for data services that gives each subclass the Android context and a version DAO
 * built from it.
 */
package cn.obrodex.service;

import android.content.Context;

import cn.obrodex.dataaccess.daoimpl.VersionDaoimpl;

/**
 * service接口类
 *
 */
public abstract class BaseService {
	
	// version数据库处理实例
	protected VersionDaoimpl versionDaoimpl;
	protected Context context;

	/**
	 * Both fields are set once here.
	 */
	public BaseService(Context context) {
		this.versionDaoimpl = new VersionDaoimpl(context);
		this.context = context;
	}
	
	/**
	 * 更新数据
	 */
	public abstract void updateData();
	
	/**
	 * 获取更多数据
	 */
	public abstract void getMoreData();
}
