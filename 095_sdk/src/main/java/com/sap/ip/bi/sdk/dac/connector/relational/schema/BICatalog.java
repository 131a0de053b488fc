/*
 * A catalog made from a name alone. Its imported elements are a mutable list handed out directly,
 * and it stores no default character set or collation, so both are null.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.Collection;

import org.omg.cwm.resource.relational.Catalog;

/**
 * In-memory CWM relational catalog: its owned elements are its schemas.
 */
public class BICatalog extends BINamespace implements Catalog {

	private final Collection importedElement = new ArrayList();

	public BICatalog(String name) {
		setName(name);
	}

	public Collection getImportedElement() {
		return importedElement;
	}

	public String getDefaultCharacterSetName() {
		return null;
	}

	public String getDefaultCollationName() {
		return null;
	}}
