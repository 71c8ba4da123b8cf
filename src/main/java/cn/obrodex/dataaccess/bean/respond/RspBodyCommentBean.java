/*
 * Response body extending RspBodyBaseBean that adds a single int, ret, which is 0 until set.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

public class RspBodyCommentBean extends RspBodyBaseBean {
	private int ret;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
}
