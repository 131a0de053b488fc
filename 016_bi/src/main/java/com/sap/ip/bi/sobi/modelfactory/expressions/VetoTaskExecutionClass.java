/*
 * Class proxy for VetoTaskExecution. It carries only name constants and declares no create
 * operations of its own.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoTaskExecutionClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTaskExecution" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskExecutionClass";
}
// end of VetoTaskExecutionClass.java
