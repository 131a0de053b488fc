/*
 * Maps hierarchy result-set selection modes to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzHierarchyResultSetSelectionMode implements ISzEnumerationWithBicsType{
	Default(""),
    IncludeAncestors("INCLUDE_ANCESTORS"),
    SelectedNodes("SELECTED_NODES");

	private String bicsName;

	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Default carries an empty name, so only an empty string maps to it. A null or unknown name
	 * returns null rather than Default.
	 */
	public static SzHierarchyResultSetSelectionMode getByBicsName(String bicsName) {
		for(SzHierarchyResultSetSelectionMode selectionMode : values())
			if (selectionMode.getBicsName().equals(bicsName))
				return selectionMode;

		return null;
	}

	private SzHierarchyResultSetSelectionMode(String bicsName) {
		this.bicsName = bicsName;
	}
}
