/*
 * Defines the request side of the protocol: handler may throw JSONException while building the
 * body, and that exception passes on to whoever calls it.
 */
package cn.obrodex.protocol.base.service;

import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;

import org.json.JSONException;

/**
 * Turns a request bean into the JSON string sent to the server. Each subclass casts the bean to
 * the request type it handles.
 */
public abstract class ReqBodyProcessService {

	public abstract String handler(ReqBodyBaseBean reqBodyBaseBean) throws JSONException;
}
