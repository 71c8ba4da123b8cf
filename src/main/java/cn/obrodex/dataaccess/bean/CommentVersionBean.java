/*
 * Holds a version number keyed by three ints, id, moduleTypeId and moduleId, all 0 until set, with
 * no logic attached.
 */
package cn.obrodex.dataaccess.bean;

public class CommentVersionBean {
	private int id;
	private int moduleTypeId;
	private int moduleId;
	/**
	 * ver is a plain int; there is no comparison helper here.
	 */
	private int ver;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getModuleTypeId() {
		return moduleTypeId;
	}

	public void setModuleTypeId(int moduleTypeId) {
		this.moduleTypeId = moduleTypeId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}
}
