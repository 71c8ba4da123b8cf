/*
 * Response body carrying a single list of WallpaperBean entries.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.WallpaperBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyWallpaperBean extends RspBodyBaseBean {
	private List<WallpaperBean> wallpaperList;

	/**
	 * Starts with an empty list, so getWallpaperList is non-null unless setWallpaperList is given
	 * null.
	 */
	public RspBodyWallpaperBean() {
		setWallpaperList(new ArrayList<WallpaperBean>());
	}

	public void setWallpaperList(List<WallpaperBean> wallpaperList) {
		this.wallpaperList = wallpaperList;
	}

	public List<WallpaperBean> getWallpaperList() {
		return wallpaperList;
	}
}
