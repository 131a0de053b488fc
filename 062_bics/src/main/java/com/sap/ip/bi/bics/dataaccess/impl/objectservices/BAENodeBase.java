/*
 * Holds the state shared by the column-store nodes: the connection given by subclasses, and a
 * builder taken from SQLBuilder.getBuilder() when each node is constructed. getName delegates to
 * getTechnicalName, so a subclass's technical name is also its name.
 */
package com.sap.ip.bi.bics.dataaccess.impl.objectservices;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;
import com.sap.ip.bi.bics.service.connection.bae.impl.BAEConnection;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;

/**
 * Base of the object-service nodes of the column-store database: the application, the
 * connection the nodes read their children with, and the SQL builder.
 */
public abstract class BAENodeBase extends OsProviderNode
{
	/**
	 * Stays null when the one-argument constructor is used.
	 */
	protected BAEConnection	dbConn	= null;
	protected SQLBuilder	builder	= SQLBuilder.getBuilder();

	public BAENodeBase(IApplicationBase application)
	{
		super(application);
	}

	public BAENodeBase(IApplicationBase application, BAEConnection connection)
	{
		this(application);
		this.dbConn = connection;
	}

	@Override
	public String getName()
	{
		return getTechnicalName();
	}
}
