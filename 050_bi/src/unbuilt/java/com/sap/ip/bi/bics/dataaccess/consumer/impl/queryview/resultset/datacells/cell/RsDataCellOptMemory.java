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
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.IListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.ReceiverList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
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
 * Reduced memory footprint implementation of {@link IRsDataCellInternal}.
 * Besides references to the tuple objects, only minimal content is stored per
 * instance.
 * <br>
 * If neccessary, additional internal state is stored in an encapsulated object,
 * which is created only when it is needed (e.g. by a setter call).<br>
 * Content that is shared among all cells is always retrieved via the ResultSet
 * object.
 */
public final class RsDataCellOptMemory implements IRsDataCellInternal {
	// Simple: Either a provider object or additional rare content
	private Object m_multiplexedContent;
	// row tuple of the cell; maybe null
	private RsAxisTupleBase m_rowsTuple;
	// column tuple of the cell; maybe null
	private RsAxisTupleBase m_columnsTuple;

	// ==========================================================================
	// Setup
	// ==========================================================================
	/**
	 * Sets up the object
	 * @param resultSet the result set, kept only for a cell without tuples
	 * @param providerCell the provider cell of this data cell
	 * @param columnsTuple the coordinate of the cell on the columns axis; can be null
	 * @param rowsTuple the coordinate of the cell on the rows axis; can be null
	 */
	public void setup(ResultSet resultSet, IProviderRsDataCell providerCell, RsAxisTupleBase columnsTuple, RsAxisTupleBase rowsTuple) {
		// Set members
		m_multiplexedContent = providerCell;
		// Storing the provider cell first resets the multiplexed slot to its plain provider state,
		// so a repeated setup discards rare content left from a previous use; the tuples then
		// decide how getResultSet finds the result set.
		m_columnsTuple = columnsTuple;
		m_rowsTuple = rowsTuple;

		// A cell without tuples keeps its result set in the rare content
		if (m_columnsTuple == null && m_rowsTuple == null) {
			// With no tuple there is nothing to ask for the result set, so it goes into freshly
			// created rare content; for a cell with a tuple the result set is reached through the
			// tuple and no rare content is made here.
			initRareContent(resultSet);
		}
	}

	// ==========================================================================
	// Setup n' teardown
	// ==========================================================================
	public void destroy() {
		// Afterwards getResultSet has neither a tuple nor rare content to use, and
		// getProviderObject has no provider cell, so no getter that needs either can work.
		m_rowsTuple = null;
		m_columnsTuple = null;
		m_multiplexedContent = null;
	}

	// ==========================================================================
	// RsDataCellInterface Implementation
	// ==========================================================================

	public QueryView getSelector() {
		// Both getSelector and getQueryView resolve the query view through the result set, not
		// through a stored field.
		return getResultSet().getQueryView();
	}

	public QueryView getQueryView() {
		return getResultSet().getQueryView();
	}

	public IProviderRsDataCell getProviderObject() {
		// The slot holds the provider cell directly until rare content is first needed; after that
		// the provider cell lives inside the rare content, so both states are handled here.
		if (m_multiplexedContent instanceof IProviderRsDataCell) {
			return (IProviderRsDataCell)m_multiplexedContent;
		} else {
			RsDataCellRareContent rareContent = (RsDataCellRareContent)m_multiplexedContent;
			return rareContent.getProviderCell();
		}
	}
	
	private RsDataCellRareContent getRareContent() {
		// Returns null while the slot still holds the bare provider cell; the callers below treat
		// null as nothing stored.
		if (m_multiplexedContent instanceof RsDataCellRareContent) {
			return (RsDataCellRareContent)m_multiplexedContent;
		} else {
			return null;
		}		
	}

	public ResultSet getResultSet() {
		// The rows tuple wins over the columns tuple; only a cell with no tuple at all uses the
		// result set that setup put into rare content.
		if (m_rowsTuple != null) {
			return m_rowsTuple.getResultSet();
		} else if (m_columnsTuple != null) {
			return m_columnsTuple.getResultSet();
		} else {
			return getRareContent().getResultSet();
		}
	}

	/**
	 * Returns the associated {@link IQvDataCell}.
	 *
	 * @return The {@link IQvDataCell} associated with this object.
	 */
	public IQvDataCell getDataCell() {
		// Looks up the shared qv data cell for this tuple pair in the result set's storage;
		// callers check for null, in which case defaults apply, such as two decimal places and no
		// scaling.
		return getResultSet().getDataCellsStorage().getQvDataCell(m_columnsTuple, m_rowsTuple);
	}

	/**
	 * Returns the coordinate of this cell on the passed axis.
	 * 
	 * @param axis
	 *            the axis
	 * @return the coordinate of this cell on the specified axis; null if the
	 *         axis does not exist for this cell
	 */
	public RsAxisTupleBase getAxisTuple(Axis axis) {
		// Any axis other than COLUMNS and ROWS yields null, just like a missing tuple.
		if (axis == Axis.COLUMNS) {
			return m_columnsTuple;
		} else if (axis == Axis.ROWS) {
			return m_rowsTuple;
		} else {
			return null;
		}
	}

	public boolean isDetail() {
		// A cell without tuples counts as detail; otherwise every present tuple must be detail,
		// and the rows tuple is only asked when the columns tuple was detail.
		boolean detail = true;
		if (m_columnsTuple != null) {
			detail = m_columnsTuple.isDetail();
		}
		if (m_rowsTuple != null && detail) {
			detail = m_rowsTuple.isDetail();
		}
		return detail;
	}

	public boolean hasAggregatedData() {
		// A cell without tuples reports aggregated data; otherwise one tuple with a member other
		// than a base member is enough, and the rows tuple is skipped once the columns tuple
		// already answered true.
		if (m_columnsTuple == null && m_rowsTuple == null) {
			return true;
		} else {
			boolean hasAggregatedData = false;
			if (m_columnsTuple != null) {
				hasAggregatedData = !m_columnsTuple.hasOnlyBaseMembers();
			}
			if (m_rowsTuple != null && !hasAggregatedData) {
				hasAggregatedData = !m_rowsTuple.hasOnlyBaseMembers();
			}
			return hasAggregatedData;
		}
	}

