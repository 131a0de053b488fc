/*
 * Maps member access modes to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzMemberAccessMode implements ISzEnumerationWithBicsType {
	Default("DEFAULT"),
    BookedValues("BOOKED_VALUES"),
    MasterData("MASTER_DATA"),
    AttributeValues("ATTRIBUTE_VALUES"),
    DimensionTable("DIMENSION_TABLE");

    String bicsName;
 	public String getBicsName() {
		return bicsName;
	}
 	/**
 	 * Returns the first constant whose BICS name equals the argument, or null when none does or
 	 * when the argument is null.
 	 */
 	public static SzMemberAccessMode getByBicsName(String bicsName) {
		for(SzMemberAccessMode memberAccessMode : values())
			if (memberAccessMode.getBicsName().equals(bicsName))
				return memberAccessMode;

		return null;
	}
    private SzMemberAccessMode(String bicsName) {
        this.bicsName = bicsName;
    }
}
