/*
 * Wraps one physical XMLA connection for a connector container. The constructor merges factory
 * defaults, request properties and logon data from the subject's credentials into one Properties
 * set, then opens the connection from it. The factory later calls equals to decide whether this
 * instance can be reused for a new request. Application handles come from getConnection and live
 * in the shared m_associated_connections vector. cleanup detaches every handle, and destroy runs
 * cleanup and then closes and drops the connection. getConnection, associateConnection and
 * getMetaData first call assertConnection, which turns a missing or dead connection into a
 * connection-error event and an exception.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.AbstractManagedConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.exception.BICapabilityNotSupportedException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.LocalTransaction;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.resource.spi.security.GenericCredential;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;
import javax.transaction.xa.XAResource;

public class XmlaManagedConnection extends AbstractManagedConnection {

	/**
	 * Factory that created this instance; its m_properties supply the default connection
	 * properties, and equals checks its identity.
	 */
	protected XmlaManagedConnectionFactory m_managedConnectionFactory;

	private XmlaConnectionProperties m_request_info;

	private String user;

	private String passwd;

	private static final Location loc = Location
			.getLocation(XmlaManagedConnection.class.getName());

	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

	protected XmlaManagedConnection(
			XmlaManagedConnectionFactory managed_connection_factory,
			Subject subject, XmlaConnectionProperties request_info)
			throws ResourceException {

		loc.entering();
		
		loc.infoT(
				cat,
				"XmlaManagedConnection.Constructor("
					+ managed_connection_factory
					+ ","  
					+ subject
					+ ","
					+ request_info
					+ ")");
		
		m_managedConnectionFactory = managed_connection_factory;
		// Copies the factory's log writer reference once at creation, so a later setLogWriter on
		// either object does not affect the other.
		m_logWriter = managed_connection_factory.m_logWriter;
		m_subject = subject;
		m_request_info = request_info;

		try {
			// Factory properties act only as defaults that lookups fall back to; request values
			// set on top below win for the same key.
			Properties connProps = new Properties(managed_connection_factory.m_properties);

			// we need to add all URI based parameters into the connection properties, too
			if ((request_info != null) && (request_info.m_properties != null)) {
				Enumeration e = request_info.m_properties.keys();
				while (e.hasMoreElements()) {
					String key = (String)e.nextElement();
					connProps.setProperty(key, request_info.getProperty(key));
				}
			}

			// get principal to be used for logon (dynamic pooling)
			// check here if special logon handling is needed
			loc.infoT(cat, "subject: "  + subject);
			if (subject != null) {
				Iterator credsIter = subject.getPrivateCredentials(
						PasswordCredential.class).iterator();
				PasswordCredential pc;

				// Only the first non-null PasswordCredential is used: it switches the logon method
				// to user/password, sets user and password, and the loop stops.
				while (credsIter.hasNext()) {
					pc = (PasswordCredential) credsIter.next();
					if (pc == null)
						continue;
					connProps.setProperty(XmlaConnectionConstants.LOGONMETHOD.toString(), XmlaConnectionConstants.LOGONMETHOD_UID.toString());
					connProps.setProperty(XmlaConnectionProperties.Parameter.USER.name, pc.getUserName());
					connProps.setProperty(XmlaConnectionProperties.Parameter.PASSWD.name, new String(pc.getPassword()));
					loc.infoT(cat, "Found PasswordCredential");
					break;
				}

								// check for SAPAssertionTicket and set Logon method accordingly
									credsIter = subject.getPrivateCredentials(GenericCredential.class)
											.iterator();
									// This runs after the password search, so a matching
									// GenericCredential overwrites the logon method with SSO while
									// the user and password set above stay in the properties.
									while (credsIter.hasNext()) {
										GenericCredential gc = (GenericCredential) credsIter.next();
										if (gc != null) {
											String authMechType = gc.getMechType();
											// The mechanism type must equal this fixed string
											// exactly; the first match ends the search.
											if (authMechType
													.equals("1.3.6.1.4.1.694.2.1.3.1")) {
												connProps
														.setProperty(
																XmlaConnectionConstants.LOGONMETHOD
																		.toString(),
																XmlaConnectionConstants.LOGONMETHOD_SSO
																		.toString());
												loc.infoT(cat, "Found SAPAssertionTicket");
												break;
											}
										}
									}
					}
					
									// Opens the physical connection, which stays in the inherited
									// connection field until destroy clears it.
									connection = com.sap.ip.bi.sdk.dac.connector.xmla.impl.Connection
											.connect(connProps);

			
		} catch (Exception ex) {
			// Every failure, checked or not, is logged once here and rethrown as a
			// BIResourceException with the original as cause; BIResourceExceptions log themselves,
			// others go to the category as text.
			if (ex instanceof BIResourceException) {
				((BIResourceException) ex).log();
			} else {
				cat.errorT(loc, ex.toString());
			}

				// The connection's locale is used only if a connection object exists; when the
				// connect call itself failed this falls back to the default locale.
				throw new BIResourceException((connection == null) ? Locale
						.getDefault() : connection.getConnectionInfo()
						.getLocale(), cat, 500,
						loc, "sdk.dac.connector_1100", null, ex);
		}
		
		
		loc.exiting();
	}

	/**
	 * Compare to new Connection Properties with existing
	 */
	protected boolean equals(
		XmlaManagedConnectionFactory managed_connection_factory,
		Subject subject,
		XmlaConnectionProperties request_info)
		throws ResourceException {
		String method =
			"equals( XmlaManagedConnectionFactory, Subject, XmlaConnectionProperties)";

		loc.entering(
			"equals( XmlaManagedConnectionFactory, Subject, XmlaConnectionProperties)");

		// subjects must match
		// factory must be same
		// request properties must match
		
		if ((m_subject != null && subject == null) || (m_subject == null && subject != null)) {
			// Exactly one side has a subject, for example a connection created with a subject
			// against a request without one, so they never match.
			return  false;
		}		
		
		// Subject identity is decided by Subject.equals, which compares principals and credential
		// sets.
		if (m_subject != null && !m_subject.equals(subject)) {
            return false;
        }
		
		// A null factory argument skips this check instead of failing the match.
		if ( (managed_connection_factory != null ) && !(m_managedConnectionFactory.equals(managed_connection_factory)) ) {
            return false;
        }
		
		// compare request properties only if subject is null
		if ( (subject == null) && (!compareProperties(request_info)) ) {
            // Properties are compared only when there is no subject; with matching subjects,
            // differing request properties still give a match.
            return false;
        }

		return true;
	}

	/**
	 * Compare connection properties to original connect properties
	 */
	protected boolean compareProperties(XmlaConnectionProperties other)
		throws ResourceException {
		loc.entering("compareProperties(" + other + ")");

		XmlaConnectionProperties request_info = null;
		// A null request is compared against the factory's own properties, as if it asked for the
		// defaults.
		if (other == null) {
			request_info =
				new XmlaConnectionProperties(
					m_managedConnectionFactory.m_properties);
		} else {
			request_info = other;
		}

		// When the request has no properties, the factory properties are written into that request
		// object itself, so the caller's object is changed.
		if (request_info.m_properties == null)
			request_info.m_properties =
				m_managedConnectionFactory.m_properties;

		// if it has fewer properties - return false
		if (connection.getProperties().size()
			< request_info.m_properties.size()) {
			loc.debugT(
				cat,
				"connection.getProperties().size() < request_info.m_properties.size()"
					+ connection.getProperties().size()
					+ "  "
					+ request_info.m_properties.size());
			// Example: a connection with 3 properties against a request with 4 fails here without
			// comparing any values.
			loc.exiting(new Boolean(false));
			return false;
		}

		// connection has at least as many properties as the input properties, so we can
		// compare the properties itself

		boolean is_equal = true;
		String key;
		String valueMC;
		String valueNew;

		// Only keys of the live connection are walked, so a key held only by the request is caught
		// by the size check alone. Example: connection {A=1,B=2} and request {A=1,C=3} pass the
		// size check, A matches, B has no request value, so the result is false.
		Enumeration keys = connection.getProperties().keys();

		// The loop stops at the first differing key.
		while (keys.hasMoreElements() && is_equal) {
			key = (String) keys.nextElement();
			valueMC = connection.getProperty(key);
			valueNew = request_info.m_properties.getProperty(key);

			// never write password values to the log
			boolean isSecret = XmlaConnectionProperties.Parameter.PASSWD.name.equals(key);
			loc.debugT(
				cat,
				"key:" + key + "valueMC:" + (isSecret ? "***" : valueMC)
					+ "valueNew:" + (isSecret ? "***" : valueNew));

			// if Fist is string is not empty and new string is empty - connections are not equals
			if ((valueMC != null)
				&& (valueMC.length() > 0)
				&& ((valueNew == null) || (valueNew.length() == 0))) {
				// Null and empty are treated alike: a value on one side and null or empty on the
				// other differs, while null against empty counts as equal.
				is_equal = false;

				// if First String is empty and new string is not empty - connections are not equals
			} else if (
				(valueMC == null || valueMC.length() == 0)
					&& (valueNew != null && valueNew.length() > 0)) {
				is_equal = false;

				// both stringd are not empty or null and not equal - false
			} else if (
				(valueMC != null)
					&& (valueNew != null)
					&& !(valueMC.equals(valueNew)))
				is_equal = false;
		}

		loc.debugT(cat, "compareProperties  is_equal " + is_equal);
		loc.exiting(new Boolean(is_equal));
		return is_equal;
	}

	public void destroy() throws ResourceException {

		// A null connection means an earlier destroy already cleared it, so repeated calls return
		// quietly.
		if (connection == null) {
			return;
		}

		// cleanup connections
		try {
			// Handles are detached before closing. The nested finally blocks still close the
			// connection and null the field if cleanup throws; an exception from close then
			// replaces the one from cleanup.
			cleanup();
		} catch (javax.resource.ResourceException ex2) {
			throw ex2;
		} finally {
			// close BI connection
			try {
				connection.close();
			} catch (BIResourceException ex) {
				throw ex;
			} finally {
				// Cleared even when close fails, so later assertConnection calls report the
				// connection as gone.
				connection = null;
			}
		}
	}

	public Object getConnection(Subject subject, ConnectionRequestInfo info)
		throws ResourceException {

		loc.entering("getConnection(Subject, ConnectionRequestInfo)");

		// Each call checks the physical connection and returns a new handle bound to this managed
		// connection; subject and info are not used.
		assertConnection();
		return new XmlaConnection(this);
	}

	public void cleanup() throws ResourceException {

		synchronized (m_associated_connections) {

			// Works on a copy so the index loop is not disturbed if dissociation removes entries
			// from the shared vector, for example through unregisterConnection; the lock on the
			// vector is held throughout.
			Vector list = (Vector) m_associated_connections.clone();

			// cleanup on every connections
			int num_connections = list.size();
			for (int i = 0; i < num_connections; i++)
				((XmlaConnection) list.elementAt(i)).dissociateManagedConnection();

			// Drops whatever entries remain after every handle was told to dissociate.
			m_associated_connections.removeAllElements();
		}

	}

	public void associateConnection(Object connection)
		throws ResourceException {

		// check null
		if (connection == null)
			throw new BIResourceException(Locale.getDefault(), cat,
					500, loc,
					"sdk.dac.connector_1101", null);

		// check correct class
		if (!(connection instanceof XmlaConnection))
			throw new BIResourceException(Locale.getDefault(), cat,
					500, loc,
					"sdk.dac.connector_1007",
					new Object[] { connection.getClass() }, null);

		// check if connection is ok
		assertConnection();

		((XmlaConnection) connection).associateConnection(this);
	}

	public void addConnectionEventListener(ConnectionEventListener listener) {
		// The vector is created lazily, so removal must tolerate null; a listener added twice is
		// stored twice and removeElement drops only one copy.
		if (m_connection_listeners == null) {
			m_connection_listeners = new Vector<ConnectionEventListener>();
		}
		m_connection_listeners.addElement(listener);
	}

	public void removeConnectionEventListener(ConnectionEventListener listener) {
		if (m_connection_listeners != null)
			m_connection_listeners.removeElement(listener);
	}

	public XAResource getXAResource() throws ResourceException {
		// Transactions are not supported, so this always throws; the connection's locale is used
		// only while a connection exists.
		throw new BICapabilityNotSupportedException(connection == null ? Locale
				.getDefault() : connection.getConnectionInfo().getLocale(),
				"sdk_1000");
	}

	public LocalTransaction getLocalTransaction() throws ResourceException {
		throw new BICapabilityNotSupportedException(connection == null ? Locale
				.getDefault() : connection.getConnectionInfo().getLocale(),
				"sdk_1000");
	}

	public ManagedConnectionMetaData getMetaData() throws ResourceException {
		assertConnection();
		return new XmlaManagedConnectionMetaData(this);
	}

	public void setLogWriter(PrintWriter logWriter) throws ResourceException {
		m_logWriter = logWriter;
	}

	public PrintWriter getLogWriter() throws ResourceException {
		return m_logWriter;
	}

	public XmlaManagedConnectionFactory getManagedConnectionFactory() {
		return m_managedConnectionFactory;
	}

	protected void unregisterConnection(XmlaConnection connection) {
		m_associated_connections.removeElement(connection);
	}

	protected void assertConnection() throws BIResourceException {
		// assert that connection has not yet been dropped by the server

		if (connection == null) {
			cat.errorT(loc, "assertConnection(): Connection is null");
			throw new BIResourceException(Locale.getDefault(), cat,
					500, loc,
					"sdk.dac.connector_1101", null);
		}

		try {
			connection.isAlive();
		} catch (BIResourceException e) {
			// Listeners learn of the connection error before the exception is thrown; no handle is
			// passed.
			fireConnectErrorOccurredEvent(null);
			loc.errorT(e.getNestedStackTraceString());

			Locale locale;

			locale = Locale.getDefault();

			throw new BIResourceException(locale, cat,
					500, loc,
					"sdk.dac.connector_1101", new Object[0], e);
		}
	}

	/**
	 * This and the two fire methods below only delegate to the superclass; declaring them here
	 * makes them callable from other classes of this package under protected access.
	 */
	protected ConnectorConnection getConnection() throws BIResourceException {
		return super.getConnection();
	}

	protected void fireConnectionClosedEvent(javax.resource.cci.Connection connection)
			throws BIResourceException {
		super.fireConnectionClosedEvent(connection);
	}

	protected void fireConnectErrorOccurredEvent(javax.resource.cci.Connection connection)
			throws BIResourceException {
		super.fireConnectErrorOccurredEvent(connection);
	}

} // End of class XmlaManagedConnection
