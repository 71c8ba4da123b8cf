package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's IWXAPI, which no package registry serves. The project only uses
 * it as the type of Constants.api, so it is an empty interface.
 */
public interface IWXAPI {
}
