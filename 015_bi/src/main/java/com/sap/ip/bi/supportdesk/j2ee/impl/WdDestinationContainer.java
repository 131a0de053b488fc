/*
 * Builds two-cell rows for the destination table: a name and a status icon derived from a boolean.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableRow;
import com.sap.ip.bi.supportdesk.model.impl.StatusIcon;

class WdDestinationContainer extends AbstractTableRow {
	public WdDestinationContainer(WdDestinations wdDestinations, String name,
			boolean ping) {
		super(wdDestinations, createRowData(name, ping));
	}

	/**
	 * Puts the given text in the name cell, with the icon for false.
	 */
	public WdDestinationContainer(WdDestinations wdDestinations, String text) {
		super(wdDestinations, createRowData(text, false));
	}

	private static Object[] createRowData(String name, boolean ping) {
		return new Object[] { name, StatusIcon.fromBoolean(ping) };
	}
}
