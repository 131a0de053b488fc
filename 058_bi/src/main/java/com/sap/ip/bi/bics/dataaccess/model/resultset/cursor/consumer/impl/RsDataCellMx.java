/*
 * Serves as a single reusable cursor over the data cells of a result set: one instance is moved
 * from position to position rather than one object being created per cell. The constructor
 * registers the cell with its provider. For each move, prepareCursorChange clears all per-position
 * state, and notifyAxisCursorChange stores the new indices and tuples and passes the position to
 * the provider. The per-cell values are filled through the setters. postprocessCursorChange then
 * resolves the currency unit through a map shared by the whole result set and runs the active
 * exceptions. The formatted value and value string are computed lazily and cached until the next
 * reset, while numeric values are scaled and rounded on every read.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most data-entry, locking, list calculation, document and RRI members either return fixed values
 * or throw UnsupportedOperationException, so callers must not rely on them here.
 */
public final class RsDataCellMx implements IRsDataCellMx, IRsCursorMx {
	
	/**
	 * Kept across cursor moves and cleared only by destroy; it supplies the query view, the
	 * formatter, the shared currency unit map and the exceptions.
	 */
	private IResultSetMx m_resultSet;
    private int m_rowIndex; // The row cursor index
    private int m_columnIndex; // The column cursor index
    private IRsAxisTuple m_columnTuple;
    private IRsAxisTuple m_rowTuple;
    /**
     * Definition from the query view for the current cell; it supplies decimal places, scaling
     * factor and sign reversal, and when it is null those fall back to fixed values.
     */
    private IQvDataCell m_qvDataCellDefinition;
    private int m_defaultDecimalPlaces; // Default decimal places
    private int m_defaultScalingFactor; // Default scaling factor
    /**
     * Not reset by prepareCursorChange, so it keeps whatever was last set until it is overwritten.
     */
    private String m_formattedCurrencyUnitScaling;
    /**
     * Lazy cache for getFormattedValue; null means not yet computed for the current position.
     */
    private String m_formattedValue;
    private boolean m_hasVirtualEntry;
    private int m_numericalPrecision;
    private double m_providerValueDouble;
    private int m_providerValueInt;
    private boolean m_hasAggregatedData;
    private boolean m_isDetail;
	private ValueType m_valueType;
	private long m_timeSpan;
	/**
	 * Either a lazy cache for getValueString or a value written directly by setValue(String).
	 */
	private String m_valueString;
	private Date m_dateValue;
	/**
	 * Currency unit as delivered by the provider; when it is null, the string form in the next
	 * field is used as the lookup key instead.
	 */
	private IProviderRsCurrencyUnit m_providerCurrencyUnit;
	private String m_providerCurrencyUnitString;
	/**
	 * Resolved unit; postprocessCursorChange only computes it while it is null, so a unit set
	 * through setCurrencyUnit(IRsCurrencyUnit) before that call is kept.
	 */
	private IRsCurrencyUnit m_currencyUnit;
	private ResultSet.ValueException m_valueException;
	/**
	 * Alert state rule: a null maximum means no alerts, a maximum with a null list means exactly
	 * one alert, and otherwise the list holds every threshold, including the maximum.
	 */
	private IQvThreshold maxAlertThreshold;
	private List<IQvThreshold> alertThresholds;
	/**
	 * Shared by all instances and returned when there is no alert, so that no list is allocated
	 * per cell.
	 */
	private final static List<IQvThreshold> emptyUnmodifiableList = Collections.unmodifiableList(new ArrayList<IQvThreshold>(0));
	/**
	 * Cached read-only view over alertThresholds; since it is a view, later additions to the list
	 * show through it.
	 */
	private List<IQvThreshold> unmodifiableAlertThreshold;
	private IProviderRsDataCellMx m_provider;

	/**
	 * Fields stay at Java defaults, such as indices of 0 rather than -1, until prepareCursorChange
	 * runs for the first time.
	 */
	protected RsDataCellMx(IResultSetMx resultSet, IProviderRsDataCellMx provider) {
		m_resultSet = resultSet;
		m_provider = provider;
		m_provider.setDataCell(this);
	}

