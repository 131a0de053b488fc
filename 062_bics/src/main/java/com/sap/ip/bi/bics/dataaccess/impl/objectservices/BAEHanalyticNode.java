/*
 * An infoprovider leaf that stores the name and text passed in and reports INFOPROVIDER as type
 * and icon; it is not a folder and both child lookups return null.
 */
package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

public class BAEHanalyticNode extends BAENodeBase
{

	private final String	name;
	private final String	text;

    public BAEHanalyticNode(IApplicationBase application, String name, String text)
	{
		super(application);
		this.name = name;
		this.text = text;
	}

	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode unused)
	{
		// Null, not an empty array, so callers must check before iterating.
		return null;
	}


	/**
	 * Exposes the stored name through getTechnicalName, unlike BAEDimensionNode, which overrides
	 * getName instead.
	 */
	@Override
    public String getTechnicalName()
	{
		return this.name;
	}

	@Override
	public String getText()
	{
		return this.text;
	}

	@Override
    public OsNodeType getType()
	{
		return OsNodeTypeLeaf.INFOPROVIDER;
	}

	@Override
    public OsNodeType getIconType()
	{
		return OsNodeTypeLeaf.INFOPROVIDER;
	}

	@Override
    public boolean isFolder()
	{
		return false;
	}

	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
	{
		return null;
	}
}
