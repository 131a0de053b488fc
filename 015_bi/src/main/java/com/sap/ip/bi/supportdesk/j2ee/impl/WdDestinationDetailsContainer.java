/*
 * Wraps one name and value as a two-cell row, replacing a null value with an empty string so every
 * cell holds a string.
 */
package com.sap.ip.bi.supportdesk.j2ee.impl;

import com.sap.ip.bi.supportdesk.model.AbstractTableRow;

class WdDestinationDetailsContainer extends AbstractTableRow {
	public WdDestinationDetailsContainer(WdDestinationDetails wdDestinationDetails,
			String name, String value) {
		super(wdDestinationDetails, new Object[] { name, convToDisplay(value) });
	}

	private static String convToDisplay(String value) {
		return value != null ? value : "";
	}

}
