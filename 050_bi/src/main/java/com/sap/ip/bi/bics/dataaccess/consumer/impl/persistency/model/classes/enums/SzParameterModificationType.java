/*
 * Maps parameter modification kinds to lowercase BICS names through a linear lookup.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzParameterModificationType implements ISzEnumerationWithBicsType {
	Merge("merge"),
	Delete("delete"),
	DeleteIfValueNotEqual("delete_if_value_not_equal");

	String bicsName;
	public String getBicsName() {
		return bicsName;
	}
	/**
	 * The comparison is case-sensitive, so "merge" yields Merge but "MERGE" yields null.
	 */
	public static SzParameterModificationType getByBicsName(String bicsName) {
		for(SzParameterModificationType type : values())
			if (type.getBicsName().equals(bicsName))
				return type;

		return null;
	}

	private SzParameterModificationType(String bicsName) {
		this.bicsName = bicsName;
	}

}
