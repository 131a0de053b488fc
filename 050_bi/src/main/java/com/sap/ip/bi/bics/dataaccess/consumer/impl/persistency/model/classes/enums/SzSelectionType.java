/*
 * Maps the single selection type to its BICS string and back. getByBicsName scans values()
 * comparing each constant's bicsName with equals, so matching is case-sensitive, and an unknown or
 * null name yields null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzSelectionType implements ISzEnumerationWithBicsType {
	CartesianProduct("CARTESIAN_PRODUCT");

	public String getBicsName()
	{
		return bicsName;
	}
	public static SzSelectionType getByBicsName(String name)
	{
		for(SzSelectionType selectionType : SzSelectionType.values())
		{
			if(selectionType.getBicsName().equals(name))
			{
				return selectionType;
			}
		}
		return null;
	}
    SzSelectionType(String bicsName)
    {
    	this.bicsName = bicsName;
    }

    String bicsName;
}
