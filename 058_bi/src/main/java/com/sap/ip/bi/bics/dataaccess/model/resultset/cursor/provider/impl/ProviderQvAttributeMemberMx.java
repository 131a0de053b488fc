/*
 * Keeps a single attribute member set by the caller and returns it unchanged; the lifecycle calls
 * and the axis notification have no effect.
 */
package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IQvAttributeMemberMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.IProviderQvAttributeMemberMx;

public class ProviderQvAttributeMemberMx extends ProviderCursor implements
		IProviderQvAttributeMemberMx {

	/**
	 * Stays null until setAttributeMember is called, and a later call replaces the reference.
	 */
	private IQvAttributeMemberMx m_attributeMember;

	@Override
	public void setAttributeMember(IQvAttributeMemberMx attributeMember) {
		m_attributeMember = attributeMember;
	}

	@Override
	public IQvAttributeMemberMx getAttributeMember() {
		return m_attributeMember;
	}

	/**
	 * Ignores the step and direction, so moving the axis cursor does not change the stored member.
	 */
	@Override
	public void notifyAxisCursorChange(int step, int direction) {
		
	}

	
}
