/*
 * Wraps one provider result-set cell and caches its display value for the grid position given by a
 * columns tuple and a rows tuple. setup binds the provider cell and detects its optional
 * data-entry, detail and virtual-entry capabilities. It then precomputes a sign-reversed, scaled
 * and rounded number, date or time span, and reset clears all of it again. Most getters first
 * defer to a completed list calculation value, then to the cached or provider value, with the
 * query-view data cell supplying scaling, decimals and sign reversal. Entry setters send the
 * provider-side value (sign reversal and, for numbers, scaling undone) to the provider, keep the
 * entered value in the cache and notify the result set of new data. Alert thresholds, currency
 * units and the RRI sender are built lazily around the same cell.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.cell;

import com.sap.ip.bi.base.application.base.SignPresentation;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.base.application.message.IMessage;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.base.application.rri.IReceiver;
import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.rri.ISender;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDataEntrySupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellVirtualEntrySupport;
import com.sap.ip.bi.km.base.BIKmBaseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Internal caching data cell.
 *
 */
public final class RsDataCellOptSpeed implements IRsDataCellInternal {

	/**
	 * Source cell from the provider; setup rejects null. Raw values, dates, time spans, value
	 * exceptions and currency data are read from it.
	 */
	private IProviderRsDataCell providerCell;
	/**
	 * Taken from the result set's data-cell storage at setup; getBaseCurrencyUnit fills it one
	 * entry per key and reuses existing entries.
	 */
	private Map<Object, IRsCurrencyUnit> currencyUnitContainer;

	private ResultSet resultSet;

	/**
	 * Cache for getFormattedValue; setInitialValues and the typed value setters set it to null so
	 * the next read formats again.
	 */
	private String formattedValue;
	/**
	 * Display number: the provider value after sign reversal, division by 10^scaling and rounding,
	 * or the value as typed after setValue(double).
	 */
	private double calculatedValue;
	/**
	 * Cached calendar-day value, filled by setInitialValues only for CALENDAR_DAY cells, or by
	 * setValue(Date).
	 */
	private Date calculatedDate;

	/**
	 * Cached time span, negated when the data cell has sign reversal; setValue(long) stores the
	 * span as entered.
	 */
	private long calculatedTimeSpan;

	/**
	 * Precision used to round calculatedValue: numerical precision plus the scaling exponent, or
	 * 99 after a number has been entered.
	 */
	private int calculatedPrecision;

	/**
	 * Grid position of the cell; either tuple may be null, which getSimilarDataCell maps to index
	 * 0 on that axis.
	 */
	private RsAxisTupleBase rowsTuple;
	private RsAxisTupleBase columnsTuple;
	/**
	 * Query-view data cell looked up once in setup; may be null, in which case getDataCell repeats
	 * the lookup on each call.
	 */
	private IQvDataCell qvDataCell;

	/**
	 * Threshold with the highest alert level seen so far; it is the only record while just one
	 * threshold has been set.
	 */
	private IQvThreshold maxAlertThreshold;
	/**
	 * Created when a second threshold arrives, or lazily by getAlertThresholds, and from then on
	 * holds every threshold including the max one.
	 */
	private List<IQvThreshold> alertThresholds;
	/**
	 * Cached read-only view over alertThresholds; being a view, it also shows thresholds added
	 * later.
	 */
	private List<IQvThreshold> unmodifiableAlertThreshold;
	/**
	 * Shared empty read-only list handed out by getAlertThresholds when no threshold is set.
	 */
	private final static List<IQvThreshold> emptyUnmodifiableList = 
		Collections.unmodifiableList(new ArrayList<IQvThreshold>(0));

	/**
	 * Raw input string that failed to parse in setValue(String); while set, it is returned as
	 * value string and formatted value, and the base value exception reads ERROR.
	 */
	private String invalidValue = null;
	/**
	 * Optional override from a list calculation; once completed, it supplies value, type,
	 * exception, currency and precision in place of the provider cell.
	 */
	private ListCalculationValue listCalculationValue = null;
	/**
	 * Built on first use by any RRI method and reused afterwards.
	 */
	private ISender rriSender;
	
	/**
	 * Provider cell cast to its data-entry interface, or null when it lacks that capability; null
	 * makes isDataEntryEnabled return false.
	 */
	private IProviderRsDataCellDataEntrySupport providerDataEntrySupport;
	/**
	 * Provider cell cast to its details interface, or null; when present and hasDataCellDetails is
	 * true it supplies precision, decimals and default scaling.
	 */
	private IProviderRsDataCellDetailsSupport providerDataCellDetailSupport;
	/**
	 * Read once in setup from the virtual-entry interface; stays false when the provider cell does
	 * not implement it.
	 */
	private boolean hasVirtualEntry;
	/**
	 * Set from outside through setListCalculationResult and only reported back by
	 * isListCalculationResult.
	 */
	private boolean isListCalculationResult;

	/**
	 * Binds the cell to its result set and grid position and has to run before the other methods.
	 * A null provider cell raises IllegalArgumentException; resultSet is dereferenced at once, so
	 * it must be non-null too. The optional provider interfaces are tested with instanceof once
	 * here, and setInitialValues then fills the display caches.
	 */
	public void setup(ResultSet resultSet, IProviderRsDataCell providerCell, RsAxisTupleBase columnsTuple,
			RsAxisTupleBase rowsTuple) {
		if(providerCell == null) {
			throw new IllegalArgumentException();
		}
		this.resultSet = resultSet;
		this.providerCell = providerCell;
		this.currencyUnitContainer = this.resultSet.getDataCellsStorage().getCurrencyUnitContainer();
		this.columnsTuple = columnsTuple;
		this.rowsTuple = rowsTuple;
		this.qvDataCell = resultSet.getDataCellsStorage().getQvDataCell(columnsTuple, rowsTuple);
		
		if(this.providerCell instanceof IProviderRsDataCellDataEntrySupport) {
			this.providerDataEntrySupport = (IProviderRsDataCellDataEntrySupport)providerCell;
		}
		if(this.providerCell instanceof IProviderRsDataCellDetailsSupport) {
			this.providerDataCellDetailSupport = (IProviderRsDataCellDetailsSupport)providerCell;
		}
		if(this.providerCell instanceof IProviderRsDataCellVirtualEntrySupport) {
			this.hasVirtualEntry = ((IProviderRsDataCellVirtualEntrySupport)this.providerCell).getHasVirtualEntry();
		}
		setInitialValues();
	}

	/**
	 * Same as reset: drops every reference the cell holds.
	 */
	@Override
	public void destroy() {
		reset();
	}

