package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.BAEConstants;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Class BAEGenericFolderNode.
 */
public class BAEGenericFolderNode extends BAENodeBase implements IObject
{

	private String				name			= null;
	private String				text			= null;
	private List<BAENodeBase>	children		= null;
	/**
	 * Set only after the query loop finishes; if the statement throws, the next call runs the
	 * query again.
	 */
	private boolean				leafChildrenRead	= false;

	/**
	 * Creates a new BAEGenericFolderNode.
	 *
	 * @param app the application
	 * @param connection the db connection
	 * @param folderName the folder name
	 * @param folderText the folder text
	 */
    public BAEGenericFolderNode(IApplicationBase app,
    							BAEConnection connection, String folderName, String folderText)
	{
		super(app);
		this.name = folderName;
		this.text = folderText;
		this.dbConn = connection;
		// Created here so that addNode and getProviderChildren never see a null list.
		this.children = new ArrayList<BAENodeBase>();
	}

	/**
	 * Creates a new BAEGenericFolderNode.
	 *
	 * @param app the application
	 * @param connection the db connection
	 * @param folderName the folder name
	 */
    public BAEGenericFolderNode(IApplicationBase app,
    							BAEConnection connection, String folderName)
	{
		// The display text defaults to the technical name.
		this(app, connection, folderName, folderName);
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

	protected void addNode(BAENodeBase node)
	{
		// Null nodes are dropped silently.
		if (node != null)
		{
			this.children.add(node);
		}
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

	/**
	 * Reads the cubes of this package once and returns them as children.
	 */
	@Override
    public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes)
	{
		// Sub-package folders added earlier through addNode stay first in the list, and the cubes
		// are appended after them. After the first read the cached list is returned, so cubes
		// added in the database later are not shown by this instance.
		if( ! this.leafChildrenRead )
		{
			ISqlSelectStatement select = builder.newMdxSelectStatement();
			select.setFrom(BAEConstants.CUBES_TABLE);
			select.addColumn(BAEConstants.CUBE_NAME);
			select.addColumn(BAEConstants.PACKAGE_NAME);
			select.addColumn(BAEConstants.CUBE_DESCRIPTION);
			// Cubes are appended in ascending name order.
			select.addOrderBy(builder.createOrderBy(BAEConstants.CUBE_NAME, OrderType.ASC));
			// Exact match on the full dotted name: folder "a.b" gets cubes whose CATALOG_NAME is
			// "a.b", but not those of "a.b.c".
			select.setWhereCondition(builder.createWherePart(BAEConstants.PACKAGE_NAME, WhereOperator.EQUAL, this
					.getName()));

			IBAESqlResultSet baeSqlResult = this.dbConn.executeSQLStatement(select, SQLStatementPurpose.READ_VIEWS, getApplicationBase());
			String name = null;
			String description = null;
			while( baeSqlResult.next() )
			{
				name = baeSqlResult.getString(BAEConstants.CUBE_NAME);
				description = baeSqlResult.getString(BAEConstants.CUBE_DESCRIPTION);
				this.addNode(new BAEInfoProviderNode(getApplicationBase(), this.dbConn, this.getName(), name, description));
			}

			this.leafChildrenRead = true;
		}

		// leafTypes does not filter the result; a new array is built on each call.
		return this.children.toArray(new IOsProviderNode[this.children.size()]);
	}

	@Override
	public boolean hasAlternativeName()
	{
		return false;
	}

}
