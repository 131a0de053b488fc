/*
 * Integer key figure type; inside this package the name hides java.lang.Integer, so the boxed type
 * must be written in full here.
 */
package com.sap.ip.bi.core;

public interface Integer
   extends KeyFigure
{
   public static final String[] QUALIFIED_NAME_MOF = new String[]{"bi", "core", "Integer"};
   public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.Integer";
 
}
