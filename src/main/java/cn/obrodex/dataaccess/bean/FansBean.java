/*
 * Declares no members, so all state and behaviour come from CommunityBean.
 */
package cn.obrodex.dataaccess.bean;

public class FansBean extends CommunityBean {
}
