/*
 * Declares a cursor that holds one attribute member through a setter and getter pair and receives
 * axis cursor change notifications as a step and a direction.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvAttributeMemberMx;

public interface IProviderQvAttributeMemberMx extends IRsCursorMx {

	public abstract void setAttributeMember(IQvAttributeMemberMx attributeMember);

	public abstract IQvAttributeMemberMx getAttributeMember();

	public abstract void notifyAxisCursorChange(int step, int direction);

}
