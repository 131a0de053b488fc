/*
 * Keeps a single tuple set by the caller and ignores axis cursor notifications.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleDataCellDetailsMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleMx;

public class ProviderRsAxisTupleMx extends ProviderCursor implements
		IProviderRsAxisTupleMx {

	/**
	 * Stays null until setTuple is called, and a later call replaces the reference.
	 */
	private IRsAxisTupleMx m_tuple;

	@Override
	public void setTuple(IRsAxisTupleMx tuple) {
		m_tuple=tuple;
	}

	@Override
	public IRsAxisTupleMx getTuple() {
		return m_tuple;
	}

	/**
	 * Throws UnsupportedOperationException, so element providers are not available from this
	 * class.
	 */
	@Override
	public IProviderRsAxisTupleElementMx createTupleElementProvider() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void notifyAxisCursorChange(int step, int direction) {

	}

	/**
	 * Throws UnsupportedOperationException as well, so data cell details must be obtained from
	 * another implementation.
	 */
	@Override
	public IRsAxisTupleDataCellDetailsMx getDataCellDetailsInternal() {
		throw new UnsupportedOperationException();
	}
	
}