	public ValueException getValueException() {
		// A list calculation value overrides the cell only once it is completed; an incomplete one
		// falls back to the base exception, the same rule the other display getters follow.
		IListCalculationValue listCalculationValue = getListCalculationValue();
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getValueException();
		} else {
			return getBaseValueException();
		}
	}

	public ValueException getBaseValueException() {
		// Checked in this order: stored rejected input reports ERROR, a pending planning value
		// reports NORMAL even if the provider still holds an exception, and only then the
		// provider's exception is used. isDataEntryEnabled is tested first, so hasNewValue, which
		// throws without data-entry support, is never reached for a cell without that support.
		if (hasInvalidValueAssigned()) {
			return ValueException.ERROR;
		}

		if (isDataEntryEnabled() && hasNewValue()) {
			return ValueException.NORMAL;
		}

		return getProviderObject().getValueException();
	}

	public IRsCurrencyUnit getCurrencyUnit() {
		IListCalculationValue listCalculationValue = getListCalculationValue();
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getCurrencyUnit();
		} else {
			return getBaseCurrencyUnit();
		}
	}

	public IRsCurrencyUnit getBaseCurrencyUnit() {
		IRsCurrencyUnit currencyUnit = null;
		// Currency units are cached in a map shared through the result set's data cell storage, so
		// all cells with the same provider unit object, or the same unit string, share one
		// wrapper. Providers with currency support are keyed by their unit object, the others by
		// the plain string, whose wrapper also gets the query view's mixed symbol.
		final Map<Object, IRsCurrencyUnit> currencyUnitContainer = getResultSet().getDataCellsStorage().getCurrencyUnitContainer();
		IProviderRsDataCell cell = getProviderObject();
		if (cell instanceof IProviderRsDataCellCurrencyUnitSupport) {
			final IProviderRsCurrencyUnit providerCurrencyUnit = ((IProviderRsDataCellCurrencyUnitSupport)cell).getCurrencyUnit();
			currencyUnit = currencyUnitContainer.get(providerCurrencyUnit);
			if (currencyUnit == null) {
				currencyUnit = new RsCurrencyUnit(getQueryView(), providerCurrencyUnit);
				currencyUnitContainer.put(providerCurrencyUnit, currencyUnit);
			}
		} else {
			final String providerCuDimString = cell.getCurrencyUnitString();
			currencyUnit = currencyUnitContainer.get(providerCuDimString);
			if (currencyUnit == null) {
				currencyUnit = new RsCurrencyUnitBasedOnString(providerCuDimString, getQueryView().getMixedSymbol());
				currencyUnitContainer.put(providerCuDimString, currencyUnit);
			}
		}

		return currencyUnit;
	}

	public int getDecimalPlaces() {
		int decimals = 0;

		IListCalculationValue listCalculationValue = getListCalculationValue();
		// For a completed list calculation that reuses data cell formatting the chain is qv data
		// cell decimals, then the list calculation default, then 0; for example -1 from the data
		// cell and 3 from the list calculation give 3. A completed one that does not reuse it
		// takes the display value type's default.
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			if (listCalculationValue.useDataCellScalingAndDecimals()) {
				decimals = getQvDataCellDecimalPlaces();
				if (decimals < 0) {
					decimals = listCalculationValue.getDefaultDecimalPlaces();
				}

				if (decimals < 0) {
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

	public int getBaseDecimalPlaces() {
		// A negative qv data cell setting falls back to provider details when the provider has
		// them, else to the provider value type's default, and anything still negative is clamped
		// to 0. Without a qv data cell the helper returns 2, which is kept.
		int decimals = getQvDataCellDecimalPlaces();
		if (decimals < 0) {
			final IProviderRsDataCellDetailsSupport providerDataCellDetailSupport = getProviderRsDataCellDetailsSupport();
			if (providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
				decimals = providerDataCellDetailSupport.getDefaultDecimalPlaces();
			} else {
				decimals = getProviderObject().getValueType().getDefaultDecimalPlaces();
			}
		}

		if (decimals < 0) {
			decimals = 0;
		}
		return decimals;

	}

	public int getDefaultDecimalPlaces() {
		IListCalculationValue listCalculationValue = getListCalculationValue();
		// The list calculation default is used only for a completed list calculation that does not
		// reuse data cell formatting; every other case, including an incomplete one, uses the base
		// default.
		if (listCalculationValue == null || listCalculationValue.useDataCellScalingAndDecimals() || !listCalculationValue.isCompleted()) {
			return getBaseDefaultDecimalPlaces();
		} else {
			return listCalculationValue.getDefaultDecimalPlaces();
		}
	}

	public int getBaseDefaultDecimalPlaces() {
		// Provider details take precedence only when the provider both supports them and actually
		// has them.
		final IProviderRsDataCellDetailsSupport providerDataCellDetailSupport = getProviderRsDataCellDetailsSupport();
		if (providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
			return providerDataCellDetailSupport.getDefaultDecimalPlaces();
		} else {
			return getBaseValueType().getDefaultDecimalPlaces();
		}
	}

	private int getQvDataCellDecimalPlaces() {
		final IQvDataCell dataCell = getDataCell();
		if (dataCell != null) {
			return dataCell.getDecimalPlaces();
		} else {
			// Fallback when no qv data cell exists for this tuple pair.
			return 2;
		}

	}

	public int getScalingFactor() {
		int factor = 0;
		IListCalculationValue listCalculationValue = getListCalculationValue();
		// A completed list calculation that does not reuse data cell formatting leaves the factor
		// at 0, meaning no scaling. In the other cases a negative factor counts as unset: the list
		// calculation default is tried first where it applies, and anything still negative is
		// replaced by getDefaultScalingFactor.
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			if (listCalculationValue.useDataCellScalingAndDecimals()) {
				factor = getQvDataCellScalingFactor();
				if (factor < 0) {
					factor = listCalculationValue.getDefaultScalingFactor();
				}
			}
		} else {
			factor = getQvDataCellScalingFactor();
		}

		if (factor < 0) {
			factor = getDefaultScalingFactor();
		}

		return factor;

	}

	public int getDefaultScalingFactor() {
		IListCalculationValue listCalculationValue = getListCalculationValue();
		// Mirrors getScalingFactor: a completed list calculation gives its default only if it
		// reuses data cell scaling, otherwise 0; without one, provider details decide, with 0 as
		// the fallback.
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			if (listCalculationValue.useDataCellScalingAndDecimals()) {
				return listCalculationValue.getDefaultScalingFactor();
			} else {
				return 0;
			}
		} else {
			final IProviderRsDataCellDetailsSupport providerDataCellDetailSupport = getProviderRsDataCellDetailsSupport();
			if (providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
				return providerDataCellDetailSupport.getDefaultScalingFactor();
			} else {
				return 0;
			}

		}
	}

	private int getQvDataCellScalingFactor() {
		final IQvDataCell dataCell = getDataCell();
		if (dataCell != null) {
			return dataCell.getScalingFactor();
		} else {
			// Without a qv data cell no scaling is applied.
			return 0;
		}
	}

	public int getNumericalPrecision() {
		IListCalculationValue listCalculationValue = getListCalculationValue();
		// This precision bounds the rounding in getValue; the fallback is the display value type's
		// default precision.
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getNumericalPrecision();
		} else {
			final IProviderRsDataCellDetailsSupport providerDataCellDetailSupport = getProviderRsDataCellDetailsSupport();
			if (providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails()) {
				return providerDataCellDetailSupport.getNumericalPrecision();
			} else {
				return getValueType().getDefaultPrecision();
			}
		}
	}

	public ValueType getValueType() {
		IListCalculationValue listCalculationValue = getListCalculationValue();
		// getValueType follows a completed list calculation, while getBaseValueType reads the
		// provider.
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getValueType();
		} else {
			return getProviderObject().getValueType();
		}
	}

	public ValueType getBaseValueType() {
		return getProviderObject().getValueType(); 
	}

	public double getRoundedValue() {
		// Rounds the display value to the display decimals, whereas getBaseRoundedValue rounds the
		// unscaled provider-side value to the base decimals.
		return round(getValue(), getDecimalPlaces());
	}

	public double getBaseRoundedValue() {
		return round(getBaseValue(), getBaseDecimalPlaces());	
	}
	
	public double getValue() {
		final ValueType vt = getValueType();
		// Non-numeric types and every exception other than NORMAL yield 0, so callers must check
		// getValueException to tell a real zero from a missing value.
		if (vt == null || vt.isNumber() == false || getValueException() != ValueException.NORMAL) {
			return 0;
		}

		IListCalculationValue listCalculationValue = getListCalculationValue();
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getValue();
		} else {
			// A pending planning value is stored in display terms by setValue, so it is returned
			// as is, without scaling, sign reversal or rounding.
			if (isDataEntryEnabled() && hasNewValue()) {
				return getRareContent().getPlanningValue();
			}

			final IProviderRsDataCell cell = getProviderObject();

			double calculatedValue;
			// INTEGER cells are read through getInt, every other numeric type through getValue.
			if (cell.getValueType() == ValueType.INTEGER) {
				calculatedValue = cell.getInt();
			} else {
				calculatedValue = cell.getValue();
			}

			// Sign reversal comes before scaling; since both steps are linear the order does not
			// change the result.
			if (getDataCell() != null && getDataCell().hasSignReversal()) {
				calculatedValue = -calculatedValue;
			}

			// Scaling divides by ten to the power of the factor and widens the rounding precision
			// by the same amount, so digits moved behind the point are kept. For example a
			// provider value of 28990 with scaling 3 and precision 2 becomes 28.99, rounded to 5
			// places.
			final int scaling = getScalingFactor();
			int calculatedPrecision = getNumericalPrecision();
			if (scaling > 0) {
				calculatedValue /= powerOf10(scaling);
				calculatedPrecision += scaling;
			}

			// Round calculated value to provider/standard precision
			// Else numbers like 28.99999999 are shown
			calculatedValue = round(calculatedValue, calculatedPrecision);
			return calculatedValue;
		}
	}

	public double getBaseValue() {
		final ValueType vt = getBaseValueType();
		if (vt == null || vt.isNumber() == false || getBaseValueException() != ValueException.NORMAL) {
			return 0;
		}

		// The planning value is kept in display terms, so it is turned back into provider terms:
		// multiplied by ten to the scaling factor and negated under sign reversal. For example
		// 12.5 with scaling 3 and sign reversal gives -12500. A qv data cell factor of -1 falls
		// back to getScalingFactor, as in setValue.
		if (isDataEntryEnabled() && hasNewValue()) {
			double result = getRareContent().getPlanningValue();

			int scalingFactor = getQvDataCellScalingFactor();
			if (scalingFactor == -1) {
				scalingFactor = getScalingFactor();
			}
			if (scalingFactor > 0) {
				result = result *= powerOf10(scalingFactor);
			}
			if (getDataCell() != null && getDataCell().hasSignReversal()) {
				result = -result;
			}
			return result;
		}

		// Without pending input the raw provider value is returned with no scaling, sign reversal
		// or rounding.
		final IProviderRsDataCell providerCell = getProviderObject();
		if (providerCell.getValueType() == ValueType.INTEGER) {
			return providerCell.getInt();
		} else {
			return providerCell.getValue();
		}
	}
	
	public double getOriginalValue() {
		// Always throws; this cell keeps no separate copy of an original value.
		throw new UnsupportedOperationException("Disabled (temporarily) due to memory optimizations. Do you really need this?");
	}

	public long getTimeSpan() {
		// Only TIMESPAN cells with a NORMAL exception yield a span; everything else returns 0.
		if (getValueType() != ValueType.TIMESPAN || getValueException() != ValueException.NORMAL) {
			return 0;
		}

		// if there is a pending change or a list calculation
		// the full application side logic should be applied
		IListCalculationValue listCalculationValue = getListCalculationValue();

		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getTimeSpan();
		} else {
			if (isDataEntryEnabled() && hasNewValue()) {
				// take the current value from the application
				return getRareContent().getPlanningTimeSpan();
			} else {
				// a freshly fetched value is still represented by the Provider
				// object
				final IProviderRsDataCell providerCell = getProviderObject();
				// The provider span is in provider terms and gets the sign reversal here, whereas
				// the planning span above is stored in display terms already.
				long timeSpan = providerCell.getTimeSpan();
				
				final IQvDataCell qvDataCell = getDataCell();
				if (qvDataCell != null && qvDataCell.hasSignReversal()) {
					timeSpan = -timeSpan;
				}
				return timeSpan;
			}
		}
	}

	public long getBaseTimeSpan() {
		// Inverse of getTimeSpan: the planning span, stored in display terms, is negated under
		// sign reversal to give the provider-side span, while the provider span is returned
		// unchanged. For example a planning span of 600 under sign reversal yields -600.
		if (getBaseValueType() != ValueType.TIMESPAN || getBaseValueException() != ValueException.NORMAL) {
			return 0;
		}

		if (isDataEntryEnabled() && hasNewValue()) {
			long timeSpan = getRareContent().getPlanningTimeSpan();

			if (getDataCell() != null && getDataCell().hasSignReversal()) {
				timeSpan = -timeSpan;
			}
			return timeSpan;
		} else {
			return getProviderObject().getTimeSpan();
		}
	}   

	/**
	 * Not supported by the optimized memory implementation of data cell.
	 */
	public long getOriginalTimeSpan() {
		// Always throws, like getOriginalValue.
		throw new UnsupportedOperationException("Disabled (temporarily) due to memory optimizations. Do you really need this?");
	}

	public Date getDate() {
		// Dates get neither sign reversal nor scaling on any path; other types and exceptions
		// other than NORMAL yield null.
		if (getValueType() != ValueType.CALENDAR_DAY || getValueException() != ValueException.NORMAL) {
			return null;
		}

		IListCalculationValue listCalculationValue = getListCalculationValue();
		if (listCalculationValue != null && listCalculationValue.isCompleted()) {
			return listCalculationValue.getDate();
		} else {
			if (isDataEntryEnabled() && hasNewValue()) {
				// planning date value always stands for itself (regardless of
				// SignMethod!)
				return getRareContent().getPlanningDateValue();
			}

			return getProviderObject().getDate();
		}
	}

	public Date getBaseDateValue() {
		// Same rules as getDate without the list calculation layer.
		if (getBaseValueType() != ValueType.CALENDAR_DAY || getBaseValueException() != ValueException.NORMAL) {
			return null;
		}

		if (isDataEntryEnabled() && hasNewValue()) {
			return getRareContent().getPlanningDateValue();
		}

		return getProviderObject().getDate();
	}

	/**
	 * Not supported by the optimized memory implementation of data cell.
	 */
	public java.util.Date getOriginalDate() {
		throw new UnsupportedOperationException("Disabled (temporarily) due to memory optimizations. Do you really need this?");
	}

	public String getFormattedValue() {
		// Rejected input is shown exactly as typed; otherwise formatting is delegated to the
		// result set's shared data cell formatter.
		final String invalidValue = getInvalidValue();
		if (invalidValue != null) {
			return invalidValue;
		} else {
			return getResultSet().getDataCellFormatter().getFormattedValue(this);
		}		
	}

	public String getBaseFormattedValue() {
		final ValueException valueException = getBaseValueException();
		if (valueException == ValueException.NULL || valueException == ValueException.NO_PRESENTATION) {
			return "";
		}

		// base value is an error
		if (valueException != ValueException.NORMAL && valueException != ValueException.ZERO) {
			return getBaseValueString();
		}

		final ValueType valueType = getBaseValueType();
		// Value is not a double
		if (valueException == ValueException.NORMAL && (valueType.isDateTime() || valueType.isString())) {
			return getBaseValueString();
		}

		String formattedValue = null;
		boolean addPercentSuffixIfNeeded = true;
		final IRsCurrencyUnit currencyUnit = getBaseCurrencyUnit();
		// has currency
		if (currencyUnit != null) {
			// For a zero in a cell without data entry, a zero presentation other than NORMAL makes
			// the zero text from getBaseValueString replace the whole currency decoration.
			if ((valueException == ValueException.ZERO) && !isDataEntryEnabled()) {
				final DataCell.ZeroPresentation zeroPresentation = getQueryView().getZeroPresentation();
				if (zeroPresentation != DataCell.ZeroPresentation.NORMAL) {
					return getBaseValueString();
				}
			}

			final String prefix = currencyUnit.getPrefix();
			final String suffix = currencyUnit.getSuffix();
			String value = null;

			// A single currency or unit always shows the number and suppresses the percent suffix;
			// a mixed one shows the number only if the query view asks for numbers on mixed
			// values, otherwise only prefix and suffix remain.
			if (currencyUnit.isMixedCurrency() == false && currencyUnit.isMixedUnit() == false) {
				value = getBaseValueString();
				addPercentSuffixIfNeeded = false;
			} else {
				if (getQueryView().showNumbersForMixedValues()) {
					value = getBaseValueString();
				}
			}

			// Prefix and suffix are joined to the value with single spaces and empty parts are
			// left out; for example an empty prefix, suffix EUR and value 1,234.50 give "1,234.50
			// EUR", and without a value just "EUR".
			if (prefix.equals("") == false && suffix.equals("") == false) {
				final String prefixAndValue = value == null ? prefix : prefix + " " + value;

				formattedValue = prefixAndValue + " " + suffix;
			} else if (prefix.equals("") && suffix.equals("")) {
				formattedValue = value == null ? "" : value;
			} else if (prefix.equals("") == false) {
				formattedValue = value == null ? prefix : prefix + " " + value;
			} else {
				formattedValue = value == null ? suffix : value + " " + suffix;
			}
		} else {
			formattedValue = getBaseValueString();
		}

		// Percent values with no currency unit, or with a mixed one, get " %" appended, for
		// example "12.50 %".
		if (addPercentSuffixIfNeeded && valueType == ValueType.PERCENT) {
			formattedValue += " " + "%";
		}

		return formattedValue;
		
	}

	public String getValueString() {
		// Same precedence as getFormattedValue: rejected input first, then the shared formatter.
		final String invalidValue = getInvalidValue();

		if (invalidValue != null) {
			return invalidValue;
		} else {
			return getResultSet().getDataCellFormatter().getValueString(this);
		}
	}

	public String getBaseValueString() {
		// The checks run in order: NULL and NO_PRESENTATION give an empty string, any other
		// exception except ZERO gives the query view's exception text, then calendar days, time
		// spans and strings use their own formatting.
		final ValueException valueException = getBaseValueException();
		final ValueType valueType = getBaseValueType();
		if (valueException == ValueException.NULL || valueException == ValueException.NO_PRESENTATION) {
			return "";
		}

		// base value is an error like 'ValueException.DIVIDE_BY_NULL'
		if (valueException != ValueException.NORMAL && valueException != ValueException.ZERO) {
			return getQueryView().getValueExceptionText(valueException);
		}

		if (valueType == ValueType.CALENDAR_DAY) {
			return getResultSet().getCalendarDayFormatter().format(getBaseDateValue());
		}
		if (valueType == ValueType.TIMESPAN) {
			return getResultSet().getTimeSpanFormatter().format(getBaseTimeSpan());
		}

		if (valueType.isString()) {
			return getProviderObject().getString();
		}

		// Zero presentation applies only when data entry is off. EMPTY_STRING and CUSTOM_STRING
		// replace the number, any other setting falls through to the numeric text.
		if ((valueException == ValueException.ZERO) && !isDataEntryEnabled()) {
			final DataCell.ZeroPresentation zeroPresentation = getQueryView().getZeroPresentation();

			if (zeroPresentation == DataCell.ZeroPresentation.EMPTY_STRING) {
				return "";
			} else if (zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING) {
				return getQueryView().getZeroPresentationCustomString();
			}
		}

		// The unscaled base value is rounded, and the number formatter from the result set is set
		// to exactly that many fraction digits on every call, overwriting its earlier setting; for
		// example 1234.5 with 2 decimals is formatted with two fraction digits.
		double value = getBaseValue();
		final int decimals = getBaseDecimalPlaces();
		value = round(value, decimals);

		final INumberFormatterBase numberFormatter = getResultSet().getNumberFormatter();

		numberFormatter.setMaximumFractionDigits(decimals);
		numberFormatter.setMinimumFractionDigits(decimals);

		return numberFormatter.format(value);
	}

	/**
	 * Reverts the scaling and sign reversal applied to a displayed value.
	 */
	private double revertModifications(double value) {
		// Without a qv data cell the value is returned unchanged; otherwise it is multiplied by
		// ten to the scaling factor and negated under sign reversal, undoing the steps getValue
		// applies.
		double calcValue = value;

		final IQvDataCell qvDataCell = getDataCell();
		if (qvDataCell != null) {
			final int scaling = getScalingFactor();
			if (scaling > 0) {
				calcValue *= powerOf10(scaling);
			}

			if (qvDataCell.hasSignReversal()) {
				calcValue = -calcValue;
			}
		}
		return calcValue;
	}

	public String getFormattedCurrencyUnitScaling() {
		return getResultSet().getDataCellFormatter().getFormattedCurrencyUnitScaling(this);
	}

	private static double round(final double value, final int decimalPlaces) {
		// Rounds half away from zero: the 1e-6 nudge moves a product lying a hair short of the .5
		// boundary across it, upward for positives and downward for negatives. For example
		// round(2.345, 2) floors 235.000001 to 235, giving 2.35, and round(-2.345, 2) floors
		// -234.000001 to -235, giving -2.35. A negative decimal count makes the factor a fraction
		// and rounds to tens or hundreds.
		double factor = powerOf10(decimalPlaces);
		if (value < 0) {
			return Math.floor(value * factor + 0.5 - 1e-6) / factor;
		} else {
			return Math.floor(value * factor + 0.5 + 1e-6) / factor;
		}
	}

	private static double powerOf10(final int power) {
		// Literals cover exponents 0 to 9; every other exponent, negatives included, goes to
		// Math.pow.
		switch (power) {
		case 0:
			return 1.0;
		case 1:
			return 1e1;
		case 2:
			return 1e2;
		case 3:
			return 1e3;
		case 4:
			return 1e4;
		case 5:
			return 1e5;
		case 6:
			return 1e6;
		case 7:
			return 1e7;
		case 8:
			return 1e8;
		case 9:
			return 1e9;
		default:
			return Math.pow(10, power);
		}
	}

	public boolean hasListCalculationValue() {
		// True even for an incomplete list calculation value, which is already enough to disable
		// data entry.
		return getListCalculationValue() != null;
	}

	/**
	 * Returns the list calculation value of this data cell. List calculation
	 * values are cell values which are calculated from another cell value via
	 * list calculation.
	 * 
	 * @return the list calculation value object if there is one, null otherwise
	 */
	public IListCalculationValue getListCalculationValue() {
		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return null;
		} else {
			return rareContent.getListCalculationValue();
		}
	}

	/**
	 * Resets the list calculation value.
	 */
	public void resetListCalculationValue() {
		setListCalculationValue(null);
	}

	/**
	 * @see #getListCalculationValue()
	 */
	public void setListCalculationValue(
			ListCalculationValue listCalculationValue) {
		// Rare content is created only for a non-null value, so resetting a cell that never had
		// rare content allocates nothing.
		if (listCalculationValue != null) {
			initRareContent();
		}
		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent != null) {
			rareContent.setListCalculationValue(listCalculationValue);
		}
	}

	/**
	 * List calculation results are memorized data cells of list calculations
	 * to avoid their re-calculation
	 */
	public void setListCalculationResult(boolean isResult) {
		// Only marking a cell as a result creates rare content; clearing the mark on a bare cell
		// is a no-op.
		if (isResult) {
			initRareContent();
		}

		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent != null) {
			rareContent.setListCalculationResult(isResult);
		}
	}

	/**
	 * List calculation results are memorized data cells of list calculations
	 * to avoid their re-calculation
	 */
	public boolean isListCalculationResult() {
		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return false;
		} else {
			return rareContent.isListCalculationResult();
		}

	}

	private boolean hasInvalidValueAssigned() {
		return getInvalidValue() != null;
	}

	/**
	 * Returns the input value if it could not be converted.
	 */
	public String getInvalidValue() {
		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent == null) {
			return null;
		} else {
			return rareContent.getInvalidValue();
		}
	}

	/**
	 * Resets the invalid value so that hasInvalidValueAssigned returns false.
	 */
	private void resetInvalidValue() {
		setInvalidValue(null);
	}

	/**
	 * Stores an invalid value.
	 */
	private void setInvalidValue(String value) {
		// Storing text creates rare content; clearing it leaves a bare cell bare.
		if (value != null) {
			initRareContent();
		}

		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent != null) {
			rareContent.setInvalidValue(value);
		}
	}

	/*
	 * Retrieves this value from the data provider.
	 */
	public boolean supportsValueLocking() {
		// Data entry must be enabled first; that check also means the provider supports data entry
		// before its capability is used.
		if (!isDataEntryEnabled()) {
			return false;
		}
		IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		return providerDataEntrySupport.supportsValueLocking();
	}

	public void setValueLock(boolean lock) {
		// isValueLocked itself requires locking support, and the provider is only called when the
		// lock state actually changes. A change raises RESULT_SET_POST_PROCESSING, and unlocking
		// also makes the result set reset its provider value checks.
		if (!supportsValueLocking()) {
			throw new UnsupportedOperationException();
		}

		if (lock != isValueLocked()) {
			IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();

			providerDataEntrySupport.setValueLock(lock);

			getResultSet().raiseEvent(EventTypes.RESULT_SET_POST_PROCESSING);

			// Unlocking resets the provider value checks
			if (!lock) {
				getResultSet().resetProviderValueChecks();
			}
		}
	}

	public boolean isValueLocked() {
		if (!supportsValueLocking()) {
			throw new UnsupportedOperationException();
		}
		IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		return providerDataEntrySupport.isValueLocked();
	}

	/*
	 * Discards the user's input and reverts the value to what is known at the data
	 * provider
	 */
	public void resetValue() {
		// The provider reverts first, then the locally stored rejected text is cleared so
		// getBaseValueException no longer reports ERROR; listeners are notified through the new or
		// the legacy eventing, as QvEventingSwitch selects.
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}

		IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		providerDataEntrySupport.revertValue();

		resetInvalidValue();

		if (QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	public boolean supportsStringInput() {
		return isDataEntryEnabled();
	}

	public boolean setInputString(String string, boolean autoCorrect) {
		// Always throws; the one-argument overload is the supported way to enter text.
		throw new UnsupportedOperationException();
	}

	public boolean setInputString(String string) {
		// String input goes through setValue(String), which parses it according to the cell's
		// value type.
		return setValue(string);
	}

	public String getInputString() {
		// The text offered for editing is the display value string, including any rejected input.
		return getValueString();
	}

	public boolean hasInputString() {
		return supportsStringInput();
	}

	public void setValue(double newValue) {
		// Refused when data entry is off and for calendar-day and time-span cells, which have
		// their own overloads.
		if (!isDataEntryEnabled() || getValueType() == ValueType.CALENDAR_DAY || getValueType() == ValueType.TIMESPAN) {
			throw new UnsupportedOperationException();
		}

		if (hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		// The value arrives in display terms and is turned into provider terms: a qv data cell
		// factor of -1 switches to getScalingFactor, a positive factor multiplies by ten to that
		// power, and sign reversal negates. For example 12.5 with scaling 3 and sign reversal
		// reaches the provider as -12500.
		int scaling = getQvDataCellScalingFactor();
		if (scaling == -1) {
			// force application scaling as there is no data cell support
			scaling = getScalingFactor();
		}
		double providerValue = newValue;
		if (scaling > 0) {
			providerValue *= powerOf10(scaling);
		}

		if (getDataCell() != null && getDataCell().hasSignReversal()) {
			providerValue = -providerValue;
		}

		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		providerDataEntrySupport.setValue(providerValue);

		// The unconverted display value is kept in rare content so getValue can return it directly
		// while the input is pending; rare content has to exist before it is read back on the next
		// line.
		initRareContent();
		getRareContent().setPlanningValue(newValue);

		// Clearing the rejected text at the end lets a successful numeric entry replace earlier
		// invalid input.
		resetInvalidValue();

		if (QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}

	}

	public void setValue(Date newValue) {
		// Throws unless data entry is on and the display type is CALENDAR_DAY or DATE_TIME, since
		// && binds tighter than ||.
		if (!isDataEntryEnabled() || getValueType() != ValueType.CALENDAR_DAY && getValueType() != ValueType.DATE_TIME) {
			throw new UnsupportedOperationException();
		}

		if (hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();

		// Under sign reversal the date's milliseconds since the epoch are negated for the
		// provider, while rare content keeps the date as entered.
		if (getDataCell() != null && getDataCell().hasSignReversal()) {
			providerDataEntrySupport.setValue(new Date(-newValue.getTime()));
		} else {
			providerDataEntrySupport.setValue(newValue);
		}

		initRareContent();
		getRareContent().setPlanningDateValue(newValue);

		resetInvalidValue();

		if (QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}

	}

	public boolean setValue(String newValue) {
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		try {
			if (hasInvalidValue()) {
				getInvalidValueMessages().clear();
			}
			// Null or empty input means undo: resetValue reverts the provider and notifies, and
			// nothing is parsed.
			if (newValue == null || newValue.length() == 0) {
				resetValue();
			} else {
				// Earlier rejected text is cleared before parsing so the nested setter starts
				// clean; if parsing fails the catch stores the new text instead.
				resetInvalidValue();

				final ValueType valueType = getValueType();
				if (valueType == ValueType.CALENDAR_DAY) {
					Date date = getResultSet().getCalendarDayFormatter().parse(newValue);
					setValue(date);
				} else if (valueType == ValueType.TIMESPAN) {
					long timeSpan = getResultSet().getTimeSpanFormatter().parse(newValue);
					setValue(timeSpan);
				} else {
					String parseString = newValue;
					int factor = 1;
					// With bracket sign presentation an input enclosed in parentheses is negative,
					// so "(12.5)" parses "12.5" and stores -12.5. The input is non-empty here, so
					// charAt(0) always has a character to read.
					if ((getQueryView().getSignPresentation() == SignPresentation.BRACKETS) && parseString.charAt(0) == '(' && parseString.charAt(parseString.length() - 1) == ')') {
						factor = -1;
						parseString = parseString.substring(1, parseString.length() - 1);
					}
					final double parseResult = getResultSet().getNumberFormatter().parseDouble(parseString);
					setValue(parseResult * factor);
				}
			}
		} catch (ParseException e) {
			// A ParseException from any of the three parsers lands here: an ERROR message naming
			// the data cell text and the input joins the invalid-value messages, and the raw text
			// is stored, so getFormattedValue echoes it and getBaseValueException reports ERROR.
			IMessage message = getQueryView().getMessageManagerBase().createMessage(Level.ERROR, IObjectProviderAccess.class, "InvalidFormat", new Object[] {
			getDataCell().getText(), newValue });
			getInvalidValueMessages().add(message);
			setInvalidValue(newValue);
		}

		// Notification runs on every path, including after a nested setter or resetValue has
		// already notified.
		if (QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
		// Returns false exactly when the input was rejected and stored as invalid text.
		return !hasInvalidValueAssigned();
	}

	public void setValue(long newValue) {
		// Only TIMESPAN cells with data entry accept a span; sign reversal applies only to the
		// provider copy, while rare content keeps the entered span, which getTimeSpan returns
		// unchanged.
		if (!isDataEntryEnabled() || getValueType() != ValueType.TIMESPAN) {
			throw new UnsupportedOperationException();
		}

		if (hasInvalidValue()) {
			getInvalidValueMessages().clear();
		}

		long providerTimeSpan = newValue;
		if (getDataCell() != null && getDataCell().hasSignReversal()) {
			providerTimeSpan = -newValue;
		}

		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		providerDataEntrySupport.setValue(providerTimeSpan);

		initRareContent();
		getRareContent().setPlanningTimeSpan(newValue);

		resetInvalidValue();

		if (QvEventingSwitch.isNewEventingEnabled) {
			getResultSet().notifyHasNewData();
		} else {
			getResultSet().raiseEvent(EventTypes.RESULT_SET_NEW_DATA);
		}
	}

	/**
	 * Parses without storing a value. Empty input counts as valid.
	 */
	public boolean validateInputString(String string) {
		// Uses the same parsers and bracket stripping as setValue(String); the sign does not
		// matter for validation, so no factor is computed.
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		try {
			if (string == null || string.length() == 0) {
				return true;
			} else {
				final ValueType valueType = getValueType();
				if (valueType == ValueType.CALENDAR_DAY) {
					getResultSet().getCalendarDayFormatter().parse(string);
				} else if (valueType == ValueType.TIMESPAN) {
					getResultSet().getTimeSpanFormatter().parse(string);
				} else {
					String parseString = string;
					if ((getQueryView().getSignPresentation() == SignPresentation.BRACKETS) && parseString.charAt(0) == '(' && parseString.charAt(parseString.length() - 1) == ')') {
						parseString = parseString.substring(1, parseString.length() - 1);
					}
					getResultSet().getNumberFormatter().parseDouble(parseString);
				}
			}
		} catch (ParseException e) {
			return false;
		}

		return true;
	}

	public boolean hasInvalidValue() {
		// Local rejected text and a rejection reported by the provider both count.
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}

		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		return hasInvalidValueAssigned() || providerDataEntrySupport.hasInvalidValue();
	}

	/**
	 * Never returns null. A list from the provider is returned as is, so clear() acts on the
	 * provider's messages.
	 */
	public List<IMessage> getInvalidValueMessages() {
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}

		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();

		List<IMessage> result = providerDataEntrySupport.getInvalidValueMessages();

		if (result == null) {
			return new ArrayList<IMessage>(0);
		} else {
			return result;
		}
	}

	public boolean isDataEntryEnabled() {
		// All conditions must hold: the provider supports data entry, a qv data cell exists, no
		// list calculation value is attached (not even an incomplete one), the provider's value
		// exception is a valid value, and both provider and qv data cell allow entry. The setters
		// rely on this check to know that getProviderDataEntrySupport returns non-null.
		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		if (providerDataEntrySupport == null) {
			return false;
		}
		final IQvDataCell dataCell = getDataCell();
		if (dataCell == null || hasListCalculationValue() || getProviderObject().getValueException().isValidValue() == false) {
			return false;
		}

		return providerDataEntrySupport.isDataEntryEnabled() && dataCell.isDataEntryEnabled();
	}

	private IProviderRsDataCellDataEntrySupport getProviderDataEntrySupport() {
		// Optional provider capabilities are detected with instanceof on the provider cell; null
		// means the capability is absent.
		IProviderRsDataCell providerCell = getProviderObject();
		if (providerCell instanceof IProviderRsDataCellDataEntrySupport) {
			return (IProviderRsDataCellDataEntrySupport)providerCell;
		} else {
			return null;
		}
	}

	private IProviderRsDataCellDetailsSupport getProviderRsDataCellDetailsSupport() {
		final IProviderRsDataCell providerCell = getProviderObject();
		if (providerCell instanceof IProviderRsDataCellDetailsSupport) {
			return (IProviderRsDataCellDetailsSupport)providerCell;
		} else {
			return null;
		}
	}

	public boolean hasNewValue() {
		// Unlike isDataEntryEnabled this throws when the provider lacks data-entry support.
		// Rejected text counts as new input even when the provider has nothing pending.
		final IProviderRsDataCellDataEntrySupport providerDataEntrySupport = getProviderDataEntrySupport();
		if (providerDataEntrySupport == null) {
			throw new UnsupportedOperationException();
		}

		if (hasInvalidValueAssigned()) {
			return true;
		}

		return providerDataEntrySupport.hasNewValue();
	}

	public boolean getHasVirtualEntry() {
		// Providers without virtual-entry support report false.
		final IProviderRsDataCell providerCell = getProviderObject();
		if (providerCell instanceof IProviderRsDataCellVirtualEntrySupport) {
			return ((IProviderRsDataCellVirtualEntrySupport)providerCell).getHasVirtualEntry();
		} else {
			return false;
		}
	}

	public QvException.AlertLevel getMaxAlertLevel() {
		// The alert helpers are static on RsDataCellRareContent and receive the rare content,
		// which is null for cells that never stored any optional state.
		return RsDataCellRareContent.getMaxAlertLevel(getRareContent());
	}

	public void setAlertThreshold(QvThreshold threshold, IRsDataCell sourceDataCell) {
		// Rare content is created before the threshold is stored; then the threshold's listeners
		// hear about this cell and its source cell, and the result set records the threshold as
		// well.
		initRareContent();
		getRareContent().setAlertThreshold(threshold, sourceDataCell);

		threshold.notifyListeners(this, sourceDataCell);

		getResultSet().setAlertThreshold(threshold);
	}

	public void resetAlertInfos() {
		// Nothing happens when no rare content exists, and a reset does not turn rare content back
		// into a bare provider cell.
		RsDataCellRareContent rareContent = getRareContent();
		if (rareContent != null) {
			rareContent.resetAlertInfos();
		}
	}

	public int countAlerts() {
		return RsDataCellRareContent.countAlerts(getRareContent());
	}

	public IQvThreshold getMaxAlertThreshold() {
		return RsDataCellRareContent.getMaxAlertThreshold(getRareContent());
	}

	public List<IQvThreshold> getAlertThresholds() {
		return RsDataCellRareContent.getAlertThresholds(getRareContent());
	}

	public int compareTo(IRsDataCell arg0) {
		// A null argument sorts after this cell. Cells are only comparable within one qv data
		// cell; otherwise a ClassCastException naming both cells' texts is thrown.
		if (arg0 == null) {
			return -1;
		}

		final IRsDataCell other = arg0;

		int valueExceptionComparison = 0;

		// Cells of the same DataCell object are comparable
		if (getDataCell() != other.getDataCell()) {
			throw new ClassCastException("Comparison of " + getDataCell().getText() + " and " + other.getDataCell().getText());
		}

		// decide wheter calculated values should take part of the comarison
		if (getBaseValueType() != other.getBaseValueType()) {
			// With different base types the display exceptions are compared, NULL counting as ZERO
			// only on a numeric side; with equal base types the base exceptions are compared and
			// NULL always counts as ZERO, so a NULL ties with a ZERO.
			ValueException valueException1 = getValueException();
			ValueException valueException2 = other.getValueException();
			if (getBaseValueType().isNumber()) {
				valueException1 = valueException1 == ValueException.NULL ? ValueException.ZERO : valueException1;
			}
			if (other.getBaseValueType().isNumber()) {
				valueException2 = valueException2 == ValueException.NULL ? ValueException.ZERO : valueException2;
			}
			valueExceptionComparison = valueException1.compareTo(valueException2);
		} else { // let base values do all of the comparison
			valueExceptionComparison = (getBaseValueException() == ValueException.NULL ? ValueException.ZERO : getBaseValueException()).compareTo(other.getBaseValueException() == ValueException.NULL ? ValueException.ZERO : other.getBaseValueException());
		}

		// if value exceptions allow for real value comparison
		if (valueExceptionComparison == 0 && getValueException().isValidValue()) {
			ValueType valueType = getBaseValueType();
			if (getBaseValueType() == other.getBaseValueType()) {
				if (valueType.isNumber()) {
					double diff = getBaseValue() - other.getBaseValue();
					if (diff == 0) {
						return 0;
					}
					if (diff < 0) {
						return -1;
					}
					return 1;
				} else if (valueType.isDateBased()) {
					return getBaseDateValue().compareTo(other.getBaseDateValue());
				} else if (valueType.isString()) {
					return getBaseValueString().compareTo(other.getBaseValueString());
				} else if (valueType == ValueType.TIMESPAN) {
					long diff = getBaseTimeSpan() - other.getBaseTimeSpan();
					if (diff == 0) {
						return 0;
					}
					if (diff < 0) {
						return -1;
					}
					return 1;
				}
				else {
					return getBaseFormattedValue().compareTo(other.getBaseFormattedValue());
				}
			} else {
				throw new ApplicationProgramErrorException("Different value types for result set data cells of the same qv data cell");
			}
		}

		return valueExceptionComparison;
	}

	public IRsDataCellInternal getSimilarDataCell(IQvCharacteristicMember[] differences) {
		// Each present tuple is swapped for its counterpart with the given member differences; if
		// either axis has no counterpart there is no similar cell. A missing axis uses index 0 in
		// the result set lookup, so a cell without tuples maps to cell (0, 0).
		RsAxisTupleBase currentRowsTuple = getAxisTuple(Axis.ROWS);
		if (currentRowsTuple != null) {
			currentRowsTuple = currentRowsTuple.getSimilarTuple(differences);
			if (currentRowsTuple == null) {
				return null;
			}
		}

		RsAxisTupleBase currentColumnsTuple = getAxisTuple(Axis.COLUMNS);
		if (currentColumnsTuple != null) {
			currentColumnsTuple = currentColumnsTuple.getSimilarTuple(differences);
			if (currentColumnsTuple == null) {
				return null;
			}
		}

		if (currentRowsTuple != null && currentColumnsTuple != null) {
			return getResultSet().getDataCell(currentColumnsTuple.getAxisIndex(), currentRowsTuple.getAxisIndex());
		} else if (currentRowsTuple != null) {
			return getResultSet().getDataCell(0, currentRowsTuple.getAxisIndex());
		} else if (currentColumnsTuple != null) {
			return getResultSet().getDataCell(currentColumnsTuple.getAxisIndex(), 0);
		} else {
			return getResultSet().getDataCell(0, 0);
		}
	}

	/**
	 * Returns true if the provider object is an RRI sender.
	 */
	public boolean isRRISender() {
		// The provider cell acts as sender only if it implements ISender; otherwise the cell is no
		// sender.
		final ISender providerSender = getProviderSender();
		return providerSender != null && providerSender.isRRISender();
	}

	public boolean isGenericRRISender() {
		final ISender providerSender = getProviderSender();
		return providerSender != null && providerSender.isGenericRRISender();
	}

	/**
	 * Simply generates a method call on the underlying provider object.
	 */
	public IResult processGenericRRI() {
		final ISender providerSender = getProviderSender();
		if (providerSender == null) {
			return null;
		} else {
			return providerSender.processGenericRRI();
		}
	}

	/**
	 * Simply generates a method call on the underlying provider object.
	 */
	public List<IReceiver> getRRIReceivers() {
		// An empty list comes back when there is no sender or it has no receivers; otherwise the
		// provider's receivers are wrapped in a ReceiverList.
		final ISender providerSender = getProviderSender();
		if (providerSender == null) {
			return Collections.emptyList();
		} else {
			List<IReceiver> providerReceivers = providerSender.getRRIReceivers();
			if (providerReceivers == null || providerReceivers.size() == 0) {
				return Collections.emptyList();
			}
			return new ReceiverList(providerReceivers);
		}
	}

	public boolean subComponentsHaveDifferentRRIReceivers() {
		final ISender providerSender = getProviderSender();
		// Without a sender this reports true.
		if (providerSender == null) {
			return true;
		} else {
			return providerSender.subComponentsHaveDifferentRRIReceivers();
		}
	}

	/**
	 * Returns <code>null</code> or an instance of {@link ISender}.
	 */
	private ISender getProviderSender() {
		final IProviderRsDataCell providerCell = getProviderObject();
		if (providerCell instanceof ISender) {
			return (ISender)providerCell;
		} else {
			return null;
		}
	}

	public IBIResourceList getDocuments() {
		try {
			// Returns null when the query view has no document selection service; a
			// BIKmBaseException becomes an ERROR message on the query view and also yields null.
			IDocumentsSelectionService documentService = getQueryView().getDocumentsSelectionService();
			if (documentService == null) {
				return null;
			}

			return documentService.getDocuments(this);
		} catch (BIKmBaseException e) {
			getQueryView().getMessageManagerBase().addMessage(Level.ERROR, IObjectProviderAccess.class, "DocumentServiceError");
			return null;
		}
	}

	public boolean hasDocuments() {
		// Document presence is answered by the shared data cell storage, not by the document
		// service.
		return getResultSet().getDataCellsStorage().cellHasDocuments(this);
	}
	
	private void initRareContent() {
		initRareContent(null);
	}

	private void initRareContent(ResultSet resultSet) {
		// Converts the slot only once: if it already holds rare content nothing changes and the
		// passed result set is ignored. Callers other than setup pass null, which suffices because
		// getResultSet never asks rare content while a tuple exists.
		if (m_multiplexedContent instanceof IProviderRsDataCell) {
			RsDataCellRareContent content = new RsDataCellRareContent();
			
			// Store result set and provider cell
			content.setResultSet(resultSet);
			content.setProviderCell((IProviderRsDataCell)m_multiplexedContent);
						
			m_multiplexedContent = content;	
		}
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// Writes the display exception name on the current node; for NORMAL or ZERO it adds a
		// VALUE node in the base type, a DISPLAY_VALUE node in the display type, the formatted
		// text, the numerical precision, and the alert level when it differs from NORMAL.
		final ValueException valueException = getValueException();

		domWriter.addNodeAttribute("type", getValueException().getName());
		if (valueException == ValueException.NORMAL || valueException == ValueException.ZERO) {
			ValueType type = getBaseValueType();
			domWriter.addNode("VALUE");
			domWriter.addNodeAttribute("type", type.getName());
			if (type == ValueType.CALENDAR_DAY) {
				domWriter.setNodeValueCalendarDay(getBaseDateValue());
			} else if (type == ValueType.TIMESPAN) {
				domWriter.setNodeValueTimeSpan(getBaseTimeSpan());
			} else if (type == ValueType.STRING) {
				domWriter.setNodeValue(getBaseValueString());
			} else {
				// Every remaining type writes getBaseValue, which is 0 for a non-number type.
				domWriter.setNodeValue(getBaseValue());
			}
			domWriter.nodeCompleted();

			type = getValueType();
			domWriter.addNode("DISPLAY_VALUE");
			domWriter.addNodeAttribute("type", type.getName());
			if (type == ValueType.CALENDAR_DAY) {
				domWriter.setNodeValueCalendarDay(getDate());
			} else if (type == ValueType.TIMESPAN) {
				domWriter.setNodeValueTimeSpan(getTimeSpan());
			} else {
				domWriter.setNodeValue(getValue());
			}
			domWriter.nodeCompleted();

			domWriter.addElement(QvDomConstants.DOM_FORMATTED_VALUE, getFormattedValue());

			// The display type decides whether precision is written; integer, calendar-day and
			// time-span values carry none.
			if (type != ValueType.INTEGER && type != ValueType.CALENDAR_DAY && type != ValueType.TIMESPAN) // No Precision here!
			{
				domWriter.addElement("NUMERICAL_PRECISION", getNumericalPrecision());
			}

			QvException.AlertLevel level = RsDataCellRareContent.getMaxAlertLevel(getRareContent());
			if (level != QvException.AlertLevel.NORMAL) {
				domWriter.addElement(QvDomConstants.DOM_ALERT_LEVEL, level.getName());
			}
		}
	}
	
	@Override
	public String toString() {
		// toString goes through getFormattedValue, so it needs a reachable result set and its
		// formatter.
		return getFormattedValue(); 		
	}

	public void resetValueCheck() {
		// Clears the invalid-value messages from the provider; locally stored rejected text is
		// kept.
		if (!isDataEntryEnabled()) {
			throw new UnsupportedOperationException();
		}
		getInvalidValueMessages().clear();
	}

	public boolean isPermaObject() {
		// This cell serves as its own persistent object, so getPermaObject returns the instance
		// itself.
		return true;
	}

	public IRsDataCell getPermaObject() {
		return this;
	}
}
