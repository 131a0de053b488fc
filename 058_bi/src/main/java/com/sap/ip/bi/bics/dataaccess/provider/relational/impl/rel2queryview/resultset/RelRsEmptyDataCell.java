/*
 * Stands for a cell that is known to be empty. It always reports the NULL value exception and a
 * DOUBLE value type, and each getter except getBoolean yields a neutral value (0, 0.0 or null).
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.resultset;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.ResultSet;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.IProviderRsDataCell;

import java.util.Date;

/** Special IDataCell implementation for definitive empty cells */
class RelRsEmptyDataCell implements IProviderRsDataCell {

	/** {@inheritDoc} */
	@Override
	public ResultSet.ValueException getValueException() {
		return ResultSet.ValueException.NULL;
	}

	/** {@inheritDoc} */
	@Override
	public ValueType getValueType() {
		return ValueType.DOUBLE;
	}
	
	/** {@inheritDoc} */
	@Override
	public double getValue() {
		return 0.0;
	}

	/** {@inheritDoc} */
	@Override
	public long getInt() {
		return 0;
	}

	/** {@inheritDoc} */
	public boolean getBoolean() {
		// No neutral boolean is offered, so any caller asking for one gets an
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	/** {@inheritDoc} */
	@Override
	public Date getDate() {
		return null;
	}
	
	/** {@inheritDoc} */
	@Override
	public long getTimeSpan() {
		return 0;
	}
	
	/** {@inheritDoc} */
	@Override
	public String getString() {
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public String getCurrencyUnitString() {
		return null;
	}

	public String toString() {
		return "NULL"; //$NON-NLS-1$
	}
	
}
