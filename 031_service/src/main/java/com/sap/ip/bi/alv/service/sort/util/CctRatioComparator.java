/*
 * Orders CctRatio values by their content component. Null ratios sort before non-null ones.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctRatio;

public class CctRatioComparator extends CctComparatorBase<CctRatio>
{
	private static final long serialVersionUID = 8738085933836182874L;

	@Override
	public int compare(CctRatio ratio1, CctRatio ratio2)
	{
		return compareContent(ratio1, ratio2);
	}
}
