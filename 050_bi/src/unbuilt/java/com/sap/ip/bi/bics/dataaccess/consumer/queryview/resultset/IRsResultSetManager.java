package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

/**
 * Result sets should get accessed via a ResultSetManager.
 */
public interface IRsResultSetManager extends IRsResultSetManagerSimple {
	/**
	 * get the associated instance of QueryView from the manager.
	 */
	IQueryView getQueryView();
	
	/**
	 * Get number of current clipping windows
	 */
	int getClippingCount();

	/**
	 * Get one of the clipping windows
	 */
	IRsClippingWindow getClipping(int index);
	


    /**
     * Remove the given clipping window from the result set clipping list.
     *
     * @param clipping clipping window to remove
     */
    void removeClipping(IRsClippingWindow clipping);

    /**
     * Add the given clipping window to the result set clipping list.
     *
     * @param clipping clipping window to add
     */
    void addClipping(IRsClippingWindow clipping);

    /**
     * Create new instance of IRsClippingWindow.
     *
     * @return new IRsClippingWindow object
     */
     IRsClippingWindow createClipping();

}
