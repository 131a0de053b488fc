/*
 * Declares typed link operations between variances and input references for a JMI association.
 * Each variance refers to one input reference, read through getInputReference, and one input
 * reference can be shared by a Collection of variances.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

// --- MetaObject: Association ---

public interface IBIVarianceReferenceInputReference extends
		javax.jmi.reflect.RefAssociation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "assoc",
			"IBIVarianceReferenceInputReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBIVarianceReferenceInputReference";

	public boolean exists(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance variance,
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);

	public java.util.Collection getVariance(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);

	/**
	 * Returns a single input reference, so a variance has at most one on this end. getVariance
	 * goes the other way and may return several.
	 */
	public com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference getInputReference(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance variance);

	public boolean add(com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance variance,
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);

	public boolean remove(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIVariance variance,
			com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference inputReference);
}
