/*
 * Holds one percentage key-figure cell as a double and sets the value exception the same way the
 * other typed cells do. When the key figure also offers details, it records formatting data as
 * well: the decimal places, a fixed precision of 7 and a flag for the details getter. Copying from
 * a master cell carries over both the value and this formatting data. Merging adds the two
 * percentages.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigureDetails;

public class RelRsDataCellPercent extends RelRsDataCell
{
	private double value;
	private int numericalPrecision;
	private int defaultDecimalPlaces;
	private boolean dataCellDetails;

	@Override
	protected void setRecord(IRecords record, IKeyfigure keyfigure, RelRsCurrencyUnitContainer currencyUnitContainer)
	{
		super.setRecord(record, keyfigure, currencyUnitContainer);
		if ( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getDouble(keyfigure.getValueField());
			// An exact 0.0 marks the cell ZERO. Any other value, however small, stays NORMAL.
			if ( value == 0D )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
		// Key figures without details leave the three formatting fields untouched, so a fresh cell
		// reports 0 decimal places, precision 0 and no details.
		if ( keyfigure instanceof IKeyfigureDetails )
		{
			defaultDecimalPlaces = 3;
			numericalPrecision = 7;
			dataCellDetails = true;
			IKeyfigureDetails keyfigureDetails = (IKeyfigureDetails) keyfigure;
			// This overwrites the 3 set above with the key figure's own default.
			defaultDecimalPlaces = keyfigureDetails.getDefaultDecimalPlaces();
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
		// No scaling is ever applied to percentage cells.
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
	protected void copyContent(RelRsDataCell masterDataCell)
	{
		super.copyContent(masterDataCell);
		// The formatting fields are copied together with the value, so the copy reports the same
		// details as the master.
		RelRsDataCellPercent master = (RelRsDataCellPercent) masterDataCell;
		numericalPrecision = master.numericalPrecision;
		defaultDecimalPlaces = master.defaultDecimalPlaces;
		dataCellDetails = master.dataCellDetails;
		value = ((RelRsDataCellPercent) masterDataCell).value;
	}

	@Override
	boolean addDataCellInformation(RelRsDataCell dataCell)
	{
		if ( super.addDataCellInformation(dataCell) == true )
		{
			return true;
		}
		// Reached only when the superclass did not settle the merge, for example 12.5 + 7.5 =
		// 20.0.
		value += ((RelRsDataCellPercent) dataCell).value;
		return true;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
