package com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.cache;

/**
 *	interface for data arrays with scalable size. 
 *	Scaling achieved by creating more data-paging-areas on demand. 
 */
public interface IDynamicArray {
	
	/**
	 * the name of the array
	 * @return
	 */
	String getName();
	
	/**
	 * resets the cursor
	 */
	void resetCursor();
	
	/**
	 * gets the current cursor position
	 * @return
	 */
	int getCursorPosition();
}
