/*
 * Double cell: reads a numeric key figure with precision, decimal places and currency or unit, and
 * implements sum, minimum, maximum and average. Sum and average keep the smallest numerical
 * precision among contributors. They also merge currency units, switching to a shared mixed
 * currency or mixed unit once two differ. weightingFactor records how many plain cells an average
 * stands for, so averages of averages stay weighted.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

import java.util.List;

public class RelRsDataCellDouble extends RelRsDataCell
{
	private double value;
	private int numericalPrecision;
	private int defaultDecimalPlaces;
	private boolean dataCellDetails;
	/**
	 * Number of plain cells this value averages: 1 for a cell read from a record, the total weight
	 * after average.
	 */
	private int weightingFactor = 1; 
	
	/**
	 * Shared markers for aggregates over differing currencies (true) or differing units (false).
	 */
	private static final IProviderRsCurrencyUnit MIXED_CURRENCY = new RelRsCurrencyUnitMixed(true);
	private static final IProviderRsCurrencyUnit MIXED_UNIT = new RelRsCurrencyUnitMixed(false);
	
	@Override
	protected void setRecord( IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		super.setRecord( record, currencyUnitContainer );
		
		if( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getDouble( dataCell.getProviderKeyFigure().getValueField() );
			
			// An exact zero becomes ZERO, so aggregation skips the cell.
			if( value == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
		
		// numericalPrecision is 7 for key figures with details and stays 0 otherwise. The decimal
		// places come from the details.
		if( dataCell.getProviderKeyFigure() instanceof IKeyfigureDetails )
		{
			dataCellDetails = true;
			defaultDecimalPlaces = 2;
			numericalPrecision = 7;
			
			IKeyfigureDetails details= (IKeyfigureDetails)dataCell.getProviderKeyFigure();
			
			defaultDecimalPlaces = details.getDefaultDecimalPlaces();
		}
	}
	
	@Override
	protected void sum( List<RelRsDataCell> detailDataCells )
	{
		// An empty list marks the result NULL, and value still ends up 0.
		if( detailDataCells.isEmpty() )
		{
			valueException = ResultSet.ValueException.NULL;
		}
		double resultValue = 0;
		
		boolean currencyUnitSet = false;
		
		for( RelRsDataCell cell : detailDataCells )
		{
			if( !checkDataCellForAggregation( cell ) )
			{
				continue;
			}

			resultValue += cell.getValue();
			
			RelRsDataCellDouble doubleCell = (RelRsDataCellDouble)cell;
			
			// The smallest precision wins, starting from this cell's own. Example: own 7 with
			// inputs 7 and 4 gives 4.
			if( doubleCell.getNumericalPrecision() < numericalPrecision )
			{
				numericalPrecision = doubleCell.getNumericalPrecision();
			}
			
			if (currencyUnitSet )
			{
				adjustCurrency( doubleCell );
			}
			else
			{
				if( doubleCell.currencyUnit != null )
				{
					currencyUnit = doubleCell.currencyUnit;
					currencyUnitSet = true;
				}
			}
				
		}
		
		value = resultValue;
	}

	/**
	 * Units are compared by reference. On the first difference, the result becomes the mixed
	 * currency if the current unit (or, when there is none, the incoming one) has a currency, and
	 * the mixed unit otherwise.
	 */
	private void adjustCurrency( RelRsDataCellDouble doubleCell )
	{
		if( currencyUnit != doubleCell.currencyUnit )
		{
			if( currencyUnit == null )
			{
				if( doubleCell.currencyUnit.hasCurrency() )
				{
					currencyUnit = MIXED_CURRENCY;
				}
				else
				{
					currencyUnit = MIXED_UNIT;
				}
			}
			else if( currencyUnit.hasCurrency() )
			{
				currencyUnit = MIXED_CURRENCY;
			}
			else
			{
				currencyUnit = MIXED_UNIT;
			}
		}
	}

	@Override
	protected void minimum( List<RelRsDataCell> detailDataCells )
	{
		boolean minimumSet = false;
		
		for( RelRsDataCell cell: detailDataCells )
		{
			if( checkDataCellForAggregation( cell ) )
			{
				if( !minimumSet || value > cell.getValue() )
				{
					copyContent( cell );
					minimumSet = true;
				}
			}
		}
		
		if( !minimumSet )
		{
			value = 0;
			valueException = ResultSet.ValueException.NULL;
		}
	}

	@Override
	protected void maximum( List<RelRsDataCell> detailDataCells )
	{
		boolean maximumSet = false;
		
		for( RelRsDataCell cell: detailDataCells )
		{
			if( checkDataCellForAggregation( cell ) )
			{
				if( !maximumSet || value < cell.getValue() )
				{
					copyContent( cell );
					maximumSet = true;
				}
			}
		}
		
		if( !maximumSet )
		{
			value = 0;
			valueException = ResultSet.ValueException.NULL;
		}
	}
	
	/**
	 * Weighted mean: each contributing cell adds its value times its weight. Example: a plain 2.0
	 * (weight 1) and an earlier average 5.0 of weight 3 give (2 + 15) / 4 = 4.25, and this cell's
	 * weight becomes 4.
	 */
	@Override
	protected void average( List<RelRsDataCell> detailDataCells )
	{
		if( detailDataCells.isEmpty() )
		{
			valueException = ResultSet.ValueException.NULL;
		}
		double sum = 0;
		int cellAmount = 0;
		
		weightingFactor = 0;
		
		boolean currencyUnitSet = false;
		
		for( RelRsDataCell cell : detailDataCells )
		{
			if( checkDataCellForAggregation( cell ) )
			{
				RelRsDataCellDouble doubleCell = (RelRsDataCellDouble)cell;
				
				sum += doubleCell.getValue() * doubleCell.weightingFactor;
				weightingFactor += doubleCell.weightingFactor;
				cellAmount += doubleCell.weightingFactor;
				
				if( doubleCell.getNumericalPrecision() < numericalPrecision  )
				{
					numericalPrecision = doubleCell.getNumericalPrecision();
				}
				
				if( currencyUnitSet )
				{
					adjustCurrency( doubleCell );
				}
				else
				{
					if( doubleCell.currencyUnit != null )
					{
						currencyUnit = doubleCell.currencyUnit;
						currencyUnitSet = true;
					}
				}
			}
		}
		
		// With no contributing cell, value is 0 and the state turns NULL unless an invalid detail
		// has already set it.
		if( cellAmount == 0 )
		{
			value = 0;
			if( valueException.isValidValue() )
			{
				valueException = ResultSet.ValueException.NULL;
			}
		}
		else
		{
			value = sum / cellAmount;
		}
	}
	
	@Override
	public double getValue()
	{
		return value;
	}

	@Override
	public boolean hasDataCellDetails()
	{
		return dataCellDetails;
	}
	
	@Override
	public int getDefaultScalingFactor()
	{
		return 0;
	}

	@Override
	public int getDefaultDecimalPlaces()
	{
		return defaultDecimalPlaces;
	}

	@Override
	public int getNumericalPrecision()
	{
		return numericalPrecision;
	}

	@Override
	protected void copyContent( RelRsDataCell masterDataCell )
	{
		super.copyContent( masterDataCell );
		
		RelRsDataCellDouble master = (RelRsDataCellDouble)masterDataCell;
		
		this.numericalPrecision = master.numericalPrecision;
		this.defaultDecimalPlaces = master.defaultDecimalPlaces;
		this.dataCellDetails = master.dataCellDetails;
		
		this.value = ((RelRsDataCellDouble)masterDataCell).value;
	}

	@Override
	public String toString()
	{
		return String.valueOf( value );
	}
}
