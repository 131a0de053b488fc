/*
 * Orders CctTime values by their content component, with null times sorting first.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctTime;

public class CctTimeComparator extends CctComparatorBase<CctTime>
{
	private static final long serialVersionUID = 965074797326159768L;

	@Override
	public int compare(CctTime t1, CctTime t2)
	{
		return compareContent(t1, t2);
	}
}
