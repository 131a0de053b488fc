/*
 * Operators that select which members of a characteristic a context covers. They can be read
 * either from BICS names or from two-letter table codes.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzCharacteristicContextOperator implements ISzEnumerationWithBicsType {
	SingleMember("SINGLE_MEMBER"),
	Result("RESULT"),
	HierarchyLevel("LEVEL"), 
	All("ANY"),
	EverythingExceptResults("SINGLE_NODE_OR_MEMBER");

	String bicsName;

	SzCharacteristicContextOperator(String bicsName) {
		this.bicsName = bicsName;
	}

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * A name that no constant carries, including null, gives null.
	 */
	public static SzCharacteristicContextOperator getByBicsName(String bicsName) {
		for (SzCharacteristicContextOperator operator : values()) {
			if (operator.getBicsName().equals(bicsName)) {
				return operator;
			}
		}
		return null;
	}

	/**
	 * Unlike getByBicsName, an unknown code throws IllegalArgumentException instead of returning
	 * null, and a null key throws NullPointerException from key.equals. For example, "AL" maps to
	 * All, whose BICS name is "ANY".
	 */
	public static SzCharacteristicContextOperator getByTableKey(String key) {
		if (key.equals("EQ"))
			return SingleMember;
		else if (key.equals("AG"))
			return Result;
		else if (key.equals("AL"))
			return All;
		else if (key.equals("NA"))
			return EverythingExceptResults;
		else if (key.equals("HL"))
			return HierarchyLevel;
		else
			throw new IllegalArgumentException(key + " is no supported operator."); 
	}
}
