/*
 * Declares a cursor that holds one characteristic member, receives axis cursor change
 * notifications and can create the attribute member provider below it in the provider chain.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.base.IRsCursorMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public interface IProviderQvCharacteristicMemberMx extends IRsCursorMx {

	public abstract void setCharacteristicMember(
			IQvCharacteristicMemberMx member);

	public abstract IQvCharacteristicMemberMx getCharacteristicMember();

	public abstract void notifyAxisCursorChange(int step, int direction);

	public abstract IProviderQvAttributeMemberMx createAttributeMemberProvider();

	/**
	 * @return the provider info object member
	 */
	public abstract IProviderInfoObjectMember getProviderInfoObjectMember();

}
