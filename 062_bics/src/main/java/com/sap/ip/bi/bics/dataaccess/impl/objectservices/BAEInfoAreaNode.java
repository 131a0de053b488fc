/*
 * Serves the top-level info-area node, whose children are package folders built from the distinct
 * catalog names in the cube table. getCatalogNames splits each dotted name into its prefixes,
 * creates one BAEGenericFolderNode per prefix and hangs it under the folder of the next shorter
 * prefix; those folders later read their own cubes. Nothing is cached, so every call queries again
 * and returns new folder objects.
 */
package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.BAEConstants;
import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlSelectStatement;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.OrderType;

/**
 * Class BAEInfoAreaNode.
 */
public class BAEInfoAreaNode extends BAENodeBase
{

	/**
	 * Constants
	 */
	public static final String	NAME		= "InfoArea";

	/**
	 * Creates a new BAEInfoAreaNode.
	 *
	 * @param app
	 *            the app
	 * @param sqlExecutor
	 *            the sql executor
	 */
    public BAEInfoAreaNode(final IApplicationBase app, final BAEConnection sqlExecutor)
	{
		super(app, sqlExecutor);
	}

	@Override
    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes)
	{
		return this.getCatalogNames();
	}

	@Override
    public IOsProviderNode[] getProviderChildren(final OsNodeType[] leafTypes, final OsMasterDisplayMode unused)
	{
		return this.getCatalogNames();
	}

	@Override
    public OsNodeType getIconType()
	{
        return OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL;
	}

	/**
	 * Gets the technical name.
	 *
	 * @return the technical name
	 */
	@Override
	public String getName()
	{
		return NAME;
	}

	@Override
    public OsNodeType getType()
	{
        return OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL;
	}

	/**
	 * Builds the package folder tree from the dot-separated catalog names.
	 */
	private IOsProviderNode[] getCatalogNames()
	{
		final IModifiableList<IOsProviderNode> rootPackages = new ModifiableList();
		final IModifiableList<IOsProviderNode> allPackages = new ModifiableList();

		final ISqlSelectStatement select = builder.newMdxSelectStatement();
		// Many cubes share one catalog name, so DISTINCT yields each once; the ascending order
		// sets the order of the roots and of the children within each folder.
		select.setDistinct(true);
		select.setFrom(BAEConstants.CUBES_TABLE);
		select.addColumn(BAEConstants.PACKAGE_NAME);
		select.addOrderBy(builder.createOrderBy(BAEConstants.PACKAGE_NAME, OrderType.ASC));

		final IBAESqlResultSet baeSqlResult = this.dbConn.executeSQLStatement(select, SQLStatementPurpose.READ_CATALOG_NAMES, getApplicationBase());

		while (baeSqlResult.next())
		{
			final String pname = baeSqlResult.getString(BAEConstants.PACKAGE_NAME);

			// split takes a regex, hence the escaped dot.
			final String[] path = pname.split("\\.");
			String subName = null;
			BAEGenericFolderNode packageFolder = null;
			BAEGenericFolderNode parentPackage = null;

			for (int i = 0; i < path.length; i++)
			{
				// Example: for a.b then a.c, folder a is made as a root with text a and a.b is
				// added under it with text b; for a.c the lookup finds a, so only a.c is created,
				// also under a.
				subName = getConcatenatedPackage(path, i);

				if (allPackages.get(subName) == null)
				{
					packageFolder = new BAEGenericFolderNode(getApplicationBase(), this.dbConn, subName, path[i]);
					allPackages.add(packageFolder);

					// The prefix for i - 1 was handled in the previous pass of this loop, so the
					// parent lookup always finds a folder, and the cast holds because allPackages
					// only ever receives BAEGenericFolderNode objects.
					if (i > 0)
					{
						final String parent = getConcatenatedPackage(path, i - 1);
						parentPackage = (BAEGenericFolderNode) allPackages.get(parent);
						parentPackage.addNode(packageFolder);
					}
					else
					{
						rootPackages.add(packageFolder);
					}
				}
			}
		}

		// The folders keep only the strings already read, so the result set can be closed once the
		// loop ends.
		baeSqlResult.closeResultSetAndStatement();

		return rootPackages.toArray(new IOsProviderNode[rootPackages.size()]);
	}

	/**
	 * Joins parts[0] through parts[index] with dots, so index 1 of a, b, c gives a.b, and index 0
	 * returns parts[0] alone.
	 */
	private String getConcatenatedPackage(String[] parts, int index)
	{
		String subName = parts[0];
		for (int j = 1; j <= index; j++)
		{	
			subName = subName + "." + parts[j];
		}
		return subName;
	}

	@Override
    public boolean isFolder()
	{
		return true;
	}

}
