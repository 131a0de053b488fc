package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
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
import com.sap.ip.bi.bics.dataaccess.model.resultset.proxy.impl.RsDataCellPx;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class RsDataCellMx implements IRsDataCellMx, IRsCursorMx {
	// Mx = implementation of QueryModel Layer interfaces related to IResultSetMx
	// instance

	private IResultSetMx m_resultSet;
	// cursor
	private int m_rowIndex;
	private int m_columnIndex;
	private IRsAxisTuple m_columnTuple;
	private IRsAxisTuple m_rowTuple;
	private IQvDataCell m_qvDataCellDefinition;
	// data
	private int m_defaultDecimalPlaces;
	private int m_defaultScalingFactor;
	private String m_formattedCurrencyUnitScaling;
	private String m_formattedValue;
	private boolean m_hasVirtualEntry;
	private int m_numericalPrecision;
	private double m_providerValueDouble;
	private int m_providerValueInt;
	private boolean m_hasAggregatedData;
	private boolean m_isDetail;

	private ValueType m_valueType;
	private long m_timeSpan;
	private String m_valueString;
	private Date m_dateValue;
	private IProviderRsCurrencyUnit m_providerCurrencyUnit;
	private String m_providerCurrencyUnitString;
	private IRsCurrencyUnit m_currencyUnit;
	private ResultSet.ValueException m_valueException;

	private QvException.AlertLevel m_maxAlertLevel;
	private IQvThreshold m_maxAlertThreshold;

	// References
	private IProviderRsDataCellMx m_provider;

	/**
	 * Registers this cell with the provider so the provider can push cell data through this
	 * object's setters. The provider must not be null.
	 */
	protected RsDataCellMx(IResultSetMx resultSet, IProviderRsDataCellMx provider) {
		// init properties
		m_resultSet = resultSet;
		m_provider = provider;
		m_provider.setDataCell(this);
	}

	/**
	 * The provider is destroyed first, then the cell state is reset, then references are dropped.
	 * Any later call that reaches the result set or provider, such as getQueryView or refreshData,
	 * throws NullPointerException.
	 */
	public void destroy() {
		m_provider.destroy();
		prepareCursorChange();
		m_resultSet = null;
		m_provider = null;
	}

	public void refreshData() {
		m_provider.refreshData();
	}

	/*
	 * Implementation of IRsCursorMx
	 */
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
		m_maxAlertLevel = QvException.AlertLevel.NORMAL;
		m_maxAlertThreshold = null;
		m_providerValueDouble = 0;
		m_providerValueInt = 0;
		m_providerCurrencyUnit = null;
		m_providerCurrencyUnitString = null;
	}

	public void notifyAxisCursorChange(int rsColumnIdx, int rsRowIdx, IRsAxisTuple rsColAxisTuple,
			IRsAxisTuple rsRowAxisTuple, IQvDataCell qvDataCellDefinition) {
		// no need to prepare for cursor change - everything is set again in
		// provider.notifyCursorChange()
		m_columnIndex = rsColumnIdx;
		m_rowIndex = rsRowIdx;
		m_columnTuple = rsColAxisTuple;
		m_rowTuple = rsRowAxisTuple;
		m_qvDataCellDefinition = qvDataCellDefinition;
		m_provider.notifyCursorChange(rsColumnIdx, rsRowIdx);
	}

	/**
	 * The currency unit is resolved only if nothing has set one yet. A unit left from an earlier
	 * cell stays unless prepareCursorChange or the provider cleared it.
	 */
	public void postprocessCursorChange() {
		if (m_currencyUnit == null) {
			// This container belongs to the result set, so all cells with equal provider keys
			// share one unit instance. The provider unit object is preferred, and the provider
			// string is the key otherwise.
			Map<Object, IRsCurrencyUnit> currencyUnitContainer = getResultSet().getCurrencyUnitContainer();
			IProviderRsCurrencyUnit providerCurrencyUnit = getProviderCurrencyUnit();
			if (providerCurrencyUnit != null) {
				m_currencyUnit = currencyUnitContainer.get(providerCurrencyUnit);
				if (m_currencyUnit == null) {
					m_currencyUnit = new RsCurrencyUnit(getQueryView(), providerCurrencyUnit);
					currencyUnitContainer.put(providerCurrencyUnit, m_currencyUnit);
				}
			}
			else {
				String providerCuDimString = getProviderCurrencyUnitString();
				m_currencyUnit = currencyUnitContainer.get(providerCuDimString);
				if (m_currencyUnit == null) {
					m_currencyUnit = new RsCurrencyUnitBasedOnString(providerCuDimString, getQueryView().getMixedSymbol());
					currencyUnitContainer.put(providerCuDimString, m_currencyUnit);
				}
			}
		}
	}

	@Override
	public int compareTo(IRsDataCell o) {
		return 0;
	}

	public void resetValueCheck() {
		// empty - used in case of data entry
	}

	/*
	 * Implementation of IRsDataCellMx
	 */

	public IQueryViewBase getQueryView() {
		return m_resultSet.getQueryView();
	}

	public IQueryView getSelector() {
		return m_resultSet.getSelector();
	}

	public IResultSetMx getResultSet() {
		return m_resultSet;
	}

	public int getColumnCursorIndex() {
		return m_columnIndex;
	}

	public int getRowCursorIndex() {
		return m_rowIndex;
	}

	/**
	 * Get the tuple for the given axis at the current cursor
	 * 
	 * @param axis
	 *            The given axis (can be <code>Axis.COLUMNS</code> for all
	 *            columns tuple or <code>Axis.ROWS</code> for all rows tuple)
	 * @return A tuple for the given axis (<code>Axis.COLUMNS</code> for all
	 *         columns tuple, <code>Axis.ROWS</code> for all rows tuple)
	 */
	public IRsAxisTuple getAxisTuple(Axis axis) {
		// Any axis other than COLUMNS yields the row tuple.
		if (axis == Axis.COLUMNS) {
			return m_columnTuple;
		}
		else {
			return m_rowTuple;
		}
	}

	protected void setAxesTuples(IRsAxisTupleMx columnTuple, IRsAxisTupleMx rowTuple) {
		m_columnTuple = columnTuple;
		m_rowTuple = rowTuple;
	}

	// RS-TODO for dataEntry: move to IDataCellMx
	public IQvDataCell getDataCell() {
		return m_qvDataCellDefinition;
	}

	protected void setDataCell(IQvDataCell dataCell) {
		m_qvDataCellDefinition = dataCell;
	}

	public IRsCurrencyUnit getCurrencyUnit() {
		return m_currencyUnit;
	}

	protected void setCurrencyUnit(IRsCurrencyUnit currencyUnit) {
		m_currencyUnit = currencyUnit;
	}

	public IRsCurrencyUnit getBaseCurrencyUnit() {
		// So far, no explicit base CU support - don't do difference between
		// base and total CU
		return getCurrencyUnit();
	}

	protected IProviderRsCurrencyUnit getProviderCurrencyUnit() {
		return m_providerCurrencyUnit;
	}

	/**
	 * This sets the provider-side unit used as the lookup key in postprocessCursorChange. It does
	 * not set the resolved unit returned by getCurrencyUnit.
	 */
	public void setCurrencyUnit(IProviderRsCurrencyUnit currencyUnit) {
		m_providerCurrencyUnit = currencyUnit;
	}

	protected String getProviderCurrencyUnitString() {
		return m_providerCurrencyUnitString;
	}

	protected void setProviderCurrencyUnitString(String currencyUnit) {
		m_providerCurrencyUnitString = currencyUnit;
	}

	public ResultSet.ValueException getBaseValueException() {
		// So far, no explicit base valueException support - don't do difference
		// between base and total valueException
		return getValueException();
	}

	public ResultSet.ValueException getValueException() {
		return m_valueException;
	}

	public void setValueException(ResultSet.ValueException valueException) {
		m_valueException = valueException;
	}

	public Date getBaseDateValue() {
		// So far, no explicit base dateValue support - don't do difference
		// between base and total dateValue
		return getDate();
	}

	public Date getDate() {
		return m_dateValue;
	}

	public void setDateValue(Date value) {
		m_dateValue = value;
	}

	public void setValue(Date newValue) {
		throw new UnsupportedOperationException();
	}

	public Date getOriginalDate() {
		return getDate();
	}

	public final int getBaseDecimalPlaces() {
		return getDecimalPlaces();
	}

	public final int getBaseDefaultDecimalPlaces() {
		return getDefaultDecimalPlaces();
	}

	public final int getDefaultDecimalPlaces() {
		return m_defaultDecimalPlaces;
	}

	public void setDefaultDecimalPlaces(int defaultDecimalPlaces) {
		m_defaultDecimalPlaces = defaultDecimalPlaces;
	}

	/**
	 * The result is never negative. A negative value from the cell definition means unset and
	 * falls back to the default, and a negative default becomes 0.
	 */
	public final int getDecimalPlaces() {
		int decimals = getQvDataCellDecimalPlaces();
		if (decimals < 0) {
			decimals = getDefaultDecimalPlaces();
		}
		if (decimals < 0) {
			decimals = 0;
		}
		return decimals;
	}

	private int getQvDataCellDecimalPlaces() {
		IQvDataCell dataCell = getDataCell();
		if (dataCell != null) {
			return dataCell.getDecimalPlaces();
		}
		else {
			// With no cell definition the decimals are 2, and the default decimal places are not
			// consulted.
			return 2;
		}
	}

	public ValueType getBaseValueType() {
		// So far, no explicit base valueType support - don't do difference
		// between base and total valueType
		return getValueType();
	}

	public ValueType getValueType() {
		return m_valueType;
	}

	public void setValueType(ValueType valueType) {
		m_valueType = valueType;
	}

	public String getBaseFormattedValue() {
		// So far, no explicit base formattedValue support - don't do difference
		// between base and total formattedValue
		return getFormattedValue();
	}

	/**
	 * The value is computed lazily and cached until prepareCursorChange or setFormattedValue(null)
	 * clears it. An invalid value takes precedence over the formatter.
	 */
	public String getFormattedValue() {
		if (m_formattedValue == null) {
			String invalidValue = getInvalidValue();
			if (invalidValue != null) {
				m_formattedValue = invalidValue;
			}
			else {
				// RS-ToDo: provide DataCellFormatter with caching
				m_formattedValue = getResultSet().getDataCellFormatter().getFormattedValue(this);
			}
		}
		return m_formattedValue;
	}

	protected void setFormattedValue(String formattedValue) {
		m_formattedValue = formattedValue;
	}

	/**
	 * The value is computed lazily and cached until prepareCursorChange clears it. An invalid
	 * value takes precedence over the formatter.
	 */
	public String getValueString() {
		if (m_valueString == null) {
			// STRING cells are never formatted here. Their value string must already be set
			// through setValueString or setValue(String), otherwise this throws.
			if (getValueType() == ValueType.STRING) {
				throw new IllegalStateException();
			}
			String invalidValue = getInvalidValue();
			if (invalidValue != null) {
				m_valueString = invalidValue;
			}
			else {
				// RS-ToDo: provide DataCellFormatter with caching
				m_valueString = getResultSet().getDataCellFormatter().getValueString(this);
			}
		}
		return m_valueString;
	}

	protected void setValueString(String value) {
		m_valueString = value;
	}

	/**
	 * getValue has already rounded to the numerical precision. This rounds again to the display
	 * decimals, for example 12.34567 with 2 decimals gives 12.35.
	 */
	public double getRoundedValue() {
		return round(getValue(), this.getDecimalPlaces());
	}

	public double getBaseRoundedValue() {
		return round(getBaseValue(), this.getBaseDecimalPlaces());
	}

	public final long getBaseTimeSpan() {
		// So far, no explicit base timeSpan support - don't do difference
		// between base and total timeSpan
		return getTimeSpan();
	}

	public final long getTimeSpan() {
		return m_timeSpan;
	}

	protected void setTimeSpan(long timeSpan) {
		m_timeSpan = timeSpan;
	}

	public void setValue(long newValue) {
		throw new UnsupportedOperationException();
	}

	public final long getOriginalTimeSpan() {
		return getTimeSpan();
	}

	public final double getBaseValue() {
		// So far, no explicit base value support - don't do difference between
		// base and total value
		return getValue();
	}

	/**
	 * Only numeric value types whose value exception is NORMAL produce a value. Everything else,
	 * including a null type, returns 0.
	 */
	public final double getValue() {
		ValueType vt = getValueType();
		if ((vt != null) && vt.isNumber() && (getValueException() == ResultSet.ValueException.NORMAL)) {
			if (isDataEntryEnabled() && hasNewValue()) {
				// TODO: Retrieve new/changed values
				throw new UnsupportedOperationException();
			}
			else {
				double calculatedValue;
				// INTEGER cells read the int field and all other numeric types read the double
				// field, so the provider must fill the field that matches the type it sets.
				if(getValueType() == ValueType.INTEGER) {
					calculatedValue = (double)getProviderValueInt();
				}
				else {
					calculatedValue = getProviderValueDouble();
				}
				IQvDataCell dataCell = getDataCell();
				// Sign reversal is applied before scaling and rounding, so a reversed cell rounds
				// symmetrically with its unreversed value.
				if (dataCell != null && dataCell.hasSignReversal()) {
					calculatedValue = -calculatedValue;
				}
				int scaling = getScalingFactor();
				int calculatedPrecision = getNumericalPrecision();
				// The scaling factor divides the value, and the precision grows by the same amount
				// so no provider digits are lost. Example: 12345.67 with scaling 3 and precision 2
				// becomes 12.34567, rounded to 5 places. A factor of 0 or below means no scaling.
				if (scaling > 0) {
					calculatedValue /= powerOf10(scaling);
					calculatedPrecision += scaling;
				}
				calculatedValue = round(calculatedValue, calculatedPrecision);
				return calculatedValue;
			}
		}
		return 0;
	}

	protected final double getProviderValueDouble() {
		return m_providerValueDouble;
	}

	public void setValueDouble(double value) {
		// RS-ToDo: change all access to be used via interfaces only
		// setValueDouble should be done only via interfaces
		// method is needed internally but not necessarily public
		m_providerValueDouble = value;
	}

	protected final int getProviderValueInt() {
		return m_providerValueInt;
	}
	
	protected void setProviderValueInt(int value) {
		// RS-ToDo: change all access to be used via interfaces only
		// setProviderValueInt should be done only via interfaces
		// method is needed internally but not necessarily public
		m_providerValueInt = value;
	}
	
	/**
	 * Stores into the double field only. For INTEGER cells getValue reads the int field, so this
	 * value is not seen there.
	 */
	public void setValue(double newValue) {
		setValueDouble(newValue);
	}

	public final double getOriginalValue() {
		return getValue();
	}

	public String getBaseValueString() {
		// So far, no explicit base valueString support - don't do difference
		// between base and total valueString
		return getValueString();
	}

	public boolean setValue(String newValue) {
		// TODO: analyze requirements for data entry support
		m_valueString = newValue;
		return true; // TODO incomplete - is true correct?
	}

	public String getFormattedCurrencyUnitScaling() {
		return m_formattedCurrencyUnitScaling;
	}

	protected void setFormattedCurrencyUnitScaling(String formattedCurrencyUnitScaling) {
		m_formattedCurrencyUnitScaling = formattedCurrencyUnitScaling;
	}

	/**
	 * A negative factor from the cell definition falls back to the default, which is not clamped
	 * and may itself be negative.
	 */
	public final int getScalingFactor() {
		int factor = getQvDataCellScalingFactor();
		if (factor < 0) {
			factor = getDefaultScalingFactor();
		}
		return factor;
	}

	private int getQvDataCellScalingFactor() {
		IQvDataCell dataCell = getDataCell();
		if (dataCell != null) {
			return dataCell.getScalingFactor();
		}
		else {
			// With no cell definition the factor is 0, and the default scaling factor is not
			// consulted.
			return 0;
		}
	}

	public final int getDefaultScalingFactor() {
		return m_defaultScalingFactor;
	}

	public void setDefaultScalingFactor(int defaultScalingFactor) {
		this.m_defaultScalingFactor = defaultScalingFactor;
	}

	public final int getNumericalPrecision() {
		return m_numericalPrecision;
	}

	public void setNumericalPrecision(int numericalPrecision) {
		m_numericalPrecision = numericalPrecision;
	}

	public final boolean hasAggregatedData() {
		return m_hasAggregatedData;
	}

	protected void setHasAggregatedData(boolean hasAggregatedData) {
		m_hasAggregatedData = hasAggregatedData;
	}

	public final boolean hasListCalculationValue() {
		// list task calculations are not supported
		return false;
	}

	public final boolean isDetail() {
		return m_isDetail;
	}

	protected void setIsDetail(boolean isDetail) {
		m_isDetail = isDetail;
	}

	public final boolean getHasVirtualEntry() {
		return m_hasVirtualEntry;
	}

	protected void setHasVirtualEntry(boolean hasVirtualEntry) {
		m_hasVirtualEntry = hasVirtualEntry;
	}

	public boolean isValueLocked() {
		// So far, no value locking support
		return false;
	}

	public void setValueLock(boolean lock) {
		// So far, no value locking support
		throw new UnsupportedOperationException();
	}

	public boolean supportsValueLocking() {
		// So far, no value locking support
		return false;
	}

	public void resetValue() {
		// So far, no data entry
		throw new UnsupportedOperationException();
	}

	public boolean isDataEntryEnabled() {
		// So far, no data entry
		return false;
	}

	public boolean supportsStringInput() {
		// So far, no data entry
		return false;
	}

	public String getInputString() {
		throw new UnsupportedOperationException();
	}

	public boolean hasInputString() {
		return false;
	}

	public boolean setInputString(String string) {
		// So far, no data entry
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String string, boolean isStrictEarlyCorrection) {
		// So far, no data entry
		throw new UnsupportedOperationException();
	}

	public boolean validateInputString(String string) {
		// So far, no data entry
		throw new UnsupportedOperationException();
	}

	public String getInvalidValue() {
		// So far, no data entry
		return null;
	}

	public List<IMessage> getInvalidValueMessages() {
		// So far, no data entry
		return null;
	}

	public boolean hasInvalidValue() {
		// So far, no data entry
		return false;
	}

	public boolean hasNewValue() {
		// So far, no data entry
		return false;
	}

	public boolean isGenericRRISender() {
		// So far, no generic RRI
		return false;
	}

	public boolean isRRISender() {
		// So far, no RRI
		return false;
	}

	public IResult processGenericRRI() {
		// So far, no RRI
		return null;
	}

	public List<IReceiver> getRRIReceivers() {
		// So far, no RRI
		return null;
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		// So far, no RRI
		return false;
	}

	public int countAlerts() {
		// So far, no alert support
		return 0;
	}

	public List<IQvThreshold> getAlertThresholds() {
		// So far, no alert support
		return null;
	}

	public QvException.AlertLevel getMaxAlertLevel() {
		return m_maxAlertLevel;
	}

	protected void setMaxAlertLevel(QvException.AlertLevel maxAlertLevel) {
		m_maxAlertLevel = maxAlertLevel;
	}

	public IQvThreshold getMaxAlertThreshold() {
		return m_maxAlertThreshold;
	}

	protected void setMaxAlertThreshold(IQvThreshold threshold) {
		m_maxAlertThreshold = threshold;
	}

	public IBIResourceList getDocuments() {
		// So far, no document support
		return null;
	}

	public boolean hasDocuments() {
		// So far, no document support
		return false;
	}

	/**
	 * Rounds half away from zero. The 0.000001 nudge catches products that land just under .5 in
	 * binary. Example: 2.345 * 100 gives 234.49999999999997, plus 0.5 and the nudge floors to 235,
	 * so the result is 2.35. For -2.345 the nudge is subtracted: -234.000001 floors to -235,
	 * giving -2.35. A negative decimalPlaces gives a factor below 1 and rounds to tens, hundreds
	 * and so on.
	 */
	private static double round(double value, int decimalPlaces) {
		double factor = powerOf10(decimalPlaces);
		if (value < 0.0) {
			return Math.floor(value * factor + 0.5 - 0.000001) / factor;
		}
		else {
			return Math.floor(value * factor + 0.5 + 0.000001) / factor;
		}
	}

	/**
	 * Powers 0 to 9 come from exact literals, and anything else falls back to Math.pow. A negative
	 * power gives a fraction, for example -1 gives 0.1.
	 */
	private static double powerOf10(int power) {
		switch (power) {
		case 0:
			return 1.0;
		case 1:
			return 10.0;
		case 2:
			return 100.0;
		case 3:
			return 1000.0;
		case 4:
			return 10000.0;
		case 5:
			return 100000.0;
		case 6:
			return 1000000.0;
		case 7:
			return 10000000.0;
		case 8:
			return 100000000.0;
		case 9:
			return 1000000000.0;
		default:
			return Math.pow(10.0, power);
		}
	}

	public IListCalculationValue getListCalculationValue() {
		throw new UnsupportedOperationException();
	}

	public boolean isListCalculationResult() {
		throw new UnsupportedOperationException();
	}

	public void resetListCalculationValue() {
		throw new UnsupportedOperationException();
	}

	public void setListCalculationResult(boolean isResult) {
		throw new UnsupportedOperationException();
	}

	public void setListCalculationValue(ListCalculationValue listCalculationValue) {
		throw new UnsupportedOperationException();
	}

	public boolean isPermaObject() {
		return false;
	}

	@Override
	public IRsDataCell getPermaObject() {
		// Each call creates a new proxy holding the result set and the current indices, so it
		// keeps this position after the cursor moves. After prepareCursorChange both indices are
		// -1.
		return new RsDataCellPx(m_resultSet, m_columnIndex, m_rowIndex);
	}
}
