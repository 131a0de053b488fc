/*
 * Describes, without later change, a link to a target classtype with a multiplicity and a
 * dependent flag. The constructor rejects null or empty names and classtypes and a null
 * multiplicity.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;

public final class LinkDescriptorImpl implements LinkDescriptor {

	private final String name;
	private final String classtype;
	private final MultiplicityType multiplicity;
	private final boolean isDependent;
	
	public LinkDescriptorImpl(String name, String classtype, MultiplicityType multiplicity, boolean isDependent) {
		// The checks run in order, so when several arguments are bad the first one decides the
		// exception: null gives NullPointerException, and empty gives IllegalArgumentException.
		if (name == null)
			throw new NullPointerException("name is null");
		if (name.length() == 0)
			throw new IllegalArgumentException("name is invalid");
		if (classtype == null)
			throw new NullPointerException("classtype is null");
		if (classtype.length() == 0)
			throw new IllegalArgumentException("classtype is invalid");
		if (multiplicity == null)
			throw new NullPointerException("multiplictiy is null");
		this.name = name;
		this.classtype = classtype;
		this.multiplicity = multiplicity;
		this.isDependent = isDependent;
	}

	public String getName() {
		return name;
	}

	public String getClasstype() {
		return classtype;
	}

	public MultiplicityType getMultiplicity() {
		return multiplicity;
	}

	public boolean isDependent() {
		return isDependent;
	}
	
	public String toSqlString() {
		return null;	// TODO: implement this
	}

}
