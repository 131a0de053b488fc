package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

import java.util.Date;

/**
 * These are the values a formatter works on. getValue returns 0.0 unless the value type is double.
 */
public interface IRsDataCellCoreValues {

	ValueType getValueType();
	ResultSet.ValueException getValueException();

	IRsCurrencyUnit getCurrencyUnit();
	
	
	/**
	 * Returns the unformatted base result of this data cell. If the value type 
	 * is not <code>CELL_TYPE_DOUBLE</code>, the value <code>0.0</code> is returned. 
	 * 
	 * @return The value.
	 */
	double getValue();
	
	
	Date getDate();
	long getTimeSpan();	
}
