/*
 * Declares a veto expression on target model creation that adds nothing to VetoExecution beyond
 * its name constants.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

public interface VetoTargetModelCreate extends VetoExecution
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTargetModelCreate" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTargetModelCreate";
}
// end of VetoTargetModelCreate.java
