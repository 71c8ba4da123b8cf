/*
 * Response body extending RspBodyBaseBean that adds two ints, uid and used, both 0 until set.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

public class RspBodyOauthBean extends RspBodyBaseBean {
	private int uid;
	private int used;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUsed() {
		return used;
	}

	public void setUsed(int used) {
		this.used = used;
	}
}
