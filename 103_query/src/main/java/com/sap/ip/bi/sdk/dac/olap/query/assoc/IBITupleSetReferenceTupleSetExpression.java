/*
 * Declares typed link operations between tuple sets and tuple set expressions for a JMI
 * association. A tuple set holds an ordered List of expressions, and each expression points back
 * to a single tuple set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

// --- MetaObject: Association ---

public interface IBITupleSetReferenceTupleSetExpression extends
		javax.jmi.reflect.RefAssociation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "assoc",
			"IBITupleSetReferenceTupleSetExpression" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleSetReferenceTupleSetExpression";

	public boolean exists(
			com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression tupleSetExpression);

	/**
	 * This end is single-valued, so an expression links to at most one tuple set.
	 * getTupleSetExpression goes the other way and returns a List whose order is kept.
	 */
	public com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet getTupleSet(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression tupleSetExpression);

	public java.util.List getTupleSetExpression(
			com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet);

	public boolean add(com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression tupleSetExpression);

	public boolean remove(
			com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet tupleSet,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleSetExpression tupleSetExpression);
}
