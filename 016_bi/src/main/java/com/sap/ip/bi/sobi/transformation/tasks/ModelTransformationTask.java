package com.sap.ip.bi.sobi.transformation.tasks;

import com.sap.ip.bi.core.TlogoKind;

import java.util.List;

import org.omg.cwm.analysis.transformation.TransformationTask;
import org.omg.cwm.objectmodel.core.ModelElement;

/**
 * A task that maps a source model element to a target model element. It carries the TlogoKind of
 * the target object and two reuse flags: one requests no reuse, the other records that the target
 * was reused.
 */
public interface ModelTransformationTask extends TransformationTask {

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	TlogoKind getTargetObjectType();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setTargetObjectType(TlogoKind value);

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	boolean isNoReuseRequested();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setNoReuseRequested(boolean value);

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	boolean isTargetObjectReused();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setTargetObjectReused(boolean value);

	/**
	 * The reuse, type and name expression lists have only getters here. The same links are
	 * reachable through the matching association interfaces in TasksPackage.
	 */
	List getReuseExpression();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	ModelElement getSourceModel();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setSourceModel(ModelElement value);

	List getTypeExpression();

	List getNameExpression();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	ModelElement getTargetModel();

	/**
	 * <p>
	 * This property has &apos;set&apos; and &apos;get&apos; operations.
	 * </p>
	 */
	void setTargetModel(ModelElement value);

	/**
	 * This MOF path equals the one in ModelTransformationTaskClass; only QUALIFIED_NAME_JAVA tells
	 * the two interfaces apart.
	 */
	public static final String[] QUALIFIED_NAME_MOF = {"Sobi", "Transformation", "Tasks", "ModelTransformationTask"};

	public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask";
}
