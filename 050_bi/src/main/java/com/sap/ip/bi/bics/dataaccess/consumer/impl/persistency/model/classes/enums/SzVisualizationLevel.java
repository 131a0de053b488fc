/*
 * Pairs each visualization level with its BICS string, which here always matches the constant name
 * in upper case.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzVisualizationLevel implements ISzEnumerationWithBicsType {
	Default("DEFAULT"),
	Detailed("DETAILED"),
    Normal("NORMAL"),
    Simplified("SIMPLIFIED");

	public String getBicsName() {
		return bicsName;
	}
	/**
	 * A string with other casing, such as "Normal", or null matches nothing and gives null.
	 */
	public static SzVisualizationLevel getByBicsName(String name)
	{
		for(SzVisualizationLevel visualizationLevel : SzVisualizationLevel.values())
		{
			if(visualizationLevel.getBicsName().equals(name))
			{
				return visualizationLevel;
			}
		}
		return null;
	}
    SzVisualizationLevel(String bicsName) {
		this.bicsName = bicsName;
	}
    
    String bicsName;
}
