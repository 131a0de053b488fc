/*
 * Maps selection capabilities from one-character table keys and from BICS names.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzSelectionCapability implements ISzEnumerationWithBicsType {
	Default(""),
	SingleMember("SINGLE_MEMBER"),
	Range("INTERVAL"),
	MultipleSingleMembers("");

	String bicsName;

	/**
	 * 'P' yields SingleMember, 'I' yields Range, and 'M' yields MultipleSingleMembers. Any other
	 * character yields Default.
	 */
	public static SzSelectionCapability getByTableKey(char tableKey)
	{
		if (tableKey == 'P') return SingleMember;
		else if (tableKey == 'I') return Range;
		else if (tableKey == 'M') return MultipleSingleMembers;
		else return Default;
	}
	public String getBicsName() {
		return bicsName;
	}
	/**
	 * Default and MultipleSingleMembers share an empty name, and Default is declared first. An
	 * empty string therefore yields Default, so this lookup never returns MultipleSingleMembers.
	 */
	public static SzSelectionCapability getByBicsName(String bicsName) {
		for(SzSelectionCapability selectionCapabilities : values())
			if (selectionCapabilities.getBicsName().equals(bicsName))
				return selectionCapabilities;
		return null;
	}
	private SzSelectionCapability(String bicsName) {
		this.bicsName = bicsName;
	}

}
