package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

/**
 * This holds everything a formatter reads: the core values, rounding, decimal places, scaling and
 * data entry state. getValue and getRoundedValue give 0.0 for types other than double, so branch
 * on getValueType before using them.
 */
public interface IRsDataCellFormattingSource extends IRsDataCellCoreValues, IRsDataEntry {

	
	/**
	 * This is the base value as text, as opposed to getValueString.
	 */
	String getBaseValueString();
	
	/**
	 * Returns the unformatted server side rounded result of this data cell. If the value type 
	 * is not <code>CELL_TYPE_DOUBLE</code>, the value <code>0.0</code> is returned. 
	 * 
	 * @return The value.
	 */
	double getRoundedValue();
	
	/**
	 * Returns the decimal places used for this data cell's value.
	 * The decimal place value is used by {@link IRsDataCell#getFormattedValue()}
	 * 
	 * @return The decimal places of this data cell.
	 */
	int getDecimalPlaces();
	
	
	/**
	 * Returns the scaling value for this data cell's value.
	 * 
	 * @return The scaling value (e.g. 3 from iplain to KILO) for this data cell's value.
	 */
	int getScalingFactor();
	
	/**
	 * Returns the value as a <code>String</code>. If the value type is
	 * <code>CELL_TYPE_DOUBLE</code> the <code>NumberFormat.format(double)</code>
	 * method is used. For all other types of cells the available locale information is used.
	 * The methods <code>NumberFormat.getMaximumFractionDigits()</code>,
	 * <code>NumberFormat.getMaximumIntegerDigits()</code>,
	 * <code>NumberFormat.getMinimumFractionDigits()</code>,
	 * <code>NumberFormat.getMinimumIntegerDigits()</code>,
	 * <code>NumberFormat.getIntegerInstance()</code> and
	 * <code>NumberFormat.setGroupingUsed(boolean)</code> can influence the
	 * result.
	 * 
	 * @return The value.
	 * @see java.text.NumberFormat#setMaximumFractionDigits(int)
	 * @see java.text.NumberFormat#setMaximumIntegerDigits(int)
	 * @see java.text.NumberFormat#setMinimumFractionDigits(int)
	 * @see java.text.NumberFormat#setMinimumIntegerDigits(int)
	 * @see java.text.NumberFormat#setGroupingUsed(boolean)
	 */
	public String getValueString();
	
	/**
	 * Flag to indicate if this data entry has a virtual/dummy tuple element
	 */
	boolean getHasVirtualEntry();
}
