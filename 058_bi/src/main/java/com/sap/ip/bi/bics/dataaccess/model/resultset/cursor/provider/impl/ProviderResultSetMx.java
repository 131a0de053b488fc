/*
 * Stores the result set passed in by the caller and returns it on request. The window activation
 * has no effect.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderResultSetMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsDataCellMx;

public class ProviderResultSetMx extends ProviderCursor implements
		IProviderResultSetMx {

	/**
	 * Stays null until setResultSet is called, and getResultSet returns null before then.
	 */
	private IResultSetMx resultSet;

	public IResultSetMx getResultSet() {
		return resultSet;
	}

	@Override
	public void setResultSet(IResultSetMx resultSet) {
		this.resultSet = resultSet;
	}

	/**
	 * Throws UnsupportedOperationException, so axis providers cannot be obtained from this class.
	 */
	@Override
	public IProviderRsAxisMx createAxisProvider() {

		throw new UnsupportedOperationException();
		
	}

	/**
	 * Throws UnsupportedOperationException in the same way for data cell providers.
	 */
	@Override
	public IProviderRsDataCellMx createDataCellProvider() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void activateWindowInternal(int i, int j, int k, int l) {
	}

}
