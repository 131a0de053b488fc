/*
 * Sorts CctQuantity values with the unit-based comparator, which reads the unit code from the
 * "unitCode" component.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctQuantity;

public class CctQuantityComparator extends CctUnitBasedComparator<CctQuantity>
{
	private static final long serialVersionUID = -5934578169298801926L;

	/**
	 * @see #CctUnitBasedComparator(String)
	 */
	public CctQuantityComparator()
	{
		super("unitCode");
	}
}
