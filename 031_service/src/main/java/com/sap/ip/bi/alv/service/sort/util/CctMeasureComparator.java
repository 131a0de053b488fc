package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctMeasure;

/**
 * <p>
 * A comparator for {@link CctMeasure}.
 * </p>
 * 
 */
public class CctMeasureComparator extends CctUnitBasedComparator<CctMeasure>
{
	private static final long serialVersionUID = 1358734732024434412L;

	/**
	 * @see #CctUnitBasedComparator(String)
	 */
	public CctMeasureComparator()
	{
		// Measures keep their unit in "unitCode", which is used when formatting by presentation
		// mode.
		super("unitCode");
	}
}
