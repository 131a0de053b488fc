/*
 * Pairs each sorting type with its BICS string, which differs from the constant name for CellValue
 * ("DATA_CELL_VALUE").
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzSortingType implements ISzEnumerationWithBicsType {
    Default("DEFAULT"),
    Members("MEMBERS"),
    Selection("SELECTION"),
    Hierarchy("HIERARCHY"),
    CellValue("DATA_CELL_VALUE");

	public String getBicsName() {
		return bicsName;
	}
	/**
	 * Linear scan over values() in declaration order. A name that matches no constant, differs
	 * only in case, or is null returns null.
	 */
	public static SzSortingType getByBicsName(String name)
	{
		for(SzSortingType sortingType : SzSortingType.values())
		{
			if(sortingType.getBicsName().equals(name))
			{
				return sortingType;
			}
		}
		return null;
	}
    SzSortingType(String bicsName) {
		this.bicsName = bicsName;
	}
    
    String bicsName;
}
