/*
 * Base type for parsed replies; ver is filled only by the handlers that read a top-level ver.
 */
package cn.obrodex.protocol.base.bean;

public class RspBodyBaseBean {
	private int ver;

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}
}
