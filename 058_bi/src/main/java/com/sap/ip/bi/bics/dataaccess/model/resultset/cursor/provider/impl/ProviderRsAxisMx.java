/*
 * Holds one axis for subclasses and leaves createTupleProvider to them, which is why the class is
 * abstract.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderRsAxisMx;

public abstract class ProviderRsAxisMx extends ProviderCursor implements IProviderRsAxisMx {

	private IRsAxisMx axis;

	@Override
	public void setAxis(IRsAxisMx axis) {
		this.axis=axis;
	}

	@Override
	public IRsAxisMx getAxis() {
		return axis;
	}

}
