/*
 * An input reference that points at a CWM Attribute, the core object-model type imported above.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import org.omg.cwm.objectmodel.core.Attribute;

// --- MetaObject: Class ---

public interface IBIAttributeReference extends IBIInputReference {

	// Qualified MOF name
	public final static String[] QUALIFIED_NAME_MOF = { "query", "input",
			"IBIAttributeReference" };

	// Java proxy interface name
	public final static String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.sdk.dac.olap.query.input.IBIAttributeReference";

	/**
	 * Returns the Attribute object itself rather than a name or identifier for it.
	 */
	public abstract Attribute getAttribute();

	public abstract void setAttribute(Attribute attribute);

}
