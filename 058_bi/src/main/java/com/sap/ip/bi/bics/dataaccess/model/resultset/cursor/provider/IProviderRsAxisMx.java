/*
 * Declares a cursor that holds one result set axis and creates the tuple providers for that axis.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;

public interface IProviderRsAxisMx extends IRsCursorMx {

	public abstract void setAxis(IRsAxisMx axis);

	public abstract IRsAxisMx getAxis();

	public abstract IProviderRsAxisTupleMx createTupleProvider();

}
