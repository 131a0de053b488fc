package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.IInputEnabled;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

import java.util.Date;

/**
 * Use this to access a data cell type value from a result set.
 * 
 * @see IResultSet
 */
public interface IRsDataCell extends IRsContext, IDocumentsEnabled, IRsAlertContext, IRsDataEntry, IInputEnabled, ISender ,  Comparable<IRsDataCell> , IRsDataCellFormattingSource, IRsDataCellBaseValues  {
	/** Data cell type Double (base type for Currency, Unit, Percentage) */
	public static final ValueType VALUE_TYPE_DOUBLE						= ValueType.DOUBLE;
	/** Data cell type Integer */
	public static final ValueType VALUE_TYPE_INTEGER    				= ValueType.INTEGER;
	/** Data cell type Calendar Day */
	public static final ValueType VALUE_TYPE_CALENDAR_DAY 				= ValueType.CALENDAR_DAY;
	/** Data cell type Timespan */
	public static final ValueType VALUE_TYPE_TIMESPAN					= ValueType.TIMESPAN;
	/** Data cell type Date */
	public static final ValueType VALUE_TYPE_DATE_TIME		        	= ValueType.DATE_TIME;
	
	/** Value exception Normal. The value can be retrieved normally. */
	public static final ResultSet.ValueException VALUE_EXCEPTION_NORMAL			= ResultSet.ValueException.NORMAL;
	/** Value exception Null. There is no ND value available. */
	public static final ResultSet.ValueException VALUE_EXCEPTION_NULL				= ResultSet.ValueException.NULL;
	/** Value exception Undefined. The value is undefined, therefore, a result set with corresponding datacells is not ready. */
	public static final ResultSet.ValueException VALUE_EXCEPTION_UNDEFINED		= ResultSet.ValueException.UNDEFINED;
	/** Value exception Diff Zero. In case of a value that depends on another value, one of these values is zero. */
	public static final ResultSet.ValueException VALUE_EXCEPTION_DIFF0			= ResultSet.ValueException.DIFF0;

	/**
	 * Returns the value as formatted string following the value type and the
	 * pattern of this data cell.
	 * 
	 * @return The formatted value.
	 */
	String getFormattedValue();
	/**
	 * Returns the value as formatted string following the value type and the
	 * pattern of this data cell but without formatting the exception and without any default scaling/rounding. Any suffix coming from an applied currency unit scaling strategy is not appended.
	 * 
	 * @return The base formatted value.
	 */
	String getBaseFormattedValue();

	/**
	 * Returns the appropriate notation for currency units, scaling, as well as any missing currency and provides a textual representation using the apppropriate localization for this value. 
	 * This representation is currently used to enable the better comprehension when displaying a numerical value that has no currencies+scaling information provided from the actual model.   
	 * 
	 * If the result is cached for this value it will be used only if the used {@link IRsDataCellFormatter} is equal with the that used previously.    
	 * @return the textual advanced representation of the currency units, scaling and the selected currency.
	 */
	String getFormattedCurrencyUnitScaling();

	/**
	 * Returns the unformatted base result of this data cell. If the value type 
	 * is not <code>CELL_TYPE_DOUBLE</code>, the value <code>0.0</code> is returned. 
	 * 
	 * @return The value.
	 */
	double getBaseRoundedValue();
	
	/**
	 * Returns the decimal places used for this data cell's value.
	 * The decimal place value is used by {@link IRsDataCell#getFormattedValue()}
	 * 
	 * @return The decimal places of this data cell.
	 */
	int getBaseDecimalPlaces();
	
	/**
     * Returns the default decimal places of the data cell's value. The default decimal place value is calculated by the
     * backend and is used when no other decimal places value is set. The default decimal place value also depends on the
     * calculated result. This value can be used when specific decimal place settings are reset.
     * 
     * @return The default decimal places of this data cell.
     */
	int getBaseDefaultDecimalPlaces();

	/**
	 * Returns the base value as raw value.
	 * This returns the value of type <code>double</code>.
	 * 
	 * @return the raw base value as it is send from the SAP NetWeaver BW server.
	 */
	double getOriginalValue();
	
	/**
	 * Returns the base value of this result as date object. 
	 * The date will be in local time zone. If the value type
	 * is not <code>VALUE_TYPE_DATE</code>, the result is undefined.
	 * 
	 * @return The Date object, or <code>null</code>.
	 */

	Date getOriginalDate();
	
	/**
	 * Returns the base value of this result as time span in milliseconds. If the value type
	 * is not <code>VALUE_TYPE_TIMESPAN</code>, the result is undefined.
	 * 
     * @return The time span value in milliseconds.
	 */
	long getOriginalTimeSpan();
	
