/*
 * Connection handle that callers use; it supports only relational access. getRelational lazily
 * creates one RelationalImpl per handle and returns that same instance afterwards. close does no
 * cleanup of its own and reports back to the ManagedConnectionImpl that created the handle. That
 * managed connection notifies its event listeners, so the container can reuse it. Most other CCI
 * and extended methods throw, either the checked CapabilityNotSupportedException or an unchecked
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.IConnectionMetaData;
import com.torberel.connector.connection.INative;
import com.torberel.connector.execution.functions.IInteraction;
import com.torberel.connector.execution.objects.IExecution;
import com.torberel.connector.execution.objects.INativeQuery;
import com.torberel.connector.execution.objects.IQuery;
import com.torberel.connector.metadata.CapabilityNotSupportedException;
import com.torberel.connector.metadata.functions.IFunctionsMetaData;
import com.torberel.connector.metadata.objects.IObjectsMetaData;
import com.torberel.connector.metadata.relations.IRelationsMetaData;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

public class ConnectionImpl implements IBIConnection
{
	/**
	 * One static metadata instance, shared by every handle.
	 */
	private static final ConnectionMetaDataImpl metadata = new ConnectionMetaDataImpl();

	/**
	 * Null until the first getRelational call; it is not cleared on close.
	 */
	private RelationalImpl relational;
	
	private ManagedConnectionImpl mc;
	
	
	public ConnectionImpl(ManagedConnectionImpl mc)
	{
		this.mc = mc;
	}

	
	public IBIOlap getOlap() throws BIResourceException
	{
		throw new UnsupportedOperationException();
	}

	public IBIRelational getRelational() throws BIResourceException
	{
		if (relational == null)
		{
			relational= new RelationalImpl();
		}
		return relational;
	}

	
	/**
	 * Only RELATIONAL yields TRUE, and any other feature, including null, yields FALSE, which
	 * matches getOlap throwing.
	 */
	public Boolean supports(Supports feature) throws BIResourceException
	{
		if (IBIConnection.Supports.RELATIONAL.equals(feature))
		{
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	
	public ConnectionMetaData getMetaData() throws ResourceException
	{
		return metadata;
	}

	
	/**
	 * The handle stays usable after close, since nothing here marks it closed.
	 */
	public void close() throws ResourceException
	{	
		mc.connectionClosed(this);
	}

	
	/**
	 * The capability getters in this group throw the checked CapabilityNotSupportedException,
	 * which callers can catch; the metadata getters below throw the unchecked
	 * UnsupportedOperationException.
	 */
	public IInteraction createInteractionEx() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public IFunctionsMetaData getFunctionsMetaData() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public IConnectionMetaData getMetaDataEx() throws ConnectorException
	{
	throw new UnsupportedOperationException();
	}

	
	public IObjectsMetaData getObjectsMetaData() throws CapabilityNotSupportedException
	{
		throw new UnsupportedOperationException();
	}

	
	public IRelationsMetaData getRelationsMetaData() throws CapabilityNotSupportedException
	{
		throw new UnsupportedOperationException();
	}

	
	public IExecution newExecution() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public INativeQuery newNativeQuery() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public IQuery newQuery() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public INative retrieveNative() throws CapabilityNotSupportedException
	{
		throw new CapabilityNotSupportedException(null);
	}

	
	public Interaction createInteraction() throws ResourceException
	{
		throw new UnsupportedOperationException();
	}

	
	public LocalTransaction getLocalTransaction() throws ResourceException
	{
		throw new UnsupportedOperationException();
	}

	
	public ResultSetInfo getResultSetInfo() throws ResourceException
	{
		throw new UnsupportedOperationException();
	}


}
