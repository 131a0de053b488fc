/*
 * Factory for ModelTransformationTask objects, obtained from
 * TasksPackage.getModelTransformationTask(); the second form sets name, visibility, the reuse
 * flags, target object type and isLeaf in one call.
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import com.sap.ip.bi.core.TlogoKind;

import javax.jmi.reflect.RefClass;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public interface ModelTransformationTaskClass extends RefClass {
	public ModelTransformationTask createModelTransformationTask();

	public ModelTransformationTask createModelTransformationTask(String name, VisibilityKind visibility, boolean noReuseRequested, TlogoKind targetObjectType, boolean targetObjectReused, boolean isLeaf);

	/**
	 * Same MOF path as ModelTransformationTask itself, because this proxy stands for that
	 * metamodel class; only the Java name differs.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "ModelTransformationTask"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTaskClass";
}
