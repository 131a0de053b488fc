/*
 * Query-view hierarchy over a multiple-key characteristic: it builds each node from one result-set
 * row by reading a member for every part characteristic and joining their names and texts with
 * "/". It also supplies the query-view node type and a hierarchy sorting object that is created
 * lazily and reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.hierarchy.IProviderQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.hierarchy.BAEMultipleKeyHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvHierarchySorting;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEMultipleKeyCharacteristic;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

import java.util.List;

public class BAEQvMultipleKeyHierarchy extends BAEMultipleKeyHierarchy implements IProviderQvHierarchy
{
	/**
	 * Null until the first getResultSetSorting call; that instance is then returned on every later
	 * call.
	 */
	BAEQvHierarchySorting hierarchySorting;

	public BAEQvMultipleKeyHierarchy(BAEMultipleKeyCharacteristic baeQvCompoundCharacteristic, BAEMdHierarchy hierarchy)
	{
		super(baeQvCompoundCharacteristic, hierarchy);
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
			// Registration happens only at creation, so the characteristic is never added as
			// listener twice by this method.
			hierarchySorting.registerEventListener(EventTypes.STATE_CHANGED, getCharacteristic());
		}
		return hierarchySorting;
	}
	
	@Override
	protected BAEQvNodeType createNodeType(BAECharacteristic characteristic)
	{
		return new BAEQvNodeType(this, characteristic);
	}
	
	@Override
	public BAEQvNode createNode(IBAESqlResultSet rs, BAECharacteristic characteristic)
	{
		// The key buffer collects member names and the text buffer collects member texts, in part
		// order.
		StringBuffer key = new StringBuffer();
		StringBuffer text = new StringBuffer();
		
		List<IProviderCharacteristic> parts = compoundCharacteristic.getPartCharacteristics();
		// The QUERY_NODE value becomes the node key, while the joined member names are passed as
		// the display key.
		String nodeId = rs.getString("QUERY_NODE");
		
		for (int i = 0; i < parts.size(); i++)
		{
			// Each part must be a BAECharacteristic or the cast fails. Each member reads its own
			// columns from the same current row.
			BAECharacteristicMember member = new BAECharacteristicMember(rs, (BAECharacteristic)parts.get(i));
			key.append(member.getName());
			text.append(member.getText());
			// The separator goes only between parts. For parts with names 1000, X and 7 the
			// display key is "1000/X/7". A single part adds no slash, and no parts leave both
			// strings empty.
			if (i < parts.size() - 1)
			{
				key.append("/");
				text.append("/");
			}
		}
		
		return new BAEQvNode(rs, this, characteristic, nodeId, key.toString(), text.toString());
	}


}
