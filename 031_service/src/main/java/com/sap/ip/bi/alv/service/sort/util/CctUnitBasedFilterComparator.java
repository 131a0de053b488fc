package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.ICctUnitBased;

/**
 * <p>
 * Unit-based comparator which just compares the content of the CCT.
 * </p>
 * 
 */
public class CctUnitBasedFilterComparator<T> extends CctUnitBasedComparator<ICctUnitBased>
{
	private static final long serialVersionUID = 3589324264015395782L;

	@Override
	public int compare(ICctUnitBased value1, ICctUnitBased value2)
	{
		// Units take no part here and only content is compared, but the presentation-mode path of
		// the parent class still applies.
		return compareContent(value1, value2);
	}
}
