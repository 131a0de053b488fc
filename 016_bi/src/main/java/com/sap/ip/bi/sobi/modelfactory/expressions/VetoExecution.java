/*
 * Declares the boolean veto expression at the root of this package's veto hierarchy.
 * VetoTaskExecution and VetoTargetModelCreate both extend it, so every veto type shown inherits
 * evaluateVetoPolicy.
 */
package com.sap.ip.bi.sobi.modelfactory.expressions;

import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;

import org.omg.cwm.objectmodel.core.BooleanExpression;
import org.omg.cwm.objectmodel.core.Namespace;

/** Indicates whether or not a task can be executed.
 */
public interface VetoExecution extends BooleanExpression
{
    public static final String[] QUALIFIED_NAME_MOF = new String[] { "Sobi", "ModelFactory", "Expressions", "VetoExecution" };
    public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.modelfactory.expressions.VetoExecution";

    /**
     * Judges a task against a target Namespace and returns the outcome as a boolean.
     */
    public boolean evaluateVetoPolicy(ModelTransformationTask task, Namespace target);
}
// end of VetoExecution.java
