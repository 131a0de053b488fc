/*
 * Declares typed link operations for a JMI association between tuple lists and tuples. They sit on
 * top of the reflective RefAssociation, and each method takes or returns one or both ends of a
 * link.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

public interface IBITupleListReferenceTuple extends javax.jmi.reflect.RefAssociation {

	public final static String[] QUALIFIED_NAME_MOF = { "query", "assoc",
			"IBITupleListReferenceTuple" };

	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleListReferenceTuple";

	public boolean exists(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList tupleList,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	public java.util.Collection getTupleList(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	/**
	 * Returns a List, so the tuples linked to one tuple list keep an order, while getTupleList
	 * returns an unordered Collection.
	 */
	public java.util.List getTuple(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList tupleList);

	public boolean add(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList tupleList,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	public boolean remove(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITupleList tupleList,
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

}
