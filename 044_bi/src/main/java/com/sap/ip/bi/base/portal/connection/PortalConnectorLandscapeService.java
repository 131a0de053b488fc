package com.sap.ip.bi.base.portal.connection;

import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.GenericConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.SystemDescription;
import com.sap.portal.pcm.system.ISystem;
import com.sap.portal.pcm.system.ISystems;
import com.sap.security.api.IPrincipal;
import com.torberel.portal.prt.jndisupport.InitialContext;
import com.torberel.portal.prt.runtime.PortalRuntime;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.NamingException;

/** 
 * This class implements the service to receive the connection parameters
 * for the RFC connection from Portal store
 * This implementation is thread safe (singleton pattern)!
 * Use this implementation for every connection parameter lookup.
 */

public class PortalConnectorLandscapeService extends GenericConnectorLandscape {
	
	/**
	 * Static, so all instances share it. init() and release() leave it unchanged. Once a single
	 * master is found it is cached and not read again. An empty result leaves it null, so the next
	 * call reads the PCD again.
	 */
	private static String s_masterSystemAlias = null;
	
	/**
	 * Init the singleton instance of this service.
	 */
	public static void init() {
		PortalConnectorLandscapeService newInstance = new PortalConnectorLandscapeService();
		// Each init() installs a new instance, replacing the previous singleton.
		setInstance(newInstance);
	}
	
	/** 
	 * releases the singleton instance
	 */
	public static void release() {
	  setInstance(null);
	}

	private PortalConnectorLandscapeService() {
		super();
	}
	
	/** 
	 * @see com.sap.ip.bi.base.service.connection.IConnectorLandscape#getLandscapeAliases()
	 */
	public String[] getLandscapeAliases() throws ConnectionException {
		try {
			ISystemObjectContainer[] systemObjects =
					SystemObjectContainer.getAliasesMatchingAttribute(
							"com.sap.ip.bi.directory");
			// One entry per system marked with the directory attribute, or with directoryflag as a
			// fallback.
			String[] aliases =  new String[systemObjects.length];
			for (int i = 0; i < systemObjects.length; i++) {
				aliases[i] = systemObjects[i].getAlias();
			}
			return aliases;
		} catch (NamingException e) {
			throw new ConnectionException(Localization.class,
					Localization._0006_ERRORREADING, e);
		}
	}

	/** 
	 * @see com.sap.ip.bi.base.service.connection.IConnectorLandscape#getLandscapeMasterSystemAlias()
	 */
	public String getLandscapeMasterSystemAlias() throws ConnectionException {
		if (s_masterSystemAlias == null) {
			synchronized (PortalConnectorLandscapeService.class) {
				try {
					ISystemObjectContainer[] aliasArray =
							SystemObjectContainer.getAliasesMatchingAttribute(
									"com.sap.ip.bi.mastersystem");
					String multipleMasterSystems = null;
					String masterSystemAlias = null;
					for (int i = 0; i < aliasArray.length; i++) {
						String currentAlias = aliasArray[i].getAlias();
						// Entries equal to the first alias are skipped; other entries are
						// appended. [A, A, B] gives "A, B", and [A, B, B] gives "A, B, B".
						if (i > 0) {
							// check for more than one entry!
							if (!currentAlias.equals(masterSystemAlias)) {
								if (multipleMasterSystems == null) {
									multipleMasterSystems = masterSystemAlias;
								}
								multipleMasterSystems +=
										", " + currentAlias;
							}
						} else {
							// Set from the first entry before the rest are checked. It is reset at
							// the throw below, so the next call reads the PCD again.
							s_masterSystemAlias = aliasArray[i].getAlias();
							masterSystemAlias = currentAlias;
						}
					}
					if (multipleMasterSystems != null) {
						s_masterSystemAlias = null;
						throw new ConnectionException(Localization.class,
								Localization._0020_MORE_THAN_ONE_MASTER,
								new Object[] {multipleMasterSystems});
					}
				} catch (NamingException e) {
					throw new ConnectionException(Localization.class,
							Localization._0006_ERRORREADING, e);
				}
			}
		}
		return s_masterSystemAlias;
	}
	
