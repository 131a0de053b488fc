/*
 * Query-view form of a parent-child hierarchy: every result-set row becomes a non-artificial
 * BAEQvNode, and the node type is a BAEQvNodeType. Unlike the level variant, no row is checked for
 * an artificial root. A hierarchy sorting object is created on first request and then reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEParentChildHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAEQvParentChildHierarchy extends BAEParentChildHierarchy implements IProviderQvHierarchy
{
	/**
	 * Null until the first getResultSetSorting call; that single instance is then returned every
	 * time.
	 */
	BAEQvHierarchySorting hierarchySorting;
	   
	public BAEQvParentChildHierarchy(BAECharacteristic characteristic, BAEMdHierarchy mdHierarchy)
    {
        super(characteristic, mdHierarchy); 
    }
	
	/**
     * {@inheritDoc}
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getResultSetSorting()
	 */
	public IProviderQvHierarchySorting getResultSetSorting()
	{
		if (hierarchySorting == null)
		{
			hierarchySorting =  new BAEQvHierarchySorting(characteristic, Sorting.Type.HIERARCHY);
			// Because this runs only at creation, the characteristic is registered for
			// STATE_CHANGED once.
			hierarchySorting.registerEventListener(EventTypes.STATE_CHANGED, getCharacteristic());
		}
		return hierarchySorting;
	}    
	
	@Override
	protected BAEQvNodeType createNodeType(BAECharacteristic characteristic)
	{
		// Gives the superclass a query-view node type bound to this hierarchy and the given
		// characteristic.
		return new BAEQvNodeType(this, characteristic);
	}
	
	@Override
	public BAEQvNode createNode(IBAESqlResultSet rs, BAECharacteristic characteristic)
	{
		// No column is inspected here; the three-argument constructor always marks the node as not
		// artificial.
		return new BAEQvNode(rs, this, characteristic);    
	}
	

}
