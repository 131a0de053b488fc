package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzPresentationType implements ISzEnumerationWithBicsType {

	Default(""),
	Text("TEXT"),
	Key("KEY"),
	KeyNotCompound("KEY_NOT_COMPOUND"),
	DisplayKey("DISPLAY_KEY"),
	DisplayKeyMixedCompounding("DISPLAY_KEY_MIXED_COMPOUNDMENT"),
	DisplayKeyNotCompound("DISPLAY_KEY_NOT_COMPOUND"),
	ShortText("SHORT_TEXT"),
	MiddleText("MIDDLE_TEXT"),
	LongText("LONG_TEXT"),

	NoDisplay(""),  // this has the same BicsName as the Default

	BusinessObjectNodeIdentifier("BUSINESS_OBJECT_NODE_IDENTIFIER"),
    DocumentLink("DOCUMENT_LINK"),
	;


	String bicsName;
	public String getBicsName() {
		return bicsName;
	}

	/*
	 * return the PresentationType from the corresponding Bics name.
	 * Please Note: if the bicsName does not exist the Default PresentationType will be returned.
	 */
	public static SzPresentationType getByBicsName(String bicsName) {
		// Default and NoDisplay share "", and Default is declared first. So "" always returns
		// Default, and this lookup never returns NoDisplay.
		for(SzPresentationType presentation : values())
			if (presentation.getBicsName().equals(bicsName))
				return presentation;

		// Unknown names, and null, fall back to Default rather than null.
		return Default;
	}

	private SzPresentationType(String bicsName) {
		this.bicsName = bicsName;
	}
}
