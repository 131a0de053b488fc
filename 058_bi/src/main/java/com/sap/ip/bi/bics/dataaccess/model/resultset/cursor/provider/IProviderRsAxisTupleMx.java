/*
 * Declares a cursor that holds one axis tuple, creates the providers for its elements, follows
 * axis cursor moves and exposes the tuple's data cell details.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;

public interface IProviderRsAxisTupleMx extends IRsCursorMx {

	public abstract void setTuple(IRsAxisTupleMx tuple);

	public abstract IRsAxisTupleMx getTuple();

	public abstract IProviderRsAxisTupleElementMx createTupleElementProvider();

	public abstract void notifyAxisCursorChange(int step, int direction);

	public abstract IRsAxisTupleDataCellDetailsMx getDataCellDetailsInternal();

}
