/*
 * Class proxy for VetoTargetModelCreate. Like VetoExecutionClass, it declares no create
 * operations, only qualified-name constants.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import javax.jmi.reflect.RefClass;

public interface VetoTargetModelCreateClass extends RefClass
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTargetModelCreate" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreateClass";
}
// end of VetoTargetModelCreateClass.java
