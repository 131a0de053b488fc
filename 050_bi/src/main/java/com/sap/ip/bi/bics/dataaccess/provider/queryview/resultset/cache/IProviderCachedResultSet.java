package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache;

import java.util.Date;
import java.util.List;

/**
 *	interface for a cached query view result set. 
 */
public interface IProviderCachedResultSet {

	/**
	 * Returns the names of the non-structure context characteristics, e.g. [Product] and [LocationGeoZone].
	 * @return
	 */
	List<String> getNonStructureCharacteristicNames();
	
	/**
	 * Returns the next double value from the measure column with the provided name. 
	 * The numbers cursor is relocated according to the context property combination. 
	 */
	double nextDoubleDataCellValue(String theValueColumnName, List<String[]> someContextProperties);
	
	/**
	 * Returns the context specific next double value in form of a date. 
	 * If the current double value (the value cursor currently points at) contains a 
	 * double that can be interpreted as an instant according to the model's allowed representations, 
	 * that instant will be returned.
	 * @param theValueColumnName
	 * @param someContextProperties
	 * @return
	 */
	Date nextDateDataCellValue(String theValueColumnName, List<String[]> someContextProperties);

	/**
	 * Returns the double value according to the given position.
	 * @param theValueColumnName
	 * @param thePosition
	 * @return
	 */
	double getDoubleDataCellValue(String theValueColumnName, int thePosition);
	
	/**
	 * Returns a date based on the value at the given position. 
	 * @param theMeasureName
	 * @param thePosition
	 * @return
	 */
	Date getDateDataCellValue(String theMeasureName, int thePosition);
	
	/**
	 * resets the measure's position to top
	 * @param theMeasureName
	 */
	void resetDataCellCursor(String theMeasureName);
	
	/**
	 * resets all the data cursors
	 */
	void resetAllDataCellcursors();
		
		
	/**
	 * Returns the next characteristic string value. 
	 * @param theCharName
	 * @return
	 */
	String nextMemberValue(String theCharName);
	
	/**
	 * resets the characteristic's position to top
	 * @param theCharName
	 */
	void resetMemberCursor(String theCharName);
	
	/**
	 * Returns a list of the structure member names.
	 * @return
	 */
	List<String> getStructureMembers();
	
	/**
	 * Returns true if the result set is cached. 
	 * @return
	 */
	boolean isChached();
	
	/**
	 * Inits the cache. 
	 * @return
	 */
	boolean initCache();
	
	/**
	 * resets the measure's position to the given position
	 * @param theMeasureName
	 * @param thePosition
	 */
	void jumpToDataCell(String theMeasureName, int thePosition);
	
	/**
	 * Returns true if result set has data. 
	 */
	boolean hasResults();
	
	/**
	 * Returns true if given measure stores date objects.
	 * @param theMeasureName
	 * @return
	 */
	boolean isColumnDateBased(String theMeasureName);
}
