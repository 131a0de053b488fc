/*
 * Sources from which filter values are selected, each with a one-letter table key.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzFilterValueSelectionType {
	Default(""),
	MasterDataTable("M"),
	Attributes("A"),
	InfoCube("D"),
	BookedValues("Q");

	String key;

	// Unknown keys fall back to Default
	public static SzFilterValueSelectionType getByTableKey(String key) {
		// A null key matches nothing and so also returns Default, as does a case-sensitive miss
		// such as "m".
		for (SzFilterValueSelectionType selectionType : SzFilterValueSelectionType.values()) {
			if (selectionType.key.equals(key))
				return selectionType;
		}
		return Default;
	}

	SzFilterValueSelectionType(String key) {
		this.key = key;
	}
}
