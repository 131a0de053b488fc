/*
 * Mutable name/value node of the query model. Both strings can come from the two-argument
 * constructor or from the setters, and accept passes the node to the visitor like the other model
 * classes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * A name/value pair, e.g. a property of the service description of a selection object or of a
 * customer exit.
 */
public class SzProperty extends QueryModelObject {

	private String name;

	private String value;

	/**
	 * Leaves name and value null.
	 */
	public SzProperty() {
	}

	public SzProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
