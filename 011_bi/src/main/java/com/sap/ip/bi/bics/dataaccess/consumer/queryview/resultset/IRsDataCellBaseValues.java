package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;

import java.util.Date;

/**
 * These are the values as delivered, before any rounding or scaling for display.
 * IRsDataCellCoreValues has the same getters without the Base prefix.
 */
public interface IRsDataCellBaseValues {

	ValueType 				getBaseValueType();
	ResultSet.ValueException   					getBaseValueException();

	IRsCurrencyUnit getBaseCurrencyUnit();
	
	
	/**
	 * Returns the unformatted base result of this data cell. If the value type 
	 * is not <code>CELL_TYPE_DOUBLE</code>, the value <code>0.0</code> is returned. 
	 * 
	 * @return The value.
	 */
	double getBaseValue();
	
	
	Date getBaseDateValue();
	long      getBaseTimeSpan();
}
