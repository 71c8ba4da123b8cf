/*
 * Base type for every request bean, so each one inherits the same fixed platform value.
 */
package cn.obrodex.protocol.base.bean;

public class ReqBodyBaseBean {
	/**
	 * This client's platform, sent by the requests that carry a "platform" key. Fixed, so there
	 * is no setter.
	 */
	public String getPlatform() {
		return "android";
	}
}
