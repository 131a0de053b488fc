/*
 * Supplier that always binds its node to an empty list, whatever the parent element is.
 */
package com.sap.ip.bi.alv.supplier;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeCollectionSupplier;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collections;

public class ALVEmptySupplier implements IWDNodeCollectionSupplier 
{
	public ALVEmptySupplier()
	{
	}
	
	public void supplyElements(IWDNode node, IWDNodeElement parentElement)
	{
		node.bind(Collections.EMPTY_LIST);
	}
}
