/*
 * Keeps a single characteristic member set by the caller and ignores axis cursor moves.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvCharacteristicMemberMx;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;

public class ProviderQvCharacteristicMemberMx extends ProviderCursor implements
		IProviderQvCharacteristicMemberMx {
	/**
	 * Stays null until setCharacteristicMember is called.
	 */
	private IQvCharacteristicMemberMx m_member;
	@Override
	public void setCharacteristicMember(IQvCharacteristicMemberMx member){
		m_member=member;
	}
	@Override
	public IQvCharacteristicMemberMx getCharacteristicMember(){
		return m_member;
	}
	@Override
	public void notifyAxisCursorChange(int step, int direction) {
		
	}
	/**
	 * Callers asking this class for an attribute member provider get an
	 * UnsupportedOperationException, so nothing below this level can be created through it.
	 */
	@Override
	public IProviderQvAttributeMemberMx createAttributeMemberProvider() {
		throw new UnsupportedOperationException();
	}
	/**
	 * Always returns null, so callers must handle a null info object member.
	 */
	@Override
	public IProviderInfoObjectMember getProviderInfoObjectMember() {
		return null;
	}
	
}