	@Override
	public void destroy() {
		this.m_provider.destroy();
		this.prepareCursorChange();
		this.m_resultSet = null;
		this.m_provider = null;
	}

	public void refreshData() {
		this.m_provider.refreshData();
	}

	@Override
	public void prepareCursorChange() {
		m_rowIndex = -1;
		m_columnIndex = -1;
		m_columnTuple = null;
		m_rowTuple = null;
		m_qvDataCellDefinition = null;
		m_defaultDecimalPlaces = 0;
		m_defaultScalingFactor = 0;
		m_formattedCurrencyUnitScaling = null;
		m_formattedValue = null;
		m_hasVirtualEntry = false;
		m_numericalPrecision = 0;
		m_hasAggregatedData = false;
		m_isDetail = false;
		m_valueType = null;
		m_timeSpan = 0;
		m_valueString = null;
		m_dateValue = null;
		m_currencyUnit = null;
		m_valueException = null;
		maxAlertThreshold = null;
		alertThresholds = null;
		unmodifiableAlertThreshold = null;
		m_providerValueDouble = 0.0;
		m_providerValueInt = 0;
		m_providerCurrencyUnit = null;
		m_providerCurrencyUnitString = null;
	}

	@Override
	public void notifyAxisCursorChange(int x, int y, IRsAxisTuple columnTuple, IRsAxisTuple rowTuple, IQvDataCell qvDataCell) {
	    this.m_columnIndex = x;
	    this.m_rowIndex = y;
	    this.m_columnTuple = columnTuple;
	    this.m_rowTuple = rowTuple;
	    this.m_qvDataCellDefinition = qvDataCell;
	    this.m_provider.notifyCursorChange(x, y);
    }

	@Override
	public void postprocessCursorChange() {
		if(m_currencyUnit == null){
	    	Map<Object, IRsCurrencyUnit> currencyUnitContainer = getResultSet().getCurrencyUnitContainer();
			IProviderRsCurrencyUnit providerCurrencyUnit = getProviderCurrencyUnit();
			if(providerCurrencyUnit != null){
		    	m_currencyUnit = currencyUnitContainer.get(providerCurrencyUnit);
		    	if(m_currencyUnit == null){
		    		m_currencyUnit = new RsCurrencyUnit(getQueryView(), providerCurrencyUnit);
		    		currencyUnitContainer.put(providerCurrencyUnit, m_currencyUnit);
		    	}
			}
			else{
				String providerCuDimString = this.getProviderCurrencyUnitString();
		    	m_currencyUnit = currencyUnitContainer.get(providerCuDimString);
		    	if(m_currencyUnit == null){
		    		m_currencyUnit = new RsCurrencyUnitBasedOnString(providerCuDimString, getQueryView().getMixedSymbol());
		    		currencyUnitContainer.put(providerCuDimString, m_currencyUnit);
		    	}	
			}
		}
		
		// Runs on every call, even when the currency unit was already set and the lookup above was
		// skipped.
		checkExceptions();
	}

	/**
	 * A null or empty list does nothing, and inactive exceptions are skipped; each active one is
	 * given this cell at its current position.
	 */
	private void checkExceptions(){
		List<QvException> exceptions = m_resultSet.getValidExceptions();
	    if (exceptions != null && exceptions.size() > 0) {
	      for (QvException exception : exceptions) {
	        if (exception.isActive()) {
	          exception.checkDataCell(this);
	        }
	      }
	    }
	}


	
	@Override
	public int compareTo(IRsDataCell o) {
		return 0;
	}

	@Override
	public void resetValueCheck() {
		
	}

	@Override
	public IQueryViewInternal getQueryView() {
		return this.m_resultSet.getQueryView();
	}

	@Override
	public IQueryView getSelector() {
		return this.m_resultSet.getSelector();
	}

	@Override
	public IResultSetMx getResultSet() {
		return this.m_resultSet;
	}

	@Override
	public int getColumnCursorIndex() {
		return this.m_columnIndex;
	}

	@Override
	public int getRowCursorIndex() {
		return this.m_rowIndex;
	}

