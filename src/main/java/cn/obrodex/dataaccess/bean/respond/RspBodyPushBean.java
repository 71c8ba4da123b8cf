/*
 * Response body that wraps a list of HotInfoBean entries.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.HotInfoBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyPushBean extends RspBodyBaseBean {
	/**
	 * Starts empty rather than null; setPushList can replace it with any list, including null.
	 */
	private List<HotInfoBean> pushList = new ArrayList<HotInfoBean>();

	public List<HotInfoBean> getPushList() {
		return pushList;
	}

	public void setPushList(List<HotInfoBean> pushList) {
		this.pushList = pushList;
	}
}
