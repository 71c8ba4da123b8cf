/*
 * Response body holding one AboutBodyBean and one BranchBean. There is no constructor that
 * supplies defaults, so both stay null until their setters are called.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.AboutBodyBean;
import cn.obrodex.dataaccess.bean.BranchBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

public class RspBodyMoreBean extends RspBodyBaseBean {
	private AboutBodyBean aboutBodyBean;
	private BranchBean branchBean;

	public void setAboutBodyBean(AboutBodyBean aboutBodyBean) {
		this.aboutBodyBean = aboutBodyBean;
	}

	public AboutBodyBean getAboutBodyBean() {
		return aboutBodyBean;
	}

	public void setBranchBean(BranchBean branchBean) {
		this.branchBean = branchBean;
	}

	public BranchBean getBranchBean() {
		return branchBean;
	}
}
