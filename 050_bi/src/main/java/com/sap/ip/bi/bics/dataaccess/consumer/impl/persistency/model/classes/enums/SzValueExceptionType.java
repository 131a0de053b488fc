/*
 * Pairs each cell value exception kind with its BICS string, and getByBicsName turns such a string
 * back into the constant.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzValueExceptionType implements ISzEnumerationWithBicsType {
    Normal("NORMAL"),
    Null("NULL"),
    Zero("ZERO"),
    Undefined("UNDEFINED"),
    Overflow("OVERFLOW"),
    NoPresentation("NO_PRESENTATION"),
    Diff0("DIFF0"),
    Error("ERROR"),
    NoAuthority("NO_AUTHORITY");

    private String bicsName;

	public String getBicsName() {
		return bicsName;
	}
	/**
	 * Compares with equals against each constant in turn, so "normal" or null finds nothing and
	 * the method returns null rather than throwing; callers must handle that null.
	 */
	public static SzValueExceptionType getByBicsName(String name) {
		for(SzValueExceptionType valueExceptionType : SzValueExceptionType.values())
		{
			if(valueExceptionType.getBicsName().equals(name)) 
			{
				return valueExceptionType;	
			}
		}
		return null;
	}
    SzValueExceptionType(String bicsName) {
		this.bicsName = bicsName;
	}
}
