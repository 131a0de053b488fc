/*
 * Query model node for an exit service description. Name and type can come from the constructor or
 * from the setters, and they stay null when the no-argument constructor is used. The property list
 * starts empty and is never replaced, so callers fill it in place. accept hands the node to the
 * visitor.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The description of a customer exit service of a selection object: its name, its type and its
 * properties.
 */
public class SzExitServiceDescription extends QueryModelObject {

	private String name;

	private String type;

	private final List<SzProperty> properties = new ArrayList<SzProperty>();

	public SzExitServiceDescription() {
	}

	public SzExitServiceDescription(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns the live list of properties.
	 */
	public List<SzProperty> getProperties() {
		return properties;
	}

	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}
}
