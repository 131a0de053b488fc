/*
 * Represents one cube as a leaf in the object-service tree of the column-store database. Its
 * technical name is built by CubeUtil from package name and cube name, and through
 * BAENodeBase.getName it also serves as the node's name. Type and icon type are both INFOPROVIDER.
 */
package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.util.CubeUtil;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;

/**
 * Leaf node for a cube (column view) of a package; its technical name is "package/cube".
 */
public class BAEInfoProviderNode extends BAENodeBase
{
	private final String	packageName;
	private final String	cubeName;
	private final String	text;

	/**
	 * The connection is only handed to BAENodeBase; this node never reads with it itself.
	 */
	public BAEInfoProviderNode(IApplicationBase application, BAEConnection connection, String packageName,
			String cubeName, String text)
	{
		super(application, connection);
		this.packageName = packageName;
		this.cubeName = cubeName;
		this.text = text;
	}

	@Override
	public String getTechnicalName()
	{
		return CubeUtil.buildCubeIdentifier(this.packageName, this.cubeName);
	}

	@Override
	public String getText()
	{
		// A cube without description shows its name.
		return this.text != null && this.text.length() > 0 ? this.text : this.cubeName;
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
	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode unused)
	{
		// A leaf returns null, not an empty array, from both overloads, whatever leaf types or
		// display mode are asked for.
		return null;
	}

	@Override
	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
	{
		return null;
	}
}
