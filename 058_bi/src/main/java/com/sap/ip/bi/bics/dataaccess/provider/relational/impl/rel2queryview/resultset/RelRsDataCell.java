/*
 * Wraps one key-figure value of a relational record as a typed result-set cell and aggregates such
 * cells into totals. createDataCell picks a subclass from the value field's type and binds the
 * structure member; setRecord then sets the NULL or NORMAL state and the currency or unit, and
 * each subclass reads the value itself. calculateResult builds a fresh cell for a structure
 * member's aggregation mode and dispatches to sum, count, minimum, maximum or average. The base
 * versions of those steps mark the result UNDEFINED. Subclass overrides use
 * checkDataCellForAggregation and copyContent while walking the detail cells.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellCurrencyUnitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsDataCellDetailsSupport;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructureMemberDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class RelRsDataCell implements IProviderRsDataCell, IProviderRsDataCellCurrencyUnitSupport, IProviderRsDataCellDetailsSupport
{
	protected ResultSet.ValueException valueException;
	protected IProviderRsCurrencyUnit currencyUnit;
	protected RelStructureMemberDataCell dataCell;
	
	private ValueType valueType;
	/**
	 * Set to true only by calculateResult. count relies on it to add a nested count instead of
	 * counting the cell as one. copyContent does not carry it.
	 */
	private boolean calculatedValue = false;
    		
	public static RelRsDataCell createDataCell( IRecords record, RelStructureMemberDataCell dataCell, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		IKeyfigure providerKeyFigure = dataCell.getProviderKeyFigure();
		IField valueField = providerKeyFigure.getValueField();
		ValueType valueType = valueField.getValueType();
		
		RelRsDataCell result = createByValueType( valueType );
		
		// Must come before setRecord, which reads the key figure and value field through dataCell,
		// as every subclass override does.
		result.dataCell = dataCell;
		result.setRecord( record, currencyUnitContainer );
		
		return result;
	}

	RelStructureMemberDataCell getRelStructureMemberDataCell()
	{
		return dataCell;
	}
	
	/**
	 * Builds a fresh cell of the same subclass and lets copyContent move the state over, so the
	 * copy reports calculatedValue false.
	 */
	RelRsDataCell copy()
	{
		RelRsDataCell result = createByValueType( getValueType() );
		
		result.copyContent( this );		
		return result;
	}

	/**
	 * Any string type maps to the string cell, and CALENDAR_DAY and DATE_TIME map to the date
	 * cell. TIMESPAN, DOUBLE, INTEGER and PERCENT each get their own cell, and any other type
	 * throws, naming the type.
	 */
	private static RelRsDataCell createByValueType( ValueType valueType )
	{
		RelRsDataCell result;
		
		if( valueType.isString() )
		{
			result = new RelRsDataCellString();
		}
		else if( valueType == ValueType.CALENDAR_DAY || valueType == ValueType.DATE_TIME )
		{
			result = new RelRsDataCellDate();
		}
		else if( valueType == ValueType.TIMESPAN )
		{
			result = new RelRsDataCellTime();
		}
		else if( valueType == ValueType.DOUBLE )
		{
			result = new RelRsDataCellDouble();
		}
		else if( valueType == ValueType.INTEGER )
		{
			result = new RelRsDataCellInteger();
		}
		else if( valueType == ValueType.PERCENT )
		{
			result = new RelRsDataCellPercent();
		}
		else
		{
			throw new ApplicationProgramErrorException( "Invalid type: " + valueType.getName() );
		}
		
		return result;
	}

	/**
	 * Subclasses call this first and read the value only while the state is still NORMAL, possibly
	 * turning it into ZERO or NULL.
	 */
	protected void setRecord( IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		IKeyfigure providerKeyFigure = dataCell.getProviderKeyFigure();
		IField valueField = providerKeyFigure.getValueField();
		
		valueType = valueField.getValueType();
		
		if( record.isNullValue( valueField ) )
		{
			valueException = ResultSet.ValueException.NULL;
		}
		else
		{
			valueException = ResultSet.ValueException.NORMAL;
		}
		
		// Currency or unit is resolved only for key figures with details. A record field takes
		// precedence over a fixed unit. If that field is missing or null in the record,
		// currencyUnit is left as it was.
		if( providerKeyFigure instanceof IKeyfigureDetails )
		{
			IKeyfigureDetails details = (IKeyfigureDetails)providerKeyFigure;
			
			if( details.hasCurrencyUnitField() )
			{
				IField currencyUnitField = details.getCurrencyUnitField();
				
				if( currencyUnitField != null && !record.isNullValue( currencyUnitField ) )
				{
					String currencyUnitString = record.getString( currencyUnitField );
					
					currencyUnit = currencyUnitContainer.get( currencyUnitString, details.hasCurrency() );
				}
			}
			else if( details.hasFixCurrencyUnit() )
			{
				currencyUnit = currencyUnitContainer.get( details.getFixCurrencyUnit(), details.hasCurrency() );
			}
		}
	}


	boolean isCalculatedValue()
	{
		return calculatedValue;
	}

	public IProviderRsCurrencyUnit getCurrencyUnit()
	{
		return currencyUnit;
	}

	public String getCurrencyUnitString()
	{
		return null;
	}

	/**
	 * These typed getters throw unless the subclass for the matching value type overrides them.
	 */
	public int getNumericalPrecision()
	{
		throw new UnsupportedOperationException();
	}

	public int getDefaultDecimalPlaces()
	{
		throw new UnsupportedOperationException();
	}

	public boolean getBoolean()
	{
		throw new UnsupportedOperationException();
	}

	public double getValue()
	{
		throw new UnsupportedOperationException();
	}

	public long getInt()
	{
		throw new UnsupportedOperationException();
	}

	public Date getDate()
	{
		throw new UnsupportedOperationException();
	}

	public long getTimeSpan()
	{
		throw new UnsupportedOperationException();
	}

	public String getString()
	{
		throw new UnsupportedOperationException();
	}

	public final ResultSet.ValueException getValueException()
	{
		return valueException;
	}
	
	public final ValueType getValueType()
	{
		return valueType;
	}

	/**
	 * Tells whether a detail cell contributes to the aggregate held in this cell; differing value
	 * types throw. If this cell is already invalid, nothing more is added. An invalid detail
	 * passes its exception into this cell, so one bad input spoils the result. NULL and ZERO
	 * details are skipped, so in minimum and maximum a zero is never a candidate.
	 */
	boolean checkDataCellForAggregation( RelRsDataCell dataCell )
	{
		if( getValueType() != dataCell.getValueType() )
		{
			throw new ApplicationProgramErrorException( "Incompatible value types: " + getValueType() + " / " + dataCell.getValueType() );
		}
		
		if( !valueException.isValidValue() )
		{
			return false;
		}
		
		if( !dataCell.valueException.isValidValue() )
		{
			valueException = dataCell.valueException;
			return false;
		}
		
		if( dataCell.valueException == ResultSet.ValueException.NULL )
		{
			return false;
		}
		
		if( dataCell.valueException == ResultSet.ValueException.ZERO )
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Like checkDataCellForAggregation, but a NULL or ZERO side is settled here. A NULL or ZERO
	 * detail leaves this cell unchanged, while a NULL or ZERO cell takes over the detail's whole
	 * content. Example: this ZERO and detail 5.0 NORMAL give 5.0 and true; two NORMAL cells give
	 * false.
	 */
	boolean addDataCellInformation( RelRsDataCell dataCell )
	{
		// Return value true: Aggregation finished (in this case return-value of RelRsDataCell.calculateResult() may be ignored
		// Return value false: Need to call RelRsDataCell.calculateResult() for aggregation
		if( getValueType() != dataCell.getValueType() )
		{
			throw new ApplicationProgramErrorException( "Incompatible value types: " + getValueType() + " / " + dataCell.getValueType() );
		}
		
		if( !valueException.isValidValue() )
		{
			return true;
		}
		
		if( !dataCell.valueException.isValidValue() )
		{
			valueException = dataCell.valueException;
			return true;
		}
		
		if( dataCell.valueException == ResultSet.ValueException.NULL )
		{
			return true;
		}
		else if( valueException == ResultSet.ValueException.NULL )
		{
			copyContent( dataCell );
			return true;
		}
		else if( dataCell.valueException == ResultSet.ValueException.ZERO )
		{
			return true;
		}
		else if( valueException == ResultSet.ValueException.ZERO )
		{
			copyContent( dataCell );
			return true;
		}
		
		return false;
	}
	
	/**
	 * detailDataCells must not be empty, because the currency unit, and for non-count modes the
	 * value type, come from the first entry. NO_AGGREGATION returns the NO_PRESENTATION cell
	 * untouched. UNKNOWN matches no branch and returns the UNDEFINED cell.
	 */
	static RelRsDataCell calculateResult( RelStructureMemberDataCell qvDataCell, List<RelRsDataCell> detailDataCells )
	{
		RelRsDataCell resultDataCell = createForAggregationMode( qvDataCell );

		resultDataCell.dataCell = qvDataCell;
		resultDataCell.calculatedValue = true;
		
		resultDataCell.currencyUnit = detailDataCells.get( 0 ).currencyUnit;
		
		// createByValueType leaves valueType unset, so only the COUNT path arrives with one
		// already set (INTEGER).
		if( resultDataCell.valueType == null )
		{
			resultDataCell.valueType = detailDataCells.get( 0 ).valueType;
		}

		if( resultDataCell.valueException == null )
		{
			resultDataCell.valueException = ResultSet.ValueException.NORMAL;
		}

		DataCell.AggregationMode aggregationMode = qvDataCell.getAggregationMode();
		
		if( aggregationMode == DataCell.AggregationMode.SUM)
		{
			resultDataCell.sum( detailDataCells );
		}
		else if( aggregationMode == DataCell.AggregationMode.COUNT)
		{
			resultDataCell.count( detailDataCells );
		}
		else if(aggregationMode == DataCell.AggregationMode.NO_AGGREGATION )
		{
			return resultDataCell;
		}
		else if( aggregationMode == DataCell.AggregationMode.MAX )
		{
			resultDataCell.maximum( detailDataCells );
		}
		else if( aggregationMode == DataCell.AggregationMode.MIN )
		{
			resultDataCell.minimum( detailDataCells );
		}
		else if( aggregationMode == DataCell.AggregationMode.AVERAGE )
		{
			resultDataCell.average( detailDataCells );
		}
		
		return resultDataCell;
	}

	/**
	 * Sums the pair into this cell, with this cell first in the list so its own value is counted
	 * once.
	 */
	void addDataCell( RelRsDataCell dataCell )
	{
		List<RelRsDataCell> cells = new ArrayList<RelRsDataCell>();
		
		cells.add( this );
		cells.add( dataCell );
		
		sum( cells );
	}
	
	/**
	 * A subclass overrides only the steps that fit its type; the percent cell overrides none.
	 */
	protected void sum( List<RelRsDataCell> detailDataCells )
	{
		valueException = ResultSet.ValueException.UNDEFINED;
	}
	
	protected void average( List<RelRsDataCell> detailDataCells )
	{
		valueException = ResultSet.ValueException.UNDEFINED;
	}

	protected void count( List<RelRsDataCell> detailDataCells )
	{
		valueException = ResultSet.ValueException.UNDEFINED;
	}

	protected void minimum( List<RelRsDataCell> detailDataCells )
	{
		valueException = ResultSet.ValueException.UNDEFINED;
	}

	protected void maximum( List<RelRsDataCell> detailDataCells )
	{
		valueException = ResultSet.ValueException.UNDEFINED;
	}
	
	private static RelRsDataCell createForAggregationMode( RelStructureMemberDataCell dataCell )
	{
		DataCell.AggregationMode aggregationMode = dataCell.getAggregationMode();
		
		RelRsDataCell rsDataCell = null;

		// COUNT always yields an integer cell, whatever the key figure's type.
		if( aggregationMode == DataCell.AggregationMode.COUNT )
		{
			rsDataCell = new RelRsDataCellInteger();
			rsDataCell.valueType = ValueType.INTEGER;
		}
		else
		{
			rsDataCell = createByValueType( dataCell.getValueType() );
		}
		
		rsDataCell.valueException = ResultSet.ValueException.NORMAL;
		
		if( aggregationMode == DataCell.AggregationMode.NO_AGGREGATION )
		{
			rsDataCell.valueException = ResultSet.ValueException.NO_PRESENTATION;
		}
		else if( aggregationMode == DataCell.AggregationMode.UNKNOWN )
		{
			rsDataCell.valueException = ResultSet.ValueException.UNDEFINED;
		}
		
		return rsDataCell;
	}

	/**
	 * Subclasses extend this with their own value and cast the master to their class, so both
	 * cells must be of the same subclass.
	 */
	protected void copyContent( RelRsDataCell masterDataCell )
	{
		this.dataCell = masterDataCell.dataCell;
		this.valueException = masterDataCell.valueException;
		this.valueType = masterDataCell.valueType;
		this.currencyUnit = masterDataCell.currencyUnit;
	}

	public int getDefaultScalingFactor()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * The double and percent cells report true when the key figure has details.
	 */
	public boolean hasDataCellDetails()
	{
		return false;
	}
}
