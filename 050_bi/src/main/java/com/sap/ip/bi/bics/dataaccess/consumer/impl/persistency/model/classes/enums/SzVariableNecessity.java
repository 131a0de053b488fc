/*
 * Describes whether a variable must be filled. It can be reached from a numeric table key through
 * getByTableKey or from a BICS string through getByBicsName.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzVariableNecessity implements ISzEnumerationWithBicsType {
    Optional("OPTIONAL"),
    Mandatory("MANDATORY"),
    MandatoryNoInitialValue("MANDATORY_NO_INITIAL_VALUE");

    private String bicsName;

	public String getBicsName() {
		return bicsName;
	}
	/**
	 * Only 0 and 1 are tested; every other int, e.g. 2, 7 or -1, returns MandatoryNoInitialValue.
	 */
	public static SzVariableNecessity getByTableKey(int code) {
        if(code == 0) return Optional;
        else if(code == 1) return Mandatory;
        else return MandatoryNoInitialValue;
	}
	/**
	 * A string matching no constant exactly returns null.
	 */
	public static SzVariableNecessity getByBicsName(String bicsName) {
		for(SzVariableNecessity variableNecessity : SzVariableNecessity.values())
		{
			if(variableNecessity.getBicsName().equals(bicsName))
			{
				return variableNecessity;
			}
		}
		return null;
	}

    SzVariableNecessity(String bicsName) {
		this.bicsName = bicsName;
	}
}
