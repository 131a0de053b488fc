/*
 * Adds one mutable collection of owned elements, returned directly. The members' setNamespace
 * fills and empties it.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.Collection;

import org.omg.cwm.objectmodel.core.Namespace;

/**
 * In-memory CWM namespace: it owns the elements whose namespace it is.
 */
public abstract class BINamespace extends BIModelElement implements Namespace {

	private final Collection ownedElement = new ArrayList();

	public Collection getOwnedElement() {
		return ownedElement;
	}
}
