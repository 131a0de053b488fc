/*
 * Node type used by the query-view hierarchies. Each constructor passes its arguments unchanged to
 * the matching BAENode constructor, and the class adds the IProviderQvCharacteristicMember
 * interface on top.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAELevelHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAENode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAEQvNode extends BAENode implements IProviderQvCharacteristicMember
{
	/**
	 * Same as the four-argument form with isArtificial false. The parent-child hierarchy uses it
	 * for every row.
	 */
	public BAEQvNode(IBAESqlResultSet baeSQLResultSet, BAEHierarchy hierarchy,	BAECharacteristic characteristic)
    {
    	super(baeSQLResultSet, hierarchy, characteristic, false);
    }

	public BAEQvNode(IBAESqlResultSet baeSQLResultSet, BAEHierarchy hierarchy,	BAECharacteristic characteristic, boolean isArtificial)
    {
    	super(baeSQLResultSet, hierarchy, characteristic, isArtificial);
    }

	/**
	 * Used by the multiple-key hierarchy: key holds the QUERY_NODE id, and displayKey and text
	 * hold the "/"-joined part values.
	 */
	public BAEQvNode(IBAESqlResultSet rs,  BAEHierarchy hierarchy, BAECharacteristic characteristic, String key, String displayKey, String text)
	{
	    super(rs, hierarchy, characteristic, key, displayKey, text);
	}

	/**
	 * Builds a node without a result set from a given key and text, as the level hierarchy's
	 * four-argument createNode does.
	 */
	public BAEQvNode(BAELevelHierarchy baeLevelHierarchy, BAECharacteristic characteristic, String allNodeKey, String allNodeText)
	{
		super(baeLevelHierarchy, characteristic, allNodeKey, allNodeText);
	}



}
