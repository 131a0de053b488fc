package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctNumeric;

/**
 * <p>
 * Simple comparison of generic number values.
 * </p>
 * 
 */
public class CctNumericComparator extends CctComparatorBase<CctNumeric>
{
	private static final long serialVersionUID = -961639985270346909L;

	@Override
	public int compare(CctNumeric num1, CctNumeric num2)
	{
		// Content goes through compareValue, which uses Comparable order when both values are
		// comparable.
		return compareContent(num1, num2);
	}
}