	@Override
	public IRsAxisTuple getAxisTuple(Axis axis) {
		if(axis == Axis.COLUMNS){
			return this.m_columnTuple;
		}
		return this.m_rowTuple;
	}

	/**
	 * Sets the tuples without notifying the provider or changing the indices, unlike
	 * notifyAxisCursorChange.
	 */
	void setAxesTuples(IRsAxisTupleMx columnTuple, IRsAxisTupleMx rowTuple){
		this.m_columnTuple = columnTuple;
		this.m_rowTuple = rowTuple;
	}
	
	@Override
	public IQvDataCell getDataCell() {
		return this.m_qvDataCellDefinition;
	}

	void setDataCell(IQvDataCell dataCell) {
		this.m_qvDataCellDefinition = dataCell;
	}

	@Override
	public IRsCurrencyUnit getCurrencyUnit() {
		return m_currencyUnit;
	}

	void setCurrencyUnit(IRsCurrencyUnit currencyUnit) {
		this.m_currencyUnit = currencyUnit;
	}

	@Override
	public IRsCurrencyUnit getBaseCurrencyUnit() {
		return this.getCurrencyUnit();
	}

	IProviderRsCurrencyUnit getProviderCurrencyUnit() {
		return m_providerCurrencyUnit;
	}

	/**
	 * This overload stores the provider-level unit, not the resolved one; the resolved unit is
	 * derived from it in postprocessCursorChange.
	 */
	public void setCurrencyUnit(IProviderRsCurrencyUnit currencyUnit) {
		this.m_providerCurrencyUnit = currencyUnit;
	}

	String getProviderCurrencyUnitString() {
		return m_providerCurrencyUnitString;
	}

	void setProviderCurrencyUnitString(String currencyUnit) {
		this.m_providerCurrencyUnitString = currencyUnit;
	}

	@Override
	public ResultSet.ValueException getBaseValueException() {
		return this.getValueException();
	}

	@Override
	public ResultSet.ValueException getValueException() {
		return m_valueException;
	}

	public void setValueException(ResultSet.ValueException valueException) {
		this.m_valueException = valueException;
	}


	@Override
	public Date getBaseDateValue() {
		return this.getDate();
	}

	@Override
	public Date getDate() {
		return m_dateValue;
	}

	public void setDateValue(Date value) {
		m_dateValue = value;

	}

