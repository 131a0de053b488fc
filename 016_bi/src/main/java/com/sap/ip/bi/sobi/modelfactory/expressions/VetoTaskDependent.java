package com.sap.ip.bi.sobi.modelfactory.expressions;

import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;

/** Vetoes the execution of a task depending on another
 * {@link com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask}.
 */
public interface VetoTaskDependent extends VetoTaskExecution
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoTaskDependent" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoTaskDependent";

    /**
     * Single task, not a collection, so a veto depends on at most one other task at a time.
     */
    public ModelTransformationTask getDependentTask();

    /** Sets the task this veto depends on.
     */
    public void setDependentTask(ModelTransformationTask dependentTask);
}
// end of VetoTaskDependent.java
