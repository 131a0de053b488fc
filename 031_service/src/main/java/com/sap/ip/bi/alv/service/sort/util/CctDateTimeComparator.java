package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctDateTime;

/**
 * <p>
 * Standard comparison of date&time values uses the simple content-based
 * comparison.
 * </p>
 * 
 */
public class CctDateTimeComparator extends CctComparatorBase<CctDateTime>
{
	private static final long serialVersionUID = 1626241591305899095L;

	@Override
	public int compare(CctDateTime timestamp1, CctDateTime timestamp2)
	{
		// The factory never hands global date-times to this class; they go to
		// CctGlobalDateTimeComparator.
		return compareContent(timestamp1, timestamp2);
	}
}
