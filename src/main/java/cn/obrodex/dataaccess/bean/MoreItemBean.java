/*
 * Declares a bean type that takes all its state and behaviour from MoreBaseBean and adds none of
 * its own.
 */
package cn.obrodex.dataaccess.bean;

public class MoreItemBean extends MoreBaseBean {
}
