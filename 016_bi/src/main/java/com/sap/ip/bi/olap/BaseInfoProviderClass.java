/*
 * JMI class proxy for the BaseInfoProvider metaclass; it declares no factory method, only its
 * names.
 */
package com.sap.ip.bi.olap;

import javax.jmi.reflect.RefClass;

public interface BaseInfoProviderClass extends RefClass {

   public static final String[] QUALIFIED_NAME_MOF = {"bi", "olap", "BaseInfoProvider"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.olap.BaseInfoProviderClass";

}
