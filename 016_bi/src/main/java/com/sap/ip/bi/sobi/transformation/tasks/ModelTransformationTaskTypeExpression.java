/*
 * Association that links a ModelTransformationTask to its TypeExpressions, with each call taking
 * one expression and one task to test, create or drop a link.
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import com.sap.ip.bi.sobi.transformation.expressions.TypeExpression;

import java.util.List;

import javax.jmi.reflect.RefAssociation;

public interface ModelTransformationTaskTypeExpression extends RefAssociation {
	public boolean exists(TypeExpression typeExpression, ModelTransformationTask modelTransformationTask);

	/**
	 * The task's type expressions as an ordered List; ModelTransformationTask.getTypeExpression()
	 * offers the same end from the task.
	 */
	public List getTypeExpression(ModelTransformationTask modelTransformationTask);

	public boolean add(TypeExpression typeExpression, ModelTransformationTask modelTransformationTask);

	public boolean remove(TypeExpression typeExpression, ModelTransformationTask modelTransformationTask);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "ModelTransformationTaskTypeExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskTypeExpression";
}
