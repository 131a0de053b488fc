package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.meta.LinkDescriptor;
import com.sap.ip.me.api.persist.meta.MultiplicityType;

final class DBLinkDescriptor implements LinkDescriptor {
	/**
	 * Shared by all instances, so generated names run link1, link2, and so on in construction
	 * order.
	 */
	private static int  counter = 1;
	
	private final String            name;
	private final String            classtype;
	private final MultiplicityType  multiplicity;
	private final boolean           isDependent;
	
	/**
	 * Create a new LinkDescriptor.
	 * 
	 * @param classtype  The class type that this link refers to.
	 * @param multiplicity  The MultiplicityType of the link.
	 * @param isDependent  Whether or not the object referred to 
	 *                     lifetime depends on the containing object.
	 */
	DBLinkDescriptor(String classtype, MultiplicityType multiplicity, boolean isDependent) {
		// The counter advances before validation, so a rejected classtype still uses up a number.
		this("link" + String.valueOf(counter++), classtype, multiplicity, isDependent);
	}

	/**
	 * Only classtype and multiplicity are checked; name may be null.
	 */
	DBLinkDescriptor(String name, String classtype, MultiplicityType multiplicity, boolean isDependent) {
		if (classtype == null) {
			throw new NullPointerException("classtype is null");
		}
		if (classtype.length() == 0) {
			throw new IllegalArgumentException("classtype is invalid");
		}
		if (multiplicity == null) {
			throw new NullPointerException("multiplictiy is null");
		}

		this.name = name;
		this.classtype = classtype;
		this.multiplicity = multiplicity;
		this.isDependent = isDependent;
	}

	/**
	 * Return the name of this link.
	 * 
	 * @return the name of this link 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return the type of this link.
	 * 
	 * @return the type of this link 
	 */
	public String getClasstype() {
		return classtype;
	}

	/**
	 * Return the multiplicity of this link.
	 * 
	 * @return the multiplicity of this link 
	 */
	public MultiplicityType getMultiplicity() {
		return multiplicity;
	}

	/**
	 * Return whether this link is an ownership link.
	 * 
	 * @return true if this link is an ownership link
	 */
	public boolean isDependent() {
		return isDependent;
	}
	
	/**
	 * Always throws.
	 */
	public String toSqlString() {
		throw new RuntimeException("unsupported method 'toSqlString()'");
	}
}
