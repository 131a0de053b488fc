/*
 * Holds a time-span key-figure cell as a long, read from the record only while the superclass
 * leaves the cell NORMAL. A span of 0 marks the cell ZERO. Cells can be copied from a master cell
 * or summed with another time cell when the superclass leaves the merge to this class.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;

public class RelRsDataCellTime extends RelRsDataCell
{
	private long value;

	protected void setRecord(IRecords record, IKeyfigure attribute, RelRsCurrencyUnitContainer currencyUnitContainer)
	{
		super.setRecord(record, attribute, currencyUnitContainer);
		if ( getValueException() == ResultSet.ValueException.NORMAL )
		{
			value = record.getTimeSpan(attribute.getValueField());
			if ( value == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}
	
	@Override
	public long getTimeSpan()
	{
		return value;
	}
	
	@Override
	protected void copyContent(RelRsDataCell masterDataCell)
	{
		super.copyContent(masterDataCell);
		value = ((RelRsDataCellTime)masterDataCell).value;
	}
	
	@Override
	boolean addDataCellInformation(RelRsDataCell dataCell)
	{
		if ( super.addDataCellInformation(dataCell) == true )
		{
			return true;
		}
		// The spans are added, for example 300 + 120 = 420. The other cell must be of this class,
		// or the cast fails.
		value += ((RelRsDataCellTime)dataCell).getTimeSpan();
		return true;
	}
	
	public String toString()
	{
		return Long.toString(value);
	}
}
