/*
 * Data cell of the model result set. Setters fill in the value and its type, a date, a value
 * exception, the currency unit, the alert threshold, and the default decimal places, scaling
 * factor and numerical precision. The cell reports its row and column cursor positions.
 * notifyAxisCursorChange receives an x and y position together with the column tuple, the row
 * tuple and the consumer data cell.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDataCell;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvThreshold;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsDataCellBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.util.Date;

public interface IRsDataCellMx extends IRsDataCellBase {
	void setValueType(ValueType type);
	void setDateValue(Date date);
	void setValueException(ResultSet.ValueException exception);
	IResultSetMx getResultSet();
	int getRowCursorIndex();
	int getColumnCursorIndex();

	void setCurrencyUnit(IProviderRsCurrencyUnit providerRsCurrencyUnit);
	void setDefaultDecimalPlaces(int defaultDecimalPlaces);
	void setAlertThreshold(QvThreshold threshold);
	void setValueDouble(double value);
	void setNumericalPrecision(int numericalPrecision);
	void setDefaultScalingFactor(int scalingFactor);

    public void notifyAxisCursorChange(int x, int y, IRsAxisTuple columnTuple, IRsAxisTuple rowTuple, IQvDataCell qvDataCell);
}
