package com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy;

/**
 * A level number of 0 marks unassigned nodes and is not a real hierarchy level.
 */
public interface IDtLevel {

	/**
	 * Returns the level number of the hierarchy level. For not assigned nodes, 
	 * which do not belong to a dedicated level, the value 0 is returned. 
	 */
	public int getLevelNumber();

	/**
	 * Returns the level name. 
	 * If no name is assigned, it will return a string of the format 'LEVEL01'.
	 */
	public String getLevelText();
}
