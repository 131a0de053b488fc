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
 * IRsDataCell represents one of the data cells of the result set
 */
public interface IRsDataCell extends IRsContext, IDocumentsEnabled, IRsAlertContext, IRsDataEntry, IInputEnabled, ISender, Comparable<IRsDataCell>, IRsDataCellFormattingSource, IRsDataCellBaseValues {

	/** value type double */
	public final static ValueType VALUE_TYPE_DOUBLE = ValueType.DOUBLE;
	/** value type integer */
	public final static ValueType VALUE_TYPE_INTEGER = ValueType.INTEGER;
	/** value type calendar day */
	public final static ValueType VALUE_TYPE_CALENDAR_DAY = ValueType.CALENDAR_DAY;
	/** value type time span */
	public final static ValueType VALUE_TYPE_TIMESPAN = ValueType.TIMESPAN;
	/** value type date time */
	public final static ValueType VALUE_TYPE_DATE_TIME = ValueType.DATE_TIME;

	/** exception group normal */
	public final static ResultSet.ValueException VALUE_EXCEPTION_NORMAL = ResultSet.ValueException.NORMAL;
	/** exception group null */
	public final static ResultSet.ValueException VALUE_EXCEPTION_NULL = ResultSet.ValueException.NULL;
	/** exception group undefined */
	public final static ResultSet.ValueException VALUE_EXCEPTION_UNDEFINED = ResultSet.ValueException.UNDEFINED;
	/** exception group diff0 */
	public final static ResultSet.ValueException VALUE_EXCEPTION_DIFF0 = ResultSet.ValueException.DIFF0;

	/**
	 * Formatted, as opposed to the raw getOriginal* values below.
	 */
	String getFormattedValue();

	String getBaseFormattedValue();

	String getFormattedCurrencyUnitScaling();

	/**
	 * The base getters return a double value and int decimal counts. The formatted getters above
	 * return text.
	 */
	double getBaseRoundedValue();

	int getBaseDecimalPlaces();

	int getBaseDefaultDecimalPlaces();

	/**
	 * Each getOriginal* getter matches one setValue overload by type: double, Date and long time
	 * span.
	 */
	double getOriginalValue();

	Date getOriginalDate();

	long getOriginalTimeSpan();

	/**
	 * get the numerical precision for the value of this data and
	 * the decimal places of the formatter
	 *
	 * @return integer with the numerial precision
	 */
	int getNumericalPrecision();

	/**
	 * returns the query view data cell or null if the result set is not in sync
	 * or the data cell is currently not valid
	 *
	 * @return IQvDataCell
	 */
	IQvDataCell getDataCell();

	/**
	 * Get the axis tuple for the given rectangle axis
	 *
	 * @param axis rectangle axis
	 */
	IRsAxisTuple getAxisTuple(Axis axis);

	/**
	 * return if the data cell contains detail values
	 *
	 * @return boolean
	 */
	boolean isDetail();

	/**
	 * return if teh data cell contains aggregated data
	 *
	 * @return boolean
	 */
	boolean hasAggregatedData();

	/**
	 * With an int argument, setValue(5) resolves to setValue(long timespan), not setValue(double).
	 * Java prefers the int-to-long widening because long is the more specific type. Write
	 * setValue(5.0) for a numeric value.
	 */
	void setValue(double value);

	/**
	 * setValue(null) does not compile. Date and String are both reference-type overloads, so the
	 * call is ambiguous; cast the null to pick one.
	 */
	void setValue(Date date);

	/**
	 * A long argument always selects this time span overload.
	 */
	void setValue(long timespan);

	/**
	 *
	 * @param value
	 * @return true if setting the value was successful otherwise false
	 */
	boolean setValue(String value);

	/**
	 * String-typed, like setValue(String). That is the only setter with a return value reporting
	 * success.
	 */
	String getInvalidValue();

	void resetValue();

	/**
	 * Capability flag for setValueLock and isValueLocked.
	 */
	boolean supportsValueLocking();

	void setValueLock(boolean lock);

	boolean isValueLocked();

	/**
	 * Cell-level default. Compare getBaseDefaultDecimalPlaces, which belongs to the base values.
	 */
	int getDefaultDecimalPlaces();

	int getDefaultScalingFactor();

	/**
	 * Flag for the list calculation value that IRsDataCellBase exposes through
	 * getListCalculationValue.
	 */
	boolean hasListCalculationValue();
	
	/**
	 * Indicates, whether this result set data cell is constructed only for cross
	 * request transfer or whether it is the original "perma" object coming from
	 * the query view (on which e. g. sorting might be interesting).
	 * 
	 * @return True, if the data cell is coming wrapped from the query view,
	 *         false otherwise.
	 */
	boolean isPermaObject();

	/**
	 * Get the exposed data cell. If this data cell itself is infinite (done for
	 * cross-request transfer) this is not the data cell, otherwise it is.
	 * 
	 * @return The exposed data cell.
	 */
	IRsDataCell getPermaObject();
}
