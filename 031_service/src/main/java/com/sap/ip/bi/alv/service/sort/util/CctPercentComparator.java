/*
 * Orders CctPercent values by their content component. Null percents sort before non-null ones.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctPercent;

public class CctPercentComparator extends CctComparatorBase<CctPercent>
{
	private static final long serialVersionUID = 1589499276253640789L;

	@Override
	public int compare(CctPercent p1, CctPercent p2)
	{
		return compareContent(p1, p2);
	}
}
