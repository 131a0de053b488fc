/*
 * Holds one text key-figure cell value read from a record. A null string marks the cell NULL and
 * an empty string marks it ZERO. Cells can be copied from a master cell or merged with another
 * string cell by concatenation when the superclass leaves the merge to this class.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IKeyfigure;

public class RelRsDataCellString extends RelRsDataCell
{
	private String value;

	@Override
	protected void setRecord(IRecords record, IKeyfigure keyfigure, RelRsCurrencyUnitContainer currencyUnitContainer)
	{
		super.setRecord(record, keyfigure, currencyUnitContainer);
		if ( valueException == ResultSet.ValueException.NORMAL )
		{
			value = record.getString(keyfigure.getValueField());
			// Null is checked first, so that length() is only called on a non-null string.
			if ( value == null )
			{
				valueException = ResultSet.ValueException.NULL;
			}
			else if ( value.length() == 0 )
			{
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}

	@Override
	public String getString()
	{
		return value;
	}

	@Override
	protected void copyContent(RelRsDataCell masterDataCell)
	{
		super.copyContent(masterDataCell);
		value = ((RelRsDataCellString) masterDataCell).value;
	}

	@Override
	boolean addDataCellInformation(RelRsDataCell dataCell)
	{
		if ( super.addDataCellInformation(dataCell) == true )
		{
			return true;
		}
		// Merging concatenates the strings, so "ab" + "cd" gives "abcd". Java writes a null
		// operand as the text "null".
		value += ((RelRsDataCellString) dataCell).value;
		return true;
	}

	public String toString()
	{
		return value;
	}
}
