package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.impl.AbstractManagedConnection;
import com.sap.ip.bi.sdk.dac.connector.impl.ConnectorConnection;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Connection;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.resource.spi.ManagedConnectionMetaData;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;

/**
 * ODBO implementation of the managed connection, holding the physical
 * connection used by the query layer of BI Java SDK.
 * 
 */
public class OdboManagedConnection extends AbstractManagedConnection {

	private static final Location loc = Location
			.getLocation(OdboManagedConnection.class.getName());
	private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

	private String user;

	private String passwd;

	/**
	 * The managed connection factory instance, which created this managed
	 * connection.
	 */
	protected OdboManagedConnectionFactory m_managedConnectionFactory;

	/**
	 * Cached connection request info
	 */
	private OdboConnectionProperties m_request_info;

	/**
	 * Connection properties are built in layers: the factory's properties are the defaults, then
	 * either the subject's password credential or the request properties are put on top, never
	 * both.
	 */
	protected OdboManagedConnection(
			OdboManagedConnectionFactory managed_connection_factory,
			Subject subject, OdboConnectionProperties request_info)
			throws BIResourceException {
		loc.entering("OdboManagedConnection()");
		this.m_managedConnectionFactory = managed_connection_factory;
		this.m_logWriter = managed_connection_factory.m_logWriter;
		this.m_subject = subject;
		this.m_request_info = request_info;
		try {
			// The factory properties are passed as defaults rather than copied, so the setProperty
			// calls below shadow them without changing the factory's own properties.
			Properties connProps = new Properties(
					managed_connection_factory.m_properties);
			if (subject != null) {
				// User and password are logged only as placeholders; the connection string and
				// language come from the cached request info.
				loc.debugT(OdboConnectionProperties.Parameter.USER.name
						+ "::<user>"
						+ OdboConnectionProperties.Parameter.PASSWD.name
						+ "::<password>"
						+ OdboConnectionProperties.Parameter.CONNSTR.name
						+ "::" + (m_request_info != null ? m_request_info.getConnString() : null)
						+ OdboConnectionProperties.Parameter.LANGUAGE.name
						+ "::" + (m_request_info != null ? m_request_info.getLanguage() : null));
				PasswordCredential pc = null;
				// The first PasswordCredential among the private credentials wins; if there is
				// none, only the factory defaults are used.
				for (Iterator it = subject.getPrivateCredentials().iterator(); it
						.hasNext();) {
					final Object obj = it.next();
					if (PasswordCredential.class.isAssignableFrom(obj.getClass())) {
						pc = (PasswordCredential) obj;
						break;
					}
				}
				if (pc != null) {
					connProps.setProperty(
							OdboConnectionProperties.Parameter.USER.name, pc
									.getUserName());
					connProps.setProperty(
							OdboConnectionProperties.Parameter.PASSWD.name,
							new String(pc.getPassword()));
				}
			} else if (request_info != null
					&& request_info.m_properties != null) {
				// Each request property overrides the factory default of the same key.
				Enumeration e = request_info.m_properties.keys();
				while (e.hasMoreElements()) {
					String key = (String) e.nextElement();
					connProps.setProperty(key, request_info.getProperty(key));
				}
			}
			connection = Connection.connect(connProps); // connect only with
			// ConnectionProperties -
			// not with Subject
		} catch (ResourceException | LinkageError ex) {
			// Any connect failure, a native bridge that can't be loaded included, is reported as a
			// BIResourceException with key connector_1100.
			throw new BIResourceException(Locale.getDefault(),
					"sdk.dac.connector_1100", ex);
		}
		loc.exiting();
	}

	/**
	 * Matching rule used by the factory when reusing pooled connections: both subjects null or
	 * equal, a non-null factory equal to the creating one, and, without a subject, matching
	 * connection properties.
	 */
	protected boolean equals(
			OdboManagedConnectionFactory managed_connection_factory,
			Subject subject, OdboConnectionProperties request_info)
			throws BIResourceException {
		String method = "equals( OdboManagedConnectionFactory, Subject, OdboConnectionProperties)";
		loc
				.entering("equals( OdboManagedConnectionFactory, Subject, OdboConnectionProperties)");
		// check subjects, managed_connection_factory, request_info
		if ((this.m_subject != null && subject == null)
				|| (this.m_subject == null && subject != null)) {
			return false; // only one of the subjects is null
		}

		// both subjects are set and must be equal
		if (this.m_subject != null && !this.m_subject.equals(subject))
			return false;

		// a given managed connection factory must be the one that created
		// this managed connection
		if (managed_connection_factory != null
				&& !this.m_managedConnectionFactory
						.equals(managed_connection_factory))
			return false;

		// without a subject, the connection properties have to match
		if (subject == null && !compareProperties(request_info))
			return false;

		return true;
	}

