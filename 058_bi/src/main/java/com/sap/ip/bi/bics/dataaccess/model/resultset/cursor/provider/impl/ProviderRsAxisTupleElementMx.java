/*
 * Keeps a single tuple element set by the caller and returns it unchanged. It ignores axis cursor
 * moves and cannot create characteristic member providers.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisTupleElementMx;

public class ProviderRsAxisTupleElementMx extends ProviderCursor implements
		IProviderRsAxisTupleElementMx {

	/**
	 * Stays null until setTupleElement is called.
	 */
	private IRsAxisTupleElementMx m_tupleElement;

	@Override
	public void setTupleElement(IRsAxisTupleElementMx member) {
		m_tupleElement = member;
	}

	@Override
	public IRsAxisTupleElementMx getTupleElement() {
		return m_tupleElement;
	}

	@Override
	public void notifyAxisCursorChange(int step, int direction) {

	}

	/**
	 * Throws UnsupportedOperationException, so callers cannot walk from a tuple element down to
	 * its member provider through this class.
	 */
	@Override
	public IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider() {
		throw new UnsupportedOperationException();
	}
}
