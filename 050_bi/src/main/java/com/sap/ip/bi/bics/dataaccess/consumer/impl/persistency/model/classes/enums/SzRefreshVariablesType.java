/*
 * Maps single-character table keys to variable refresh types.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

public enum SzRefreshVariablesType {
	Default(' '),
	RefreshDynamically('1'),
	RefreshAsDesigned('2');

	char bwName;

	/**
	 * Compares the character key. For example, '2' yields RefreshAsDesigned, and any unlisted
	 * character, such as 'x', falls back to Default.
	 */
	public static SzRefreshVariablesType getByTableKey(char tableKey) {
		for(SzRefreshVariablesType refreshVariablesType : values())
			if (refreshVariablesType.bwName == tableKey)
				return refreshVariablesType;

		return Default;
	}
	private SzRefreshVariablesType(char bwName) {
		this.bwName = bwName;
	}
}
