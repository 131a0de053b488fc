/*
 * Base for every assignment kind here: it holds the system alias fixed at construction and prints
 * it as the text that subclasses extend.
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;

/**
 * Abstract class for assignments of documents to information objects.
 */
public abstract class Assignment implements IAssignment {
	private final String systemAlias;

	public Assignment(String systemAlias) {
		this.systemAlias = systemAlias;
	}

	public String getSystemAlias() {
		return systemAlias;
	}

	@Override
	public String toString() {
		return "System:" + systemAlias;
	}
}
