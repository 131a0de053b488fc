/*
 * Association that links a ModelTransformationTask to the ReuseExpressions attached to it, with
 * exists, add and remove working on one pair of expression and task at a time.
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import com.sap.ip.bi.sobi.transformation.expressions.ReuseExpression;

import java.util.List;

import javax.jmi.reflect.RefAssociation;

public interface ModelTransformationTaskReuseExpression extends RefAssociation {
	public boolean exists(ReuseExpression reuseExpression, ModelTransformationTask modelTransformationTask);

	/**
	 * Ordered List of the task's reuse expressions; ModelTransformationTask.getReuseExpression()
	 * gives the task-side view of this end.
	 */
	public List getReuseExpression(ModelTransformationTask modelTransformationTask);

	public boolean add(ReuseExpression reuseExpression, ModelTransformationTask modelTransformationTask);

	public boolean remove(ReuseExpression reuseExpression, ModelTransformationTask modelTransformationTask);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "ModelTransformationTaskReuseExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskReuseExpression";
}
