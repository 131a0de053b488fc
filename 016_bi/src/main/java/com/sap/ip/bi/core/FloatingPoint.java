/*
 * Floating-point key figure type that declares only its MOF and Java qualified names.
 */
package com.sap.ip.bi.core;

public interface FloatingPoint
   extends KeyFigure
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "FloatingPoint"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.FloatingPoint";
 
}