	/**
	 * Returns every instance field to its initial state, including the lazily built RRI sender and
	 * alert lists, so setup is needed again before the cell is used.
	 */
	@Override
	public void reset() {
		currencyUnitContainer = null;
		providerCell = null;
		resultSet = null;
		formattedValue = null;
		calculatedValue = 0.0d;
		calculatedDate = null;
		calculatedTimeSpan = 0;
		calculatedPrecision = 0;
		rowsTuple = null;
		columnsTuple = null;
		qvDataCell = null;
		maxAlertThreshold = null;
		alertThresholds = null;
		unmodifiableAlertThreshold = null;
		invalidValue = null;
		listCalculationValue = null;
		rriSender = null;
		providerDataEntrySupport = null;
		providerDataCellDetailSupport = null;
		hasVirtualEntry = false;
		isListCalculationResult = false;
	}
	
	/**
	 * Recomputes the cached display values from the provider cell. Only valid values and
	 * NO_PRESENTATION are read; for other exceptions the value caches keep their old contents and
	 * only formattedValue is cleared. Calendar days are taken unchanged, while time spans and
	 * numbers are negated when the data cell has sign reversal.
	 */
	private void setInitialValues() {
		com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException = getValueException();
		if(valueException.isValidValue()
				|| (valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NO_PRESENTATION)) {
			ValueType valueType = getValueType();
			if(valueType == ValueType.CALENDAR_DAY) {
				calculatedDate = providerCell.getDate();
			} else if(valueType == ValueType.TIMESPAN) {
				calculatedTimeSpan = providerCell.getTimeSpan();
				if(qvDataCell != null) {
					if(qvDataCell.hasSignReversal()) {
						calculatedTimeSpan = -calculatedTimeSpan;
					}
				}
			} else if(valueType != null && valueType.isNumber()) {
				// INTEGER cells are read through getInt, all other number types through getValue.
				if(providerCell.getValueType() == ValueType.INTEGER) {
					calculatedValue = providerCell.getInt();
				} else {
					calculatedValue = providerCell.getValue();
				}
				if(qvDataCell != null) {
					if(qvDataCell.hasSignReversal()) {
						calculatedValue = -calculatedValue;
					}
				}

				// Example: provider value 12345.678, precision 2, scaling 3 gives 12.345678 with
				// precision 5, which rounds to 12.34568. Without a query-view data cell neither
				// scaling nor rounding is applied.
				calculatedPrecision = getNumericalPrecision();
				IQvDataCell dataCell = getDataCell();
				if(dataCell != null) {
					int scaling = getScalingFactor();
					if(scaling > 0) {
						calculatedValue /= powerOf10(scaling);
						calculatedPrecision += scaling;
					}
					calculatedValue = round(calculatedValue, calculatedPrecision);
				}
			}
		}
		// Forces the next getFormattedValue call to format again from the refreshed caches.
		formattedValue = null;
	}

	@Override
	public boolean hasListCalculationValue() {
		return listCalculationValue != null;
	}

	@Override
	public ListCalculationValue getListCalculationValue() {
		return listCalculationValue;
	}

	@Override
	public void resetListCalculationValue() {
		// Without the override the getters fall back to the provider, so the caches are rebuilt at
		// once.
		listCalculationValue = null;
		setInitialValues();
	}

	@Override
	public void setListCalculationValue(ListCalculationValue listCalculationValue) {
		// The caches are rebuilt because getValueType, getValueException and getNumericalPrecision
		// consult this value once it is completed.
		this.listCalculationValue = listCalculationValue;
		setInitialValues();
	}
	
