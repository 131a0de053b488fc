/*
 * Orders CctIndicator values by their generic content component. Null indicators sort before
 * non-null ones, and two nulls tie.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctIndicator;

public class CctIndicatorComparator extends CctComparatorBase<CctIndicator>
{
	private static final long serialVersionUID = 5014796376297017186L;

	@Override
	public int compare(CctIndicator indic1, CctIndicator indic2)
	{
		return compareContent(indic1, indic2);
	}
}
