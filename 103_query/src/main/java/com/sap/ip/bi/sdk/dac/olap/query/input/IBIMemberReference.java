/*
 * An input reference that points at one IBIMember from the query member package.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

// --- MetaObject: Class ---

public interface IBIMemberReference extends IBIInputReference {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIMemberReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIMemberReference";

	/**
	 * The member slot is single-valued, so each reference holds one member, which setMember
	 * replaces.
	 */
	public abstract com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember getMember();

	public abstract void setMember(
			com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember member);

}
