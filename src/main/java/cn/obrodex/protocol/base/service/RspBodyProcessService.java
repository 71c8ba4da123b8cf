/*
 * Defines the reply side of the protocol: a malformed reply string reaches the caller as a
 * JSONException from handler.
 */
package cn.obrodex.protocol.base.service;

import cn.obrodex.protocol.base.bean.RspBodyBaseBean;

import org.json.JSONException;

/**
 * Turns the server's JSON reply into a response bean. Each subclass returns its own
 * RspBodyBaseBean subtype.
 */
public abstract class RspBodyProcessService {

	public abstract RspBodyBaseBean handler(String rspData) throws JSONException;
}
