package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache;

import java.util.List;

/**
 *	Interface for the query view result set caching. 
 */
public interface IProviderTupleArray {
	
	/**
	 * The measure index comes first, then the element index within the tuple.
	 */
	String getTupleElementValue(int measureIndex, int tupleElementIndex);
	
	int getTuplesCount();
	
	int getStructurePosition();
	
	List<String> getCharacteristicNames();
}
