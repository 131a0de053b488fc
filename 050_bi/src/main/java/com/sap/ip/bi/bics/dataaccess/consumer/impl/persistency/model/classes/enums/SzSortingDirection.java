/*
 * Pairs each sort direction with its BICS string. getByBicsName looks a string up case-sensitively
 * and returns null when nothing matches.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzSortingDirection implements ISzEnumerationWithBicsType {
	Ascending("ASCENDING"),
	Descending("DESCENDING");

	public String getBicsName()
	{
		return bicsName;
	}
	public static SzSortingDirection getByBicsName(String name)
	{
		for(SzSortingDirection sortingDirection : SzSortingDirection.values())
		{
			if(sortingDirection.getBicsName().equals(name))
			{
				return sortingDirection;
			}
		}
		return null;
	}
	
    SzSortingDirection(String bicsName)
    {
    	this.bicsName = bicsName;
    }
    
    String bicsName;

    /**
     * Any constant other than Ascending maps to Ascending, so reversing twice returns the starting
     * direction, e.g. Descending to Ascending to Descending.
     */
    public SzSortingDirection getReverseDirection()
    {
    	if(this == Ascending)
    	{
    		return Descending;
    	}
    	else return Ascending;
    }
}
