/*
 * Maps presentation bindings to BICS names through a case-sensitive linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzPresentationBinding implements ISzEnumerationWithBicsType {
	MemberAccess("MEMBER_ACCESS"),
	ResultSet("RESULT_SET"),
	Selection("SELECTION");

	String bicsName;

	public String getBicsName() {
		return bicsName;
	}

	/**
	 * Returns null rather than a default when the name is unknown or null.
	 */
	public static SzPresentationBinding getByBicsName(String bicsName) {
		for(SzPresentationBinding presentationBinding : values())
			if (presentationBinding.getBicsName().equals(bicsName))
				return presentationBinding;

		return null;
	}

	private SzPresentationBinding(String bicsName) {
		this.bicsName = bicsName;
	}
}
