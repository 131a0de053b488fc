/*
 * Declares a cursor that holds one axis tuple element, follows axis cursor moves and creates the
 * characteristic member provider for that element.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;

public interface IProviderRsAxisTupleElementMx extends IRsCursorMx {

	public abstract void setTupleElement(IRsAxisTupleElementMx member);

	public abstract IRsAxisTupleElementMx getTupleElement();

	public abstract void notifyAxisCursorChange(int step, int direction);

	public abstract IProviderQvCharacteristicMemberMx createCharacteristicMemberProvider();

}
