package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctAmount;

/**
 * <p>
 * A comparator for {@link CctAmount}, basically to <i>Measure</i>-comparator
 * but using the CCT container value component "currencyCode" for unit code
 * comparison.
 * </p>
 * 
 */
public class CctAmountComparator extends CctUnitBasedComparator<CctAmount>
{
	private static final long serialVersionUID = 4906647566459880900L;

	/**
	 * @see #CctUnitBasedComparator(String)
	 */
	public CctAmountComparator()
	{
		// Amounts keep their unit in the "currencyCode" component, so that name is handed to the
		// unit-based base class.
		super("currencyCode");
	}
}
