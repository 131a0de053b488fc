/*
 * Creates and matches managed XMLA connections. By extending XmlaConnectionProperties it holds the
 * default connection properties itself, wraps itself with an optional connection manager in client
 * connection factories, and creates managed connections from a subject and request info.
 * matchManagedConnections scans a candidate set and returns the first XmlaManagedConnection whose
 * equals check accepts this factory, subject and request. It returns null when none does, so a new
 * one must be created. writeLog writes padded enter and leave trace lines whenever a log writer is
 * set.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnectionSpec;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.cci.ResourceAdapterMetaData;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.security.auth.Subject;

public class XmlaManagedConnectionFactory extends XmlaConnectionProperties
		implements ManagedConnectionFactory {

	private static final Location loc = Location
			.getLocation(XmlaManagedConnectionFactory.class.getName());

	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

	protected transient PrintWriter m_logWriter;

	/**
	 * Set once a connection factory has been built without a connection manager; nothing here
	 * resets it to false.
	 */
	protected transient boolean m_defaultCM = false;

	/**
	 * One metadata instance shared by every factory of this class.
	 */
	private static XmlaConnectorMetaData m_pResourceAdapterMetadata = new XmlaConnectorMetaData();

	public Object createConnectionFactory(ConnectionManager connectionManager)
			throws ResourceException {
		return new XmlaConnectionFactory(this, connectionManager);
	}

	// No connection manager given, so the default one is used
	public Object createConnectionFactory() throws ResourceException {
		this.m_defaultCM = true;
		return new XmlaConnectionFactory(this, null);
	}

	public ManagedConnection createManagedConnection(Subject subject,
			ConnectionRequestInfo info) throws ResourceException {
		// The request info must be an XmlaConnectionProperties or null; any other type fails the
		// cast.
		return new XmlaManagedConnection(this, subject,
				(XmlaConnectionProperties) info);
	}

	public ManagedConnection matchManagedConnections(Set connectionSet,
			Subject subject, ConnectionRequestInfo info)
			throws ResourceException {
		loc.entering("matchManagedConnections");
		writeLog(this.m_logWriter, "matchManagedConnections()", 0);
		Iterator i = connectionSet.iterator();
		Object c;
		while (i.hasNext()) {
			// Entries of other classes are skipped, and the first accepted one is returned, so the
			// set's iteration order decides between equal candidates.
			if ((c = i.next()) instanceof XmlaManagedConnection) {
				XmlaManagedConnection mc = (XmlaManagedConnection) c;
				if (mc.equals(this, subject, (XmlaConnectionProperties) info)) {
					loc.debugT(cat,
									"XmlaManagedConnectionfactory::matchManagedConnections()::Found match!");
					return mc;
				}
			}
		}
		writeLog(this.m_logWriter, "matchManagedConnections()", 2);
		loc.exiting();  
		return null;
	}

	public void setLogWriter(PrintWriter logWriter) throws ResourceException {
		this.m_logWriter = logWriter;
	}

	public PrintWriter getLogWriter() throws ResourceException {
		return this.m_logWriter;
	}

	/**
	 * Write a padded trace line for the given method to the log writer.
	 * Status 0 is enter, 1 is inside, anything else is leave.
	 */
	protected static synchronized void writeLog(PrintWriter pw, String method,
			int status) {
		// Without a log writer tracing is off and nothing is written.
		if (pw == null) {
			return;
		}
		pw.print("[XMLA]    " + method);
		// Pads the name to 61 characters: "matchManagedConnections()" has 25 characters and gets
		// 36 spaces, while names of 61 or more get none.
		int istart = 61 - method.length();
		for (int i = istart; i > 0; i--) {
			pw.print(' ');
		}
		if (status == 0) {
			pw.println("enter, [SUCCESS]");
		} else if (status == 1) {
			pw.println("inside,[SUCCESS]");
		} else {
			pw.println("leave, [SUCCESS]");
		}
	}

	public ResourceAdapterMetaData getResourceAdapterMetaData()
			throws ResourceException {
		return m_pResourceAdapterMetadata;
	}
	
	public IConnectionSpec getNewConnectionSpec() {
        return new XmlaConnectionSpec();
    }

}
