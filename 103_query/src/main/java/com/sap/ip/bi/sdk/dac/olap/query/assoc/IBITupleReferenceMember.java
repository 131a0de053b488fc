/*
 * Declares typed link operations between tuples and members for a JMI association. A tuple's
 * members come back as an ordered List, while a member's tuples come back as a plain Collection.
 */
package com.sap.ip.bi.sdk.dac.olap.query.assoc;

// --- MetaObject: Association ---

public interface IBITupleReferenceMember extends javax.jmi.reflect.RefAssociation {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "assoc",
			"IBITupleReferenceMember" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.assoc.IBITupleReferenceMember";

	/**
	 * Tests one tuple-member pair. add and remove take the same pair in the same order, tuple
	 * first and member second.
	 */
	public boolean exists(com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple,
			com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);

	public java.util.Collection getTuple(
			com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);

	public java.util.List getMember(
			com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple);

	public boolean add(com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple,
			com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);

	public boolean remove(com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple tuple,
			com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);
}
