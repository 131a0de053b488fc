/*
 * Association that links a ModelTransformationTask to its NameExpressions, so links can be
 * checked, added and removed from the association side; the task reaches the same end through its
 * own getNameExpression().
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import com.sap.ip.bi.sobi.transformation.expressions.NameExpression;

import java.util.List;

import javax.jmi.reflect.RefAssociation;

public interface ModelTransformationTaskNameExpression extends RefAssociation {
	public boolean exists(NameExpression nameExpression, ModelTransformationTask modelTransformationTask);

	/**
	 * Returns a List rather than a Collection, so the name expressions of one task keep their
	 * order.
	 */
	public List getNameExpression(ModelTransformationTask modelTransformationTask);

	public boolean add(NameExpression nameExpression, ModelTransformationTask modelTransformationTask);

	public boolean remove(NameExpression nameExpression, ModelTransformationTask modelTransformationTask);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "ModelTransformationTaskNameExpression"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskNameExpression";
}
