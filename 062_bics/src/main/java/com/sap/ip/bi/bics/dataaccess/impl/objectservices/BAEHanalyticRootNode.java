package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Class BAEHanalyticRootNode.
 */
public class BAEHanalyticRootNode extends BAENodeBase implements IObject
{

	private String				name			= null;
	private String				text			= null;
	private List<BAENodeBase>	children		= null;

	/**
	 * Creates a new BAEHanalyticRootNode.
	 *
	 * @param app the application
	 * @param folderName the folder name
	 * @param folderText the folder text
	 */
    public BAEHanalyticRootNode(IApplicationBase app,
    							String folderName, String folderText)
	{
		// Has no database connection: its children come only from addNode and are never loaded
		// lazily.
		super(app);
		this.name = folderName;
		this.text = folderText;
		this.children = new ArrayList<BAENodeBase>();
	}

	/**
	 * Creates a new BAEHanalyticRootNode.
	 *
	 * @param app the application
	 * @param folderName the folder name
	 */
    public BAEHanalyticRootNode(IApplicationBase app,
    							String folderName)
	{
		// The display text defaults to the technical name.
		this(app, folderName, folderName);
	}

	/**
	 * Returns whether this node represents a Folder.
	 *
	 * @return true, if the node represents a Folder otherwise false
	 */
	@Override
    public boolean isFolder()
	{
		return true;
	}

	/**
	 * The Node Type.
	 *
	 * @return the {@link OsNodeType} for the current node.
	 */
	@Override
    public OsNodeType getType()
	{
		return OsNodeTypeLeaf.FOLDER;
	}

	/**
	 * The icon type shown in the tree.
	 *
	 * @return the {@link OsNodeType}
	 */
	@Override
    public OsNodeType getIconType()
	{
		return OsNodeTypeLeaf.FOLDER;
	}

	/**
	 * Gets the technical name.
	 *
	 * @return the technical name
	 */
	@Override
	public String getName()
	{
		return this.name;
	}

	/**
	 * Gets the localized text.
	 *
	 * @return the localized text
	 */
	@Override
	public String getText()
	{
		return this.text;
	}

	public void addNode(BAENodeBase node)
	{
		// Null nodes are ignored.
		if (node != null)
		{
			this.children.add(node);
		}
	}

	public boolean removeNode(BAENodeBase node)
	{
		// Uses the list's equals lookup, removes only the first matching entry, and returns false
		// if the node is absent.
		return this.children.remove(node);
	}

	public void clear()
	{
		this.children.clear();
	}
	/**
	 * Retrieves the children of the current node.
	 *
	 * @param leafTypes the leaf types
	 * @return the provider children which are represented as {@link IOsProviderNode}
	 */
	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode unused)
	{
		return getProviderChildren(leafTypes);
	}

	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
	{
		// Returns a new array of the current children; later addNode, removeNode or clear calls do
		// not change an array already returned.
		return this.children.toArray(new IOsProviderNode[this.children.size()]);
	}

	@Override
	public boolean hasAlternativeName()
	{
		return false;
	}

}
