/*
 * Orders CctIdentifier values by their generic content component. Null identifiers sort before
 * non-null ones, and two nulls tie.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctIdentifier;

public class CctIdentifierComparator extends CctComparatorBase<CctIdentifier>
{
	private static final long serialVersionUID = 9022519779646012779L;

	@Override
	public int compare(CctIdentifier id1, CctIdentifier id2)
	{
		return compareContent(id1, id2);
	}

}
