/*
 * Represents a structure hierarchy level by its number alone, with the level text being that
 * number in decimal, so level 3 reads "3".
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtLevel;

public class ProviderDtStructureLevel implements IProviderDtLevel{
	
	private final int levelNumber;
	
	ProviderDtStructureLevel(int levelNumber){
		this.levelNumber = levelNumber;
	}
	
	@Override
	public int getLevelNumber() {
		return this.levelNumber;
	}

	@Override
	public String getLevelText() {
		return Integer.toString(this.levelNumber);
	}
}
