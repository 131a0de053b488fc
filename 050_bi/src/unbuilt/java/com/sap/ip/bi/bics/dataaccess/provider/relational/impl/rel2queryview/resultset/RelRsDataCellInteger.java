/*
 * Holds one integer key-figure cell value as a long, read from a record only after the superclass
 * has set the value exception. A zero read marks the cell ZERO. The cell can also be filled by
 * copying a master cell, or summed with another cell of the same class whenever the superclass
 * does not already settle the merge.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;

public class RelRsDataCellInteger extends RelRsDataCell
{
	private long value;

	@Override
	protected void setRecord(IRecords record, IKeyfigure keyfigure, RelRsCurrencyUnitContainer currencyUnitContainer)
	{
		super.setRecord(record, keyfigure, currencyUnitContainer);
		// The field is read only while the superclass leaves the cell NORMAL; for any other
		// exception the value stays 0 on a fresh cell.
		if ( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getInt(keyfigure.getValueField());
			if ( value == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}


	@Override
	public long getInt()
	{
		return value;
	}

	@Override
	protected void copyContent(RelRsDataCell masterDataCell)
	{
		super.copyContent(masterDataCell);
		value = ((RelRsDataCellInteger) masterDataCell).value;
	}

	@Override
	boolean addDataCellInformation(RelRsDataCell dataCell)
	{
		// A true result from the superclass means it has settled the merge itself. Otherwise the
		// values are summed, for example 5 + 7 = 12. The cast requires the other cell to be of
		// this class, or a ClassCastException is thrown.
		if ( super.addDataCellInformation(dataCell) == true )
		{
			return true;
		}
		value += ((RelRsDataCellInteger) dataCell).value;
		return true;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
