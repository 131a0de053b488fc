package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;

/**
 * This formats cells through IRsDataCellFormattingSource, so it works on any source, not only
 * IRsDataCell. Cached currency, unit and scaling text is reused only when the formatter used now
 * is equal to the one used before. Replacing the formatter, or changing what its equals compares,
 * therefore decides whether cached strings are recomputed. The overload taking a value type, a
 * scaling factor and a currency unit gives the same kind of text without needing a whole cell.
 */
public interface IRsDataCellFormatter {
	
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
	public String getValueString(IRsDataCellFormattingSource value);
	
	
    /**
     * Returns the value as formatted string following the value type and the
     * pattern of this data cell. If an exception occurred, it is formatted as
     * well.
     * 
     * @return The highlighted value.
     */
	public String getFormattedValue(IRsDataCellFormattingSource value);
	
    /**
     * Returns the appropriate notation for currency units, scaling, and 
     * provides a textual representation using the appropriate localization for this value. 
     * This representation is currently used to enable the better comprehension when displaying a numerical value that has no currencies + scaling information provided from the actual model.   
     * 
     * If the result is cached for this value it will be used only if the used {@link IRsDataCellFormatter} is equal with the that used previously.    
     * 
     * @param data
     *                The data cell values to be formatted
     * @return The textual advanced representation of the value, currency unit, 
     *         and scaling and the selected currency.
     */
	public String getFormattedCurrencyUnitScaling(IRsDataCellFormattingSource data);

    /**
     * Returns the appropriate notation for currency units, scaling, and 
     * provides a textual representation using the appropriate localization for this value. 
     * This representation is currently used to enable the better comprehension when displaying a numerical value that has no currencies + scaling information provided from the actual model.   
     * 
     * If the result is cached for this value it will be used only if the used {@link IRsDataCellFormatter} is equal with the that used previously.    
     * 
     * @param valueType 
     *                The value type of the data cell this value belongs to
     * @param scalingFactor
     *                The scaling factor of the data cell this value belongs to
     * @param baseCurrencyUnit
     *                The unit of the data cell this value belongs to
     * @return The textual advanced representation of the value, currency unit, 
     *         and scaling and the selected currency.
     */
	public String getFormattedCurrencyUnitScaling(ValueType valueType, int scalingFactor, IRsCurrencyUnit baseCurrencyUnit);
}
