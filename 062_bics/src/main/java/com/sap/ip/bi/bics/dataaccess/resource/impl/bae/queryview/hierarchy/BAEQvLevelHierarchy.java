/*
 * Query-view form of a level hierarchy: it overrides the node and node-type factories of
 * BAELevelHierarchy so that every node it creates is a BAEQvNode and its node type is a
 * BAEQvNodeType, and it exposes one hierarchy sorting object. The result-set factory reads
 * RESULT_NODE_NAME from the current row to decide whether the node is the artificial root. The
 * sorting object is built on first request and then reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAELevelHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAEQvLevelHierarchy extends BAELevelHierarchy implements IProviderQvHierarchy
{
	/**
	 * Null until the first getResultSetSorting call; from then on that one instance is returned on
	 * every call.
	 */
	BAEQvHierarchySorting hierarchySorting;
   
    public BAEQvLevelHierarchy(BAECharacteristic characteristic, BAEMdHierarchy mdHierarchy)
    {
        super(characteristic, mdHierarchy); 
    }
    
    @Override
    public BAEQvNode createNode(IBAESqlResultSet rs, BAECharacteristic characteristic)
    {        
        //an artificial root of a multiple-key-characteristic hierarchy shouldn't have a name nor a description
		String result_node_name = rs.getString("RESULT_NODE_NAME");
		// Only an empty string marks the artificial root. A null column value falls to the else
		// branch, so "" gives true while null or "A" give false.
		if (result_node_name != null && result_node_name.length() == 0)    //an empty node name indicates a root node of multiple key characteristics
		{
			return new BAEQvNode(rs, this, characteristic, true);
		}
		else
		{
			return new BAEQvNode(rs, this, characteristic, false);
		}
    }

    @Override
    public BAENode createNode(BAEHierarchy hierarchy, BAECharacteristic characteristic, String key, String text)
    {
        // Builds a node without a result set, using the given hierarchy rather than this one. The
        // cast throws ClassCastException if the caller passes a hierarchy that is not a
        // BAELevelHierarchy.
        return new BAEQvNode(((BAELevelHierarchy)hierarchy), characteristic, key, text);
    }
    
    @Override
    protected BAEQvNodeType createNodeType(BAECharacteristic characteristic)
    {
        return new BAEQvNodeType(this, characteristic);
    }

	/**
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy#getResultSetSorting()
	 */
	public IProviderQvHierarchySorting getResultSetSorting()
	{
		if (hierarchySorting == null)
		{
			hierarchySorting = new BAEQvHierarchySorting(characteristic, Sorting.Type.HIERARCHY);
			// Runs only when the object is first created, so the characteristic is registered as
			// STATE_CHANGED listener once, not on every call.
			hierarchySorting.registerEventListener(EventTypes.STATE_CHANGED, getCharacteristic());
		}
		return hierarchySorting;
	}
    
}
