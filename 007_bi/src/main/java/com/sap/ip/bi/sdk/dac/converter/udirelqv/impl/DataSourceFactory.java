package com.sap.ip.bi.sdk.dac.converter.udirelqv.impl;

import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime.URIllegalArgumentException;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Properties;

/**
 * Collection of helper methods to create IDataSource implementations. 
 * This class acts as a controller, delegating the calls to the 
 * sub-classes of IDataSource. 
 */
public abstract class DataSourceFactory
{	
	/**
	 * Returns an IDataSource object that represents the information
	 * requested in props.
	 */
	public static IDataSource createDataSource(Properties props, Object conn)
		throws BIResourceException
	{
		String tableName = props.getProperty("TABLE");
		String sql = props.getProperty("SQL_STRING");
		
		// The connection is validated before the properties are inspected, so a wrong connection
		// fails first regardless of the properties.
		if (! (conn instanceof IBIConnection) )
			throw new URIllegalArgumentException("Connection parameter type is not IBIConnection");
		
		IBIConnection biConn = (IBIConnection) conn;
		
		if (! biConn.supports(IBIConnection.Supports.RELATIONAL))
			throw new URIllegalArgumentException("Connection does not support IRelational interface");
		
		
		// TABLE takes precedence. If both TABLE and SQL_STRING are non-empty, a DataSourceSDK is
		// built and the SQL is ignored. Empty strings count as absent.
		if ( tableName != null && tableName.length() > 0)
			return new DataSourceSDK(props, biConn);
		
		else if ( sql != null && sql.length() > 0)
			return new DataSourceDirect(props, biConn);
		
		else
			throw new URIllegalArgumentException("Wrong combination of parameters: " +  props.toString() );
	}
	

	/**
	 * Get relational result set.
	 */
	public static IResultSet getRelationalResultSet(ResultSet resultSet, Collection<IField> fields) 
	{
		Records rs = Records.getInstance(resultSet, fields);
		return new RelationalResultSet(rs);
	}
	
}
