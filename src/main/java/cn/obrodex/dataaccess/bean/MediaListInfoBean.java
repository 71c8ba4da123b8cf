/*
 * Groups a list of MediaInfoBean items with a single isLocal int that belongs to the list as a
 * whole.
 */
package cn.obrodex.dataaccess.bean;

import java.util.ArrayList;
import java.util.List;

public class MediaListInfoBean {
	/**
	 * Starts as an empty ArrayList, so the getter returns non-null until a setter passes null. The
	 * setter replaces the reference and does not copy the list.
	 */
	private List<MediaInfoBean> mediaInfoBeans = new ArrayList<MediaInfoBean>();
	private int isLocal;

	public void setMediaInfoBeans(List<MediaInfoBean> mediaInfoBeans) {
		this.mediaInfoBeans = mediaInfoBeans;
	}

	public List<MediaInfoBean> getMediaInfoBeans() {
		return mediaInfoBeans;
	}

	public void setIsLocal(int isLocal) {
		this.isLocal = isLocal;
	}

	public int getIsLocal() {
		return isLocal;
	}
}
