/*
 * Declares the association proxy pairing a ModelTransformationTask with a VetoTaskDependent.
 * exists, add and remove all take the pair with the task first and the veto second.
 * getTransformationTask navigates from the veto end to the task end.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;

import javax.jmi.reflect.RefAssociation;

public interface VetoDependentTransformationTask extends RefAssociation
{

    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoDependentTransformationTask" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoDependentTransformationTask";

    public boolean exists(ModelTransformationTask transformationTask, VetoTaskDependent vetoDependentTransformationTask);

    /**
     * Returns a single task rather than a collection, so it yields at most one task for the given
     * veto.
     */
    public ModelTransformationTask getTransformationTask(VetoTaskDependent vetoTaskExecution);

    /**
     * Argument order matters: the task comes first and the veto second, the same as in exists and
     * remove.
     */
    public boolean add(ModelTransformationTask transformationTask, VetoTaskDependent vetoDependentTransformationTask);

    public boolean remove(ModelTransformationTask transformationTask, VetoTaskDependent vetoDependentTransformationTask);
}
// end of VetoDependentTransformationTask.java
