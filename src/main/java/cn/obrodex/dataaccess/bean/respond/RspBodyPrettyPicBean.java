/*
 * Response body that wraps a list of PrettyPicBean entries.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.PrettyPicBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import java.util.ArrayList;
import java.util.List;

public class RspBodyPrettyPicBean extends RspBodyBaseBean {
	/**
	 * Starts as an empty list, so getPrettyPicList returns non-null until a setter call replaces
	 * it, possibly with null.
	 */
	private List<PrettyPicBean> prettyPicList = new ArrayList<PrettyPicBean>();

	public List<PrettyPicBean> getPrettyPicList() {
		return prettyPicList;
	}

	public void setPrettyPicList(List<PrettyPicBean> prettyPicList) {
		this.prettyPicList = prettyPicList;
	}
}
