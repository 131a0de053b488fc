/*
 * Names an SQL type and holds its type code as a Long. Character length and precision are always
 * null because they have no setters; scale stays null until set.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.List;

import org.omg.cwm.resource.relational.SqlsimpleType;

/**
 * In-memory CWM SQL data type of a column: its name and java.sql.Types code.
 */
public class BISqlSimpleType extends BINamespace implements SqlsimpleType {

	private Long typeNumber = null;
	private Long characterMaximumLength = null;
	private Long numericPrecision = null;
	private Long numericScale = null;

	public BISqlSimpleType(String name, int typeNumber) {
		setName(name);
		// The int is widened to a Long, so getTypeNumber is null only after setTypeNumber(null).
		this.typeNumber = Long.valueOf(typeNumber);
	}

	public boolean isAbstract() {
		return false;
	}

	/**
	 * The flag is not stored, so isAbstract stays false whatever is passed.
	 */
	public void setAbstract(boolean isAbstract) {
	}

	public List getFeature() {
		// A new empty list on each call: a simple type has no features, and adding to the result
		// changes nothing.
		return new ArrayList();
	}

	public Long getTypeNumber() {
		return typeNumber;
	}

	public void setTypeNumber(Long typeNumber) {
		this.typeNumber = typeNumber;
	}

	public Long getCharacterMaximumLength() {
		return characterMaximumLength;
	}

	public Long getNumericPrecision() {
		return numericPrecision;
	}

	public Long getNumericScale() {
		return numericScale;
	}

	public void setNumericScale(Long numericScale) {
		this.numericScale = numericScale;
	}
}
