/*
 * Hierarchy model type; it extends this package's own Object interface, since an interface cannot
 * extend java.lang.Object.
 */
package com.sap.ip.bi.core;

public interface Hierarchy
   extends Object
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "Hierarchy"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Hierarchy";
}
