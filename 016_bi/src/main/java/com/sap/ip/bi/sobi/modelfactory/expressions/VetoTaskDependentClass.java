/*
 * Class proxy for VetoTaskDependent. It declares no factories; its subtypes' proxies are the ones
 * that provide create operations.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoTaskDependentClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTaskDependent" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependentClass";
}
// end of VetoTaskDependentClass.java
