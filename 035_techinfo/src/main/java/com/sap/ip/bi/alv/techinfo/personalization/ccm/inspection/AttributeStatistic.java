/*
 * Counts attribute value sources. Every call raises the total, and a source matching LOCAL,
 * DEFAULT or INHERITED after upper-casing in English also raises its own counter.
 */
package com.sap.ip.bi.alv.techinfo.personalization.ccm.inspection;

import com.sap.tc.cm.ccm.model.api.CcmValueSourceEnum;

import java.util.Locale;

public class AttributeStatistic {
	private int quantAll = 0;
	private int quantLocal = 0;
	private int quantDefault = 0;
	private int quantInherited = 0;

	public void setStatisticQuantities(String source) {
		// Upper-casing makes "local" and "Local" count the same.
		source = source.toUpperCase(Locale.ENGLISH);
		String local = CcmValueSourceEnum.LOCAL.toString();
		if (source.equals(CcmValueSourceEnum.LOCAL.toString())) {
			quantLocal++;
		} else if (source.equals(CcmValueSourceEnum.DEFAULT.toString())) {
			quantDefault++;
		} else if (source.equals(CcmValueSourceEnum.INHERITED.toString())) {
			quantInherited++;
		}
		// A source matching none of the three counts only toward the total.
		quantAll++;
	}

	public int getQuantityAll() {
		return quantAll;
	}

	public int getQuantityLocal() {
		return quantLocal;
	}

	public int getQuantityDefault() {
		return quantDefault;
	}

	public int getQuantityInherited() {
		return quantInherited;
	}
}
