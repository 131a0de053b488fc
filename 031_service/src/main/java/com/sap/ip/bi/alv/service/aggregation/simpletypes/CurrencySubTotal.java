/*
 * Keeps a separate sub-total for each String reference, with inner values of the given class, and
 * null references are stored under the empty string.
 */
package com.sap.ip.bi.alv.service.aggregation.simpletypes;

import com.sap.ip.bi.alv.common.AggregationType;

public class CurrencySubTotal extends ReferenceBasedSubTotal<Object, String> {

	public CurrencySubTotal(AggregationType type, Class<?> valueClass,
			String refFieldName) {
		// The comparator affects only the order used by getRefObject, because the map keys
		// themselves stay case-sensitive.
		super(type, valueClass, refFieldName, String.CASE_INSENSITIVE_ORDER, "");
	}

}