	/**
	 * A completed list calculation value wins over the cached number; a ZERO value exception
	 * forces 0 either way, whatever number is stored.
	 */
	@Override
	public double getValue() {
		double value = 0;
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			value = listCalculationValue.getValue();
		} else {
			value = calculatedValue;
		}
		if(getValueException() == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO) {
			value = 0;
		}
		return value;
	}

	/**
	 * Rejected input is shown as typed; otherwise each call goes to the result set's data-cell
	 * formatter without caching.
	 */
	@Override
	public String getValueString() {
		if(invalidValue != null) return invalidValue;
		return resultSet.getDataCellFormatter().getValueString(this);
	}

	@Override
	public String getFormattedValue() {
		if(invalidValue != null) return invalidValue;
		// Formatted once and kept until a value setter or setInitialValues clears the cache.
		if(formattedValue == null) {
			formattedValue = resultSet.getDataCellFormatter().getFormattedValue(this);
		}
		return formattedValue;
	}

	@Override
	public ValueType getValueType() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getValueType();
		}
		return providerCell.getValueType();
	}

	/**
	 * Ignores any list calculation value and reports the provider cell's own type.
	 */
	@Override
	public ValueType getBaseValueType() {
		return providerCell.getValueType();
	}

	/**
	 * Display exception: a completed list calculation's own exception, else the base exception,
	 * which also reflects rejected or pending input.
	 */
	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException getValueException() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getValueException();
		}
		return getBaseValueException();
	}

	@Override
	public ResultSet getResultSet() {
		return resultSet;
	}

	@Override
	public IRsCurrencyUnit getCurrencyUnit() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getCurrencyUnit();
		}
		return getBaseCurrencyUnit();
	}

	/**
	 * Uses the reference cached in setup; if that was null, the storage is asked again on every
	 * call.
	 */
	@Override
	public IQvDataCell getDataCell() {
		if(qvDataCell != null) {
			return qvDataCell;
		}
		return resultSet.getDataCellsStorage().getQvDataCell(columnsTuple, rowsTuple);
	}

	/**
	 * Scaling exponent from the query-view data cell, or 0 without one; callers treat -1 as unset
	 * and fall back to getScalingFactor.
	 */
	private int getQvDataCellScalingFactor() {
		IQvDataCell dataCell = getDataCell();
		if(dataCell != null) {
			return dataCell.getScalingFactor();
		}
		return 0;
	}
	
	/**
	 * Decimal places from the query-view data cell, or 2 when there is none; negative results are
	 * resolved by the callers.
	 */
	private int getQvDataCellDecimalPlaces() {
		IQvDataCell dataCell = getDataCell();
		if(dataCell != null) {
			return dataCell.getDecimalPlaces();
		}
		return 2;
	}

	/**
	 * Precision comes from a completed list calculation, then provider cell details when present,
	 * then the default of the current value type.
	 */
	@Override
	public int getNumericalPrecision() {
		int result;
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			result = listCalculationValue.getNumericalPrecision();
		} else if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
			result = providerDataCellDetailSupport.getNumericalPrecision();
		} else {
			result = getValueType().getDefaultPrecision();
		}

		return result;
	}

	/**
	 * Only COLUMNS and ROWS map to tuples; any other axis yields null.
	 */
	@Override
	public RsAxisTupleBase getAxisTuple(Axis axis) {
		if(axis == Axis.COLUMNS) {
			return columnsTuple;
		} else if(axis == Axis.ROWS) {
			return rowsTuple;
		}
		return null;
	}

	/**
	 * A cell is detail only if each tuple it has is detail; a missing tuple counts as detail, so a
	 * cell without tuples is detail.
	 */
	@Override
	public boolean isDetail() {
		boolean detail = true;
		if(columnsTuple != null) {
			detail = columnsTuple.isDetail();
		}
		if(rowsTuple != null) {
			if(detail) {
				detail = rowsTuple.isDetail();
			}
		}
		return detail;
	}

	/**
	 * With no tuples at all the cell counts as aggregated; otherwise it is aggregated when any
	 * present tuple holds a member that is not a base member.
	 */
	@Override
	public boolean hasAggregatedData() {
		if(columnsTuple == null && rowsTuple == null) {
			return true;
		}
		boolean hasAggregatedData = false;
		if(columnsTuple != null) {
			hasAggregatedData = !columnsTuple.hasOnlyBaseMembers();
		}
		if(rowsTuple != null) {
			if(!hasAggregatedData) {
				hasAggregatedData = !rowsTuple.hasOnlyBaseMembers();
			}
		}
		return hasAggregatedData;
	}

	/**
	 * Entry needs the provider data-entry interface, a query-view data cell, no list calculation
	 * value and a valid provider value exception, and then both the provider and the data cell
	 * must allow it.
	 */
	@Override
	public boolean isDataEntryEnabled() {
		if(providerDataEntrySupport == null) {
			return false;
		}
		IQvDataCell dataCell = getDataCell();
		// The provider's own exception is read here rather than getBaseValueException, because
		// that method calls this one and would recurse.
		if(dataCell == null 
				|| hasListCalculationValue()
				|| !providerCell.getValueException().isValidValue()) {
			return false;
		}
		return providerDataEntrySupport.isDataEntryEnabled() && dataCell.isDataEntryEnabled();
	}

	/**
	 * The entered number is in display units. Example: input 12.5 with scaling 3 and sign reversal
	 * sends -12500 to the provider, while calculatedValue keeps 12.5.
	 */
	@Override
	public void setValue(double newValue) {
		if(!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		// Date and time-span cells have their own setters and are rejected here.
		if(getValueType() == ValueType.CALENDAR_DAY || getValueType() == ValueType.TIMESPAN ) {
			throw new UnsupportedOperationException();
		}

		// Messages from earlier failed input are cleared before the new value is stored.
		if(hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		// A -1 from the data cell falls back to getScalingFactor, which then uses
		// getDefaultScalingFactor.
		int scaling = getQvDataCellScalingFactor();
		if (scaling == -1) {
			// use the cell's own scaling factor in case of -1
			scaling = getScalingFactor();
		}
		double providerValue = newValue;
		if(scaling > 0) {
			providerValue *= powerOf10(scaling);
		}
		if(getDataCell() != null && getDataCell().hasSignReversal()) {
			providerValue = -providerValue;
		}
		providerDataEntrySupport.setValue(providerValue);

		// The cache keeps the value as entered, and formattedValue is cleared so the next read
		// formats it again.
		calculatedValue = newValue;
		formattedValue = null;
		calculatedPrecision = 99;

		invalidValue = null;

		// The global eventing switch picks the notification path; either way the result set is
		// told it has new data.
		if(QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			resultSet.raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	/**
	 * Accepts CALENDAR_DAY and DATE_TIME cells. With sign reversal the provider receives a Date
	 * whose epoch milliseconds are negated, e.g. 1000 becomes -1000; the cache stores the date as
	 * given.
	 */
	@Override
	public void setValue(Date newValue) {
		if(!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		if(getValueType() != ValueType.CALENDAR_DAY && getValueType() != ValueType.DATE_TIME) {
			throw new UnsupportedOperationException();
		}

		if(hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		if(getDataCell() != null && getDataCell().hasSignReversal()) {
			providerDataEntrySupport.setValue(new Date(-newValue.getTime()));
		} else {
			providerDataEntrySupport.setValue(newValue);
		}

		calculatedDate = newValue;
		formattedValue = null;
		calculatedPrecision = 99;

		invalidValue = null;

		if(QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			resultSet.raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	/**
	 * A completed list calculation's default wins only when it does not take scaling and decimals
	 * from the data cell; otherwise the base default applies.
	 */
	@Override
	public int getDefaultDecimalPlaces() {
		if(listCalculationValue != null
				&& !listCalculationValue.useDataCellScalingAndDecimals()
				&& listCalculationValue.isCompleted()) {
			return listCalculationValue.getDefaultDecimalPlaces();
		}
		return getBaseDefaultDecimalPlaces();
	}

	/**
	 * Provider cell details come first, then the default of the provider's value type.
	 */
	@Override
	public int getBaseDefaultDecimalPlaces() {
		if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
			return providerDataCellDetailSupport.getDefaultDecimalPlaces();
		}
		//value exceptions are not considered
		return getBaseValueType().getDefaultDecimalPlaces();
	}
	
	@Override
	public boolean hasDocuments() {
		return this.resultSet.getDataCellsStorage().cellHasDocuments(this);
	}
	
	/**
	 * Returns null when the query view has no document service or the lookup fails; a failure also
	 * adds an ERROR message keyed DocumentServiceError to the query view's message manager.
	 */
	@Override
	public IBIResourceList getDocuments() {
		try {
			IDocumentsSelectionService documentService = 
					this.resultSet.getQueryView().getDocumentsSelectionService();
			if(documentService == null) {
				return null;
			}
			return documentService.getDocuments(this);
		} catch (BIKmBaseException e) {
			this.resultSet.getQueryView().getMessageManagerBase().addMessage(Level.ERROR, 
					IObjectProviderAccess.class, "DocumentServiceError");   //$NON-NLS-1$
			return null;
		}
	}
	
	/**
	 * A completed list calculation supplies the date; otherwise the cached date is returned only
	 * for CALENDAR_DAY cells whose exception is NORMAL, so ZERO or any other exception yields
	 * null.
	 */
	@Override
	public Date getDate() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getDate();
		} else if (getValueType() == ValueType.CALENDAR_DAY
				&& getValueException() == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL) {
			return calculatedDate;
		}
		return null;
	}
	
	@Override
	public double getBaseValue() { 
		// While an entered value is pending, the provider-side number is derived from the cached
		// display value, with the same scaling that setValue(double) applied.
		if(isDataEntryEnabled() && hasNewValue()) {
			double result;
			int scaling = getQvDataCellScalingFactor();
			if(scaling == -1) {
				scaling = getScalingFactor();
			}
			if(scaling > 0) {
				result = calculatedValue * powerOf10(scaling);
			} else {
				result = calculatedValue;
			}
			if(getDataCell() != null && getDataCell().hasSignReversal()) {
				result = -result;
			}
			return result;
		}
		
		// Without pending input the raw provider number is returned, unscaled and without sign
		// reversal.
		if(providerCell.getValueType() == ValueType.INTEGER) {
			return providerCell.getInt();
		} else {
			return providerCell.getValue();
		}
	}
	
	/**
	 * Pending input returns the date as entered; no sign handling is done on this path.
	 */
	@Override
	public Date getBaseDateValue() {
		if(isDataEntryEnabled() && hasNewValue()) {
			return calculatedDate;
		}
		return providerCell.getDate();
	}
	
	/**
	 * Negates the cached entered span when the data cell has sign reversal, giving the same value
	 * that setValue(long) sent to the provider.
	 */
	@Override
	public long getBaseTimeSpan() {
		if(isDataEntryEnabled() && hasNewValue()) {
			if(getDataCell() != null && getDataCell().hasSignReversal()) {
				return -calculatedTimeSpan;
			} else {
				return calculatedTimeSpan;
			}
		}
		return providerCell.getTimeSpan();
	}
	
	/**
	 * Uses this cell's display type, scaling factor and currency unit with the result set's number
	 * formatter.
	 */
	@Override
	public String getFormattedCurrencyUnitScaling() {
		return getFormattedCurrencyUnitScaling(getValueType(), getScalingFactor(), getCurrencyUnit(),
				resultSet.getNumberFormatter());
	}

	//Helper which can also be called outside of the ResultSet
	public static String getFormattedCurrencyUnitScaling(ValueType valueType, int scaling,
			IRsCurrencyUnit currencyUnit, INumberFormatterBase decimalFormat) {
		// PERCENT yields "%" whatever the scaling. A negative scaling without a unit gives null,
		// zero scaling without a unit gives "", and scaling of 0 or less with a unit gives the
		// unit text. Positive scaling gives "* " plus 10^scaling, e.g. scaling 3 with unit text KG
		// gives "* 1000 KG" plus any grouping the formatter adds.
		if(valueType == ValueType.PERCENT) {
			return "%"; //$NON-NLS-1$
		}

		if(scaling < 0 && currencyUnit == null) {
			return null;
		}

		// Fraction digits are set to 0 on the caller's formatter and stay that way after return,
		// so 10^scaling prints as a whole number.
		decimalFormat.setMaximumFractionDigits(0);
		decimalFormat.setMinimumFractionDigits(0);

		if(scaling > 0 && currencyUnit == null) {
			return "* " + decimalFormat.format(powerOf10(scaling)); //$NON-NLS-1$
		} else if(scaling > 0 && currencyUnit != null) {
			return "* " + decimalFormat.format(powerOf10(scaling)) + " " + currencyUnit.getFormatted(); //$NON-NLS-1$ //$NON-NLS-2$
		} else if(currencyUnit == null) {
			return ""; //$NON-NLS-1$
		}

		return currencyUnit.getFormatted();
	}

	/**
	 * NORMAL when no threshold has been set.
	 */
	@Override
	public QvException.AlertLevel getMaxAlertLevel() {
		if(maxAlertThreshold == null) {
			return QvException.AlertLevel.NORMAL;
		}
		return maxAlertThreshold.getAlertLevel();
	}

	/**
	 * The first threshold is kept only in maxAlertThreshold; the second creates the list holding
	 * both. The max moves only on a strictly higher level, so among equal levels the earliest
	 * stays. Listeners and the result set are told of each threshold, whether or not it became the
	 * max.
	 */
	@Override
	public void setAlertThreshold(QvThreshold threshold, IRsDataCell sourceDataCell) {
		if(maxAlertThreshold == null) {
			maxAlertThreshold = threshold;
		} else {
			if(alertThresholds == null) {
				alertThresholds = new ArrayList<IQvThreshold>(4);
				alertThresholds.add(maxAlertThreshold);
			}
			alertThresholds.add(threshold);
			if(threshold.getAlertLevel().compareTo(maxAlertThreshold.getAlertLevel()) > 0) {
				maxAlertThreshold = threshold;
			}
		}
		threshold.notifyListeners(this, sourceDataCell);
		resultSet.setAlertThreshold(threshold);
	}

	/**
	 * All three fields are cleared together so the cached read-only view does not outlive its
	 * list.
	 */
	@Override
	public void resetAlertInfos() {
		maxAlertThreshold = null;
		alertThresholds = null;
		unmodifiableAlertThreshold = null;
	}

	/**
	 * Each present tuple is replaced by its similar tuple for the given member differences; if any
	 * has none, null is returned. An absent tuple uses index 0 on its axis, e.g. a cell with only
	 * a rows tuple whose similar tuple has index 7 maps to getDataCell(0, 7).
	 */
	@Override
	public IRsDataCellInternal getSimilarDataCell(IQvCharacteristicMember[] differences) {
		RsAxisTupleBase currentRowsTuple = getAxisTuple(Axis.ROWS);
		if(currentRowsTuple != null) {
			currentRowsTuple = currentRowsTuple.getSimilarTuple(differences);
			if(currentRowsTuple == null) {
				return null;
			}
		}
		RsAxisTupleBase currentColumnsTuple = getAxisTuple(Axis.COLUMNS);
		if(currentColumnsTuple != null) {
			currentColumnsTuple = currentColumnsTuple.getSimilarTuple(differences);
			if(currentColumnsTuple == null) {
				return null;
			}
		}
		if(currentRowsTuple != null && currentColumnsTuple != null) {
			return resultSet.getDataCell(currentColumnsTuple.getAxisIndex(), currentRowsTuple.getAxisIndex());
		} else if(currentRowsTuple != null) {
			return resultSet.getDataCell(0, currentRowsTuple.getAxisIndex());
		} else if(currentColumnsTuple != null) {
			return resultSet.getDataCell(currentColumnsTuple.getAxisIndex(), 0);
		} else {
			return resultSet.getDataCell(0, 0);
		}
	}

	/**
	 * Returns the formatted value, so it follows the same cache and rejected-input rules.
	 */
	@Override
	public String toString() {
		return getFormattedValue();
	}

	/**
	 * List calculation first; then TIMESPAN cells with NORMAL exception return the pending entered
	 * span or the provider's span; every other case gives 0.
	 */
	@Override
	public long getTimeSpan() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getTimeSpan();
		} else if (getValueType() == ValueType.TIMESPAN
				&& getValueException() == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL) {
			if(isDataEntryEnabled() && hasNewValue()) {
				return calculatedTimeSpan;
			}
			return providerCell.getTimeSpan();
		}
		return 0L;
	}

	/**
	 * Reverts the entry at the provider, drops any rejected input string and rebuilds the caches
	 * from the reverted provider values before notifying the result set.
	 */
	@Override
	public void resetValue() {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		providerDataEntrySupport.revertValue();
		invalidValue = null;
		setInitialValues();
		
		if(QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			resultSet.raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	/**
	 * Without data-entry support there is no separate original, so the current provider value is
	 * returned.
	 */
	@Override
	public double getOriginalValue() {
		if(providerDataEntrySupport == null) {
			if(providerCell.getValueType() == ValueType.INTEGER) {
				return providerCell.getInt();
			} else {
				return providerCell.getValue();
			}
		}
		return providerDataEntrySupport.getOriginalValue();
	}

	@Override
	public Date getOriginalDate() {
		if(providerDataEntrySupport == null) {
			return providerCell.getDate();
		}
		return providerDataEntrySupport.getOriginalDate();
	}

	@Override
	public long getOriginalTimeSpan() {
		if(providerDataEntrySupport == null) {
			return providerCell.getTimeSpan();
		}
		return providerDataEntrySupport.getOriginalTimeSpan();
	}

	/**
	 * Throws without entry support. A rejected input string counts as a new value, so
	 * pending-input paths in the base getters are taken.
	 */
	@Override
	public boolean hasNewValue() {
		if(providerDataEntrySupport == null)
			throw new UnsupportedOperationException();
		if(invalidValue != null) {
			return true;
		}
		return providerDataEntrySupport.hasNewValue();
	}

	@Override
	public IProviderRsDataCell getProviderDataCell() {
		return providerCell;
	}

	/**
	 * Writes the display exception name as the type attribute of the current node every time, but
	 * adds value nodes only for NORMAL and ZERO. VALUE holds the provider-side base value under
	 * the base type, DISPLAY_VALUE the display value under the display type; the two types differ
	 * when a completed list calculation supplies its own type.
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException = getValueException();
		domWriter.addNodeAttribute("type", getValueException().getName()); //$NON-NLS-1$
		if(valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL
				|| valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO)
		{

			ValueType type = getBaseValueType();
			domWriter.addNode("VALUE");  //$NON-NLS-1$
			domWriter.addNodeAttribute("type", type.getName()); //$NON-NLS-1$
			if(type == ValueType.CALENDAR_DAY) {
				domWriter.setNodeValueCalendarDay(getBaseDateValue());
			} else if(type == ValueType.TIMESPAN) {
				domWriter.setNodeValueTimeSpan(getBaseTimeSpan());
			} else if(type == ValueType.STRING) {
				domWriter.setNodeValue(getBaseValueString());
			} else {
				domWriter.setNodeValue(getBaseValue());
			}
			domWriter.nodeCompleted();

			type = getValueType();
			domWriter.addNode("DISPLAY_VALUE");  //$NON-NLS-1$
			domWriter.addNodeAttribute("type", type.getName()); //$NON-NLS-1$
			if(type == ValueType.CALENDAR_DAY) {
				domWriter.setNodeValueCalendarDay(getDate());
			} else if(type == ValueType.TIMESPAN) {
				domWriter.setNodeValueTimeSpan(getTimeSpan());
			} else {
				domWriter.setNodeValue(getValue());
			}
			domWriter.nodeCompleted();

			domWriter.addElement(QvDomConstants.DOM_FORMATTED_VALUE, getFormattedValue());

			// NUMERICAL_PRECISION is left out for INTEGER, CALENDAR_DAY and TIMESPAN display
			// types.
			if(type != ValueType.INTEGER
					&& type != ValueType.CALENDAR_DAY
					&& type != ValueType.TIMESPAN) {
				domWriter.addElement("NUMERICAL_PRECISION", getNumericalPrecision()); //$NON-NLS-1$
			}

			// The alert level is written only when a threshold has been set.
			if(maxAlertThreshold != null) {
				domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL,
						maxAlertThreshold.getAlertLevel().getName());
			}
		}
	}

	/**
	 * Parses text according to the display type and hands the result to the typed setter; returns
	 * false when parsing failed. A null or empty string reverts the entry through resetValue.
	 */
	@Override
	public boolean setValue(String newValue) {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}

		try {
			if(hasInvalidValue()) {
				getInvalidValueMessages().clear();
			}

			if(newValue == null || newValue.length() == 0) {
				resetValue();
			} else {
				invalidValue = null;
				ValueType valueType = getValueType();

				if(valueType == ValueType.CALENDAR_DAY) {
					Date date = resultSet.getCalendarDayFormatter().parse(newValue);
					setValue(date);
				} else if(valueType == ValueType.TIMESPAN) {
					long timeSpan = resultSet.getTimeSpanFormatter().parse(newValue);
					setValue(timeSpan);
				} else {
					String parseString = newValue;
					int factor = 1;
					// Example with BRACKETS: "(12.5)" is parsed as 12.5 and stored as -12.5. The
					// empty-string check above guarantees charAt(0) has a character to read.
					if(resultSet.getQueryView().getSignPresentation() == SignPresentation.BRACKETS) {
						// bracketed input is taken as a negative number
						if(parseString.charAt(0) == '('
						&& parseString.charAt(parseString.length()-1) == ')') {
							factor = -1;
							parseString = parseString.substring(1, parseString.length()-1);
						}
					}
					final double parseResult = resultSet.getNumberFormatter().parseDouble(parseString);
					setValue(parseResult * factor);
				}
			}
		} catch (ParseException e) {
			// A parse failure records an InvalidFormat message naming the data cell's text and the
			// input, and keeps the raw text in invalidValue, so the base value exception then
			// reads ERROR.
			IMessage message = resultSet.getQueryView().getMessageManagerBase().createMessage(
					Level.ERROR,
					IObjectProviderAccess.class,
					"InvalidFormat", new Object[] {((QvDataCell)getDataCell()).getText(), newValue} //$NON-NLS-1$
			);
			getInvalidValueMessages().add(message);
			invalidValue = newValue;
		}
		// The notification runs after success and after a parse failure alike.
		if(QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			resultSet.raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}

		// True only when this call ended without a parse error.
		return invalidValue == null;
	}

	/**
	 * Runs the same parsing as setValue(String) but stores nothing; brackets only matter for
	 * parsing, and null or empty input counts as valid.
	 */
	@Override
	public boolean validateInputString(String string) {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}

		try {
			if(string == null || string.length() == 0) {
				return true;
			} else {
				ValueType valueType = getValueType();

				if(valueType == ValueType.CALENDAR_DAY) {
					resultSet.getCalendarDayFormatter().parse(string);
				} else if(valueType == ValueType.TIMESPAN) {
					resultSet.getTimeSpanFormatter().parse(string);
				} else {
					String parseString = string;
					if(resultSet.getQueryView().getSignPresentation() == SignPresentation.BRACKETS) {
						// brackets around the input are stripped before parsing
						if(parseString.charAt(0) == '('
						&& parseString.charAt(parseString.length()-1) == ')') {
							parseString = parseString.substring(1, parseString.length()-1);
						}
					}
					resultSet.getNumberFormatter().parseDouble(parseString);
				}
				return true;
			}
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * True for a rejected input string held here or for the provider's own invalid flag.
	 */
	@Override
	public boolean hasInvalidValue() {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		return invalidValue != null || providerDataEntrySupport.hasInvalidValue();
	}

	@Override
	public String getInvalidValue() {
		return invalidValue;
	}

	/**
	 * When the provider has no list, a new empty list is returned on each call.
	 */
	@Override
	public List<IMessage> getInvalidValueMessages() {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		List<IMessage> result = providerDataEntrySupport.getInvalidValueMessages();
		if(result == null) {
			return new ArrayList<IMessage>(0);
		}
		return result;
	}
	
	/**
	 * Matches setAlertThreshold: 0 with no max, 1 while the list is still absent, otherwise the
	 * list size, which includes the max.
	 */
	@Override
	public int countAlerts() {
		if(maxAlertThreshold == null) {
			return 0;
		} else if(alertThresholds == null) {
			return 1;
		} else {
			return alertThresholds.size();
		}
	}

	@Override
	public IQvThreshold getMaxAlertThreshold() {
		return maxAlertThreshold;
	}

	/**
	 * With one threshold the list is built here holding only the max; the read-only view is
	 * cached, and thresholds added later appear in it.
	 */
	@Override
	public java.util.List<IQvThreshold> getAlertThresholds() {
		if(alertThresholds == null) {
			if(maxAlertThreshold == null) {
				return emptyUnmodifiableList;
			} else {
				alertThresholds = new ArrayList<IQvThreshold>(1);
				alertThresholds.add(maxAlertThreshold);
			}
		}
		if(unmodifiableAlertThreshold == null) {
			unmodifiableAlertThreshold = Collections.unmodifiableList(alertThresholds);
		}
		return unmodifiableAlertThreshold;
	}

	@Override
	public boolean supportsStringInput() {
		return isDataEntryEnabled();
	}

	@Override
	public boolean setInputString(String string, boolean autoCorrect) {
		// autocorrect is not supported
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean setInputString(String string) {
		return setValue(string);
	}

	@Override
	public String getInputString() {
		// no specialized data cell input formatter
		// returns value string as string input
		return getValueString();
	}

	@Override
	public boolean hasInputString() {
		return supportsStringInput();
	}

	/**
	 * The sender wraps the provider cell and is reused by every RRI method of this cell.
	 */
	@Override
	public boolean isRRISender() {
		if(rriSender == null) {
			rriSender = new Sender(providerCell);
		}
		return rriSender.isRRISender();
	}

	@Override
	public List<IReceiver> getRRIReceivers() {
		if(rriSender == null) {
			rriSender = new Sender(providerCell);
		}
		return rriSender.getRRIReceivers();
	}

	@Override
	public boolean subComponentsHaveDifferentRRIReceivers() {
		if(rriSender == null) {
			rriSender = new Sender(providerCell);
		}
		return rriSender.subComponentsHaveDifferentRRIReceivers();
	}

	@Override
	public IProviderRsDataCell getProviderObject() {
		return providerCell;
	}

	/**
	 * With a completed list calculation that takes its settings from the data cell: the data
	 * cell's decimals, then the list default, then 0, e.g. -1 and -1 give 0. A list calculation
	 * that does not do so uses its display type's default; without one, getBaseDecimalPlaces
	 * applies.
	 */
	@Override
	public int getDecimalPlaces() {
		int decimals = 0;
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			if(listCalculationValue.useDataCellScalingAndDecimals()) {
				decimals = getQvDataCellDecimalPlaces();
				if(decimals < 0) {
					decimals = listCalculationValue.getDefaultDecimalPlaces();
				}
				if(decimals < 0) {
					decimals = 0;
				}
			} else {
				decimals = getValueType().getDefaultDecimalPlaces();
			}
		} else {
			decimals = getBaseDecimalPlaces();
		}
		return decimals;
	}
	
	/**
	 * Data cell decimals first, which are 2 when there is no data cell; a negative value falls
	 * back to provider details or the provider type's default, and the result is clamped at 0.
	 */
	@Override
	public int getBaseDecimalPlaces() {
		int decimals = getQvDataCellDecimalPlaces();
		if(decimals < 0) {
			if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
				decimals = providerDataCellDetailSupport.getDefaultDecimalPlaces();
			} else {
				decimals = providerCell.getValueType().getDefaultDecimalPlaces();
			}
		}
		if(decimals < 0) {
			decimals = 0;
		}
		return decimals;
	}

	/**
	 * A completed list calculation not using the data cell's settings gives 0. Otherwise the data
	 * cell's factor is used, and a negative one falls back to the list default and then
	 * getDefaultScalingFactor. Example: data cell -1, no list calculation and a provider detail
	 * scaling of 3 give 3.
	 */
	@Override
	public int getScalingFactor() {
		int factor = 0;
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			if(listCalculationValue.useDataCellScalingAndDecimals()) {
				factor = getQvDataCellScalingFactor();
				if(factor < 0) {
					factor = listCalculationValue.getDefaultScalingFactor();
				}
			}
		} else {
			factor = getQvDataCellScalingFactor();
		}
		if(factor < 0) {
			factor = getDefaultScalingFactor();
		}
		return factor;
	}

	@Override
	public IQueryView getSelector() {
		return resultSet.getQueryView();
	}

	@Override
	public IQueryViewBase getQueryView() {
		return resultSet.getQueryView();
	}

	@Override
	public boolean isGenericRRISender() {
		if(rriSender == null) {
			rriSender = new Sender(providerCell);
		}
		return rriSender.isGenericRRISender();
	}

	@Override
	public IResult processGenericRRI() {
		if(rriSender == null) {
			rriSender = new Sender(providerCell);
		}
		return rriSender.processGenericRRI();
	}

	/**
	 * List calculations using the data cell's settings give their own default, others give 0;
	 * without a completed list calculation, provider details decide, or 0.
	 */
	@Override
	public int getDefaultScalingFactor() {
		if(listCalculationValue != null && listCalculationValue.isCompleted()) {
			if(listCalculationValue.useDataCellScalingAndDecimals()) {
				return listCalculationValue.getDefaultScalingFactor();
			}
			return 0;
		}
		
		if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
			return providerDataCellDetailSupport.getDefaultScalingFactor();
		}
		return 0;
	}

	/**
	 * Rejected input reads as ERROR and pending input as NORMAL, overriding whatever exception the
	 * provider cell still reports.
	 */
	@Override
	public com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException getBaseValueException() {
		if(invalidValue != null) {
			return com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ERROR;
		} else if(isDataEntryEnabled() && hasNewValue()) {
			return com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL;
		}
		return providerCell.getValueException();
	}

	/**
	 * Cells implementing the currency-unit interface are keyed by the provider's unit object,
	 * others by their currency/unit string; a missing entry is created once and stored, so later
	 * lookups with the same key get the same instance.
	 */
	@Override
	public IRsCurrencyUnit getBaseCurrencyUnit() {
		IRsCurrencyUnit currencyUnit = null;
		if(providerCell instanceof IProviderRsDataCellCurrencyUnitSupport) {
			IProviderRsCurrencyUnit providerCurrencyUnit = ((IProviderRsDataCellCurrencyUnitSupport) providerCell).getCurrencyUnit();
			currencyUnit = currencyUnitContainer.get(providerCurrencyUnit);
			if(currencyUnit == null) {
				currencyUnit = new RsCurrencyUnit(resultSet.getQueryView(), providerCurrencyUnit);
				currencyUnitContainer.put(providerCurrencyUnit, currencyUnit);
			}
		} else {
			String providerCuDimString = providerCell.getCurrencyUnitString();
			currencyUnit = currencyUnitContainer.get(providerCuDimString);
			if(currencyUnit == null) {
				currencyUnit = new RsCurrencyUnitBasedOnString(providerCuDimString, getQueryView().getMixedSymbol());
				currencyUnitContainer.put(providerCuDimString, currencyUnit);
			}
		}
		return currencyUnit;
	}

	/**
	 * Rounds the provider-side base value with the base decimals, e.g. 2.345 with 2 decimals gives
	 * 2.35.
	 */
	@Override
	public double getBaseRoundedValue() {
		return round(getBaseValue(), getBaseDecimalPlaces());
	}

	/**
	 * Text of the provider-side value: empty for NULL and NO_PRESENTATION, the query view's
	 * exception text for other non-normal exceptions, then formatted dates and spans, raw strings,
	 * the zero presentation, and finally the rounded number.
	 */
	@Override
	public String getBaseValueString() {
        com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException = getBaseValueException();
        ValueType valueType = getBaseValueType();
		if(valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL
				|| valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NO_PRESENTATION) {
			return ""; //$NON-NLS-1$
		} else if(valueException != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL
				&& valueException != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO) {
			return resultSet.getQueryView().getValueExceptionText(valueException);
		} else if(valueType == ValueType.CALENDAR_DAY) {
			return resultSet.getCalendarDayFormatter().format(getBaseDateValue());
		} else if(valueType == ValueType.TIMESPAN) {
			return resultSet.getTimeSpanFormatter().format(getBaseTimeSpan());
		} else if(valueType.isString()) {
			// double values for string types must not be converted into
			// a number format because it is not a number!
			return providerCell.getString();
		} else if((valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO)
		&& ((!isDataEntryEnabled()))) {
			// outside of data entry, zero values follow the query view's zero presentation
			DataCell.ZeroPresentation zeroPresentation = resultSet.getQueryView().getZeroPresentation();
			if(zeroPresentation == DataCell.ZeroPresentation.EMPTY_STRING) {
				return "";	//$NON-NLS-1$
			} else if(zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING) {
				return resultSet.getQueryView().getZeroPresentationCustomString();
			}
		}
		// Minimum and maximum fraction digits are both set to the decimals, so 3.1 with 2 decimals
		// prints with two fraction digits; the settings stay on the result set's number formatter.
		double value = getBaseValue();
		int decimals = getBaseDecimalPlaces();
		value = round(value, decimals);
		resultSet.getNumberFormatter().setMaximumFractionDigits(decimals);
		resultSet.getNumberFormatter().setMinimumFractionDigits(decimals);
		return resultSet.getNumberFormatter().format(value);
	}

	/**
	 * Joins the base value string with the currency or unit prefix and suffix, separated by single
	 * spaces, e.g. prefix "$", empty suffix and value "12.50" give "$ 12.50". For mixed currency
	 * or unit only prefix and suffix appear unless the query view shows numbers for mixed values.
	 */
	@Override
	public String getBaseFormattedValue() {
        com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException = getBaseValueException();
		if(valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL
				|| valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NO_PRESENTATION) {
			return ""; //$NON-NLS-1$
		} else if(valueException != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL
				&& valueException != com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO) {
			return getBaseValueString();
		}
        ValueType valueType = getBaseValueType();
		// normal date time and string values do not support formatting
		// non-normal date-time values have the same representation as non-normal number values
		// so they must not be handled here
		if(valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NORMAL) {
			if(valueType.isDateTime() || valueType.isString()) {
				return getBaseValueString();
			}
		}
		String formattedValue = null;
		// The " %" suffix is added for PERCENT unless a single, non-mixed unit supplied the text,
		// e.g. no unit and value "12.50" give "12.50 %".
		boolean addPercentSuffixIfNeeded = true;
		IRsCurrencyUnit currencyUnit = getBaseCurrencyUnit();
		if(currencyUnit != null) {
			if(valueException == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO) {
				// outside of data entry, zero values follow the query view's zero presentation
				if(!isDataEntryEnabled()) {
					DataCell.ZeroPresentation zeroPresentation = resultSet.getQueryView().getZeroPresentation();
					if(zeroPresentation != DataCell.ZeroPresentation.NORMAL) {
						// the zero presentation is returned without prefix or suffix
						return getBaseValueString();
					}
				}
			}
			String prefix = currencyUnit.getPrefix();
			String suffix = currencyUnit.getSuffix();
			String value = null;
			if(currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit()) {
				if(resultSet.getQueryView().showNumbersForMixedValues()) {
					value = getBaseValueString();
				}
			} else {
				value = getBaseValueString();
				addPercentSuffixIfNeeded = false;
			}
			if(!prefix.equals("") && !suffix.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
				formattedValue = value == null ? prefix : (prefix + " " + value);	//$NON-NLS-1$
				formattedValue = formattedValue + " " + suffix;	//$NON-NLS-1$
			} else if(prefix.equals("") && suffix.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
				formattedValue = value == null ? "" : value; //$NON-NLS-1$
			} else if(!prefix.equals("")) { //$NON-NLS-1$
				formattedValue = value == null ? prefix : (prefix + " " + value); //$NON-NLS-1$
			} else {
				formattedValue = value == null ? suffix : (value + " " + suffix); //$NON-NLS-1$
			}
		} else {
			formattedValue = getBaseValueString();
		}
		// append percent symbol if needed
		if(addPercentSuffixIfNeeded) {
			if(valueType == ValueType.PERCENT) {
				formattedValue = formattedValue + " %";	//$NON-NLS-1$
			}
		}
		return formattedValue;
	}

	/**
	 * Display counterpart of getBaseRoundedValue: display value with display decimals.
	 */
	@Override
	public double getRoundedValue() {
		return round(getValue(), getDecimalPlaces());
	}

	/**
	 * Rounds half away from zero: round(2.345, 2) floors 234.5 + 0.5 + 0.000001 to 235, giving
	 * 2.35, and round(-2.345, 2) floors -234.5 + 0.5 - 0.000001 to -235, giving -2.35. The
	 * 0.000001 nudge absorbs products that land a hair off .5 in binary floating point.
	 */
	static double round(double value, int decimalPlaces) {
		final double factor = powerOf10(decimalPlaces);
		if (value < 0.0d) {			
			return Math.floor(value * factor + 0.5d - 0.000001) / factor;
		}
		return Math.floor(value * factor + 0.5d + 0.000001) / factor;
	}

	/**
	 * Get power of 10 for decimal places
	 *
	 * @param power - to which a power of 10 shall be determined
	 * @return resulting value
	 */
	private static double powerOf10(int power) {
		// Exponents 0 to 9 come from exact constants; others, including negatives such as -2
		// giving 0.01, go through Math.pow.
		switch (power) {
			case 0: return 1d;
			case 1: return 10d;
			case 2: return 100d;
			case 3: return 1_000d;
			case 4: return 10_000d;
			case 5: return 100_000d;
			case 6: return 1_000_000d;
			case 7: return 10_000_000d;
			case 8: return 100_000_000d;
			case 9: return 1_000_000_000d;
			default: return Math.pow(10, power);
		}
	}

	/**
	 * Only TIMESPAN cells accept this. Example: entering 5000 with sign reversal sends -5000 to
	 * the provider and caches 5000.
	 */
	@Override
	public void setValue(long newValue) {
		if(!isDataEntryEnabled())
			throw new UnsupportedOperationException();

		if(getValueType() != ValueType.TIMESPAN) {
			throw new UnsupportedOperationException();
		}

		if(hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		// The sign is reversed for the value sent to the provider. The cache keeps the value as
		// entered.
		long providerValue = newValue;
		if(getDataCell() != null && getDataCell().hasSignReversal()) {
			providerValue = -newValue;
		}
		providerDataEntrySupport.setValue(providerValue);
		calculatedTimeSpan = newValue;
		formattedValue = null;
		invalidValue = null;

		if(QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			resultSet.raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	/**
	 * Locking is offered only when data entry is enabled and the provider supports it.
	 */
	@Override
	public boolean supportsValueLocking() {
		if(!isDataEntryEnabled()) {
			return false;
		}
		return providerDataEntrySupport.supportsValueLocking();
	}

	/**
	 * Throws when locking is unsupported and returns early when the state already matches. A
	 * change raises RESULT_SET_POST_PROCESSING whatever the eventing switch says, and unlocking
	 * also resets the result set's provider value checks.
	 */
	@Override
	public void setValueLock(boolean lock) {
		if(!supportsValueLocking()) {
			throw new UnsupportedOperationException(); 
		}
		if(lock == isValueLocked()) {
			return; // nothing to do...
		}
		providerDataEntrySupport.setValueLock(lock);
		resultSet.raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING);
		if(!lock) {
			resultSet.resetProviderValueChecks();
		}
	}

	@Override
	public boolean isValueLocked() {
		if(!supportsValueLocking()) {
			throw new UnsupportedOperationException(); 
		}
		return providerDataEntrySupport.isValueLocked();
	}

	/**
	 * Orders two cells of the same query-view data cell; a null argument sorts after this one, and
	 * cells of different data cells raise ClassCastException. Value exceptions are compared first
	 * with NULL counted as ZERO; when the base types differ this applies only to a side of number
	 * type. Tied valid exceptions then compare by base value according to type, and differing base
	 * types at that point raise ApplicationProgramErrorException.
	 */
	@Override
	public int compareTo(IRsDataCell arg0) {
		if(arg0 == null) {
			return -1;
		}
		IRsDataCell other = (IRsDataCell) arg0;

		if(this.getDataCell() != other.getDataCell()) {
			throw new ClassCastException("Comparison of " + this.getDataCell().getText() //$NON-NLS-1$
										+ " and " + other.getDataCell().getText());	//$NON-NLS-1$
		}

        int valueExceptionComparison = 0;
        if(getBaseValueType() != other.getBaseValueType()) {
        	com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException1 = 
        			this.getValueException();
        	com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException valueException2 = 
        			other.getValueException();
        	if(this.getBaseValueType().isNumber()) {
        		valueException1 = valueException1 == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL 
        						? com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO : valueException1; 
        	}
        	if(other.getBaseValueType().isNumber()) {
        		valueException2 = valueException2 == com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL 
						? com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO : valueException2; 
        	}
        	valueExceptionComparison = valueException1.compareTo(valueException2);
        } else {
	        valueExceptionComparison = (this.getBaseValueException() == 
	        			com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL 
	        		? com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO 
	        		: this.getBaseValueException())
	        		.compareTo(other.getBaseValueException() == 
		        			com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.NULL 
		        		? com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException.ZERO 
		        		: other.getBaseValueException());
        }

		// A difference in exceptions decides the order; if they tie but this cell's display
		// exception is not a valid value, the cells count as equal.
		if(valueExceptionComparison != 0 || !this.getValueException().isValidValue()) {
			return valueExceptionComparison;
		}
		double diff;
		long lDiff;
		ValueType valueType = this.getBaseValueType();
		if(this.getBaseValueType() == other.getBaseValueType()) {
	        // Numbers compare by the sign of the difference of base values, so 2.5 against 3.0
	        // gives -1.
	        if(valueType.isNumber()) {
	        	diff = this.getBaseValue() - other.getBaseValue();
				if(diff == 0.0d) {
					return 0;
				} else if(diff < 0) {
					return -1;
				} else {
					return 1;
				}
			} else if(valueType.isDateBased()) {
				return this.getBaseDateValue().compareTo(other.getBaseDateValue());
			} else if(valueType.isString()) {
				return this.getBaseValueString().compareTo(other.getBaseValueString());
			} else if(valueType == ValueType.TIMESPAN) {
				lDiff = this.getBaseTimeSpan() - other.getBaseTimeSpan();
				if(lDiff == 0.0d) {
					return 0;
				} else if(lDiff < 0) {
					return -1;
				} else {
					return 1;
				}
			} else {
				// Types without a specific rule compare by their base formatted text.
				return this.getBaseFormattedValue().compareTo(other.getBaseFormattedValue());
			}
        } else {
            throw new ApplicationProgramErrorException("Different value types for result set data cells of " //$NON-NLS-1$
										  + "the same qv data cell"); //$NON-NLS-1$
        }
    }

	@Override
	public boolean getHasVirtualEntry() {
		return hasVirtualEntry;
	}
	
	@Override
	public void setListCalculationResult(boolean isResult) {
		isListCalculationResult = isResult;
	}
	
	@Override
	public boolean isListCalculationResult() {
		return isListCalculationResult;
	}

	/**
	 * Clears the invalid-value messages but leaves any stored rejected input string in place.
	 */
	@Override
	public void resetValueCheck() {
		if(!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		getInvalidValueMessages().clear();
	}
	
	/**
	 * The cell is its own permanent object, so getPermaObject returns this.
	 */
	@Override
	public boolean isPermaObject() {
		return true;
	}
	
	@Override
	public IRsDataCell getPermaObject() {
		return this;
	}
}
