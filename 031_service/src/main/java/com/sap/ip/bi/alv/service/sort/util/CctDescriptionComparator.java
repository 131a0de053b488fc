/*
 * Orders CctDescription values by their content component, with null descriptions first. The
 * language code is exposed separately through getCode.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDescription;

/**
 * <p>
 * A simple comparator of {@link CctDescription}s, comparing their content.
 * </p>
 * 
 */
public class CctDescriptionComparator extends CctTextualComparatorBase<CctDescription>
{
	private static final long serialVersionUID = -5723170594827996045L;

	@Override
	public int compare(CctDescription descr1, CctDescription descr2)
	{
		int result = 0;

		if (result == 0)
		{
			result = compareContent(descr1, descr2);
		}

		return result;
	}

	@Override
	protected CctCode getCode(CctDescription descr)
	{
		if (descr != null)
		{
			// Returns the description's language code, or null when the description itself is
			// null.
			return descr.getLanguageCode();
		}
		return null;
	}

}
