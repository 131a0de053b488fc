/*
 * Orders CctURI values by their content component, with null URIs sorting first.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctURI;

public class CctURIComparator extends CctComparatorBase<CctURI>
{
	private static final long serialVersionUID = -464284618491313307L;

	@Override
	public int compare(CctURI uri1, CctURI uri2)
	{
		return compareContent(uri1, uri2);
	}

}
