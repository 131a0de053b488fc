/*
 * Defines a fixed set of source capability constants that are compared by numeric id, so two
 * instances with the same id are equal and share that id as their hash code.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

/**
 * Specific source capability
 * 
 */
public class SourceCapability {
	private final int id;

	/**
	 * The constructor is private, so the constants below are the only instances.
	 */
	private SourceCapability(final int id) {
		this.id = id;
	}

	public boolean equals(final Object o) {
		if (o instanceof SourceCapability) {
			return id == ((SourceCapability)o).id;
		}
		return false;
	}

	public int hashCode() {
		return id;
	}

	public static final SourceCapability PROPERTY_DOCUMENT_CLASS = new SourceCapability(0);
	public static final SourceCapability ASSIGNMENT_INTERVAL = new SourceCapability(1);
	public static final SourceCapability ASSIGNMENT_HIERARCHY_NODE = new SourceCapability(2);
	public static final SourceCapability DOCS_ON_RESULT_LEVEL = new SourceCapability(3);
}
