/*
 * Pairs each zero suppression mode with its BICS string. The two suppressing modes use longer
 * strings naming data cells, e.g. BasedOnAllCells is "BASED_ON_ALL_DATA_CELLS".
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

/**
 * Enum for row or column zero suppression mode properties.
 */
public enum SzZeroSuppressionMode implements ISzEnumerationWithBicsType {
	None("NONE"),
	BasedOnAllCells("BASED_ON_ALL_DATA_CELLS"),
	BasedOnAggregatedCells("BASED_ON_AGGREGATED_DATA_CELLS");

	public String getBicsName()
	{
		return bicsName;
	}
	/**
	 * Scans the constants in declaration order and returns null for a null, unknown or differently
	 * cased name.
	 */
	public static SzZeroSuppressionMode getByBicsName(String name)
	{
		for(SzZeroSuppressionMode zeroSuppressionMode : SzZeroSuppressionMode.values())
		{
			if(zeroSuppressionMode.getBicsName().equals(name))
			{
				return zeroSuppressionMode;
			}
		}
		return null;
	}
	SzZeroSuppressionMode(String bicsName)
    {
    	this.bicsName = bicsName;
    }
    
    String bicsName;
}
