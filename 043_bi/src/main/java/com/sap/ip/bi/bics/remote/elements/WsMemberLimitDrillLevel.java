package com.sap.ip.bi.bics.remote.elements;

public class WsMemberLimitDrillLevel extends WsMemberLimit
{
	/**
	 * This is 0 until it is set. The setter accepts any int, including negative values.
	 */
	private int drillLevel;
	/**
	 * @return Returns the drillLevel.
	 */
	public int getDrillLevel()
	{
		return drillLevel;
	}
	/**
	 * @param drillLevel The drillLevel to set.
	 */
	public void setDrillLevel(int drillLevel)
	{
		this.drillLevel = drillLevel;
	}
	
	public String toString ()
	{
		return 	"WsMemberLimitDrillLevel: " +
				"drillLevel=" + drillLevel;
	}

}
