/*
 * Links one-letter language codes to their two-letter ISO constants.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzSAPLanguageCode {
	D(SzISOLanguageCode.de),
	E(SzISOLanguageCode.en),
	;

	private SzISOLanguageCode iso;
	private SzSAPLanguageCode(SzISOLanguageCode iso) {
		this.iso = iso;
	}

	public SzISOLanguageCode getIso() {
		return iso;
	}

	/**
	 * Compares the ISO constant's name with the argument. For example, "de" yields D, while "DE"
	 * or "fr" yields null.
	 */
	public static SzSAPLanguageCode getByIsoCode(String isoCode) {
		for(SzSAPLanguageCode code : values())
			if (code.getIso().toString().equals(isoCode))
				return code;
		
		return null;
	}
}
