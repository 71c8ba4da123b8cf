/*
 * Groups a version number with a list of Branch records.
 */
package cn.obrodex.dataaccess.bean;

import java.util.ArrayList;
import java.util.List;

public class BranchBean {
	private int ver;
	/**
	 * Starts as an empty list, not null; setBranchList can still replace it with null.
	 */
	private List<Branch> branchList = new ArrayList<Branch>();

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public List<Branch> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<Branch> branchList) {
		this.branchList = branchList;
	}
}
