/*
 * Pairs each value type with its BICS string, so a type can be stored as text and looked up again
 * by that text.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzValueType implements ISzEnumerationWithBicsType {
    Boolean("BOOLEAN"),
    Integer("INTEGER"),
    Double("DOUBLE"),
    DateTime("DATE_TIME"),
    CalendarDay("CALENDAR_DAY"),
    Timespan("TIMESPAN"),
    Percent("PERCENT"),
    String("STRING"),
    LowerCaseString("LOWER_CASE_STRING"),
    UpperCaseString("UPPER_CASE_STRING");

    private java.lang.String bicsName;

	public java.lang.String getBicsName() {
		return bicsName;
	}
	/**
	 * Returns the first constant whose string equals bicsName exactly. A null argument, or a
	 * string such as "double" that differs in case or matches nothing, yields null.
	 */
	public static SzValueType getByBicsName(java.lang.String bicsName) {
		for(SzValueType valueType : SzValueType.values())
		{
			if(valueType.getBicsName().equals(bicsName)) 
			{
				return valueType;	
			}
		}
		return null;
	}

    SzValueType(java.lang.String bicsName) {
		this.bicsName = bicsName;
	}
}
