/*
 * Holds one memory ratio, set by the constructor and overwritten by reset.
 */
package com.sap.ip.bi.util.memory;

public class MemoryStats
{

	private int usedRatio;

	public MemoryStats(int usedRatio)
	{
		this.usedRatio = usedRatio;
	}

	public void reset(int usedRatio)
	{
		this.usedRatio = usedRatio;

	}

	public int getRatio()
	{
		return usedRatio;
	}

}