	@Override
	public void setValue(Date newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Date getOriginalDate() {
		return this.getDate();
	}

	@Override
	public final int getBaseDecimalPlaces() {
		return this.getDecimalPlaces();
	}

	@Override
	public final int getBaseDefaultDecimalPlaces() {
		return this.getDefaultDecimalPlaces();
	}

	@Override
	public final int getDefaultDecimalPlaces() {
		return m_defaultDecimalPlaces;
	}

	public void setDefaultDecimalPlaces(int defaultDecimalPlaces) {
		this.m_defaultDecimalPlaces = defaultDecimalPlaces;
	}

	/**
	 * Falls back from the definition to the default and then to 0. For example, a definition value
	 * of -1 with a default of 3 gives 3, a default of -2 gives 0, and no definition at all gives
	 * 2.
	 */
	@Override
	public final int getDecimalPlaces() {
		int decimals = this.getQvDataCellDecimalPlaces();
		if (decimals < 0) {
			decimals = this.getDefaultDecimalPlaces();
		}
		if (decimals < 0) {
			decimals = 0;
		}
		return decimals;
	}

	private int getQvDataCellDecimalPlaces() {
		IQvDataCell dataCell = this.getDataCell();
		if(dataCell != null){
			return dataCell.getDecimalPlaces();
		}
		// With no cell definition, two decimal places are used.
		return 2;
	}

	@Override
	public ValueType getBaseValueType() {
		return this.getValueType();
	}

	@Override
	public ValueType getValueType() {
		return m_valueType;
	}

	public void setValueType(ValueType valueType) {
		this.m_valueType = valueType;
	}

	@Override
	public String getBaseFormattedValue() {
		return this.getFormattedValue();
	}

	/**
	 * getInvalidValue always returns null in this class, so the first call always asks the result
	 * set's formatter, and the result is reused until prepareCursorChange.
	 */
	@Override
	public String getFormattedValue() {
		if (m_formattedValue == null) {
			String invalidValue = this.getInvalidValue();
			if (invalidValue != null) {
				m_formattedValue = invalidValue;
			}
			else {
				m_formattedValue = this.getResultSet().getDataCellFormatter().getFormattedValue(this);
			}
		}
		return m_formattedValue;
	}

	protected void setFormattedValue(String formattedValue) {
		this.m_formattedValue = formattedValue;
	}

	/**
	 * For a STRING cell, a value must already have been set through setValue(String) or
	 * setValueString; otherwise this throws. A value that was set is returned as it is, whatever
	 * the type.
	 */
	@Override
	public String getValueString() {
		if (m_valueString == null) {
			if (this.getValueType() == ValueType.STRING) {
				throw new IllegalStateException();
			}
			String invalidValue = this.getInvalidValue();
			if (invalidValue != null) {
				m_valueString = invalidValue;
			}
			else {
				m_valueString = this.getResultSet().getDataCellFormatter().getValueString(this);
			}
		}
		return m_valueString;
	}

	protected void setValueString(String value) {
		this.m_valueString = value;
	}

	/**
	 * getValue has already rounded to numerical precision plus scaling; this rounds once more to
	 * the display decimals.
	 */
	@Override
	public double getRoundedValue() {
		return round(this.getValue(), this.getDecimalPlaces());
	}

	@Override
	public double getBaseRoundedValue() {
		return round(this.getBaseValue(), this.getBaseDecimalPlaces());
	}

	@Override
	public final long getBaseTimeSpan() {
		return this.getTimeSpan();
	}

	@Override
	public final long getTimeSpan() {
		return m_timeSpan;
	}

	protected void setTimeSpan(long timeSpan) {
		this.m_timeSpan = timeSpan;
	}

	@Override
	public void setValue(long newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final long getOriginalTimeSpan() {
		return this.getTimeSpan();
	}

	@Override
	public final double getBaseValue() {
		return this.getValue();
	}

	/**
	 * Returns 0.0 unless the type is numeric and the value exception is NORMAL. Worked example: a
	 * DOUBLE value of 12345.678 with sign reversal gives -12345.678, scaling 3 divides by 1000 to
	 * give -12.345678, and precision 2+3=5 rounds it to -12.34568.
	 */
	@Override
	public final double getValue() {
		ValueType vt = this.getValueType();
		if (vt != null && vt.isNumber() && this.getValueException() == ResultSet.ValueException.NORMAL){
	        if(isDataEntryEnabled() && hasNewValue()){
	            throw new UnsupportedOperationException();
	        }
			double calculatedValue;
			// INTEGER cells read the int field and every other numeric type reads the double
			// field, so a value stored in the wrong field reads as 0.
			if (getValueType() == ValueType.INTEGER) {
				calculatedValue = this.getProviderValueInt();
			} else {
				calculatedValue = this.getProviderValueDouble();
			}
			IQvDataCell dataCell = this.getDataCell();
			if(dataCell != null && dataCell.hasSignReversal()){
				calculatedValue = -calculatedValue;
			}
			int scaling = this.getScalingFactor();
			int calculatedPrecision = this.getNumericalPrecision();			
			// A scaling factor of zero or below leaves the value unscaled; it also adds to the
			// rounding precision, so digits shifted past the decimal point are kept.
			if (scaling > 0) {
				calculatedValue /= powerOf10(scaling);
				calculatedPrecision += scaling;
			}
			calculatedValue = round(calculatedValue, calculatedPrecision);
			return calculatedValue;
		}
		return 0.0;
	}

	final double getProviderValueDouble() {
		return m_providerValueDouble;
	}

	public void setValueDouble(double value) {
		this.m_providerValueDouble = value;
	}

	final int getProviderValueInt() {
		return m_providerValueInt;
	}

	void setProviderValueInt(int value) {
		this.m_providerValueInt = value;
	}

	/**
	 * Writes the raw provider double, so getValue still applies sign reversal, scaling and
	 * rounding to it, and INTEGER cells ignore it.
	 */
	@Override
	public void setValue(double newValue) {
		this.setValueDouble(newValue);
	}

	@Override
	public final double getOriginalValue() {
		return getValue();
	}

	@Override
	public String getBaseValueString() {
		return this.getValueString();
	}

	/**
	 * Overwrites the cached value string and always reports success; the value lasts only until
	 * the next prepareCursorChange.
	 */
	@Override
	public boolean setValue(String newValue) {
		m_valueString = newValue;
		return true;
	}

	public String getFormattedCurrencyUnitScaling() {
		return m_formattedCurrencyUnitScaling;
	}


	void setFormattedCurrencyUnitScaling(String formattedCurrencyUnitScaling) {
		m_formattedCurrencyUnitScaling = formattedCurrencyUnitScaling;
	}

	@Override
	final public int getScalingFactor() {
		int factor = this.getQvDataCellScalingFactor();
		if (factor < 0) {
			factor = getDefaultScalingFactor();
		}
		return factor;
	}

	private int getQvDataCellScalingFactor() {
		IQvDataCell dataCell = this.getDataCell();
		if (dataCell != null) {
			return dataCell.getScalingFactor();
		}
		return 0;
	}

	final public int getDefaultScalingFactor() {
		return m_defaultScalingFactor;
	}

	public void setDefaultScalingFactor(int defaultScalingFactor) {
		this.m_defaultScalingFactor = defaultScalingFactor;
	}

	@Override
	public final int getNumericalPrecision() {
		return m_numericalPrecision;
	}

	public void setNumericalPrecision(int numericalPrecision) {
		this.m_numericalPrecision = numericalPrecision;
	}

	@Override
	public final boolean hasAggregatedData() {
		return m_hasAggregatedData;
	}

	void setHasAggregatedData(boolean hasAggregatedData) {
		this.m_hasAggregatedData = hasAggregatedData;
	}

	@Override
	public final boolean hasListCalculationValue() {
		return false;
	}

	@Override
	public final boolean isDetail() {
		return m_isDetail;
	}

	void setIsDetail(boolean isDetail) {
		this.m_isDetail = isDetail;
	}

	@Override
	public final boolean getHasVirtualEntry() {
		return m_hasVirtualEntry;
	}

	void setHasVirtualEntry(boolean hasVirtualEntry) {
		this.m_hasVirtualEntry = hasVirtualEntry;
	}

	@Override
	public boolean isValueLocked() {
		return false;
	}

	@Override
	public void setValueLock(boolean lock) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean supportsValueLocking() {
		return false;
	}

	@Override
	public void resetValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isDataEntryEnabled() {
		return false;
	}

	@Override
	public boolean supportsStringInput() {
		return false;
	}

	@Override
	public String getInputString() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasInputString() {
		return false;
	}

	@Override
	public boolean setInputString(String string){
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean setInputString(String string, boolean isStrictEarlyCorrection){
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean validateInputString(String string) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Always null, which is why the formatted value and the value string always come from the
	 * formatter.
	 */
	@Override
	public String getInvalidValue() {
		return null;
	}

	@Override
	public List<IMessage> getInvalidValueMessages() {
		return null;
	}

	@Override
	public boolean hasInvalidValue() {
		return false;
	}

	@Override
	public boolean hasNewValue() {
		return false;
	}

	@Override
	public boolean isGenericRRISender() {
		return false;
	}

	@Override
	public boolean isRRISender() {
		return false;
	}

	@Override
	public IResult processGenericRRI() {
		return null;
	}

	@Override
	public List<IReceiver> getRRIReceivers() {
		return null;
	}

	@Override
	public boolean subComponentsHaveDifferentRRIReceivers() {
		return false;
	}

	/**
	 * Reads the alert state rule: no maximum gives 0, a maximum without a list gives 1, and
	 * otherwise the list size is returned.
	 */
	@Override
	public int countAlerts() {
		if(this.maxAlertThreshold == null){
			return 0;
		}

		if(this.alertThresholds == null){
			return 1;
		}

		return this.alertThresholds.size();
	}

	/**
	 * When only a maximum exists, the one-element list is built on first access. The view is
	 * cached over that list, so thresholds added later by setAlertThreshold appear in the returned
	 * view.
	 */
	@Override
	public List<IQvThreshold> getAlertThresholds() {
		if(alertThresholds == null){
			if(this.maxAlertThreshold == null){
				return emptyUnmodifiableList;
			}

			alertThresholds = new ArrayList<IQvThreshold>(1);
			alertThresholds.add(maxAlertThreshold);
		}

		if(unmodifiableAlertThreshold == null){
			unmodifiableAlertThreshold = Collections.unmodifiableList(alertThresholds);
		}
		return unmodifiableAlertThreshold;
	}

	/**
	 * A cell with no threshold reports the NORMAL level.
	 */
	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel getMaxAlertLevel() {
		if(this.maxAlertThreshold == null){
			return com.sap.ip.bi.bics.dataaccess.base.constants.QvException.AlertLevel.NORMAL;
		}
		return maxAlertThreshold.getAlertLevel();
	}

	@Override
	public IQvThreshold getMaxAlertThreshold() {
		return this.maxAlertThreshold;
	}

	/**
	 * The first threshold only becomes the maximum. On the second call, the list is seeded with
	 * the earlier maximum. The maximum is replaced only by a strictly higher level. For example,
	 * with A at level 1, B at 3 and C at 3, the list becomes [A,B,C] and the maximum is B.
	 * Listeners are notified on every call, and adding the same threshold twice lists it twice.
	 */
	public void setAlertThreshold(QvThreshold threshold) {
		if(this.maxAlertThreshold == null){
			this.maxAlertThreshold = threshold;
		} else {
			if(this.alertThresholds == null){
				this.alertThresholds = new ArrayList<IQvThreshold>(4);
				this.alertThresholds.add(this.maxAlertThreshold);
			}
			this.alertThresholds.add(threshold);
			if(threshold.getAlertLevel().compareTo(this.maxAlertThreshold.getAlertLevel()) > 0){
				this.maxAlertThreshold = threshold;
			}
		}
		threshold.notifyListeners(this, this);
	}

	@Override
	public IBIResourceList getDocuments() {
		return null;
	}

	@Override
	public boolean hasDocuments() {
		return false;
	}


	/**
	 * Rounds half away from zero, and the 0.000001 nudge in scaled units absorbs binary error. For
	 * example, 2.675 times 100 gives 267.49999999999997, plus 0.5 and the nudge floors to 268, so
	 * the result is 2.68; -2.675 gives -2.68. A negative decimalPlaces rounds to tens, hundreds
	 * and so on.
	 */
	private static double round(double value, int decimalPlaces){
		double factor = powerOf10(decimalPlaces);
		if(value < 0){
			return Math.floor(value * factor + 0.5 - 0.000001)/factor;
		}
		return Math.floor(value * factor + 0.5 + 0.000001)/factor;
	}

	/**
	 * Powers 0 to 9 come from the table, and any other power, negative ones included, goes to
	 * Math.pow.
	 */
	private static double powerOf10(int power){
		switch(power){
		case 0:return 1.0;
		case 1:return 10.0;
		case 2:return 100.0;
		case 3:return 1000.0;
		case 4:return 10000.0;
		case 5:return 100000.0;
		case 6:return 1000000.0;
		case 7:return 10000000.0;
		case 8:return 100000000.0;
		case 9:return 1000000000.0;

		default:
			return Math.pow(10.0, power);
		}
	}

	/**
	 * These list calculation members all throw, consistent with hasListCalculationValue always
	 * returning false.
	 */
	@Override
	public IListCalculationValue getListCalculationValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isListCalculationResult() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void resetListCalculationValue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setListCalculationResult(boolean isResult) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setListCalculationValue(
			ListCalculationValue listCalculationValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isPermaObject() {
		return false;
	}

	@Override
	public IRsDataCell getPermaObject() {
		return null;
	}

	/**
	 * The decision is left to the enum constant itself, and a null argument throws
	 * NullPointerException.
	 */
	@Override
	public boolean isValueExceptionValidValue(ResultSet.ValueException valueException) {
		return valueException.isValidValue();
	}

}
