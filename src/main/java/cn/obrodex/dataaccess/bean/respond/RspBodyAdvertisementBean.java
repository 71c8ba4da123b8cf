/*
 * Response body holding two int version values, top and foot lists of AdvBean, and two int arrays.
 * Only the two lists get defaults at construction; every other field keeps its Java default until
 * a setter runs.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.AdvBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyAdvertisementBean extends RspBodyBaseBean {
	private int verSite;
	private int verPlatform;
	private List<AdvBean> tops;
	private List<AdvBean> foots;
	/**
	 * No default is assigned, so both int arrays stay null until their setters are called.
	 */
	private int[] publishedtop;
	private int[] publishedfoot;

	/**
	 * Both lists start empty, so readers can iterate tops and foots without null checks unless a
	 * setter later passes null.
	 */
	public RspBodyAdvertisementBean() {
		setTops(new ArrayList<AdvBean>());
		setFoots(new ArrayList<AdvBean>());
	}

	public int getVerSite() {
		return verSite;
	}

	public void setVerSite(int verSite) {
		this.verSite = verSite;
	}

	public int getVerPlatform() {
		return verPlatform;
	}

	public void setVerPlatform(int verPlatform) {
		this.verPlatform = verPlatform;
	}

	public List<AdvBean> getTops() {
		return tops;
	}

	public void setTops(List<AdvBean> tops) {
		this.tops = tops;
	}

	public List<AdvBean> getFoots() {
		return foots;
	}

	public void setFoots(List<AdvBean> foots) {
		this.foots = foots;
	}

	public int[] getPublishedtop() {
		return publishedtop;
	}

	public void setPublishedtop(int[] publishedtop) {
		this.publishedtop = publishedtop;
	}

	public int[] getPublishedfoot() {
		return publishedfoot;
	}

	public void setPublishedfoot(int[] publishedfoot) {
		this.publishedfoot = publishedfoot;
	}

}
