/*
 * Association between a ModelTransformationTask and the ModelElement held as its source model,
 * navigable from both ends and edited one link at a time through add and remove.
 */
package com.sap.ip.bi.sobi.transformation.tasks;

import java.util.Collection;

import javax.jmi.reflect.RefAssociation;

import org.omg.cwm.objectmodel.core.ModelElement;

public interface TaskSourceModel extends RefAssociation {
	public boolean exists(ModelElement modelElement, ModelTransformationTask modelTransformationTask);

	/**
	 * Returns a single element, not a collection, so each task has at most one source model.
	 */
	public ModelElement getSourceModel(ModelTransformationTask modelTransformationTask);

	/**
	 * Reverse navigation: one element can be the source of many tasks, which come back as an
	 * unordered Collection.
	 */
	public Collection getTask(ModelElement modelElement);

	public boolean add(ModelElement modelElement, ModelTransformationTask modelTransformationTask);

	public boolean remove(ModelElement modelElement, ModelTransformationTask modelTransformationTask);

	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "TaskSourceModel"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.TaskSourceModel";
}
