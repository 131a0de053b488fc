/*
 * States a condition can be in: active, inactive, or not applicable for one of three reasons, each
 * with its BICS name. getByBicsName returns null for any name no constant carries, including null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzConditionState implements ISzEnumerationWithBicsType {

	Active("ACTIVE"), 
	Inactive("INACTIVE"), 
	NotApplicableListGeometry("GEOMETRY"), 
	NotApplicableCompetition("COMPETITION"), 
	NotApplicableIncomplete("INCOMPLETE");

	String bicsName;

	@Override
	public String getBicsName() {
		return bicsName;
	}

	public static SzConditionState getByBicsName(String bicsName) {
		for (SzConditionState conditionState : values()) {
			if (conditionState.getBicsName().equals(bicsName)) {
				return conditionState;
			}
		}
		return null;
	}

	SzConditionState(String bicsName) {
		this.bicsName = bicsName;
	}
}
