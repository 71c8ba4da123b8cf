/*
 * Response body bundling three separate parts: a BusinessTalkBean, a HotlineBean and a BranchBean.
 * None of them gets a default, so each is null until its setter runs and readers need to check
 * before use.
 */
package cn.obrodex.dataaccess.bean.respond;

import cn.obrodex.dataaccess.bean.BranchBean;
import cn.obrodex.dataaccess.bean.BusinessTalkBean;
import cn.obrodex.dataaccess.bean.HotlineBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

public class RspBodyServiceBean extends RspBodyBaseBean {
	private BusinessTalkBean businessTalk;
	/**
	 * Typed as HotlineBean but exposed through the customerService accessors, so callers reach the
	 * hotline data with getCustomerService.
	 */
	private HotlineBean customerService;
	private BranchBean branch;

	public void setBusinessTalk(BusinessTalkBean businessTalk) {
		this.businessTalk = businessTalk;
	}

	public BusinessTalkBean getBusinessTalk() {
		return businessTalk;
	}

	public void setCustomerService(HotlineBean customerService) {
		this.customerService = customerService;
	}

	public HotlineBean getCustomerService() {
		return customerService;
	}

	public void setBranch(BranchBean branch) {
		this.branch = branch;
	}

	public BranchBean getBranch() {
		return branch;
	}
}
