package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;

import java.util.Map;

/**
 * Create a window with createClipping, then add it. addClipping throws on invalid coordinates.
 * removeClipping throws for an unknown window and never removes the MASTER window. Indexes for
 * getClipping lie in [0, getClippingCount()). Check supportsResultSetAxisExtent before reading the
 * axes extent.
 */
public interface IRsResultSetManager extends IRsResultSetManagerSimple {

	/**
	 * This is the query view whose result set this manager windows.
	 */
	IQueryView getQueryView();

	/**
	 * Remove a window. Throws UnknownParameterException if window not known.
	 * Clipping window flagged as MASTER cannot be removed
	 * 
	 * @param window
	 *            clipping window to remove
	 */
	void removeClipping(IRsClippingWindow window);

	/**
	 * Add a window. Throws InvalidIndexParameterException if the window
	 * coordinates are invalid.
	 * 
	 * @param window
	 *            clipping window to add
	 */
	void addClipping(IRsClippingWindow window);

	/**
	 * @return new clipping window which may then be added to the ResultSet
	 * @see #addClipping(IRsClippingWindow)
	 */
	IRsClippingWindow createClipping();

	/**
	 * Get number of clipping windows
	 * 
	 * @return number of windows defined on the ResultSet
	 */
	int getClippingCount();

	/**
	 * Get clipping window
	 * 
	 * @param index
	 *            of clipping window (zero based). Must be less than
	 *            getClippingCount();
	 * @return clipping window for index
	 */
	IRsClippingWindow getClipping(int index);

	/**
	 * @return is the windowed manager support extended result set information
	 *         i.e the full extents of the result set?
	 */
	boolean supportsResultSetAxisExtent();

	/**
	 * Gets the axes extents for the full result set when using a windowed
	 * manager
	 * 
	 * @return A Map of axis info - will contain tuple size for all axis
	 */
	Map<Axis, Integer> getResultSetAxesExtent();

}
