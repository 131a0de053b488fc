/*
 * Integer cell: reads a long key figure and implements sum and count. Minimum, maximum and average
 * stay UNDEFINED from the base. It is the result type of every COUNT aggregation.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

import java.util.List;

public class RelRsDataCellInteger extends RelRsDataCell
{
	private long value;

	@Override
	protected void setRecord( IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		super.setRecord( record, currencyUnitContainer );

		if( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getInt( dataCell.getProviderKeyFigure().getValueField() );
			
			if( value == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}
	
	@Override
	protected void sum( List<RelRsDataCell> detailDataCells )
	{
		if( detailDataCells.isEmpty() )
		{
			valueException = ResultSet.ValueException.NULL;
		}
		
		long resultValue = 0;
		
		for( RelRsDataCell cell : detailDataCells )
		{
			if( !checkDataCellForAggregation( cell ) )
			{
				continue;
			}
			
			// getValue returns a double, and the compound assignment narrows the sum back to long.
			resultValue += cell.getValue();
		}
		
		value = resultValue;
	}

	@Override
	protected void count( List<RelRsDataCell> detailDataCells )
	{
		value = 0;
		
		for( RelRsDataCell dataCell: detailDataCells )
		{
			if( dataCell.isCalculatedValue() )
			{
				// a calculated cell already holds a count of its own
				value += dataCell.getInt();
			}
			else
			{
				value += 1;
			}
		}
		
		valueException = ResultSet.ValueException.NORMAL;
	}
	
	@Override
	public long getInt()
	{
		return value;
	}
	
	/**
	 * Widened to double so code that reads getValue also works on integer cells.
	 */
	@Override
	public double getValue()
	{
		return value;
	}
	
	@Override
	protected void copyContent( RelRsDataCell masterDataCell )
	{
		super.copyContent( masterDataCell );
		
		this.value = ((RelRsDataCellInteger)masterDataCell).value;
	}

	@Override
	public String toString()
	{
		return String.valueOf( value );
	}
}
