package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctDate;

/**
 * <p>
 * Standard comparator for date values of type {@link CctDate}, actually just
 * compares the content values.
 * </p>
 * 
 */
public class CctDateComparator extends CctComparatorBase<CctDate>
{
	private static final long serialVersionUID = -8495897693011201801L;

	@Override
	public int compare(CctDate date1, CctDate date2)
	{
		// Compares the raw "content" component, and null dates sort first.
		return compareContent(date1, date2);
	}
}
