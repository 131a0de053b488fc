/*
 * Query-view node of a hierarchy that adds the IProviderQvCharacteristicMember interface to the
 * selector-level node. All constructor arguments go unchanged to the base class, and it adds no
 * state or behaviour of its own.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.hierarchy;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNode;

/**
 * Represents a node of a hierarchy in a query view.
 */
public class ProviderQvNode extends ProviderNode implements IProviderQvCharacteristicMember {

	public ProviderQvNode(ProviderHierarchy hierarchy, int id, int parentId, int type, int level, ProviderCharacteristic characteristic)
	{
		super(hierarchy, id, parentId, type, level, characteristic);
	}
}
