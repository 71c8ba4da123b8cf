/*
 * Abstract type with no members that gives beans such as MyServiceBean a common supertype.
 */
package cn.obrodex.dataaccess.bean;

public abstract class ServiceBaseBean {

}
