/*
 * Supplier for the flat output that hands all work to its ALVDataProvider with binding allowed, so
 * the provider binds the model to its own output node rather than the node passed in.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class ALVSupplier implements IWDNodeCollectionSupplier
{
	private ALVDataProvider mDataProvider = null;

	public ALVSupplier(ALVDataProvider iDataProvider)
	{
		mDataProvider = iDataProvider;
	}

	public void supplyElements(IWDNode node, IWDNodeElement parentElement)
	{
		mDataProvider.provideData(true);
	}
}
