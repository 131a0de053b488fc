/*
 * Entry point for the tasks package as a JMI package proxy: it hands out one factory for creating
 * ModelTransformationTask objects and five association proxies that link tasks to their source and
 * target models and to their name, type and reuse expressions.
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import javax.jmi.reflect.RefPackage;

public interface TasksPackage extends RefPackage {
	public ModelTransformationTaskClass getModelTransformationTask();

	public ModelTransformationTaskReuseExpression getModelTransformationTaskReuseExpression();

	public TaskSourceModel getTaskSourceModel();

	public ModelTransformationTaskTypeExpression getModelTransformationTaskTypeExpression();

	public ModelTransformationTaskNameExpression getModelTransformationTaskNameExpression();

	public TaskTargetModel getTaskTargetModel();

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.TasksPackage";
}
