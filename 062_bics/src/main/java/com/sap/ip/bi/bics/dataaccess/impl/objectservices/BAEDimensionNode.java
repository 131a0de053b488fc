/*
 * A characteristic leaf in the provider tree that keeps the name and text handed to its
 * constructor and reports CHARACTERISTIC as both node type and icon; it never has children.
 */
package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BAEDimensionNode extends BAENodeBase
{
	private final String	name;
	private final String	text;

    public BAEDimensionNode(IApplicationBase application, String name, String text)
    {
		super(application);
		this.name = name;
		this.text = text;
	}

	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode unused)
	{
		// Null rather than an empty array, as in the single-argument overload, so callers must
		// check for null before iterating.
		return null;
	}

	@Override
    public OsNodeType getIconType()
	{
		return OsNodeTypeLeaf.CHARACTERISTIC;
	}

	@Override
	public String getName()
	{
		return this.name;
	}

	@Override
    public OsNodeType getType()
	{
		return OsNodeTypeLeaf.CHARACTERISTIC;
	}

	@Override
	public String getText()
	{
		return this.text;
	}

	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
	{
		return null;
	}
}
