/*
 * Wraps one provider data cell of a result set, located by its columns and rows tuples, and
 * presents its value, formatting, currency unit, alerts, data entry and report-to-report features
 * to consumers. setup caches the provider cell, the optional provider capabilities it implements
 * and the matching query-view data cell, then setInitialValues derives the display value by
 * applying sign reversal, scaling and rounding. A completed list calculation value, when set,
 * overrides type, value, exception and currency; the "Base" methods ignore it and read the
 * provider cell or the last entered value. Data entry setters convert the entered value back to
 * provider form, update the caches and raise a new-data notification; destroy clears every field
 * so the object can be set up again.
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
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.formatter.ParseException;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvException;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet.ValueException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PreparationManager;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.QvEventingSwitch;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.listcalculation.ListCalculationValue;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBaseInt;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.currency.RsCurrencyUnitBasedOnString;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.datacells.IRsDataCellInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.tuples.RsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.rri.Sender;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data cell of a {@code ResultSet}.
 * 
 */
public final class RsDataCellOptSpeed implements IRsDataCellInternal 
{
	/**
	 * One shared, unmodifiable empty list returned by getAlertThresholds for every cell that has
	 * no thresholds, so no list is allocated per cell.
	 */
	private final static List<IQvThreshold>						emptyUnmodifiableList = Collections.unmodifiableList(new ArrayList<IQvThreshold>(0));
	
	/**
	 * Source of all raw values; setup rejects null, and reset sets it back to null, after which
	 * most methods would fail.
	 */
	private IProviderRsDataCell									providerCell;
	/**
	 * Cache of wrapped currency units keyed by either the provider currency unit object or its
	 * string form; it is taken from the result set's data cells storage in setup, so cells that
	 * receive the same map reuse one wrapper per key.
	 */
	private Map<Object, IRsCurrencyUnit>						currencyUnitContainer;
	private IResultSetBaseInt									resultSet;
	
	/**
	 * Cached result of the result set's data cell formatter; null means it must be rebuilt, which
	 * setInitialValues and every value setter force.
	 */
	private String												formattedValue;
	/**
	 * Display value after sign reversal, scaling and rounding, or the value last entered through
	 * setValue(double) as typed by the user.
	 */
	private double												calculatedValue;
	private Date												calculatedDate;
	private long												calculatedTimeSpan;
	/**
	 * Decimal places used to round calculatedValue, that is the numerical precision plus the
	 * scaling exponent.
	 */
	private int													calculatedPrecision;
	
	private RsAxisTupleBase										rowsTuple;
	private RsAxisTupleBase										columnsTuple;
	/**
	 * Query-view data cell looked up once in setup; it supplies sign reversal, scaling, decimal
	 * places and the data entry flag, and may be null.
	 */
	private IQvDataCell qvDataCell;
	
	/**
	 * The alert threshold with the highest alert level that has been set via
	 * setAlertThreshold().
	 */
	private IQvThreshold										maxAlertThreshold;
	
	/**
	 * Contains all alert thresholds that have been set via setAlertThreshold()
	 * once there is more than one or they have been requested, otherwise it is null.
	 */
	private List<IQvThreshold>									alertThresholds;
	
	/**
	 * Contains all alert thresholds that have been set via setAlertThreshold()
	 * as an unmodifiable list, which is lazily initialized in getAlertThresholds().
	 */
	private List<IQvThreshold>									unmodifiableAlertThreshold;
	
	/**
	 * The Data Entry string that could not be processed, or null.
	 */
	private String												invalidValue				= null;

	/**
	 * When set and completed, this value replaces the cell's own type, value, value exception,
	 * currency unit and precision in the non-"Base" getters.
	 */
	private ListCalculationValue								listCalculationValue		= null;
	
	/**
	 * Created lazily from providerCell by the first RRI method that needs it and then shared by
	 * all of them.
	 */
	private ISender												rriSender;
	
    /**
     * Non-null only when the provider cell implements the data entry interface; every data entry
     * path checks this, directly or through isDataEntryEnabled, before use.
     */
    private IProviderRsDataCellDataEntrySupport providerDataEntrySupport;
	/**
	 * Non-null only when the provider cell offers cell details; precision, decimal places and
	 * default scaling prefer its values when it reports having details.
	 */
	private IProviderRsDataCellDetailsSupport providerDataCellDetailSupport;
	/**
	 * Read from the provider once in setup, so a later change on the provider is not seen by
	 * getHasVirtualEntry.
	 */
	private boolean hasVirtualEntry;
	private boolean	isListCalculationResult;
	
	 /**
     * Setup associated IPermaObject with new ProviderDataCell.
     * 
     * @param resultSet owning result set
     * @param providerCell Data Cell of provider
     * @param columnsTuple tuple on the columns axis
     * @param rowsTuple tuple on the rows axis
     */
	
	@Override
	public void setup(IResultSetBaseInt resultSet, IProviderRsDataCell providerCell, RsAxisTupleBase columnsTuple, RsAxisTupleBase rowsTuple) {
	    // resultSet is dereferenced right after this check, so it must be non-null as well even
	    // though only providerCell is tested.
	    if (providerCell == null)
        {
            throw new IllegalArgumentException();
        }
        this.resultSet = resultSet;
        this.providerCell = providerCell;
        // The tuples must be stored before the lookup below and before setInitialValues, which
        // reads qvDataCell and the scaling and decimal settings derived from it.
        this.currencyUnitContainer = resultSet.getDataCellsStorage().getCurrencyUnitContainer();
        this.columnsTuple = columnsTuple;
    	this.rowsTuple = rowsTuple;
    	this.qvDataCell = resultSet.getDataCellsStorage().getQvDataCell(columnsTuple, rowsTuple);
    	
    	// Optional provider capabilities are detected once here by type check and cached, so later
    	// calls test a field instead of repeating instanceof.
    	if(this.providerCell instanceof IProviderRsDataCellDataEntrySupport)
    	{
    		this.providerDataEntrySupport = (IProviderRsDataCellDataEntrySupport)providerCell;
    	}

    	if(this.providerCell instanceof IProviderRsDataCellDetailsSupport)
    	{
    		this.providerDataCellDetailSupport = (IProviderRsDataCellDetailsSupport)providerCell;
    	}
    	
    	if(this.providerCell instanceof IProviderRsDataCellVirtualEntrySupport)
    	{
    		this.hasVirtualEntry = ((IProviderRsDataCellVirtualEntrySupport)this.providerCell).getHasVirtualEntry();
    	}
    	
        // Runs last because it needs providerCell, qvDataCell and both support references already
        // in place.
        setInitialValues();
	}
	
	/**
     * Destroy associated IPermaObject.
     */
        @Override
	public void destroy() {
	   // Delegates to reset, which nulls every reference so the cell no longer holds on to the
	   // result set or provider objects.
	   reset();
	}
	
