/*
 * Pairs each visibility setting with its BICS string. getByBicsName returns the first constant
 * whose string equals the argument, or null when none does; lookup is case-sensitive, so "hidden"
 * returns null.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzEnumerationWithBicsType;

public enum SzVisibility implements ISzEnumerationWithBicsType {
	Default(""),
	Hidden("HIDDEN"),
	Conditional("CONDITIONAL"),
	Visible("VISIBLE");

	public String getBicsName()
	{
		return bicsName;
	}
	public static SzVisibility getByBicsName(String name) {
		for(SzVisibility nodeVisibility : SzVisibility.values())
		{
			if(nodeVisibility.getBicsName().equals(name))
			{
				return nodeVisibility;
			}
		}
		return null;
	}
    SzVisibility(String bicsName) {
		this.bicsName = bicsName;
	}

    String bicsName;
}
