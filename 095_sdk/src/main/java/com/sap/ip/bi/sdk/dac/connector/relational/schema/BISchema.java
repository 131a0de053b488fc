/*
 * A schema made from a name. Tables join its owned elements through setNamespace, and its imported
 * elements are a separate mutable list returned as is.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.Collection;

import org.omg.cwm.resource.relational.Schema;

/**
 * In-memory CWM relational schema: its owned elements are its tables.
 */
public class BISchema extends BINamespace implements Schema {

	private final Collection importedElement = new ArrayList();

	public BISchema(String name) {
		setName(name);
	}

	public Collection getImportedElement() {
		return importedElement;
	}
}
