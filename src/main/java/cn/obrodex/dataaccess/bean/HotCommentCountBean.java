/*
 * Pairs an id and a type with a count: three ints that all default to 0 and carry no logic.
 */
package cn.obrodex.dataaccess.bean;

public class HotCommentCountBean {
	private int id;
	private int type;
	private int count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
