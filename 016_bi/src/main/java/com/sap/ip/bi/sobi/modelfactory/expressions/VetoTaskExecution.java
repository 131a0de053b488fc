package com.sap.ip.bi.sobi.modelfactory.expressions;

/** Vetoes the execution of a task.
 */
public interface VetoTaskExecution extends VetoExecution
{
    /**
     * Adds no members of its own; it is the common supertype of task-dependent vetoes.
     */
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTaskExecution" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskExecution";
}
// end of VetoTaskExecution.java
