/*
 * Declares no members, so all state and behaviour come from HotBaseBean.
 */
package cn.obrodex.dataaccess.bean;

public class DiscountInfoBean extends HotBaseBean {

}
