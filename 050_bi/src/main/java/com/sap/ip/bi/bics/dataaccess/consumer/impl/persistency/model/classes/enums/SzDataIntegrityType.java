/*
 * Data integrity levels identified only by a table key, with no BICS name.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzDataIntegrityType {
	Default("DEFAULT"),
	AllInfoProvidersUpToReleasedStatus(""),
	RealTimeInfoCubesUpToCurrentVersion("1"),
	AllInfoProvidersUpToCurrentVersion("2"),
	AllGreenRequests("3"),
	EveryInfoProviderAccordingToItsSetting("7"),
	AllInfoProvidersComplete("9");

	private String tableKey;

	/**
	 * Returns the first constant whose key equals the argument exactly; "2" gives
	 * AllInfoProvidersUpToCurrentVersion. An unknown key or null gives null.
	 */
	public static SzDataIntegrityType getByTableKey(String key) {
		for (SzDataIntegrityType requeststatusEnum : SzDataIntegrityType.values()) {
			if (requeststatusEnum.tableKey.equals(key))
				return requeststatusEnum;
		}
		return null;
	}

	SzDataIntegrityType(String key) {
		this.tableKey = key;
	}
}
