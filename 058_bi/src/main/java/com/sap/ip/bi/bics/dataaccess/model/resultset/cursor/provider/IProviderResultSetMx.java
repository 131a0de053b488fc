/*
 * Declares the top provider cursor, which holds a result set and creates the axis and data cell
 * providers beneath it.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;

public interface IProviderResultSetMx extends IRsCursorMx {

	public abstract void setResultSet(IResultSetMx resultSet);

	public abstract IResultSetMx getResultSet();

	public abstract IProviderRsAxisMx createAxisProvider();

	public abstract IProviderRsDataCellMx createDataCellProvider();

	/**
	 * The meaning of the four arguments is fixed by implementers.
	 */
	public abstract void activateWindowInternal(int i, int j, int k, int l);

}
