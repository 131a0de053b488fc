/*
 * Stands in for the attribute members of a characteristic member: its constructor and its four
 * lifecycle and cursor callbacks all have empty bodies and do nothing.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset.cursor;

import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.provider.impl.ProviderQvAttributeMemberMx;

public class BWProviderQvAttributeMemberMx extends ProviderQvAttributeMemberMx {

	public BWProviderQvAttributeMemberMx() {
	}

	public void destroy() {
	}

	public void refreshData() {
	}

	public void prepareCursorChange() {
	}

	public void notifyAxisCursorChange(int axisPosition,
			int columnPositionWithinTuple) {

	}

}
