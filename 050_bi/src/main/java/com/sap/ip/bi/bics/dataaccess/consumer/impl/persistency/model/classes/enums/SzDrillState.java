/*
 * Drill states of a node (expanded, collapsed, leaf or drill-down), plus Default, each with a BICS
 * name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzDrillState implements ISzEnumerationWithBicsType{
	Default(""),
	Expanded("EXPANDED"),
	Collapsed("COLLAPSED"), 
	Leaf("LEAF"), 
	DrillDown("DRILL_DOWN");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	/**
	 * The first exact match wins; an unmatched name or null returns null.
	 */
	public static SzDrillState getByBicsName(String bicsName) {
		for (SzDrillState drillState : values()) {
			if (drillState.getBicsName().equals(bicsName)) {
				return drillState;
			}
		}
		return null;
	}

	SzDrillState(final String bicsName) {
		this.bicsName = bicsName;
	}
}
