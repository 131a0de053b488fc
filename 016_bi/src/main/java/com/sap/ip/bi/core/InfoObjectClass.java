/*
 * Reflective class object for InfoObject, declaring only the qualified names and no create
 * methods.
 */
package com.sap.ip.bi.core;

import javax.jmi.reflect.RefClass;

public interface InfoObjectClass
   extends RefClass
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "InfoObject"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.InfoObjectClass";
   
}
