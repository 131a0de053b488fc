/*
 * Holds the text value of one result cell. The text is read from the record field of the key
 * figure after the base class has filled the record, and missing or empty text is flagged as NULL
 * or ZERO.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;

/** Special IDataCell implementation for text type (String) values */
public class RelRsDataCellString extends RelRsDataCell {

	private String value;

	protected void setRecord(IRecords record, RelRsCurrencyUnitContainer currencyUnitContainer) { 
		super.setRecord(record, currencyUnitContainer);
		// The text is read only when the base class left the cell NORMAL, so any exception set
		// there is kept.
		if(valueException==ResultSet.ValueException.NORMAL) {
			value = record.getString(dataCell.getProviderKeyFigure().getValueField());
			if (value == null) {
				valueException = ResultSet.ValueException.NULL;
			}
			else if(value.length() == 0) {
				valueException = ResultSet.ValueException.ZERO;
			}
		}
	}

	@Override
	public String getString() {
		return value;
	}	
	
	public String toString() {
		return value;
	}

	@Override	
	protected void copyContent(RelRsDataCell masterDataCell) {
		super.copyContent(masterDataCell);
		// The master cell must be a RelRsDataCellString, or this cast fails.
		value = ((RelRsDataCellString) masterDataCell).value;
	}
	
}
