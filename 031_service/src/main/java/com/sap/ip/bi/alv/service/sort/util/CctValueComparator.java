/*
 * Orders CctValue containers by their content component. Null containers sort before non-null
 * ones.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctValue;

public class CctValueComparator extends CctComparatorBase<CctValue>
{
	private static final long serialVersionUID = -1816574990203152840L;

	@Override
	public int compare(CctValue value1, CctValue value2)
	{
		return compareContent(value1, value2);
	}

}
