package com.sap.ip.bi.alv.common.api.internal;

/**
 * Type of ALV component
 * 
 */
public enum ComponentType {
	WD_ALV("Web Dynpro ALV"),
	WD_ESI_ALV("Web Dynpro ESI ALV (Table Paging)");

	private final String description;

	private ComponentType(String description) {
		this.description = description;
	}

	/**
	 * @return human readable name
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * @return the same as getDescription()
	 */
	@Override
	public final String toString() {
		return getDescription();
	}
	
}
