package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;

import java.io.Serializable;
import java.util.List;

/**
 * Represents enum values according to JMI specification.
 */
public class RefEnum implements javax.jmi.reflect.RefEnum, Serializable {
	static final long serialVersionUID = -6717362557322983296L;

	private List typeName;
	private String literalName;

	public RefEnum() {
	}

	public RefEnum(String[] qualifiedName, String literalName) {
		this.literalName = literalName;
		this.typeName = new UnmodifiableList(Utilities.getUtilities().getList(qualifiedName));
	}

	/**
	 * Gets a <code>List</code> instance containing all parts of the qualified
	 * name of the enum type.
	 * 
	 * @return a <code>List</code> of <code>String</code>.
	 */
	public List refTypeName() {
		return typeName;
	}

	@Override
	public String toString() {
		return literalName;
	}

	/**
	 * The hash uses only the literal, which matches equals, since equal values share their
	 * literal.
	 */
	@Override
	public int hashCode() {
		return literalName.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// Equal only to another RefEnum with the same type name list and literal; toString returns
		// the literal.
		return ((o instanceof RefEnum) && (((RefEnum) o).refTypeName().equals(typeName)) && (o.toString().equals(literalName)));
	}

}