	/**
	 * Restores every instance field to its default, leaving the object in the same state as a
	 * newly constructed one until setup is called again.
	 */
	void reset() {
		currencyUnitContainer = null;
		providerCell = null;
		resultSet = null;
		formattedValue = null;
		calculatedValue = 0.0;
		calculatedDate = null;
		calculatedTimeSpan = 0L;
		calculatedPrecision = 0;
		rowsTuple = null;
		columnsTuple = null;
		qvDataCell = null;
		maxAlertThreshold = null;
		alertThresholds = null;
		unmodifiableAlertThreshold = null;
		invalidValue				= null;
		listCalculationValue		= null;
		rriSender = null;
		providerDataEntrySupport = null;
		providerDataCellDetailSupport = null;
		hasVirtualEntry = false;
		isListCalculationResult	= false;
	}
	
	
	/**
	 * Recomputes the cached date, time span or numeric display value from the provider cell and
	 * clears the cached formatted string; values are only read when the value exception is a valid
	 * value or NO_PRESENTATION, otherwise the old cached numbers remain.
	 */
	private void setInitialValues()
	{
		ValueException valueException = getValueException();
		if(valueException.isValidValue() ||
		   valueException == ValueException.NO_PRESENTATION)
		{
			// getValueType honours a completed list calculation, so the branch chosen can differ
			// from the provider's own type.
			ValueType valueType = getValueType();
			if(valueType != null)
			{
				if(valueType.isDateBased())
				{
					// Dates are cached without sign reversal; only time spans and numbers are
					// negated below.
					calculatedDate = providerCell.getDate();
				}
				else if(valueType == ValueType.TIMESPAN)
				{
					calculatedTimeSpan = providerCell.getTimeSpan();
					if(qvDataCell != null && qvDataCell.hasSignReversal())
					{
						calculatedTimeSpan = -calculatedTimeSpan;
					}
				}
				else if(valueType.isNumber())
				{
					// Integer cells are read through getInt so the value is taken from the
					// provider's integer accessor rather than its double one.
					if(providerCell.getValueType() == ValueType.INTEGER)
					{
						calculatedValue = providerCell.getInt();
					}
					else
					{
						calculatedValue = providerCell.getValue();
					}
					
					if(qvDataCell != null && qvDataCell.hasSignReversal())
					{
						calculatedValue = -calculatedValue;
					}
		        
					// Example: provider value 1234567.891 with sign reversal gives -1234567.891;
					// with precision 3 and scaling 3 the value is divided by 1000 to -1234.567891
					// and rounded to 6 places, leaving -1234.567891.
					calculatedPrecision = getNumericalPrecision();
					IQvDataCell dataCell = getDataCell();
					if(dataCell != null)
					{
						// Scaling is only applied while a query-view data cell exists; without one
						// the value stays unscaled and unrounded.
						int scaling = getScalingFactor();
						if(scaling > 0)
						{
							calculatedValue /= powerOf10(scaling);
							calculatedPrecision += scaling;
						}
						calculatedValue = round(calculatedValue, calculatedPrecision);
					}
				}
			}
		}
		
		// The formatter output depends on the values just computed, so the cached string is
		// dropped rather than rebuilt here; getFormattedValue rebuilds it on demand.
		formattedValue = null;
	}
	
	@Override
	public boolean hasListCalculationValue()
	{
		return listCalculationValue != null;
	}
	
	@Override
	public ListCalculationValue getListCalculationValue()
	{
		return listCalculationValue;
	}

	@Override
	public void resetListCalculationValue()
	{
		// Clearing the list calculation can change the effective value type, so the cached values
		// are derived again from the provider.
		listCalculationValue = null;
		setInitialValues();
	}
	
	@Override
	public void setListCalculationValue(ListCalculationValue listCalculationValue)
	{
		this.listCalculationValue = listCalculationValue;
		// Recomputes the caches because the getters called inside setInitialValues now see the
		// list calculation's type and precision once it is completed.
		setInitialValues();
	}
	
	@Override
	public double getValue()
	{
		double value;
		// A list calculation that is not yet completed is ignored and the cell's own cached value
		// is returned.
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			value = listCalculationValue.getValue();
		}
		else
		{
			value = calculatedValue;
		}

        // A ZERO value exception forces 0 regardless of the stored number, including a completed
        // list calculation result.
        if (this.getValueException() == ValueException.ZERO)
        {
            value = 0;
        }
		
