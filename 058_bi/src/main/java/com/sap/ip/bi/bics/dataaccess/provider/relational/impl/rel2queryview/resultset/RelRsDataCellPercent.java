/*
 * Percent cell: reads a double key figure like the double cell, with ZERO for an exact zero and
 * settings from the key figure's details. It overrides no aggregation method, so sum, count,
 * minimum, maximum and average all yield UNDEFINED. Its getters return what setRecord stored or
 * copyContent took over.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

public class RelRsDataCellPercent extends RelRsDataCell
{
	private double value;
	private int numericalPrecision;
	private int defaultDecimalPlaces;
	private boolean dataCellDetails;

	@Override
	protected void setRecord( IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer )
	{
		super.setRecord( record, currencyUnitContainer );

		if( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getDouble( dataCell.getProviderKeyFigure().getValueField() );
			
			if( value == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
		
		// Precision 7 and the details flag apply only to key figures with details; otherwise they
		// stay 0 and false. The decimal places are read from the details.
		if( dataCell.getProviderKeyFigure() instanceof IKeyfigureDetails )
		{
			defaultDecimalPlaces = 3;
			numericalPrecision = 7;
			
			dataCellDetails = true;

			IKeyfigureDetails details= (IKeyfigureDetails)dataCell.getProviderKeyFigure();
			
			defaultDecimalPlaces = details.getDefaultDecimalPlaces();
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

	/**
	 * The master must also be a percent cell, or the cast throws ClassCastException.
	 */
	@Override
	protected void copyContent( RelRsDataCell masterDataCell )
	{
		super.copyContent( masterDataCell );
		
		RelRsDataCellPercent master = (RelRsDataCellPercent)masterDataCell;
		
		this.numericalPrecision = master.numericalPrecision;
		this.defaultDecimalPlaces = master.defaultDecimalPlaces;
		this.dataCellDetails = master.dataCellDetails;

		this.value = ((RelRsDataCellPercent)masterDataCell).value;
	}
	
	@Override
	public String toString()
	{
		return String.valueOf( value );
	}
}