	/**
	 * With a null argument, the factory properties are compared instead. A request info without
	 * properties gets the factory properties assigned to it, so the passed object is changed.
	 */
	protected boolean compareProperties(OdboConnectionProperties other)
			throws BIResourceException {
		OdboConnectionProperties request_info = null;
		if (other == null) {
			request_info = new OdboConnectionProperties(
					this.m_managedConnectionFactory.m_properties);
		} else {
			request_info = other;
		}
		if (request_info.m_properties == null) {
			request_info.m_properties = this.m_managedConnectionFactory.m_properties;
		}

		// A request with more entries than the connection cannot match. Only the connection's keys
		// are checked below.
		if (this.connection.getProperties().size() < request_info.m_properties
				.size())
			return false;

		boolean is_equal = true;
		Enumeration keys = this.connection.getProperties().keys();
		// The loop stops at the first mismatch.
		while (keys.hasMoreElements() && is_equal) {
			String key = (String) keys.nextElement();
			String valueMC = this.connection.getProperty(key);
			String valueNew = request_info.m_properties
					.getProperty(key);
			loc.debugT(cat, "key:" + key + "valueMC:" + valueMC
					+ "valueNew:" + valueNew);

			// Null and empty values count as equal. For example, "" against null matches, but "x"
			// against "" or "x" against "y" does not.
			if (((valueMC != null) && (valueMC.length() > 0))
					&& ((valueNew == null) || (valueNew.length() == 0))) {
				is_equal = false;
			} else if (((valueMC == null) || (valueMC.length() == 0))
					&& ((valueNew != null) && (valueNew.length() > 0))) {
				is_equal = false;
			} else if ((valueMC != null) && (valueNew != null)) {
				if (!(valueMC.equals(valueNew))) {
					is_equal = false;
				}
			}
		}

		return is_equal;
	}

	/**
	 * Gets a new ODBO user connection instance, which uses the physical
	 * connection of this managed connection.
	 * 
	 * @param subject
	 *            Caller's security information
	 * @param info
	 *            Caller may pass in additional connection properties as a
	 *            ConnectionRequestInfo object
	 * @return A newly created ODBO connection instance.
	 * @throws ResourceException
	 *             Thrown if the physical connection is not available
	 * @see javax.resource.spi.ConnectionRequestInfo
	 */
	public Object getConnection(Subject subject, ConnectionRequestInfo info)
			throws ResourceException {
		// Subject and info are ignored; every call returns a new user connection on the same
		// physical connection.
		assertConnection();

		return new OdboConnection(this);
	}

	/**
	 * Dissociates all user connections from this managed connection.
	 * 
	 * @see javax.resource.spi.ManagedConnection#cleanup
	 * 
	 * @throws BIResourceException
	 *             Could not clean up the managed connection.
	 */
	public void cleanup() throws BIResourceException {
		synchronized (m_associated_connections) {
			// The loop runs over a copy, so removals from the associated list during dissociation
			// cannot shift the indices.
			Vector list = (Vector) m_associated_connections.clone();
			int num_connections = list.size();
			for (int i = 0; i < num_connections; i++) {
				((OdboConnection) list.elementAt(i))
						.dissociateManagedConnection();
			}
			m_associated_connections.removeAllElements();
		}
	}

	/**
	 * Reassociates the managed connection with the passed abstract user
	 * connection instance.
	 * 
	 * @see javax.resource.spi.ManagedConnection#associateConnection
	 * @throws ResourceException
	 *             Could not resassociate User Connection.
	 */
	public void associateConnection(Object connection)
			throws BIResourceException {
		// Null is checked first because the type check would also fail on null and its message
		// needs connection.getClass().
		if (connection == null)
			throw new BIResourceException(Locale.getDefault(),
					"sdk.dac.connector_1101");

		if (!(connection instanceof OdboConnection))
			throw new BIResourceException(Locale.getDefault(),
					"sdk.dac.connector_1007", new Object[] { connection
							.getClass().toString() });

		assertConnection();

		((OdboConnection) connection).associateConnection(this);
	}

	/**
	 * Gets the meta information for the underlying data source. The information
	 * is provided as a OdboManagedConnectionMetaData object instance.
	 * 
	 * @return the meta information for the underlying data source.
	 * @throws ResourceException
	 *             Could not get meta information for the underlying BI data
	 *             source.
	 * @see javax.resource.spi.ManagedConnection#getMetaData
	 */
	public ManagedConnectionMetaData getMetaData() throws BIResourceException {
		assertConnection();

		return new OdboManagedConnectionMetaData(this);

	}

	/**
	 * Gets the instance of the ManagedConnectionFactory instance which this
	 * ManagedConnection instance is associated to.
	 * 
	 * @see javax.resource.spi.ManagedConnection
	 */
	public OdboManagedConnectionFactory getManagedConnectionFactory() {
		return this.m_managedConnectionFactory;
	}

	/**
	 * Removes the given user connection from the connections associated with
	 * this managed connection.
	 * 
	 * @param connection
	 *            The UserConnection to deregister.
	 */
	protected void unregisterConnection(OdboConnection connection) {
		m_associated_connections.removeElement(connection);
	}

	protected void assertConnection() throws BIResourceException {
		// The connection must exist and be alive.
		if (this.connection == null || !connection.isAlive()) {
			throw new BIResourceException(Locale.getDefault(),
					"sdk.dac.connector_1101");
		}
	}

	/**
	 * These overrides only call super; declaring them here makes them reachable from other classes
	 * in this package.
	 */
	@Override
	protected ConnectorConnection getConnection() throws BIResourceException {
		return super.getConnection();
	}

	@Override
	protected void fireConnectionClosedEvent(
			javax.resource.cci.Connection connection)
			throws BIResourceException {
		super.fireConnectionClosedEvent(connection);
	}

	@Override
	protected void fireConnectErrorOccurredEvent(
			javax.resource.cci.Connection connection)
			throws BIResourceException {
		super.fireConnectErrorOccurredEvent(connection);
	}

}
