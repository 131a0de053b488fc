/*
 * Model axis tuple that reaches its neighbours through nextTuple and previousTuple and links to
 * its axis and result set. Elements are found either by characteristic or by index, and a
 * characteristic can be looked up by its level in the axis.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.IRsAxisTupleBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;

public interface IRsAxisTupleMx extends IRsAxisTupleBase{
	IRsAxisTupleElementMx getElement(IQvCharacteristic characteristic);
	IRsAxisTupleElementMx getElement(int index);
	IQvCharacteristicInternal getCharacteristic(int levelInAxis);
	IRsAxisTupleMx nextTuple();
	IRsAxisTupleMx previousTuple();
	IRsAxisMx getAxis();
	IRsAxisTupleDataCellDetailsMx getDataCellDetails();
	IResultSetMx getResultSet();
	void setIsDetail(boolean isDetail);
	
}
