package com.sap.ip.bi.alv.common.api.internal.graphics;

import java.util.Iterator;

/**
 * Stores model for a graphics like pie or flotr chart
 */
public interface IGraphicsModel {


	/**
	 * Get field names of category columns
	 */
	public String[] getCategoryFieldNames();
	/**
	 * Add series model
	 * @param colField
	 * @param label
	 */
	public void addSeries(String colField, String label);
	
	/**
	 * Clear fieldNames and labels of series
	 */
	public void clearAllSeries();
	
	/**
	 * Get field names of series
	 */
	public String[] getSeriesFieldNames();
	
	/**
	 * translator to get Label for a colField
	 * @param colField
	 */
	public String getLabelForSeries(String colField);
	

	/**
	 * Iterates the series field names that addSeries registered.
	 */
	public Iterator<String> iterateSeries();

	public void init();

	public String getError();
	
	public void setError(String message);
	
	/**
	 * The calculator fills this model with categories and series taken from the table data.
	 */
	public IGraphicsCalculator getGraphicsCalculator();
	
}
