/*
 * Date cell: reads a date key figure and supports minimum and maximum. Sum, count and average fall
 * back to the base methods and give UNDEFINED.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

import java.util.Date;
import java.util.List;

public class RelRsDataCellDate extends RelRsDataCell
{
	private Date value;

	@Override
	protected void setRecord( IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		super.setRecord( record, currencyUnitContainer );

		if( getValueException() == ResultSet.ValueException.NORMAL )
		{
			value = record.getDate( dataCell.getProviderKeyFigure().getValueField() );
			
			// A missing date counts as NULL even when the record did not flag the field as null.
			if( value == null )
			{
				valueException = ResultSet.ValueException.NULL;
			}
		}
	}
	
	@Override
	public Date getDate()
	{
		return value;
	}
	
	/**
	 * Takes the first qualifying cell, then any strictly later one, so on equal dates the earliest
	 * listed cell wins. copyContent takes over that cell's whole state. If no cell qualifies, the
	 * result is NULL with no date.
	 */
	@Override
	protected void maximum( List<RelRsDataCell> detailDataCells )
	{
		boolean maximumSet = false;
		
		for( RelRsDataCell cell: detailDataCells )
		{
			if( checkDataCellForAggregation( cell ) )
			{
				if( !maximumSet || value.before( cell.getDate() ) )
				{
					copyContent( cell );
					maximumSet = true;
				}
			}
		}
		
		if( !maximumSet )
		{
			value = null;
			valueException = ResultSet.ValueException.NULL;
		}
	}

	/**
	 * Mirror of maximum: a strictly earlier date replaces the current one.
	 */
	@Override
	protected void minimum( List<RelRsDataCell> detailDataCells )
	{
		boolean minimumSet = false;
		
		for( RelRsDataCell cell: detailDataCells )
		{
			if( checkDataCellForAggregation( cell ) )
			{
				if( !minimumSet || value.after( cell.getDate() ) )
				{
					copyContent( cell );
					minimumSet = true;
				}
			}
		}
		
		if( !minimumSet )
		{
			value = null;
			valueException = ResultSet.ValueException.NULL;
		}
	}

	@Override
	protected void copyContent( RelRsDataCell masterDataCell )
	{
		super.copyContent( masterDataCell );
		
		this.value = ((RelRsDataCellDate)masterDataCell).value;
	}

	@Override
	public String toString()
	{
		return String.valueOf( value );
	}

	/**
	 * Returns false instead of throwing as the base does.
	 */
	@Override
	public boolean getBoolean()
	{
		return false;
	}
}
