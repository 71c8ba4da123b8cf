/*
 * Mutable holder of vote tallies for one item, keyed by a module type id and a module id, with
 * three independent counters. Nothing here validates the ids, keeps the counts non-negative or
 * totals them; callers set and read each value directly.
 */
package cn.obrodex.dataaccess.bean;

public class CommentVoteBean {
	private int moduleTypeId;
	private int moduleId;
	private int likeCount;			//赞成票
	private int neutralCount;		//中立票
	private int dislikeCount;		//反对票
	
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

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getNeutralCount() {
		return neutralCount;
	}

	public void setNeutralCount(int neutralCount) {
		this.neutralCount = neutralCount;
	}

	public int getDislikeCount() {
		return dislikeCount;
	}

	public void setDislikeCount(int dislikeCount) {
		this.dislikeCount = dislikeCount;
	}
}
