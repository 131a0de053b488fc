/*
 * Declares typed link operations between tuple references and tuples for a JMI association. A
 * tuple reference resolves to a single tuple through getTuple, while one tuple can be reached from
 * a Collection of tuple references.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

// --- MetaObject: Association ---

public interface IBITupleReferenceReferenceTuple extends
		javax.jmi.reflect.RefAssociation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "assoc",
			"IBITupleReferenceReferenceTuple" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleReferenceReferenceTuple";

	public boolean exists(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference tupleReference,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	public java.util.Collection getTupleReference(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	/**
	 * Returns a single tuple rather than a collection, so this end holds at most one tuple per
	 * tuple reference.
	 */
	public com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple getTuple(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference tupleReference);

	public boolean add(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference tupleReference,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	public boolean remove(
			com.sap.ip.bi.sdk.dac.olap.query.input.IBITupleReference tupleReference,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);
}