	/**
     * Get the numerical precision, at which the data values of this data cell
     * are being delivered from the backend.
     * 
     * @return the numerical precision
     */
    int getNumericalPrecision();

	/**
	 * @return The query view data cell of this result set data cell.
	 */
	IQvDataCell getDataCell();

	/**
	 * Returns the aggregated (optional) characteristic context for this data cell.
	 * 
	 * @param axis The axis the requested characteristic context is appropriated
	 * 		for.
	 * @return The aggregated characteristic context, or <code>null</code> if
	 *         neither a hierarchy nor an individual node for the corresponding
	 *         axis is selected.
	 */
	IRsAxisTuple getAxisTuple(Axis axis);
	
	/**
	 * A detailed data cell is a data cell beyond the base level aggregation.
	 * 
	 * @return <code>true</code>, if there is a hierarchy node on a rollup
	 *         node on the tuple of at least one axis.
	 */
	boolean isDetail();
	
	/**
	 * A result measure may consist of multiple data cells, like data cells in
	 * a tuple having different unit context or data cells having different
	 * member selections on member dependent dimensions like multi members, 
	 * etc.
	 * 
	 * @return <code>true</code>, if the value represents multiple partial results, or <code>false</code> if the value is the result of the visitation of all underlieing result set data cells.
	 */
	boolean hasAggregatedData();
	
	/**
	 * Sets a new value for this data cell. It will be checked if cell editing is enabled
	 * for this result set.
	 * 
	 * @param value                     The new value
	 */
	void setValue(double value);
	
	/**
	 * Sets a new value for this data cell. It will be checked if cell editing is enabled
	 * for this result set.
	 * 
	 * @param value                     The new Date value
	 */
	void setValue(Date value);

	/**
	 * Sets a new value for this data cell. It will be checked if cell editing is enabled
	 * for this result set.
	 * 
	 * @param value                     The time span value in milliseconds
	 */
	void setValue(long value);
	
	/**
	 * Sets a new value for this data cell as text entered by the user. For a datacell covering a numeric value, the given string will be interpreted as number otherwise, setting will fail until later on timspans and dates will be supported.<br>
	 * Consult <code>hasInvalidValues()</code> after the call.
	 * 
	 * @param value
	 *            The string value of the new cell value as entered by the user
	 * @return <code>true</code> if and only if there is a valid value not identical to the current value.
	 */
	boolean setValue(String value);
	
	/**
	 * @return The value that was entered but rejected (not stored in this data cell).
	 * Returns null after reset().
	 */
	String getInvalidValue();
	
	/**
	 * Resets all input from the user. <code>hasInvalidInput()</code> will be reset.
	 */
	void resetValue();
	
	
	/**
	 * Checks if this data cell (after navigation)
	 * supports locking of cell values for planning functions
	 * 
	 * @return <code>true</code> if this data cell supports locking of cell values for planning functions.
	 */
	boolean supportsValueLocking();
	
	/**
	 * Locks the value for planning functions
	 * 
	 * @param flag true for setting the lock, false after resetting it
	 */
	void setValueLock(boolean flag);
	
	/**
	 * Returns if the value is locked for planning functions
	 * @return true if locked, false if not
	 */
	boolean isValueLocked();
	
	
	/**
	 * Returns the default decimal places for this data cell's value.
	 * The default decimal place value is calculated by the backend and depends on the calculated result.
	 * 
	 * @return The default decimal places for this data cell's value.
	 */
	int getDefaultDecimalPlaces();
	/**
	 * Returns the default scaling value for this data cell's value.
	 * The default scaling value is calculated by the backend and depends on the calculated result.
	 * 
	 * @return The default scaling value (e.g. 3 from iplain to KILO) for this data cell's value.
	 */
	int getDefaultScalingFactor();

	/**
     * @return Does this data cell have list calculation value?
     */
	boolean hasListCalculationValue();
	
	/**
	 * returns whether or not this object is the permanent representation of this event
	 * @return yn value
	 * 
	 */
	boolean isPermaObject();

	/**
	 * returns the permanent representation of this object
	 * non permanent object types MUST implement this to point at their permanent buddy object
	 * This should not return an unattached copy object but the real object.
	 * For uniform behaviour of the QV and the result set and the possible caching inside the implementations on an attachment object
	 * this must be provided.
	 * permanent objects return themselves by default.
	 * @return permanent object counter part 
	 */
	IRsDataCell getPermaObject();

	
	
	/**
	 * Is the value exception a valid value
	 * 
	 * @return <code>true</code> if the value(original) exception is a valid value
	 */
	boolean isValueExceptionValidValue(ResultSet.ValueException originalValueException);
}