	/**
	 * @see com.sap.ip.bi.base.service.connection.IConnectorLandscape#getLandscapeSystemDescription(java.lang.String)
	 */
	public ISystemDescription getLandscapeSystemDescription(String alias) {
		if (alias == null) {
			return null;
		}
		// Parameters are read first, so an unknown alias fails with _0005 before the master check
		// runs. getPcdServiceUser may throw an unchecked BIBaseRuntimeException.
		Properties properties = this.getConnectionParameter(
			SystemObjectContainer.getPcdServiceUser(),
			alias);
		// reads the master system alias; fails if more than one master system is configured
		this.getLandscapeMasterSystemAlias();
		return new SystemDescription(
				alias,
				this,
				properties);
	}
	
	/**
	 * @see com.sap.ip.bi.base.service.connection.IConnectorLandscape#getLandscapeSystemDescriptions()
	 */
	public ISystemDescription[] getLandscapeSystemDescriptions() throws ConnectionException {
		String[] aliases = this.getLandscapeAliases();
		ISystemDescription[] descriptions = new ISystemDescription[aliases.length];
		for (int i = 0; i < aliases.length; i++) {
			descriptions[i] = this.getLandscapeSystemDescription(aliases[i]);
		}
		return descriptions;
	}

	/**
	 * Returns the RFC connection parameter for a given connectionId (alias).
	 * The attributes of the system are read from the PCD.
	 * 
	 * @param user The user for the PCD lookup
	 * @param connectionId The alias of the connection (logon data)
	 * @return Properties-object which contains all connection parameters
	 *         (hostname, port, etc.)
	 * @throws ConnectionException If the alias is invalid or the system cannot be read.
	 */
	private Properties getConnectionParameter(IPrincipal user, String connectionId)
	throws ConnectionException {
		
		if (connectionId == null) {
			throw new ConnectionException(Localization.class,
					Localization._0005_NOVALIDALIAS, new Object[] { "null"});
		}

		// resolve the system id via the system landscape service 
		ISystems systemSrv = (ISystems) PortalRuntime.getRuntimeResources().getService( "com.sap.portal.ivs.systemlandscapeservice.systemsrv" );
		// The alias is resolved to a system id; an unknown alias yields null and key _0005.
		String sysId = systemSrv.getSystemId( connectionId );
		if ( sysId == null ) {
			throw new ConnectionException(Localization.class,
				Localization._0005_NOVALIDALIAS, new Object[] { connectionId });
		}
				
		// environment for lookup 
		Hashtable env = new Hashtable();
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
        		"com.torberel.portal.pcd.gl.PcdInitialContextFactory");
		env.put(javax.naming.Context.SECURITY_PRINCIPAL, user);
        // With this aspect the result is cast to ISystem below. A result of another type raises
        // ClassCastException, not _0004.
        env.put(
            "com.sap.portal.jndi.requested_aspect",
            "com.sap.portal.pcm.Semantics");
		
		try {
			InitialContext  iCtx = new InitialContext(env);
			ISystem result = (ISystem) iCtx.lookup(sysId);
			
			Enumeration attributeIdEnumeration = result.getAttributeIds();
			Properties prop = new Properties();
			while (attributeIdEnumeration.hasMoreElements()) {
				String key = (String) attributeIdEnumeration.nextElement();
				// A non-String attribute value raises ClassCastException.
				String value = (String) result.getAttribute(key);
				// Properties rejects null keys and values, so such attributes are dropped.
				if (key != null && value != null) {
					prop.put(key, value);
				}
			}
			return prop;
		} catch (NamingException e) {
			throw new ConnectionException(Localization.class, 
					Localization._0004_NOSYSTEM,
					new Object[] { sysId, connectionId}, e);
		}
	}

	/**
	 * @see com.sap.ip.bi.base.service.connection.IConnectorLandscape#existsLandscapeAlias(java.lang.String)
	 */
	public boolean existsLandscapeAlias(String alias) {
		// A null alias returns false.
		return SystemObjectContainer.existsAlias(alias);
	}
}
