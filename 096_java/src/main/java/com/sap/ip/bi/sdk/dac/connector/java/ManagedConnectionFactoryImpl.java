/*
 * Managed connection factory that creates both the client connection factory and the physical
 * managed connections. Each ManagedConnectionImpl it creates is identical and ignores the subject
 * and request info. Because of that, matching simply reuses the first compatible connection the
 * container offers. The log writer and logger are transient, and readObject rebuilds only the
 * logger.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

public class ManagedConnectionFactoryImpl implements ManagedConnectionFactory
{

	private static final long serialVersionUID = 1L;

	/**
	 * Transient with no restore step, so the log writer is null after deserialization until
	 * setLogWriter is called again.
	 */
	private transient PrintWriter logWriter;

	private transient Location loc = Location.getLocation(getClass());

	public Object createConnectionFactory() throws ResourceException
	{
		// Passes null as the connection manager; ConnectionFactoryImpl then uses a BIConnectionManager.
		return createConnectionFactory(null);
	}

	public Object createConnectionFactory(ConnectionManager cm) throws ResourceException
	{
		return new ConnectionFactoryImpl(cm, this);
	}

	/**
	 * The subject and request info are not read, so credentials never affect which connection is
	 * created.
	 */
	public ManagedConnection createManagedConnection(Subject subject,
			ConnectionRequestInfo cxRequestInfo) throws ResourceException
	{
		return new ManagedConnectionImpl();
	}

	public PrintWriter getLogWriter() throws ResourceException
	{
		return logWriter;
	}

	/**
	 * Any ManagedConnectionImpl counts as a match because they are all interchangeable. Returning
	 * null when none is found, including for an empty set, tells the container to call
	 * createManagedConnection.
	 */
	public ManagedConnection matchManagedConnections(Set connectionSet, Subject subject,
			ConnectionRequestInfo cxRequestInfo) throws ResourceException
	{
		loc.debugT("Matching managed connections...");
		for(Iterator iter = connectionSet.iterator(); iter.hasNext(); )
		{
			ManagedConnection connection = (ManagedConnection) iter.next();
			if (connection instanceof ManagedConnectionImpl)
			{
				loc.debugT("A mathing connection was found! Returning it");
				return connection;
			}
		}
		return null;
	}

	public void setLogWriter(PrintWriter out) throws ResourceException
	{
		logWriter = out;
	}

	private void readObject(ObjectInputStream is) throws IOException, ClassNotFoundException
	{
		is.defaultReadObject(); // read non-transient fields
		loc = Location.getLocation(getClass()); // initialize transient fields
	}
}