		return value;
	}
	
	@Override
	public String getValueString()
	{
		// Text that failed to parse in setValue(String) is echoed back unchanged so the user sees
		// what was typed.
		if(invalidValue != null)
		{
			return invalidValue;
		}
		return resultSet.getDataCellFormatter().getValueString(this);
	}
	
	@Override
	public String getFormattedValue()
	{
		if(invalidValue != null)
		{
			return invalidValue;
		}
	    // The formatted string is cached until a setter or setInitialValues clears it.
	    if(formattedValue == null)
		formattedValue = resultSet.getDataCellFormatter().getFormattedValue(this);
		return formattedValue;
	}
	
	@Override
	public ValueType getValueType()
	{
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getValueType();
		}
		// Falls back to the provider type whenever no completed list calculation exists.
		return providerCell.getValueType();
	}
	
	/**
	 * Like {@code getValueType()} but ignores a list calculation value.
	 * 
	 * @return the value type of the raw data cell.
	 */
	public ValueType getBaseValueType()
	{
		return providerCell.getValueType();
	}
	
	@Override
	public ValueException getValueException()
	{
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getValueException();
		}
		
		// The base exception also reflects local data entry state, so an unparsable input reports
		// ERROR and an entered value reports NORMAL.
		return getBaseValueException();
	}

	
	@Override
	public IResultSetBaseInt getResultSet()
	{
		return resultSet;
	}
	
	@Override
	public IRsCurrencyUnit getCurrencyUnit()
	{
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getCurrencyUnit();
		}
		
		// Base currency units are created and cached per key in the shared container.
		return getBaseCurrencyUnit();
	}

	@Override
	public IQvDataCell getDataCell()
	{
		if(qvDataCell != null)
		{
			return qvDataCell;
		}
		// Without a cached data cell the storage is asked again on every call, so the result may
		// become non-null later.
		return resultSet.getDataCellsStorage().getQvDataCell( columnsTuple, rowsTuple );
	}
	
	/**
	 * Returns 0 when no data cell exists; a negative value from the data cell is passed through
	 * and callers treat it as "not set".
	 */
	private int getQvDataCellScalingFactor()
	{
		IQvDataCell dataCell = getDataCell();
		if(dataCell != null)
		{
			return dataCell.getScalingFactor();
		}
		return 0;
	}
	
	private int getQvDataCellDecimalPlaces()
	{
		IQvDataCell dataCell = getDataCell();
		if(dataCell != null)
		{
			return dataCell.getDecimalPlaces();
		}
		// Two decimal places are assumed when no query-view data cell exists.
		return 2;
	}
	
	@Override
	public int getNumericalPrecision()
	{
		// Precedence: completed list calculation, then provider cell details, then the default
		// precision of the effective value type.
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getNumericalPrecision();
		}
		if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails())
		{
			return providerDataCellDetailSupport.getNumericalPrecision();
		}
		
		return getValueType().getDefaultPrecision();
	}
	
	/**
	 * Any axis other than COLUMNS and ROWS yields null.
	 */
	@Override
	public RsAxisTupleBase getAxisTuple( Axis axis )
	{
		if(axis == Axis.COLUMNS)
		{
			return columnsTuple;
		}
		
		if(axis == Axis.ROWS)
		{
			return rowsTuple;
		}
		
		return null;
	}
	
	@Override
	public boolean isDetail()
	{
		// A cell without tuples counts as detail; otherwise every present tuple must be detail,
		// and the rows check is skipped once columns already answered false.
		boolean detail = true;
		if( columnsTuple != null )
		{
			detail = columnsTuple.isDetail();
		}
		
		if( rowsTuple != null && detail )
		{
			detail = rowsTuple.isDetail();
		}
		return detail;
	}
	
	@Override
	public boolean hasAggregatedData()
	{
		// A cell with no tuples counts as aggregated; otherwise any present tuple holding a
		// non-base member makes it aggregated.
		if(columnsTuple == null && rowsTuple == null)
		{
			return true;
		}
		
		boolean hasAggregatedData = false;
		
		if( columnsTuple != null )
		{
			hasAggregatedData = !columnsTuple.hasOnlyBaseMembers();
		}
		
		if( rowsTuple != null && !hasAggregatedData )
		{
			hasAggregatedData = !rowsTuple.hasOnlyBaseMembers();
		}
		
		return hasAggregatedData;
	}
	
	@Override
	public boolean isDataEntryEnabled()
	{
	    // All of the following must hold: provider data entry support, a query-view data cell, no
	    // list calculation value, a provider value exception accepted by
	    // isValueExceptionValidValue, and data entry enabled on both the provider and the
	    // query-view data cell.
	    if(providerDataEntrySupport == null)
	    {
	        return false;
	    }
	    
	    IQvDataCell dataCell = getDataCell();
	    if(dataCell == null || 
	       hasListCalculationValue() ||
	       !isValueExceptionValidValue(this.providerCell.getValueException()))
	    {
	        return false;
	    }
	    return providerDataEntrySupport.isDataEntryEnabled() &&
	           dataCell.isDataEntryEnabled();
	}
	
	@Override
	public void setValue(double newValue)
	{
		// check if Data Entry is supported
		if(!isDataEntryEnabled() ||
		   getValueType() == ValueType.CALENDAR_DAY ||
		   getValueType() == ValueType.TIMESPAN)
		{
			throw new UnsupportedOperationException();
		}
		
		if( hasInvalidValue() )
		{
			// Entering a valid number clears the messages left by a previous failed entry.
			getInvalidValueMessages().clear();
		}
		
		// apply scaling factor of the underlying data cell
        int scaling = getQvDataCellScalingFactor();
        // A data cell scaling of -1 means "not set", so the effective scaling factor is used
        // instead.
        if( scaling == -1 )
        {
            scaling = getScalingFactor();
        }
        double providerValue = newValue;
        if(scaling > 0)
        {
            // The user enters the scaled display value, so it is multiplied back; for example 1.5
            // with scaling 3 becomes 1500 before sign reversal gives -1500.
            providerValue *= powerOf10(scaling);
        }
		
		if(getDataCell() != null &&
           getDataCell().hasSignReversal())
		{
			providerValue = -providerValue;
		}
    
		// The provider receives the converted value, while the cache below keeps the value as
		// entered so getValue returns exactly what the user typed.
		providerDataEntrySupport.setValue( providerValue );
		// update the cached value and invalidate the cached string
		calculatedValue = newValue;
		formattedValue = null;
		calculatedPrecision = 99; // high dummy value to avoid rounding the value by the base number of decimal places
		invalidValue = null;
		// The global eventing switch selects between the newer notification and raising the
		// RESULT_SET_NEW_DATA event directly; the same choice is repeated in every setter.
		if( QvEventingSwitch.isNewEventingEnabled )
		{
			getResultSet().notifyHasNewData();
		}
		else
		{
			resultSet.raiseEvent( EventTypes.RESULT_SET_NEW_DATA );
		}
	}
	
	@Override
	public void setValue(Date newValue)
	{
		// check if Data Entry is supported
        if(!isDataEntryEnabled() ||
           !(getValueType() == ValueType.CALENDAR_DAY ||
             getValueType() == ValueType.DATE_TIME))
		{
			throw new UnsupportedOperationException();
		}
		
		if( hasInvalidValue() )
		{
			getInvalidValueMessages().clear();
		}
		
		if(getDataCell() != null &&
           getDataCell().hasSignReversal())
		{
			// Sign reversal on a date is applied by negating its epoch milliseconds before handing
			// it to the provider.
			providerDataEntrySupport.setValue( new Date(-newValue.getTime()) );
		}
		else
		{
			providerDataEntrySupport.setValue( newValue );
		}
		// update the cached value and invalidate the cached string
		calculatedDate = newValue;
		formattedValue = null;
		calculatedPrecision = 99; // high dummy value to avoid rounding the value by the base number of decimal places
		invalidValue = null;
		if( QvEventingSwitch.isNewEventingEnabled )
		{
			getResultSet().notifyHasNewData();
		}
		else
		{
			resultSet.raiseEvent( EventTypes.RESULT_SET_NEW_DATA );
		}
	}

	@Override
	public int getDefaultDecimalPlaces()
	{
		// The list calculation's own default is used only when it is completed and does not follow
		// the data cell's scaling and decimals.
		if( listCalculationValue != null && !listCalculationValue.useDataCellScalingAndDecimals()
			&& listCalculationValue.isCompleted() )
		{
			return listCalculationValue.getDefaultDecimalPlaces();
		}
		return getBaseDefaultDecimalPlaces();
	}

	@Override
	public int getBaseDefaultDecimalPlaces()
	{
		// Provider cell details take precedence over the default of the provider's value type.
		if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails())
		{
			return providerDataCellDetailSupport.getDefaultDecimalPlaces();
		}
		
		return getBaseValueType().getDefaultDecimalPlaces();
	}
	
	@Override
	public boolean hasDocuments()
	{
	    // The answer comes from the shared data cells storage, keyed by this cell.
	    return resultSet.getDataCellsStorage().cellHasDocuments(this);
	}
	
	@Override
	public IBIResourceList getDocuments()
	{
		// A missing documents service yields null; a service failure is reported as an error
		// message on the query view and also yields null.
		try
		{
			IDocumentsSelectionService documentService = resultSet.getQueryView().getDocumentsSelectionService();
			if( documentService == null )
			{
				return null;
			}
			return documentService.getDocuments( this );
		}
		catch( BIKmBaseException e )
		{
			resultSet.getQueryView().getMessageManagerBase().addMessage( Level.ERROR, PreparationManager.class,
			                                                                "DocumentServiceError" );
		}
		return null;
	}

	@Override
	public Date getDate()
	{
		// A completed list calculation answers directly, even when its value exception is not
		// NORMAL.
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getDate();
		}
		
		// Only date-based cells with a NORMAL value exception return a date; every other case
		// returns null.
		if(getValueType() != null &&
		   getValueType().isDateBased() &&
		   (getValueException() == ValueException.NORMAL))
		{
			return calculatedDate;
		}
		
		return null;
	}
	
	@Override
	public double getBaseValue()
	{
		// After data entry, the provider-side value is rebuilt from the entered value by
		// re-applying scaling and sign reversal, mirroring the conversion in setValue(double).
		if(isDataEntryEnabled() && hasNewValue())
		{
			double result;
			int scaling = getQvDataCellScalingFactor();
			// As in setValue(double), a scaling of -1 from the data cell falls back to the
			// effective scaling factor.
			if( scaling == -1 )
			{
				scaling = getScalingFactor();
			}
			if( scaling > 0)
			{
				result = calculatedValue * powerOf10(scaling);
			}
			else
			{
				result = calculatedValue;
			}
			if( getDataCell() != null &&
			    getDataCell().hasSignReversal() )
			{
				result = -result;
			}
			
			return result;
		}
		
		// Without entered data the raw provider number is returned, with neither scaling nor sign
		// reversal applied.
		if(providerCell.getValueType() == ValueType.INTEGER)
		{
			return providerCell.getInt();
		}
		else
		{
			return providerCell.getValue();
		}
	}
	
	@Override
	public Date getBaseDateValue()
	{
		// The entered date is returned as typed, without the sign reversal that was applied when
		// it was passed to the provider.
		if(isDataEntryEnabled() && hasNewValue())
		{
			return calculatedDate;
		}
		
		return providerCell.getDate();
	}
	
	@Override
	public long getBaseTimeSpan()
	{
		if(isDataEntryEnabled() && hasNewValue())
		{
			// The cached time span holds the displayed value, so it is negated again here to
			// return the provider-side value.
			if(getDataCell() != null && 
                   getDataCell().hasSignReversal())
			{
				return -calculatedTimeSpan;
			}
			
			return calculatedTimeSpan;
		}
		
		return providerCell.getTimeSpan();
	}

	@Override
	public String getFormattedCurrencyUnitScaling()
	{
		// The number formatter of the result set is passed in and its fraction digit settings are
		// changed by the static method.
		return getFormattedCurrencyUnitScaling( getValueType(), getScalingFactor(), getCurrencyUnit(),
                                                resultSet.getNumberFormatter() );
	}
	
	/**
	 * Builds the scaling and unit caption shown next to a value: PERCENT gives "%", a negative
	 * scaling without a unit gives null, no scaling and no unit give an empty string, and scaling
	 * 3 with a unit gives "* ", the formatted 1000, a space and the unit's formatted text.
	 */
	public static String getFormattedCurrencyUnitScaling( ValueType valueType, int scaling,
															 IRsCurrencyUnit currencyUnit, INumberFormatterBase decimalFormat )
	{
		if( valueType == ValueType.PERCENT )
		{
			return "%";
		}
		
		if( scaling < 0 && currencyUnit == null )
		{
			return null;
		}
		
		// Fraction digits are set to zero so powers of ten print without decimals; the change
		// remains on the formatter for later users.
		decimalFormat.setMaximumFractionDigits( 0 );
		decimalFormat.setMinimumFractionDigits( 0 );
		
		if( scaling > 0 && currencyUnit == null )
		{
			return "* " + decimalFormat.format( powerOf10(scaling) );
		}
		else if( scaling > 0 && currencyUnit != null )
		{
			return "* " + decimalFormat.format( powerOf10(scaling) ) + " " + currencyUnit.getFormatted();
		}
		else if( currencyUnit == null )
		{
			return "";
		}
		
		return currencyUnit.getFormatted();
	}
	
	@Override
	public QvException.AlertLevel getMaxAlertLevel()
	{
		// Without any threshold the level is NORMAL.
		if( maxAlertThreshold == null )
		{
			return QvException.AlertLevel.NORMAL;
		}
		return maxAlertThreshold.getAlertLevel();
	}
	
	@Override
	public void setAlertThreshold(QvThreshold threshold, IRsDataCell sourceDataCell)
	{
		// The first threshold is kept only in maxAlertThreshold; the list is created when a second
		// one arrives and then holds both.
		if( maxAlertThreshold == null )
		{
			maxAlertThreshold = threshold;
		}
		else
		{
			if( alertThresholds == null )
			{
				alertThresholds = new ArrayList<IQvThreshold>( 4 );
				alertThresholds.add( maxAlertThreshold );
			}
			alertThresholds.add( threshold );
			
			// Only a strictly higher level replaces the maximum, so among equal levels the
			// earliest threshold stays the maximum.
			if( threshold.getAlertLevel().compareTo( maxAlertThreshold.getAlertLevel() ) > 0 )
			{
				maxAlertThreshold = threshold;
			}
		}
		
		// Listeners and the result set are informed of every threshold, not only those that become
		// the maximum.
		threshold.notifyListeners( this, sourceDataCell );
		this.resultSet.setAlertThreshold( threshold );
	}
	
	@Override
	public void resetAlertInfos()
	{
		// The unmodifiable view wraps the old list, so it must be dropped together with it.
		maxAlertThreshold = null;
		alertThresholds = null;
		unmodifiableAlertThreshold = null;
	}
	
	@Override
	public IRsDataCellInternal getSimilarDataCell( IQvCharacteristicMember[] differences )
	{
		// Each present tuple is mapped to its counterpart with the given member differences; if
		// either axis has no counterpart the result is null.
		RsAxisTupleBase currentRowsTuple = getAxisTuple( Axis.ROWS );
		
		if( currentRowsTuple != null )
		{
			currentRowsTuple = currentRowsTuple.getSimilarTuple( differences );
			if( currentRowsTuple == null )
			{
				// this tuple is not present in the result set
				return null;
			}
		}
		
		RsAxisTupleBase currentColumnsTuple = getAxisTuple( Axis.COLUMNS );
		
		if( currentColumnsTuple != null )
		{
			currentColumnsTuple = currentColumnsTuple.getSimilarTuple( differences );
			if( currentColumnsTuple == null )
			{
				// this tuple is not present in the result set
				return null;
			}
		}
		
		// An axis without a tuple is addressed with index 0 when reading the cell from the result
		// set.
		if( currentRowsTuple != null && currentColumnsTuple != null )
		{
			return resultSet.getDataCell( currentColumnsTuple.getAxisIndex(), currentRowsTuple.getAxisIndex() );
		}
		else if( currentRowsTuple != null )
		{
			return resultSet.getDataCell( 0, currentRowsTuple.getAxisIndex() );
		}
		else if( currentColumnsTuple != null )
		{
			return resultSet.getDataCell( currentColumnsTuple.getAxisIndex(), 0 );
		}
		
		return resultSet.getDataCell( 0, 0 );
	}
	
	@Override
	public String toString()
	{
		// The formatted value doubles as the string form, so toString uses and fills the formatted
		// value cache.
		return getFormattedValue();
	}
	
	@Override
	public long getTimeSpan()
	{
		if(listCalculationValue != null && listCalculationValue.isCompleted())
		{
			return listCalculationValue.getTimeSpan();
		}
		
		// Only TIMESPAN cells with a NORMAL value exception return a time span; other cells get 0.
		if(getValueType() == ValueType.TIMESPAN &&
		   (getValueException() == ValueException.NORMAL))
		{
			if(isDataEntryEnabled() && hasNewValue())
			{
				return calculatedTimeSpan;
			}
			return providerCell.getTimeSpan();
		}
		
		return 0;
	}
	
	@Override
	public void resetValue()
	{
		// Throws unless data entry is enabled, so reverting is not possible on read-only cells.
		if( !isDataEntryEnabled() )
		{
			throw new UnsupportedOperationException();
		}
		
		// The provider discards the entered value, the local invalid text is cleared, and the
		// cached values are rebuilt from the provider's restored value.
		providerDataEntrySupport.revertValue();
		invalidValue = null;
		// recompute the cached value and string
		setInitialValues();
		if( QvEventingSwitch.isNewEventingEnabled )
		{
			getResultSet().notifyHasNewData();
		}
		else
		{
			resultSet.raiseEvent( EventTypes.RESULT_SET_NEW_DATA );
		}
	}
	
	@Override
	public double getOriginalValue()
	{
		// Cells without data entry support have no separate original, so the current provider
		// value is returned.
		if( providerDataEntrySupport == null )
		{
			if(providerCell.getValueType() == ValueType.INTEGER)
			{
				return providerCell.getInt();
			}
			else
			{
				return providerCell.getValue();
			}
		}
		return providerDataEntrySupport.getOriginalValue();
	}
	
	@Override
	public Date getOriginalDate()
	{
		if( providerDataEntrySupport == null )
		{
			return providerCell.getDate();
		}
		return providerDataEntrySupport.getOriginalDate();
	}
	
	@Override
	public long getOriginalTimeSpan()
	{
		if( providerDataEntrySupport == null )
		{
			return providerCell.getTimeSpan();
		}
		return providerDataEntrySupport.getOriginalTimeSpan();
	}
	
	@Override
	public boolean hasNewValue()
	{
	    // Unlike most data entry queries this throws instead of returning false when the provider
	    // lacks data entry support.
	    if(providerDataEntrySupport == null)
        {
            throw new UnsupportedOperationException();
        }
		// Unparsed text counts as a new value even though the provider never received it.
		if( invalidValue != null )
		{
			return true;
		}
		return providerDataEntrySupport.hasNewValue();
	}
	
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
        // Writes the value exception name as an attribute of the current node; child nodes follow
        // only for NORMAL and ZERO.
        ResultSet.ValueException valueException = getValueException();
		domWriter.addNodeAttribute( "type", getValueException().getName() );

		if( valueException == ResultSet.ValueException.NORMAL ||
            valueException == ResultSet.ValueException.ZERO )
        {
            // VALUE carries the base value, that is the provider value or the provider-side form
            // of an entered value, while DISPLAY_VALUE below carries the value after list
            // calculation and display conversion.
            ValueType type = getBaseValueType();
            domWriter.addNode( "VALUE" );
            domWriter.addNodeAttribute( "type", type.getName() );
            if( type == ValueType.CALENDAR_DAY )
            {
                domWriter.setNodeValueCalendarDay( getBaseDateValue() );
            }
            else if( type == ValueType.TIMESPAN )
            {
                domWriter.setNodeValueTimeSpan( getBaseTimeSpan() );
            }
            else if( type == ValueType.STRING )
            {
                domWriter.setNodeValue( getBaseValueString() );
            }
            else
            {
                domWriter.setNodeValue( getBaseValue() );
            }
            domWriter.nodeCompleted();

            type = getValueType();
            domWriter.addNode( "DISPLAY_VALUE" );
            domWriter.addNodeAttribute( "type", type.getName() );
            if( type == ValueType.CALENDAR_DAY )
            {
                domWriter.setNodeValueCalendarDay( getDate() );
            }
            else if( type == ValueType.TIMESPAN )
            {
                domWriter.setNodeValueTimeSpan( getTimeSpan() );
            }
            else
            {
                domWriter.setNodeValue( getValue() );
            }
            domWriter.nodeCompleted();

            domWriter.addElement( "FORMATTED_VALUE", getFormattedValue() );
            // Precision is written for every effective type other than INTEGER, CALENDAR_DAY and
            // TIMESPAN.
            if( type != ValueType.INTEGER && type != ValueType.CALENDAR_DAY && type != ValueType.TIMESPAN )
            {
                domWriter.addElement( "NUMERICAL_PRECISION", getNumericalPrecision() );
            }
            
            if( maxAlertThreshold != null )
            {
                domWriter.addElement( "ALERT_LEVEL", maxAlertThreshold.getAlertLevel().getName() );
            } 
        }
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public boolean setValue( String newValue )
	{
		if( !isDataEntryEnabled() )
		{
			throw new UnsupportedOperationException();
		}
		
		try
		{
			// Earlier messages are cleared before each attempt; a new failure adds a fresh message
			// in the catch block.
			if( hasInvalidValue() )
			{
				getInvalidValueMessages().clear();
			}
			
			// Null or empty input reverts the cell to the provider's original value instead of
			// being parsed.
			if( newValue == null || newValue.length() == 0 )
			{
				resetValue();
			}
			else
			{
				// Cleared before parsing so that getValueType and the typed setters see a valid
				// state; the catch block sets it again on failure.
				invalidValue = null;
				
				ValueType valueType = getValueType();
				if( valueType == ValueType.CALENDAR_DAY )
				{
					Date date = resultSet.getCalendarDayFormatter().parse( newValue );
					setValue( date );
				}
				else if( valueType == ValueType.TIMESPAN )
				{
					long timeSpan = resultSet.getTimeSpanFormatter().parse( newValue );
					setValue( timeSpan );
				}
				else
				{
					String parseString = newValue;
					int factor = 1;
					// With bracket sign presentation, input such as "(12.5)" is treated as -12.5:
					// the brackets are removed and the parsed number is multiplied by -1.
					if( resultSet.getQueryView().getSignPresentation() == SignPresentation.BRACKETS
					   && parseString.charAt( 0 ) == '(' && parseString.charAt( parseString.length() - 1 ) == ')' )
					{
						factor = -1;
						parseString = parseString.substring(1, parseString.length() - 1);
					}
					double parseResult = resultSet.getNumberFormatter().parseDouble( parseString );
					parseResult = parseResult * factor;
					setValue( parseResult );
				}
			}
		}
		catch( ParseException e )
		{
			// The message names the query-view data cell text and the rejected input; the cast
			// assumes the data cell is a QvDataCell.
			IMessage message = resultSet.getQueryView().getMessageManagerBase().createMessage( Level.ERROR, IRequestedObjectsBase.class, "InvalidFormat", new Object[]{((QvDataCell)getDataCell()).getText(), newValue} );
			getInvalidValueMessages().add( message );
			invalidValue = newValue;
		}
		// This notification fires in addition to the one raised by the typed setter or resetValue
		// called above.
		if( QvEventingSwitch.isNewEventingEnabled )
		{
			getResultSet().notifyHasNewData();
		}
		else
		{
			resultSet.raiseEvent( EventTypes.RESULT_SET_NEW_DATA );
		}
		
		// Returns true when the input was accepted or reset, false when it could not be parsed.
		return invalidValue == null;
	}
	
	/**
	 * Parses like setValue(String) but stores nothing, and the brackets are stripped without
	 * changing the sign.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public boolean validateInputString(String string)
	{
		// Requires data entry like setValue(String), even though nothing is stored.
		if( !isDataEntryEnabled() )
		{
			throw new UnsupportedOperationException();
		}
		
		try
		{
			if( string == null || string.length() == 0 )
			{
				// Empty input is accepted, because setValue(String) treats it as a reset.
				return true;
			}
			else
			{
				ValueType valueType = getValueType();
				if( valueType == ValueType.CALENDAR_DAY )
				{
					resultSet.getCalendarDayFormatter().parse( string );
				}
				else if( valueType == ValueType.TIMESPAN )
				{
					resultSet.getTimeSpanFormatter().parse( string );
				}
				else
				{
					String parseString = string;
					if( resultSet.getQueryView().getSignPresentation() == SignPresentation.BRACKETS
					   && parseString.charAt( 0 ) == '(' && parseString.charAt( parseString.length() - 1 ) == ')' )
					{
						parseString = parseString.substring(1, parseString.length() - 1);
					}
					resultSet.getNumberFormatter().parseDouble( parseString );
				}
				
				return true;
			}
		}
		catch( ParseException e )
		{
			return false;
		}
	}
	
	@Override
	public boolean hasInvalidValue()
	{
		if( !isDataEntryEnabled() )
		{
			throw new UnsupportedOperationException();
		}
		// Invalid if either the locally rejected text or the provider reports an invalid value.
		return invalidValue != null || providerDataEntrySupport.hasInvalidValue();
	}
	
	@Override
	public String getInvalidValue()
	{
		return invalidValue;
	}
	
	@Override
	public List<IMessage> getInvalidValueMessages()
	{
		if( !isDataEntryEnabled() )
		{
			throw new UnsupportedOperationException();
		}
		// A missing provider list is replaced by a new empty list, so clearing the result has no
		// lasting effect in that case.
		List<IMessage> result = providerDataEntrySupport.getInvalidValueMessages();
		if( result == null )
		{
			return new ArrayList<IMessage>(0);
		}
		return result;
	}
	
	@Override
	public int countAlerts()
	{
		// Returns 0 with no threshold, 1 while only the maximum is stored, and the list size once
		// the list exists.
		if( maxAlertThreshold == null )
		{
			return 0;
		}
		
		if( alertThresholds == null )
		{
			return 1;
		}
		
		return alertThresholds.size();
	}
	
	@Override
	public IQvThreshold getMaxAlertThreshold()
	{
		return maxAlertThreshold;
	}
	
	@Override
	public List<IQvThreshold> getAlertThresholds()
	{
		// With a single threshold the list is created on request so that the view below can wrap
		// it; later thresholds are added to this same list.
		if( alertThresholds == null )
		{
			if( maxAlertThreshold == null )
			{
				return emptyUnmodifiableList;
			}
			alertThresholds = new ArrayList<IQvThreshold>( 1 );
			alertThresholds.add( maxAlertThreshold );
		}
		
		if( unmodifiableAlertThreshold == null )
		{
			// The view is created once and reflects later additions to alertThresholds because it
			// wraps that list.
			unmodifiableAlertThreshold = Collections.unmodifiableList( alertThresholds );
		}
		
		return unmodifiableAlertThreshold;
	}
	
	@Override
	public boolean supportsStringInput()
	{
		// String input is available exactly when data entry is enabled.
		return isDataEntryEnabled();
	}
	
	@Override
	public boolean setInputString( String string, boolean autoCorrect )
	{
		// The auto-correct variant is not supported by this cell and always throws.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean setInputString( String string )
	{
		// Delegates to setValue(String), including its parsing, bracket handling and error
		// messages.
		return setValue( string );
	}
	
	@Override
	public String getInputString()
	{
		return getValueString();
	}
	
	@Override
	public boolean hasInputString()
	{
		return supportsStringInput();
	}
	
	@Override
	public boolean isRRISender()
	{
		if( rriSender == null )
		{
			// The sender is created on first use by any RRI method and reused afterwards.
			rriSender = new Sender( providerCell );
		}
		return rriSender.isRRISender();
	}
	
	@Override
	public List<IReceiver> getRRIReceivers()
	{
		if( rriSender == null )
		{
			rriSender = new Sender( providerCell );
		}
		return rriSender.getRRIReceivers();
	}
	
	@Override
	public boolean subComponentsHaveDifferentRRIReceivers()
	{
		if( rriSender == null )
		{
			rriSender = new Sender( providerCell );
		}
		return rriSender.subComponentsHaveDifferentRRIReceivers();
	}
	/**
	 * Provides access to the real data cell object.
	 * 
	 * @return {@link #providerCell}
	 */
	@Override
	public IProviderRsDataCell getProviderObject()
	{
		return this.providerCell;
	}
	
	@Override
	public int getDecimalPlaces()
	{
		int decimals = 0;
		// A completed list calculation either follows the data cell's decimal places, falling back
		// to its own default and then to 0, or uses the default of its value type.
		if( listCalculationValue != null && listCalculationValue.isCompleted() )
		{
			if( listCalculationValue.useDataCellScalingAndDecimals() )
			{
				decimals = getQvDataCellDecimalPlaces();
				if( decimals < 0 )
				{
					decimals = listCalculationValue.getDefaultDecimalPlaces();
				}
				if( decimals < 0 )
				{
					decimals = 0;
				}
			}
			else
			{
				decimals = getValueType().getDefaultDecimalPlaces();
			}
		}
		else
		{
			decimals = getBaseDecimalPlaces();
		}
		
		return decimals;
	}
	
	@Override
	public int getBaseDecimalPlaces()
	{
		// The data cell's setting wins unless negative; then provider cell details, then the
		// provider value type's default, and any remaining negative value is clamped to 0.
		int decimals = getQvDataCellDecimalPlaces();
		if( decimals < 0 )
		{
			if(providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails())
			{
				decimals = providerDataCellDetailSupport.getDefaultDecimalPlaces();
			}
			else
			{
				decimals = providerCell.getValueType().getDefaultDecimalPlaces();
			}
		}
		
		if( decimals < 0 )
		{
			decimals = 0;
		}
		return decimals;
	}
	
	@Override
	public int getScalingFactor()
	{
		// A completed list calculation that does not follow the data cell's settings gets factor
		// 0; any negative result falls back to getDefaultScalingFactor.
		int factor = 0;
		if( listCalculationValue != null && listCalculationValue.isCompleted() )
		{
			if( listCalculationValue.useDataCellScalingAndDecimals() )
			{
				factor = getQvDataCellScalingFactor();
				if( factor < 0 )
				{
					factor = listCalculationValue.getDefaultScalingFactor();
				}
			}
		}
		else
		{
			factor = getQvDataCellScalingFactor();
		}
		
		if( factor < 0 )
		{
			factor = getDefaultScalingFactor();
		}
		return factor;
	}
	
	@Override
	public IQueryView getSelector()
	{
		return resultSet.getQueryView();
	}
	
	@Override
	public IQueryViewInternal getQueryView()
	{
		return resultSet.getQueryView();
	}

	
	@Override
	public boolean isGenericRRISender()
	{
		if( rriSender == null )
		{
			rriSender = new Sender( providerCell );
		}
		return rriSender.isGenericRRISender();
	}
	
	@Override
	public IResult processGenericRRI()
	{
		if( rriSender == null )
		{
			rriSender = new Sender( providerCell );
		}
		return rriSender.processGenericRRI();
	}
	
	@Override
	public int getDefaultScalingFactor()
	{
		// A completed list calculation yields its own default only when it follows data cell
		// settings, otherwise 0; without one, provider details decide, else 0.
		if( listCalculationValue != null && listCalculationValue.isCompleted() )
		{
			if( listCalculationValue.useDataCellScalingAndDecimals() )
			{
				return listCalculationValue.getDefaultScalingFactor();
			}
			return 0;
		}
		if( providerDataCellDetailSupport != null && providerDataCellDetailSupport.hasDataCellDetails() )
		{
			return providerDataCellDetailSupport.getDefaultScalingFactor();
		}
		return 0;
	}

	public ValueException getBaseValueException()
    {
        ValueException valueException;
        // Order matters: rejected input wins over an entered value, which wins over the provider's
        // own exception.
        if(invalidValue != null)
        {
            valueException = ValueException.ERROR;
        }
        else if(isDataEntryEnabled() && hasNewValue())
        {
            valueException = ValueException.NORMAL;
        }
        else
        {
            valueException = providerCell.getValueException();
        }
        return valueException;
    }
    
    public IRsCurrencyUnit getBaseCurrencyUnit()
    {
        IRsCurrencyUnit currencyUnit = null;
        // Units are keyed by the provider unit object when the provider supports currency units,
        // otherwise by its unit string; a missing key creates and stores a new wrapper.
        if(this.providerCell instanceof IProviderRsDataCellCurrencyUnitSupport)
        {
            IProviderRsCurrencyUnit providerCurrencyUnit = ((IProviderRsDataCellCurrencyUnitSupport)this.providerCell).getCurrencyUnit();
            currencyUnit = currencyUnitContainer.get(providerCurrencyUnit);
            if(currencyUnit == null)
            {
                currencyUnit = new RsCurrencyUnit( this.resultSet.getQueryView(), providerCurrencyUnit );
                currencyUnitContainer.put(providerCurrencyUnit, currencyUnit);
            }
        }
        else
        {
            String providerCuDimString = this.providerCell.getCurrencyUnitString();
            currencyUnit = currencyUnitContainer.get(providerCuDimString);
            if(currencyUnit == null)
            {
                currencyUnit = new RsCurrencyUnitBasedOnString( providerCuDimString, this.resultSet.getQueryView().getMixedSymbol() );
                currencyUnitContainer.put(providerCuDimString, currencyUnit);
            }
        }
     
        return currencyUnit;
    }

    public double getBaseRoundedValue()
    {
        // Rounds the base value to the base decimal places with the same rounding as the display
        // value.
        double result = round(getBaseValue(), getBaseDecimalPlaces());
        return result;
    }
    
    public String getBaseValueString()
    {
        String result;
        
        ResultSet.ValueException valueException = getBaseValueException();
        ValueType valueType = getBaseValueType();
        
        // NULL and NO_PRESENTATION give an empty string, NORMAL and ZERO are formatted by type,
        // and any other exception gives the query view's text for that exception.
        if( valueException == ResultSet.ValueException.NULL || 
                valueException == ResultSet.ValueException.NO_PRESENTATION )
        {
            result = "";
        }
        else if( valueException == ResultSet.ValueException.NORMAL ||
                valueException == ResultSet.ValueException.ZERO )
        {
            if( valueType == ValueType.CALENDAR_DAY )
            {
                result = resultSet.getCalendarDayFormatter().format( getBaseDateValue() );
            }
            else if( valueType == ValueType.TIMESPAN )
            {
                result = resultSet.getTimeSpanFormatter().format( getBaseTimeSpan() );
            }
            else if( valueType.isString() )
            {
                result = providerCell.getString();
            }
            else
            {
                // The zero presentation setting only applies when data entry is off, so an
                // enterable zero is always shown as a number.
                if( valueException == ResultSet.ValueException.ZERO && !isDataEntryEnabled() )
                {
                    DataCell.ZeroPresentation zeroPresentation = resultSet.getQueryView().getZeroPresentation();
                    if( zeroPresentation == DataCell.ZeroPresentation.EMPTY_STRING )
                    {
                        return "";
                    }
                    else if( zeroPresentation == DataCell.ZeroPresentation.CUSTOM_STRING )
                    {
                        return resultSet.getQueryView().getZeroPresentationCustomString();
                    }
                }
                
                double value = getBaseValue();
                int decimals = getBaseDecimalPlaces();
                value = round(value, decimals);
                
                // The shared number formatter is set to exactly the base decimal places; for
                // example 2.345 with 2 decimals is rounded to 2.35 and printed with two fraction
                // digits.
                resultSet.getNumberFormatter().setMaximumFractionDigits( decimals );
                resultSet.getNumberFormatter().setMinimumFractionDigits( decimals );
                
                result = resultSet.getNumberFormatter().format( value );
            }
        }
        else
        {
            result = resultSet.getQueryView().getValueExceptionText( valueException );
        }
        
        return result;
    }
    
    public String getBaseFormattedValue()
    {
        String result;
        
        ResultSet.ValueException valueException = getBaseValueException();
        if( valueException == ResultSet.ValueException.NULL || 
                valueException == ResultSet.ValueException.NO_PRESENTATION )
        {
            result = "";
        }
        else if( valueException == ResultSet.ValueException.NORMAL ||
                valueException == ResultSet.ValueException.ZERO )
        {
            ValueType valueType = getBaseValueType();
            // Normal dates, times and strings need no currency or percent decoration, so the plain
            // value string is used.
            if( valueException == ResultSet.ValueException.NORMAL &&
                (valueType.isDateTime() || valueType.isString()))
            {
                result = getBaseValueString();
            }
            else
            {
                String valueString = null;
                String formattedValue = null;
                boolean addPercentSuffixIfNeeded = true;
                
                {
                    IRsCurrencyUnit currencyUnit = getBaseCurrencyUnit();
                    if( currencyUnit != null )
                    {
                        // A zero shown as an empty or custom string skips currency decoration and
                        // returns that string directly.
                        if( valueException == ResultSet.ValueException.ZERO && !isDataEntryEnabled() )
                        {
                            DataCell.ZeroPresentation zeroPresentation = resultSet.getQueryView().getZeroPresentation();
                            if( zeroPresentation != DataCell.ZeroPresentation.NORMAL )
                            {
                                return getBaseValueString();
                            }
                        }
                        
                        String prefix = currencyUnit.getPrefix();
                        String suffix = currencyUnit.getSuffix();
                        
                        // A prefix starting with "1 /" is dropped and the unit's currency list is
                        // used as suffix instead.
                        if( prefix.startsWith("1 /") )
                        {
                            prefix = "";
                            suffix = currencyUnit.getFormattedCurrencies();
                        }
                        
                        if( currencyUnit.isMixedCurrency() || currencyUnit.isMixedUnit() )
                        {
                            // Mixed currencies or units show the number only if the query view
                            // allows it, and never get a percent suffix.
                            if( resultSet.getQueryView().showNumbersForMixedValues() )
                            {
                                valueString = getBaseValueString();
                            }
                            addPercentSuffixIfNeeded = false;
                        }
                        else
                        {
                            valueString = getBaseValueString();
                        }
                        
                        // Parts are joined with single spaces, for example prefix "$" and value
                        // "12.00" give "$ 12.00"; when the number is hidden only the prefix or
                        // suffix text remains.
                        if( !prefix.equals( "" ) && !suffix.equals( "" ) )
                        {
                            formattedValue = valueString == null ? prefix : (prefix + " " + valueString);
                            formattedValue += (" " + suffix);
                        }
                        else if( prefix.equals( "" ) && suffix.equals( "" ) )
                        {
                            formattedValue = valueString == null? "" : valueString;
                        }
                        else if( !prefix.equals( "" ) )
                        {
                            formattedValue = valueString == null ? prefix : (prefix + " " + valueString);
                        }
                        else
                        {
                            formattedValue = valueString == null ? suffix : (valueString + " " + suffix);
                        }
                    }
                    else
                    {
                        formattedValue = getBaseValueString();
                    }
                }
                
                // For PERCENT cells " %" is appended, so a value string "5.00" becomes "5.00 %".
                if( addPercentSuffixIfNeeded && valueType == ValueType.PERCENT )
                {
                    formattedValue += " %";
                }
                
                result = formattedValue;
            }
        }
        else
        {
            result = getBaseValueString();
        }
        
        return result;
    }

    public double getRoundedValue()
    {
        // Rounds the effective value, so a list calculation or a ZERO exception is reflected.
        double result = round(getValue(), getDecimalPlaces());
        return result;
    }
    
    @SuppressWarnings("deprecation")
    private static double round( double value, int decimalPlaces )
    {
        // Up to 10 places rounding is half away from zero with a small bias against binary error:
        // 2.345 with 2 places gives floor(234.5 + 0.5 + 0.000001) / 100 = 2.35, and -2.345 gives
        // floor(-234.000001) / 100 = -2.35.
        if( decimalPlaces <= 10 ) 
        {
            double factor = powerOf10(decimalPlaces);
            if(value < 0.0)
            {
                return Math.floor(value * factor + 0.5 - 0.000001) / factor;
            }
            else
            {
                return Math.floor(value * factor + 0.5 + 0.000001) / factor;
            }
        }
        else
        {
            // Larger precisions, such as the 99 set after data entry, go through BigDecimal with
            // half-even rounding at that scale.
            BigDecimal bValue = new BigDecimal(value).setScale(decimalPlaces, BigDecimal.ROUND_HALF_EVEN);
            return bValue.doubleValue();
        }
    }
    
    private static double powerOf10( int power )
    {
        // Exponents 0 to 9 come from a table; all others, including negative ones, use Math.pow.
        switch( power )
        {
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
    
    /**
     * Only TIMESPAN cells accept this. Like the double and Date setters, the provider receives
     * the value after sign reversal and the cache keeps the value as entered.
     */
    @Override
    @SuppressWarnings("deprecation")
	public void setValue( long newValue )
	{
		// check if Data Entry is supported
		if(!isDataEntryEnabled() ||
            getValueType() != ValueType.TIMESPAN)
		{
			throw new UnsupportedOperationException();
		}
		
		if( hasInvalidValue() )
		{
			getInvalidValueMessages().clear();
		}
		
		// As in the other setters, the provider gets the sign-reversed value while
		// calculatedTimeSpan keeps the entered one, which getBaseTimeSpan negates again.
		long providerValue = newValue;
		if(getDataCell() != null &&
           getDataCell().hasSignReversal())
		{
			providerValue = -newValue;
		}
		
		providerDataEntrySupport.setValue( providerValue );
		calculatedTimeSpan = newValue;
		formattedValue = null;
		invalidValue = null;
		if( QvEventingSwitch.isNewEventingEnabled )
		{
			getResultSet().notifyHasNewData();
		}
		else
		{
			resultSet.raiseEvent( EventTypes.RESULT_SET_NEW_DATA );
		}
	}
	
	@Override
	public boolean supportsValueLocking()
	{
	    // Locking requires data entry and support by the provider.
	    if(!isDataEntryEnabled())
	    {
	        return false;
	    }
	    
		return providerDataEntrySupport.supportsValueLocking();
	}
	
	@Override
	public void setValueLock( boolean lock )
	{
	    if(!supportsValueLocking())
	    {
	        throw new UnsupportedOperationException();
	    }
	    
		// Nothing happens when the requested state already holds; otherwise the provider is
		// updated, post-processing is raised, unlocking also resets the provider value checks, and
		// listeners are told about the new lock state.
		if( lock != isValueLocked() )
		{
		    providerDataEntrySupport.setValueLock( lock );
		    this.resultSet.raiseEvent( EventTypes.RESULT_SET_POST_PROCESSING );
            if( lock == false )
            {
                this.resultSet.resetProviderValueChecks();
            }
			this.resultSet.notifyHasNewLockState();
		}
	}
	
	@Override
	public boolean isValueLocked()
	{
	    if(!supportsValueLocking())
        {
            throw new UnsupportedOperationException();
        }
	    
		return providerDataEntrySupport.isValueLocked();
	}

	@Override
    public int compareTo( IRsDataCell cell ) {
        int result;

        // A null argument sorts after this cell.
        if (cell == null) {
            result = -1;
        }
        else {
            IRsDataCell other = cell;
            // Cells of different query-view data cells (compared by reference) are only comparable
            // if both have a key figure; they are then ordered by their texts, with a null text
            // sorting before any non-null text.
            if (getDataCell() != other.getDataCell()) {
                if (!getDataCell().hasKeyfigure() || !other.getDataCell().hasKeyfigure() ) {
                    throw new ClassCastException("Comparison of " + getDataCell().getText() + " and " + other.getDataCell().getText());
                }
                else if (getDataCell().getText() != null && other.getDataCell().getText() != null) {
                    result = getDataCell().getText().compareTo(other.getDataCell().getText());
                }
                else if (getDataCell().getText() == null && other.getDataCell().getText() == null){
                    result = 0;
                }
                else if (other.getDataCell().getText() != null)
                {
                    result = -1;
                }
                else
                {
                    result = 1;
                }
            }
        	else {
			int valueExceptionComparison;
        		
        	// comparing value types (non number with number)
			if( getBaseValueType() != other.getBaseValueType() )
			{
				// With mixed types, a NULL exception on the numeric side counts as ZERO, so an
				// empty number sorts like a 0.
				ValueException valueException1 = getValueException();
				ValueException valueException2 = other.getValueException();
				
				// there is a ZERO value exception in this case, corresponding to 0 in 
				// data cells
				if( getBaseValueType().isNumber() )
					valueException1 = valueException1 == ValueException.NULL ? ValueException.ZERO : valueException1;
				
				if( other.getBaseValueType().isNumber() )
					valueException2 = valueException2 == ValueException.NULL ? ValueException.ZERO : valueException2;
				
				valueExceptionComparison = valueException1.compareTo( valueException2 );
			}
        	// same value types
			else
			{
				// With equal types, NULL counts as ZERO on both sides before the value exceptions
				// are compared.
				valueExceptionComparison = (getBaseValueException() == ValueException.NULL ? ValueException.ZERO : getBaseValueException()).
										compareTo( other.getBaseValueException() == ValueException.NULL ? ValueException.ZERO : other.getBaseValueException() );
			}
			    
                // Values are compared only when the exceptions are equal and valid; numbers and
                // time spans by sign of the difference, dates and strings naturally, other types
                // by formatted text.
                if (valueExceptionComparison == 0  && getValueException().isValidValue()) {
                    ValueType valueType = getBaseValueType();
                    if( getBaseValueType() == other.getBaseValueType() )
                    {
                    	if( valueType.isNumber() )
	                    {
	                        double diff = getBaseValue() - other.getBaseValue();
	                        if( diff == 0 )
	                            result = 0;
	                        else if( diff < 0 )
	                            result = -1;
	                        else
	                            result = 1;
	                    }
	                    else if( valueType.isDateBased() )
	                    {	
	                        result = getBaseDateValue().compareTo( other.getBaseDateValue() );
	                    }
	                    else if( valueType.isString() )
	                    {	
	                        result = getBaseValueString().compareTo( other.getBaseValueString() );
	                    }
	                    else if( valueType == ValueType.TIMESPAN )
	                    {
	                        long diff = getBaseTimeSpan() - other.getBaseTimeSpan();
	                        if( diff == 0 )
	                            result = 0;
	                        else if( diff < 0 )
	                            result = -1;
	                        else
	                            result = 1;
	                    }
	                    else
	                    {
	                        result = getBaseFormattedValue().compareTo( other.getBaseFormattedValue() );
	                    }
                    }
                    else
                    {
                        // Two cells of the same query-view data cell are expected to share one
                        // value type.
                        throw new ApplicationProgramErrorException("Different value types for result set data cells of the same qv data cell");
                    }
                }
                else {
                    result = valueExceptionComparison;
                }
            }
        }
        return result;
    }

	public boolean getHasVirtualEntry()
	{
		return hasVirtualEntry;
	}

	public void setListCalculationResult(boolean isListCalculationResult) {
		this.isListCalculationResult = isListCalculationResult;
	}

	@Override
	public boolean isListCalculationResult() {
		return isListCalculationResult;
	}
	
	@Override
	public void resetValueCheck() 
	{
		if( !isDataEntryEnabled() )
		{
			// Unlike the other data entry guards this throws a BIBaseRuntimeException instead of
			// an UnsupportedOperationException.
			throw new BIBaseRuntimeException("Data Entry is not enabled: Cannot Reset Value!");
		}

		// Only the provider's messages are cleared; locally rejected text in invalidValue stays in
		// place.
		getInvalidValueMessages().clear();
	}
	
	/**
     * This data cell is always a perma object.
     */
	@Override
	public boolean isPermaObject() 
	{
		return true;
	}	
	
	
	@Override
	public IRsDataCell getPermaObject()
	{
		// The cell itself serves as its perma object.
		return this;
	}

	public boolean isValueExceptionValidValue( ValueException valueException )
	{
		
		// Any valid value is accepted; NO_OPERATION is accepted only when the query view enables
		// both planning on that exception and data entry; every other exception is rejected.
		if( valueException.isValidValue() )
		{
			return true;
		}
		else if( valueException == ValueException.NO_OPERATION )
		{
			if( getQueryView().isValueExceptionNOPPlanningEnabled() && getQueryView().isDataEntryEnabled() )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
}
