/*
 * Stand-in for the portal's connector service (com.torberel.portal.ivs.cg), which no registry
 * serves; the host starts it as a portal service (PortalRuntime.startService(ConnectorService.KEY,
 * new ConnectorService())). It is its own gateway: its connections to backend systems (also those
 * of the connection factory FACTORY) go over the RFC connector, version 3 (com.sap.conn.jco), to
 * the backend registered there. getConnection(alias, properties) opens one to a system of the
 * system landscape: the system's attributes r3name, client, ashost, sysnr, mshost and group become
 * the destination's jco.client.* properties, its user is the backend user the user is mapped to
 * (else the user, as his logon ticket names him), its language the locale's. A connection spec's
 * properties become jco.client.<name> each (SystemType aside); the destination is named by r3name.
 */
package com.torberel.portal.ivs.cg;

import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.connection.IConnectionSpecMetaData;
import com.torberel.connector.metadata.IConnectorMetaData;
import com.torberel.portal.pcd.gl.PcdSystem;
import com.torberel.portal.pcd.gl.SystemLandscapeService;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.naming.Reference;
import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResourceAdapterMetaData;

public class ConnectorService implements IService, IConnectorService, IConnectorGatewayService {
	public static final String KEY = "com.sap.portal.ivs.connectorservice.connector";
	public static final String FACTORY = "SAPFactory";
	private static final String[] ATTRIBUTES = { "r3name", "client", "ashost", "sysnr", "mshost", "group" };

	private IServiceContext context;

	public IConnectorGatewayService getIConnectorGatewayService() { return this; }

	public IConnection getConnection(final String alias, ConnectionProperties properties) throws ConnectorException {
		SystemLandscapeService landscape = (SystemLandscapeService) PortalRuntime.getRuntimeResources().getService(SystemLandscapeService.KEY);
		String systemId = landscape.getSystemId(alias);
		PcdSystem system = systemId == null ? null : landscape.getSystem(systemId);
		if (system == null)
			throw new ConnectionFailedException("No system " + alias + " in the system landscape");
		Properties client = new Properties();
		for (String attribute : ATTRIBUTES) {
			if (system.getAttribute(attribute) != null)
				client.setProperty("jco.client." + attribute, system.getAttribute(attribute));
		}
		String user;
		try {
			user = UMFactory.getUserMapping().getR3UserName(properties.getUser(), () -> alias, false);
		} catch (UMException e) {
			throw new ConnectionFailedException("No user of " + alias, e);
		}
		client.setProperty("jco.client.user", user != null ? user : properties.getUser().getUniqueName());
		client.setProperty("jco.client.lang", properties.getLocale().getLanguage().toUpperCase(Locale.ENGLISH));
		return new RfcConnection(alias, client);
	}

	public IConnectionFactory getConnectionFactory(String factoryName) throws ConnectorException {
		if (!FACTORY.equals(factoryName))
			throw new ConnectorException("No connection factory " + factoryName);
		return new IConnectionFactory() {
			public IConnection getConnectionEx(IConnectionSpec connectionSpec) throws ConnectorException {
				Properties client = new Properties();
				for (Object name : connectionSpec.getAllConnectionProperties()) {
					if (!"SystemType".equals(name))
						client.setProperty("jco.client." + name, String.valueOf(connectionSpec.getPropertyValue((String) name)));
				}
				return new RfcConnection(client.getProperty("jco.client.r3name", FACTORY), client);
			}

			public IConnectionSpec getConnectionSpec() { return new Spec(); }

			public javax.resource.cci.Connection getConnection(ConnectionSpec connectionSpec) throws ResourceException {
				return getConnectionEx((IConnectionSpec) connectionSpec);
			}

			public javax.resource.cci.Connection getConnection() throws ResourceException { throw new NotSupportedException("A connection needs a spec"); }

			public RecordFactory getRecordFactory() { return new RfcConnection.Records(); }

			public IConnectorMetaData getMetaDataEx() throws ConnectorException { throw new ConnectorException("No meta data"); }

			public ResourceAdapterMetaData getMetaData() throws ResourceException { return getMetaDataEx(); }

			public int getConnectionTimeOut() { return 0; }

			public void setConnectionTimeOut(int timeOut) { }

			public void setReference(Reference reference) { }

			public Reference getReference() { return null; }
		};
	}

	/** The properties of a connection request. */
	static class Spec implements IConnectionSpec {
		private final Map<String, Object> properties = new HashMap<String, Object>();

		public Set getAllConnectionProperties() { return properties.keySet(); }

		public IConnectionSpecMetaData retrieveConnectionSpecMetaData() { return new IConnectionSpecMetaData() { }; }

		public Object getPropertyValue(String propertyName) { return properties.get(propertyName); }

		public void setPropertyValue(String propertyName, Object propertyValue) { properties.put(propertyName, propertyValue); }
	}

	public void init(IServiceContext serviceContext) { context = serviceContext; }

	public void afterInit() { }

	public void configure(IServiceConfiguration configuration) { }

	public void destroy() { }

	public void release() { }

	public IServiceContext getContext() { return context; }

	public String getKey() { return KEY; }
}
