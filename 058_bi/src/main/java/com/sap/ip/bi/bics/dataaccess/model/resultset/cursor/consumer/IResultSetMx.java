/*
 * Result set view for the model layer, adding to IResultSetBase the row and column positions of
 * the data cursor, a state setter, data cell details, the active clipping window and the currency
 * unit container. For exceptions, getValidExceptions returns a list of QvException and
 * checkExceptions takes one axis tuple.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IResultSetBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsClippingWindow;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsCurrencyUnit;

import java.util.List;
import java.util.Map;

public interface IResultSetMx extends IResultSetBase {
	int getDataCursorRowIndex();
	int getDataCursorColumnIndex();
	void setState(ResultSet.State state);
	IRsAxisTupleDataCellDetailsMx getDataCellDetails();
	List<QvException> getValidExceptions();
	IRsClippingWindow getActiveClipping();
	Map<Object, IRsCurrencyUnit> getCurrencyUnitContainer();
	void checkExceptions(IRsAxisTupleMx tuple);
}
