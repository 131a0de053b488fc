/*
 * Class proxy for VetoExecution. It declares no create operations, only its name constants, unlike
 * the proxies of the concrete veto types.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoExecutionClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoExecution" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecutionClass";
}
// end of VetoExecutionClass.java
